/*
 * Opens a one-to-one chat from a serialized ChatParams and hosts a ChatFragment built for
 * standalone use. start packs the params into the intent, and initOnCreate reads them back. The
 * screen finishes at once when no remote uid is present. The activity also serves as the
 * fragment's callback, so the fragment's back action closes it.
 */
package com.live.honey.module.message.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.live.honey.base.FragmentContainerActivity
import com.live.honey.bean.ChatParams

/**
 * The one-to-one chat screen; ChatFragment does the work.
 */
class ChatActivity : FragmentContainerActivity(), ChatFragmentCallback {

    override fun initOnCreate(savedInstanceState: Bundle?) {
        val params = intent.getSerializableExtra(KEY_CHAT_PARAMS) as? ChatParams
        // Without the other user's id there is no chat to show.
        if (TextUtils.isEmpty(params?.user?.uid)) {
            finish()
            return
        }
        // After recreation the fragment manager restores the existing fragment, so adding one
        // again would duplicate it. The restored fragment then falls back to this activity as its
        // callback.
        if (savedInstanceState == null) {
            replaceFragment(fragmentContainerViewId, ChatFragment.newInstance(ChatConfig.standalone(params?.user), this))
        }
    }

    /**
     * Nothing to refresh in the standalone screen.
     */
    override fun onRefresh() {
    }

    override fun onBack() {
        finish()
    }

    companion object {
        private const val KEY_CHAT_PARAMS = "KEY_CHAT_PARAMS"

        @JvmStatic
        fun start(context: Context?, params: ChatParams?) {
            context ?: return
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra(KEY_CHAT_PARAMS, params)
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
