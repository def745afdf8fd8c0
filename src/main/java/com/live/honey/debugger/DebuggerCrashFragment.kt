/*
 * Shows a notice and, once its view is created, posts a task to the main looper that throws an
 * uncaught RuntimeException five seconds later.
 */
package com.live.honey.debugger

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.live.honey.base.ktx.KtxLazyFragment
import com.live.honey.databinding.FragmentDebuggerMonkeyBinding

class DebuggerCrashFragment : KtxLazyFragment<FragmentDebuggerMonkeyBinding>(FragmentDebuggerMonkeyBinding::inflate) {

    fun scheduleCrash() {
        // The handler is not kept and nothing removes this callback, so the throw happens even if
        // the view is destroyed first.
        Handler(Looper.getMainLooper()).postDelayed({
            throwCrash()
        }, 5000L)
    }

    companion object {
        private fun throwCrash() {
            throw RuntimeException("Debug Monkey Crash")
        }
    }

    override fun initOnCreateView() {
        super.initOnCreateView()
        mBinding.monkeyResult.text = "5 秒后发生 Crash"
    }

    override fun loadData() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scheduleCrash()
    }

}
