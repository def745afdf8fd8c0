/*
 * Shows VideoPlayerFragment for a single drama, using the drama id and source read from the intent
 * extras. launch is the entry point, and it does nothing while VideoPlayingManager reports a voice
 * or room conflict. When no id arrives, the activity shows a toast and adds no fragment.
 */
package com.live.honey.videoplayer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.live.honey.base.FragmentContainerActivity
import com.live.honey.videoplayer.manager.VideoPlayingManager
import com.welvavik.core.toast.Toaster

class VideoPlayerActivity : FragmentContainerActivity() {
    var dramaId:String = ""
    var source:String? = ""

    override fun initBeforeOnCreate() {
        super.initBeforeOnCreate()
        isDark = false

        // Clears the shared player state before the new drama is shown.
        VideoPlayingManager.reset()

        dramaId = intent.getStringExtra("drama_id") ?: ""

        // A missing source becomes an empty string rather than null.
        source = intent.getStringExtra("source") ?: ""
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        if (TextUtils.isEmpty(dramaId)) {
            Toaster.show("dramaId is empty")
            return
        }
        replaceFragment(fragmentContainerViewId, VideoPlayerFragment.newInstance(dramaId, source))
    }

    companion object {
        @JvmStatic
        fun launch(context: Context?,  dramaId: String?, source:String?) {
            // The conflict check runs before the null-context check, so it runs even when there is
            // no context to launch from.
            if (VideoPlayingManager.checkVoiceOrRoomConflict()) return
            context ?: return
            val intent = Intent(context, VideoPlayerActivity::class.java)
                .putExtra("drama_id", dramaId)
                .putExtra("source", source)
            context.startActivity(intent)
        }
    }
}
