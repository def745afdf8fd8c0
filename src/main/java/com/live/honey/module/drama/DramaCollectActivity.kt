/*
 * Hosts a DramaCollectFragment in a fragment container activity and forwards the channel id and
 * source extras it was started with.
 */
package com.live.honey.module.drama

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.live.honey.base.FragmentContainerActivity

class DramaCollectActivity : FragmentContainerActivity() {

    companion object {

        @JvmStatic
        fun start(context: Context?, channelId: String?, source: String?) {
            // A null context makes the call do nothing.
            if (context == null) return
            val intent = Intent(context, DramaCollectActivity::class.java)
                .putExtra("channel_id", channelId)
                .putExtra("source", source)
            context.startActivity(intent)
        }

    }

    private var channelId: String? = null

    private var source: String? = null

    /**
     * The extras are read here, before initOnCreate runs, so they are ready when the fragment is
     * created; isDark is also switched off at this point.
     */
    override fun initBeforeOnCreate() {
        super.initBeforeOnCreate()
        this.isDark = false
        channelId = intent.getStringExtra("channel_id")
        source = intent?.getStringExtra("source")
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        replaceFragment(fragmentContainerViewId,
            DramaCollectFragment.newInstance(channelId, source))
    }
}
