/*
 * Sends "invite to join room" requests from count-down timers: one main timer, whose early trigger
 * point depends on whether the room or the moment screen started it, and a separate 20-second
 * profile timer. Both timers call sendInviteRequest, which clears inviteAllowed and skips the
 * request while a web view page or dialog is showing. After a successful main request it restarts
 * the main timer without allowing the early trigger again. The state (timerSource, inviteAllowed,
 * inviteTimeoutMillis) is shared by the whole object, so the room and moment start calls replace
 * each other's timer.
 */
package com.live.honey.manager

import com.elmelin.hiui.HJLOG
import com.live.honey.module.config.ConfigUtil
import com.live.honey.module.main.api.RequestInviteJoinRoom
import com.live.honey.module.webview.WebViewActivity
import com.live.honey.module.webview.WebViewDialog
import com.live.honey.util.ContactsUtils
import com.live.honey.util.timer.SimpleCountDownTimer
import com.welvavik.core.api.base.BaseApiBean
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.ActivityUtils

object InviteRoomRequestManager {

    /**
     * Exposes the object as a static field, so Java callers can reach it as
     * InviteRoomRequestManager.instance.
     */
    @JvmField
    val instance = this



    private var timerSource = "room"
    private var mainTabTimer: SimpleCountDownTimer? = null
    private var profileTimer: SimpleCountDownTimer? = null
    /**
     * Main timer length in milliseconds; it stays at 70000 until refreshInviteTimeout reads the
     * config, and a value of 0 suppresses main requests in sendInviteRequest.
     */
    private var inviteTimeoutMillis = 70000L
    private var inviteAllowed = true


    fun refreshInviteTimeout() {
        // The config value is in seconds, so 60 becomes 60000; a timer that is already running
        // keeps its old length until startTimer runs again.
        inviteTimeoutMillis = ConfigUtil.roomInviteTimeInterval * 1000L
    }

    fun cancelMainTimer(allowNewRequest: Boolean) {
        if (!(mainTabTimer?.isCancelled ?: true)) {
            mainTabTimer?.cancel()
        }
        if (allowNewRequest) {
            inviteAllowed = true
        }
    }


    /**
     * 启动定时器
     */
    fun startTimer(allowNewRequest: Boolean) {
        cancelMainTimer(allowNewRequest)
        mainTabTimer = object : SimpleCountDownTimer() {
            override fun onTick(millisUntilFinished: Long, countDownInterval: Long) {
                if (timerSource == "room") {
                    // Because && binds tighter than ||, a zero value fires whatever inviteAllowed
                    // is; with the 70000 default, the early point is 64000 here and 40000 in the
                    // moment branch.
                    if (inviteAllowed && countDownInterval == inviteTimeoutMillis - 6000 || countDownInterval == 0L) {
                        sendInviteRequest()
                    }
                } else if (timerSource == "moment") {
                    if (inviteAllowed && countDownInterval == inviteTimeoutMillis - 30000 || countDownInterval == 0L) {
                        sendInviteRequest()
                    }
                }
            }

        }
        mainTabTimer?.run {
            setCountDownInterval(1000)
            setCountDownTime(inviteTimeoutMillis)
            start()
        }
    }

    private fun sendInviteRequest(userId: String? = null) {
        val isMainRequest = userId.isNullOrEmpty()
        if (!(isMainRequest && inviteTimeoutMillis == 0L)) {

            // The flag is cleared even when the web view check below drops the request, so the
            // early trigger stays off until a start call passes true.
            inviteAllowed = false
            if (isWebViewShowing()) {
                return
            }
            RequestInviteJoinRoom(userId).execute(object : RequestCallback<BaseApiBean>() {
                override fun onSuccess(code: Int, bean: BaseApiBean) {
                    super.onSuccess(code, bean)
                    if (ContactsUtils.isEnabled()) {
                        Toaster.show("房间邀请弹窗请求成功")
                    }
                    if (isMainRequest) {
                        // Passing false keeps inviteAllowed cleared, so the restarted timer sends
                        // only on its zero value.
                        startTimer(false)
                    }
                }
            })
        }

    }

    fun isWebViewShowing(): Boolean {
        return if ((ActivityUtils.getTopActivity() is WebViewActivity)) {
            true
        } else {
            WebViewDialog.hasOpenDialog()
        }

    }


    fun startChatRoomTimer(source: String?) {
        timerSource = "room"
        HJLOG.debug("InviteRoomRequestManager", "startChatRoomTimer source = $source")
        startTimer(true)
    }

    fun releaseChatRoomTimer() {
        mainTabTimer?.release()
        mainTabTimer = null
    }

    fun startMomentTimer(source: String?) {
        timerSource = "moment"
        HJLOG.debug("InviteRoomRequestManager", "startMomentTimer source = $source")
        startTimer(true)
    }

    fun startProfileTimer(source: String?) {
        // Releasing first sets profileTimer to null, so the null check below always builds a fresh
        // 20000 ms timer.
        releaseProfileTimer()
        if (profileTimer == null) {
            profileTimer = object : SimpleCountDownTimer() {
                override fun onTick(millisUntilFinished: Long, countDownInterval: Long) {
                    if (countDownInterval == 0L) {
                        // The source string is passed as userId, so a null or empty source makes
                        // this a main request, which restarts the main timer on success.
                        sendInviteRequest(source)
                    }
                }
            }.also {
                it.run {
                    setCountDownInterval(1000)
                    setCountDownTime(20000)
                }
            }
        }
        profileTimer?.start()
    }

    fun releaseProfileTimer() {
        profileTimer?.apply {
            release()

        }
        profileTimer = null
    }


}
