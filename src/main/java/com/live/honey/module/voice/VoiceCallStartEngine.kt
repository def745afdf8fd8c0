/*
 * Starts a voice call from values set on one shared singleton. Callers chain setCallUser,
 * setCallParams and optionally setPending, and then call startCall, which reads those fields until
 * reset clears them. startCall drops the call when a channel is joined or a VoiceCallingActivity
 * is alive. For auto-answer calls it opens the call screen at once. Otherwise it asks
 * VoiceCallRepository to check the call first and opens the screen from the success callback.
 * isCalling and isChannelBusy let other code ask whether a call is already running.
 */
package com.live.honey.module.voice

import android.text.TextUtils
import com.elmelin.hiui.HJLOG
import com.live.honey.R
import com.live.honey.bean.User
import com.live.honey.bean.ChatParams
import com.live.honey.bean.call.CallCheckInfo
import com.live.honey.bean.call.VoiceCallParams
import com.live.honey.module.connection.ConnectionUtil
import com.live.honey.module.message.chat.ChatActivity
import com.live.honey.module.voice.screenFloatWindow.ScreenVoiceFloatManager
import com.live.honey.module.voice.views.VoiceCallingActivity
import com.live.honey.util.UIUtil
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.app.AppContext
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.ActivityUtils

object VoiceCallStartEngine {

    /**
     * Set by setCallParams. startCall does nothing while this is null or its callId is empty.
     */
    private var callParams: VoiceCallParams? = null

    /**
     * 呼叫对象
     */
    private var callUser: User? = null

    /**
     * Used only on the checked path: when true, a 401 from the check opens a chat with the remote
     * user.
     */
    private var pending = false

    var extra: String? = null
        private set

    /**
     * The call id the call screen last opened with, so a repeated call message does not start the
     * same call again.
     */
    var lastCallId: String? = null

    /**
     * 判断正在通话中
     */
    val isCalling: Boolean
        get() = isChannelBusy || ScreenVoiceFloatManager.getInstance().isHidden

    /**
     * 判断语音连接状态
     */
    val isChannelBusy: Boolean
        get() = ConnectionUtil.getInstance().channelJoined || isCallingActivityShown()


    /**
     * 判断通话界面是否已激活
     */
    private fun isCallingActivityShown(): Boolean {
        // Every activity in the list counts, so a call screen that sits behind other activities
        // still makes the channel busy.
        for (activity in ActivityUtils.getActivityList()) {
            if (activity is VoiceCallingActivity) return true
        }
        return false
    }


    /**
     * Each setter returns the engine so the calls can be chained before startCall.
     */
    fun setPending(pending: Boolean): VoiceCallStartEngine {
        this.pending = pending
        return this
    }

    fun setCallParams(callParams: VoiceCallParams): VoiceCallStartEngine {
        this.callParams = callParams
        return this
    }

    fun setCallUser(callUser: User?): VoiceCallStartEngine {
        this.callUser = callUser
        return this
    }

    fun startCall(): VoiceCallStartEngine {
        // A missing call id returns silently with no toast and no reset, so the user and pending
        // values set earlier stay in place.
        if (TextUtils.isEmpty(callParams?.callId)) {
            return this
        }
        //检测频道状态 如果被占用显示TOAST 重置数据
        if (isChannelBusy) {
            // The new call is dropped and its fields are cleared, so no stale params carry over to
            // the next startCall.
            Toaster.show(UIUtil.getString(R.string.text_in_call_start_voice_call))
            reset()
            HJLOG.debug("VoiceCallTag", "[VoiceCallEngine ] : The Channel is Idle ! ")
            return this
        }
        // Auto-answer calls skip the server check and open the call screen at once with the
        // current user and params.
        if (callParams?.isAutoAnswer == true) {
            VoiceCallingActivity.startCalling(AppContext.getContext(), callUser, callParams)
            reset()
            return this
        }

        // The callbacks read this call's own copies of the fields. In onFinish, reset runs only
        // if no newer call has been set since.
        val params = callParams
        val user = callUser
        val isPending = pending
        VoiceCallRepository.checkCall(
            callParams?.callId,
            callParams?.serverTimeStamp,
            object : RequestCallback<CallCheckInfo>() {
                override fun onSuccess(code: Int, data: CallCheckInfo?) {
                    super.onSuccess(code, data)
                    if (data == null) return
                    HJLOG.debug("VoiceCallTag", "[VoiceCallEngine ] : Calling Succeed ! ")
                    // remoteId is filled from the checked user only when the caller left it empty,
                    // so a remoteId that is already set is kept.
                    if (TextUtils.isEmpty(params?.remoteId) && !TextUtils.isEmpty(data.user?.uid)) {
                        params?.remoteId = data.user!!.uid
                    }
                    params?.desc = data.desc
                    VoiceCallingActivity.startCalling(
                        AppContext.getContext(),
                        user,
                        params
                    )
                }

                override fun onError(code: Int, msg: String?) {
                    // A 401 skips the default error handling. Only a pending call then opens a
                    // chat, and only if the top activity is still alive.
                    if (code == 401) {
                        if (isPending) {
                            if (ActivityUtils.isActivityAlive(ActivityUtils.getTopActivity())) {
                                ChatActivity.start(
                                    ActivityUtils.getTopActivity(),
                                    ChatParams.Builder().user(
                                        User(
                                            params?.remoteId
                                        )
                                    ).build()
                                )
                            }
                        }
                    } else {
                        super.onError(code, msg)
                    }
                    HJLOG.debug("VoiceCallTag", "[VoiceCallEngine ] : Calling Error ! ")
                    // Runs for every error code, after the 401 branch.
                    ConnectionUtil.stopForegroundService(AppContext.getContext())
                }

                override fun onFinish() {
                    super.onFinish()
                    if (callParams === params) reset()
                }
            })
        return this
    }

    /**
     * Clears only what startCall reads; lastCallId and extra are left as they are.
     */
    private fun reset() {
        callParams = null
        callUser = null
        pending = false
    }
}
