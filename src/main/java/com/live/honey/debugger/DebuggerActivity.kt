/*
 * Hosts one debugging screen picked by the "debugger" string extra of the launching intent,
 * placing the matching fragment into the fragment container under a toolbar titled "Debugger".
 */
package com.live.honey.debugger

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.live.honey.R
import com.live.honey.base.ktx.KtxToolbarActivity
import com.live.honey.databinding.ActivityDebuggerBinding

class DebuggerActivity : KtxToolbarActivity<ActivityDebuggerBinding>() {

    companion object {

    }

    override fun getViewBinding(): ActivityDebuggerBinding {
        return ActivityDebuggerBinding.inflate(layoutInflater)
    }

    fun showFragment(fragment: Fragment) {
        replaceFragment(R.id.fragment_container, fragment)
    }

    override fun initOnCreate(bundle: Bundle?) {
        super.initOnCreate(bundle)

        setToolbarTitle("Debugger")

        val type = intent.getStringExtra("debugger")
        // A missing extra, or one matching none of the three keys, leaves the container empty,
        // with only the toolbar shown.
        when(type) {
            "debugger_anr" -> showFragment(DebuggerANRFragment())
            "debugger_level_image" -> showFragment(DebuggerImageLevelFragment())
            "debugger_crash" -> showFragment(DebuggerCrashFragment())
        }

    }

    override fun onDestroy() {
        super.onDestroy()

    }
}
