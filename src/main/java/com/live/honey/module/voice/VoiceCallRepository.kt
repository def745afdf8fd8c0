/*
 * Wraps the voice-call and say-hi network requests in a singleton that hands each result on to the
 * caller's callback. Failed call and say-hi starts also open a dialog: error code 20405 opens a
 * recharge dialog, and any other code opens an OK dialog. Requests chained through holdBy are tied
 * to the given lifecycle holder, and some run with executeSingleFirst or executeSingleLast instead
 * of execute. Incoming calls share one receiver dialog, whose host is chosen from liveActivity,
 * backupActivity or the top activity. register must run before bus events of type 4 can cancel
 * that call in the dialog, and unregister drops the dialog reference.
 */
package com.live.honey.module.voice

import android.app.Activity
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.dialog.fragment.CompatDialogInterface
import com.elmelin.hiui.dialog.fragment.CompatDialogInterface.OnDismissListener
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.ActionResult
import com.live.honey.bean.call.CallCheckInfo
import com.live.honey.bean.call.CallResult
import com.live.honey.bean.call.CallWaitingBean
import com.live.honey.bean.call.MemberSayHiPreBean
import com.live.honey.bean.call.MemberVoiceCallPreBean
import com.live.honey.bean.call.VoiceCallEntranceBean
import com.live.honey.module.connection.ConnectionUtil
import com.live.honey.module.voice.api.CheckCallRequest
import com.live.honey.module.voice.api.GetEntranceGotoRequest
import com.live.honey.module.voice.api.MemberSayHiPreRequest
import com.live.honey.module.voice.api.MemberVoiceCallPreRequest
import com.live.honey.module.voice.api.SaiHiWaitingRequest
import com.live.honey.module.voice.api.StartCallRequest
import com.live.honey.module.voice.api.StartInviteRequest
import com.live.honey.module.voice.api.VoiceCallEntranceRequest
import com.live.honey.module.voice.api.VoiceCallMemberWaitingRequest
import com.live.honey.module.voice.api.VoiceCallSayHiRequest
import com.live.honey.module.voice.api.VoiceCallWaitingRequest
import com.live.honey.module.voice.dialog.VoiceCallReceiverDialog
import com.live.honey.module.voice.event.CallEvent
import com.live.honey.module.voice.screenFloatWindow.ScreenVoiceFloatManager
import com.live.honey.module.wallet.repository.WalletRepository
import com.live.honey.module.wallet.ui.WalletActivity
import com.live.honey.view.MaterialDialogFactory
import com.welvavik.core.api.base.BaseApiBean
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.lifeholder.ILifeHoldable
import com.blankj.utilcode.util.ActivityUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object VoiceCallRepository {
    /**
     * Preferred host for the receiver dialog while VoiceCallStartEngine reports a busy channel; it
     * is only used if it is still alive, and a static reference keeps it until it is reassigned.
     */
    var liveActivity:FragmentActivity? = null
    /**
     * Second choice for the receiver dialog host when liveActivity is null or no longer alive.
     */
    var backupActivity:FragmentActivity? = null

    fun startCall(
        lifeHoldable: ILifeHoldable?,
        uid: String?,
        audioCallFrom: String?,
        reportId: Int?,
        callBack: RequestCallback<CallResult>,
        onDismissListener: OnDismissListener?
    ) {

        // A null or empty uid sends no request and returns code 500 through the same error
        // callback, but no dialog is shown on this path.
        if (!TextUtils.isEmpty(uid)) {
            StartCallRequest(uid, audioCallFrom).holdBy(lifeHoldable).executeSingleFirst(object :
                RequestCallback<CallResult>() {
                override fun onSuccess(code: Int, bean: CallResult) {
                    super.onSuccess(code, bean)
                    callBack.onSuccess(code, bean)
                }

                override fun onError(code: Int, message: String) {
                    // 20405 opens a type 1 recharge dialog carrying reportId, and any other code
                    // opens an OK dialog. In both cases callBack.onError still runs afterwards, so
                    // the caller always sees the failure.
                    if (code == 20405) {
                        showRechargeDialog(1, reportId, message, onDismissListener)
                    } else {
                        showOkDialog(message, onDismissListener)
                    }
                    callBack.onError(code, message)
                }
            })
        } else {
            callBack.onError(500, "uid is NULL")
        }
    }

    fun getMemberCallPre(
        holdBy: ILifeHoldable? = null,
        uid: String? = null,
        callback: RequestCallback<MemberVoiceCallPreBean>?
    ) {
        // Goes through forwardMemberPreCallback, so base success and error handling runs before
        // the optional callback is called.
        MemberVoiceCallPreRequest(uid).forwardMemberPreCallback(holdBy, callback)
    }

    fun startInvite(
        lifeHoldable: ILifeHoldable?,
        uid: String?,
        callBack: RequestCallback<BaseApiBean>
    ) {
        if (!TextUtils.isEmpty(uid)) {
            // Unlike startCall, failures open no dialog here; they only reach callBack.
            StartInviteRequest(uid).holdBy(lifeHoldable).executeSingleFirst(object :
                RequestCallback<BaseApiBean>() {
                override fun onSuccess(code: Int, bean: BaseApiBean) {
                    super.onSuccess(code, bean)
                    callBack.onSuccess(code, bean)
                }

                override fun onError(code: Int, message: String) {
                    callBack.onError(code, message)
                }

            })
        } else {
            callBack.onError(500, "uid is NULL")
        }
    }

    fun getMemberSayHiPre(
        lifeHoldable: ILifeHoldable?,
        uid: String?,
        callback: RequestCallback<MemberSayHiPreBean>?
    ) {
        MemberSayHiPreRequest(uid).forwardMemberPreCallback(lifeHoldable, callback)

    }

    fun voiceCallSaiHi(
        uid: String?,
        callback: RequestCallback<BaseApiBean>,
        scene: Int? = null,
        currentDuration: Int? = 0,
        onDismissListener: OnDismissListener? = null

    ) {
        // Runs with executeSingleLast and is not bound to any lifecycle holder, so the response
        // still arrives after the calling screen is gone.
        VoiceCallSayHiRequest(uid, scene, currentDuration).executeSingleLast(object :
            RequestCallback<BaseApiBean>() {
            override fun onSuccess(code: Int, bean: BaseApiBean) {
                super.onSuccess(code, bean)
                callback.onSuccess(code, bean)
            }

            override fun onError(code: Int, message: String?) {
                if (code == 20405) {
                    // Type 2 and reportId 1 are fixed here, so cancelling the recharge dialog
                    // reports WalletRepository.reportStatus(1, 1, 2).
                    showRechargeDialog(2, 1, message, onDismissListener)
                } else {
                    showOkDialog(message, onDismissListener)
                }

                callback.onError(code, message)
            }
        })
    }


    /**
     * 获取聊聊等待通话的列表
     */
    fun callWaiting(
        lifeHoldable: ILifeHoldable? = null,
        memberStatus: Int,

        callback: RequestCallback<CallWaitingBean>? = null
    ) {
        VoiceCallWaitingRequest(memberStatus).holdBy(lifeHoldable)
            .executeSingleFirst(object : RequestCallback<CallWaitingBean>() {
                override fun onSuccess(code: Int, bean: CallWaitingBean) {
                    super.onSuccess(code, bean)
                    callback?.onSuccess(code, bean)
                }

                override fun onError(code: Int, message: String?) {
                    // callback?.onError yields null only when callback is null, so super.onError
                    // runs just when no caller callback exists.
                    callback?.onError(code, message) ?: super.onError(code, message)
                }

            })
    }



    /**
     * 获取语聊等待通话
     */
    fun callerWaiting(
        lifeHoldable: ILifeHoldable? = null,
        memberStatus: Int,
        callback: RequestCallback<CallWaitingBean>? = null
    ) {
        // Uses plain execute rather than the single-first variant used by callWaiting.
        VoiceCallMemberWaitingRequest(memberStatus).holdBy(lifeHoldable)
            .execute(object : RequestCallback<CallWaitingBean>() {
                override fun onSuccess(code: Int, bean: CallWaitingBean) {
                    super.onSuccess(code, bean)
                    callback?.onSuccess(code, bean)
                }

                override fun onError(code: Int, message: String?) {
                    callback?.onError(code, message) ?: super.onError(code, message)
                }

            })
    }

    fun checkCall(uid: String?, callId: String?, callBack: RequestCallback<CallCheckInfo>) {
        // Both ids must be non-empty. Otherwise the method returns without calling callBack, so
        // the caller gets no response at all.
        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(callId)) {
            CheckCallRequest(uid, callId).execute(object :
                RequestCallback<CallCheckInfo>() {
                override fun onSuccess(code: Int, bean: CallCheckInfo?) {
                    super.onSuccess(code, bean)
                    callBack.onSuccess(code, bean)
                }

                override fun onError(code: Int, message: String?) {
                    super.onError(code, message)
                    callBack.onError(code, message)
                }

            })
        }
    }

    /**
     * Shared by getMemberCallPre and getMemberSayHiPre. Unlike the elvis pattern used elsewhere,
     * super.onError always runs before the optional callback on error.
     */
    fun <T : BaseApiBean> BaseApiRequest<T>.forwardMemberPreCallback(
        lifeHoldable: ILifeHoldable?,
        callback: RequestCallback<T>?
    ) {
        holdBy(lifeHoldable).executeSingleFirst(object : RequestCallback<T>() {
            override fun onSuccess(code: Int, bean: T) {
                super.onSuccess(code, bean)
                callback?.onSuccess(code, bean)
            }

            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
                callback?.onError(code, message)
            }
        })

    }


    fun getEntranceData(callBack: RequestCallback<VoiceCallEntranceBean>) {
        VoiceCallEntranceRequest().execute(object : RequestCallback<VoiceCallEntranceBean>() {
            override fun onSuccess(code: Int, bean: VoiceCallEntranceBean) {
                super.onSuccess(code, bean)
                callBack.onSuccess(code, bean)
            }

            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
                callBack.onError(code, message)
            }
        })
    }

    fun getEntranceGoto(gotoParam: String?, callback: RequestCallback<ActionResult>?) {
        GetEntranceGotoRequest(gotoParam).execute(object : RequestCallback<ActionResult>() {
            override fun onSuccess(code: Int, bean: ActionResult) {
                super.onSuccess(code, bean)
                callback?.onSuccess(code, bean)
            }

            override fun onError(code: Int, message: String?) {
                // As in callWaiting, base error handling runs only when the caller passes no
                // callback.
                callback?.onError(code, message) ?: super.onError(code, message)
            }

        })
    }

    fun saiHiWaiting(
        lifeHoldable: ILifeHoldable? = null,
        memberStatus: Int,
        callback: RequestCallback<CallWaitingBean>? = null
    ) {
        SaiHiWaitingRequest(memberStatus).holdBy(lifeHoldable).execute(object :
            RequestCallback<CallWaitingBean>() {
            override fun onSuccess(code: Int, bean: CallWaitingBean) {
                super.onSuccess(code, bean)
                callback?.onSuccess(code, bean)
            }

            override fun onError(code: Int, message: String?) {
                // Base error handling always runs first here, and then the optional callback is
                // notified.
                super.onError(code, message)
                callback?.onError(code, message)
            }

        })
    }

    /**
     * The single receiver dialog shared by handleCallReceiverData, cancelCallReceiver and
     * isReceiverShowing. Its dismiss listener and unregister set it to null.
     */
    private var receiverDialog: VoiceCallReceiverDialog? = null

    fun handleCallReceiverData(callInfo: CallCheckInfo) {
        val activity = ActivityUtils.getTopActivity()
        activity ?: return
        var targetActivity: Activity = activity
        // While the channel is busy the receiver dialog goes to liveActivity if it is alive, else
        // to backupActivity if it is alive, else to the top activity.
        if (VoiceCallStartEngine.isChannelBusy) {
            targetActivity  = if (liveActivity != null && ActivityUtils.isActivityAlive(liveActivity)) {
                liveActivity!!
            } else if (backupActivity != null && ActivityUtils.isActivityAlive(backupActivity)) {
                backupActivity!!
            } else {
               activity
            }
        }
        HJLOG.debug("VoiceCallReceiverHelper", "activity$targetActivity")
        // A dead target drops the incoming call data without showing anything.
        if (!ActivityUtils.isActivityAlive(targetActivity)) {
            return
        }

        // A new dialog is made when none is held or when getDialogState() returns 0; otherwise the
        // held instance is reused.
        if (receiverDialog == null || (receiverDialog != null && receiverDialog?.getDialogState() == 0)) {
            receiverDialog = VoiceCallReceiverDialog()
        }
        // The listener is set again on every call. Dismissing clears the reference, so the next
        // incoming call builds a fresh dialog.
        receiverDialog?.setOnDismissListener(object : CompatDialogInterface.OnDismissListener {
            override fun onDismiss() {
                receiverDialog = null
            }
        })
        // A dialog that is both showing and added gets its call info replaced in place, so a
        // second incoming call does not stack a second dialog.
        if (receiverDialog?.isShowing == true && receiverDialog?.isAdded == true) {
            receiverDialog?.updateCallInfo(callInfo)
        } else {

            receiverDialog?.setCallInfo(callInfo)
            // The as? cast passes null when the chosen host is not a FragmentActivity.
            receiverDialog?.show(targetActivity as? FragmentActivity)
        }


    }


    fun checkCallStatus(
        info: MemberVoiceCallPreBean?,
        onInsufficient: (MemberVoiceCallPreBean?) -> Unit,
        onProceed: () -> Unit
    ) {
        // A null info has a null status and so takes the onProceed branch. Both low-balance and
        // zero-balance statuses go to onInsufficient.
        when (info?.status) {
            MemberVoiceCallPreBean.CALL_STATUS_BALANCE_INSUFFICIENT_LOW,
            MemberVoiceCallPreBean.CALL_STATUS_BALANCE_INSUFFICIENT_ZERO -> onInsufficient(info)
            else -> onProceed()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventCalling(event: CallEvent?) {
        // A null event, message or type becomes 0, which matches no branch and is ignored.
        val type = event?.message?.type ?: 0
        when (type) {
            // Type 4 cancels that call in the receiver dialog. If the call is also the current
            // connection's call, the floating voice window is reset as well.
            4 -> {
                val callId = event?.message?.call?.callId
                cancelCallReceiver(callId)
                // This is Kotlin's nullable String equals, so a null callId counts as a match when
                // ConnectionUtil's callId is also null.
                if (callId.equals(ConnectionUtil.getInstance().callId)) {
                    ScreenVoiceFloatManager.instance.reset()
                }

            }
        }
    }

    /**
     * Uses the same showing-and-added test that handleCallReceiverData uses to choose between
     * updating and showing.
     */
    fun isReceiverShowing(): Boolean {
        return receiverDialog?.isShowing == true && receiverDialog?.isAdded == true
    }

    fun register(){
        // Subscribes this object so onEventCalling receives CallEvent on the main thread.
        BaseEventSubscriber.register(this)
    }
    fun unregister(){
        BaseEventSubscriber.unregister(this)
        // Only drops the reference; a dialog still on screen is not dismissed here.
        receiverDialog = null
    }

    fun cancelCallReceiver(callId: String?) {
        // A dialog that is not both showing and added ignores the cancel.
        if (receiverDialog?.isShowing == true && receiverDialog?.isAdded == true) {
            receiverDialog?.cancelCall(callId)
        }
    }

    private fun showOkDialog(message: String?, onDismissListener: OnDismissListener?) {
        val activity = ActivityUtils.getTopActivity()
        // With no live top activity nothing is shown, and onDismissListener is never called from
        // this path.
        if (activity == null || !ActivityUtils.isActivityAlive(activity)) {
            return
        }
        val dialog = MaterialDialogFactory.createConfirmDialog(
            activity,
            R.string.button_ok
        ) {
            // The listener fires from the confirm button's action, so the caller learns when the
            // user has acknowledged the error.
            onDismissListener?.onDismiss()
        }

        dialog?.let {
            it.message(text = message ?: "")
            it.show()
        }

    }

    /**
     * 弹出充值对话框
     */
    fun showRechargeDialog(
        type: Int,
        reportId: Int?,
        message: String?,
        onDismissListener: OnDismissListener?,
        walletStatus: Int? = null
    ) {
        val activity = ActivityUtils.getTopActivity() ?: return
        if (!ActivityUtils.isActivityAlive(activity)) {
            return
        }
        // Maps walletStatus for the reports: 2 gives "1", 3 gives "0", and null or any other value
        // gives null.
        val walletStatusStr = when (walletStatus) {
            2 -> "1"
            3 -> "0"
            else -> null
        }
        // Type 2 logs a say-hi impression and type 1 logs a call impression; any other type shows
        // the dialog without logging.
        when (type) {
            2 -> {
                VoiceCallReport.send("show_sayhi_recharge")
            }

            1 -> {
                VoiceCallReport.reportCallRechargeShown(walletStatusStr)
            }
        }
        val dialog = MaterialDialogFactory.createDialog(activity)
        dialog?.let {
            it.message(text = message ?: "")
            it.positiveButton(R.string.text_recharge) {
                when (type) {
                    2 -> {
                        VoiceCallReport.send("click_sayhi_recharge")
                    }

                    1 -> {
                        VoiceCallReport.reportCallRecharge(walletStatusStr)
                    }
                }
                // The activity is checked again because it may have died while the dialog was
                // open. onDismissListener fires only on this recharge path, never on cancel.
                if (ActivityUtils.isActivityAlive(activity)) {
                    WalletActivity.start(activity)
                    onDismissListener?.onDismiss()
                }
            }
            it.negativeButton(R.string.btn_cancel) {
                // Cancelling reports status 1 together with the caller's reportId and the dialog
                // type, for example (1, 1, 2) for say-hi.
                WalletRepository.reportStatus(
                    1,
                    reportId,
                    type
                )
            }
            it.show()
        }

    }
}
