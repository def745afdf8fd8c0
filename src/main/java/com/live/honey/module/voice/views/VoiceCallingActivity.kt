/*
 * Hosts one voice call screen and picks the caller or receiver fragment from the launch
 * parameters. startCalling launches it in a new task with the user and call parameters as extras,
 * and it stores the launching activity in VoiceCallRepository, which onDestroy clears. On creation
 * the activity reads those extras and settles any floating call window. It also pauses
 * notifications of one type and all playing videos, and onDestroy resumes those notifications and
 * shows pending ones.
 */
package com.live.honey.module.voice.views

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.elmelin.hiui.HJLOG
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.base.FragmentContainerActivity
import com.live.honey.bean.User
import com.live.honey.bean.call.VoiceCallParams
import com.live.honey.live.component.voiceConnection.media.ConnectManager
import com.live.honey.module.connection.ConnectionUtil
import com.live.honey.module.notification.NotificationUtil
import com.live.honey.module.voice.VoiceCallRepository
import com.live.honey.module.voice.event.VoiceCallWaitingDismissEvent
import com.live.honey.module.voice.screenFloatWindow.ScreenVoiceFloatManager
import com.live.honey.videoplayer.manager.VideoPlayingManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils

class VoiceCallingActivity : FragmentContainerActivity() {

    var user: User? = null
    var params: VoiceCallParams? = null

    companion object {
        fun startCalling(context: Context?, user: User?, params: VoiceCallParams?) {
            // Nothing is launched while ConnectManager reports being in a room or when there is no
            // context, and the caller gets no signal of this.
            if (!ConnectManager.getConnectManager().isInRoom() && context != null) {
                ConnectionUtil.startForegroundService(context)
                VoiceCallRepository.liveActivity = ActivityUtils.getActivityByContext(context) as? FragmentActivity
                Intent(context, VoiceCallingActivity::class.java).apply {
                    putExtra("EXTRA_KEY_USER", user)
                    putExtra("EXTRA_KEY_PARAMS", params)
                    component = ComponentName(Utils.getApp().packageName, VoiceCallingActivity::class.java.name)
                    // NEW_TASK lets the launch work from a context that is not an activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                }.also {
                    context.startActivity(it)
                }
            }
        }
    }

    fun createFragment(): AbsVoiceCallFragment<*, *, *, *> {
        // Null params and isCaller false both lead to the receiver fragment.
        return if (params?.isCaller == true) {
            VoiceCallSenderFragment.newInstance(user, params)
        } else {
            VoiceCallReceiverFragment.newInstance(user, params)
        }
    }

    fun readIntentExtras() {
        intent?.apply {
            // Keys match those written in startCalling, and a missing or mismatched extra leaves
            // the field null.
            user = getSerializableExtra("EXTRA_KEY_USER") as? User
            params = getParcelableExtra<Parcelable>("EXTRA_KEY_PARAMS") as? VoiceCallParams
        }
    }

    fun handleFloatView(callId: String?) {
        val floatCallId = ScreenVoiceFloatManager.getInstance().callInfo?.callId
        HJLOG.debug(TAG, "handleFloatView: callId = $callId, floatCallId = $floatCallId")
        // A floating window for the same call is hidden so this screen can take over. One for a
        // different call is released, and so is any float when there is no call info or no id.
        // Every branch ends by hiding the float.
        if (ScreenVoiceFloatManager.getInstance().callInfo != null && !TextUtils.isEmpty(callId)) {
            if (TextUtils.equals(floatCallId, callId)) {
                ScreenVoiceFloatManager.getInstance().hideFloat()
            } else {
                ScreenVoiceFloatManager.getInstance().releaseWithReason("handleFloatView===1")
            }
        } else {
            ScreenVoiceFloatManager.getInstance().releaseWithReason("handleFloatView===2")
        }
        ScreenVoiceFloatManager.getInstance().hideFloat()
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.anim_top_in, R.anim.anim_top_out)

        // Extras are read first because handleFloatView and createFragment both depend on params.
        readIntentExtras()
        handleFloatView(params?.callId)
        replaceFragment(fragmentContainerViewId, createFragment(), null)
        // Paired with resumeType(2) in onDestroy.
        NotificationUtil.getInstance().pauseType(2)
        NotifyDispatcher.dispatchEvent(VoiceCallWaitingDismissEvent())
        VideoPlayingManager.pauseAll()
    }

    override var isDark = false

    override fun onStart() {
        super.onStart()
        // Hidden each time the screen becomes visible, so the float does not stay up alongside the
        // call screen.
        ScreenVoiceFloatManager.getInstance().hideFloat()
    }

    override fun onDestroy() {
        NotificationUtil.getInstance().resumeType(2)
        NotificationUtil.getInstance().showPending()
        // Drops the activity reference stored by startCalling.
        VoiceCallRepository.liveActivity = null
        super.onDestroy()
    }
}
