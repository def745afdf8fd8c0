/*
 * Hosts one upload fragment chosen by the "ui_kit" string extra: "logger" selects
 * LoganUploadFragment and "agora" selects AgoraLogUploadFragment. The chosen fragment supplies the
 * toolbar title and is placed in fragment_container under its class's simple name. Fragments and
 * callbacks drive the loading indicator by casting to this activity.
 */
package com.live.honey.logger.picker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.didichuxing.doraemonkit.kit.core.AbsDoKitFragment
import com.live.honey.R
import com.live.honey.base.ktx.KtxToolbarActivity
import com.live.honey.databinding.ActivityLoganUploadBinding
import com.live.honey.logger.agora.AgoraLogUploadFragment

class LoganUploadActivity : KtxToolbarActivity<ActivityLoganUploadBinding>() {

    private var fragment: AbsDoKitFragment? = null

    override fun getViewBinding(): ActivityLoganUploadBinding {
        val binding = ActivityLoganUploadBinding.inflate(layoutInflater)
        return binding
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        super.initOnCreate(savedInstanceState)
        val args = intent?.getStringExtra("ui_kit")
        // Any other value, or a missing extra, leaves fragment null, so no fragment is added and
        // no title is set here.
        fragment = when (args) {
            "logger" -> {
                LoganUploadFragment()
            }
            "agora" -> {
                AgoraLogUploadFragment()
            }
            else -> {
                null
            }
        }
        fragment?.let {
            setToolbarTitle(it.initTitle())
            replaceFragment(R.id.fragment_container, it, it.javaClass.simpleName)
        }
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun showLoading() {
        super.showLoading()
    }

    companion object {
        /**
         * A null bundle starts the activity with no extras, which ends in the null branch above.
         */
        fun start(context: Context, bundle: Bundle?) {
            val intent = Intent(context, LoganUploadActivity::class.java)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            context.startActivity(intent)
        }
    }
}
