/*
 * Checks the member's balance on the server before a paid voice call or say-hi, then either starts
 * the action or shows a pay-reminder dialog. Both methods follow the same path: pick a source-page
 * label from priceType, send a pre-check through VoiceCallRepository tied to the given
 * lifeHoldable, and branch on the returned status in the callback. When the balance is sufficient,
 * a boolean saved in SPUtils makes the reminder appear only the first time for each flow. After
 * that, the start callback runs directly.
 */
package com.live.honey.module.voice.list

import com.live.honey.bean.call.MemberSayHiPreBean
import com.live.honey.bean.call.MemberVoiceCallPreBean
import com.live.honey.bean.call.VoiceCallBean
import com.live.honey.module.voice.VoiceCallRepository
import com.live.honey.util.SPKeyConstants
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.lifeholder.ILifeHoldable
import com.blankj.utilcode.util.SPUtils

object VoiceCallListPreHelper {

    fun handlePaidCallFlow(
        lifeHoldable: ILifeHoldable,
        voiceCall: VoiceCallBean?,
        showCallPayRemindDialog: (voiceCall: VoiceCallBean?, tip: String?, needRecharge: Boolean) -> Unit,
        startCall: (voiceCall: VoiceCallBean?) -> Unit,
    ) {
        // A priceType of 1 gives "callPage". Any other value, including a null voiceCall, gives
        // "callPageFree".
        val sourcePage = if (voiceCall?.priceType == 1) "callPage" else "callPageFree"
        VoiceCallRepository.getMemberCallPre(lifeHoldable, sourcePage, object : RequestCallback<MemberVoiceCallPreBean>() {

            override fun onSuccess(code: Int, bean: MemberVoiceCallPreBean?) {
                super.onSuccess(code, bean)
                // A null bean or a status that no branch matches invokes neither callback, so
                // nothing happens on screen.
                when (bean?.status) {
                    MemberVoiceCallPreBean.CALL_STATUS_BALANCE_SUFFICIENT -> {
                        // 首次先弹提醒框，之后直接发起
                        if (SPUtils.getInstance().getBoolean(SPKeyConstants.CALL_REMIND_KEY, false)) {
                            startCall(voiceCall)
                        } else {
                            showCallPayRemindDialog(voiceCall, null, false)
                            // The flag is set only after the dialog has been shown. The next
                            // sufficient-balance result therefore skips the dialog and goes
                            // straight to startCall. This key is separate from the say-hi key, so
                            // each flow shows its own first reminder.
                            SPUtils.getInstance().put(SPKeyConstants.CALL_REMIND_KEY, true)
                        }
                    }
                    // This is the only branch that passes the server tip and sets needRecharge to true.
                    MemberVoiceCallPreBean.CALL_STATUS_BALANCE_INSUFFICIENT_LOW -> showCallPayRemindDialog(voiceCall, bean?.tip, true)
                    // A zero balance passes the same arguments as the first-time reminder: no tip,
                    // and needRecharge set to false.
                    MemberVoiceCallPreBean.CALL_STATUS_BALANCE_INSUFFICIENT_ZERO -> {
                        showCallPayRemindDialog(voiceCall, null, false)
                    }
                }
            }

            // Only delegates to super. Neither showCallPayRemindDialog nor startCall runs on a
            // failed pre-check.
            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
            }

        })
    }

    /**
     * Mirrors handlePaidCallFlow, but uses the say-hi pre-check and SAY_HI_REMIND_KEY. Only two
     * statuses are handled here, and the tip is never passed.
     */
    fun handlePaidSayHiFlow(
        lifeHoldable: ILifeHoldable,
        voiceCall: VoiceCallBean?,
        showCallPayRemindDialog: (voiceCall: VoiceCallBean?, tip: String?, needRecharge: Boolean) -> Unit,
        startSaiHi: (voiceCall: VoiceCallBean?) -> Unit,
    ) {
        val sourcePage = if (voiceCall?.priceType == 1) "callPage" else "callPageFree"
        VoiceCallRepository.getMemberSayHiPre(lifeHoldable, sourcePage, object : RequestCallback<MemberSayHiPreBean>() {

            override fun onSuccess(code: Int, bean: MemberSayHiPreBean?) {
                super.onSuccess(code, bean)
                when (bean?.status) {
                    MemberSayHiPreBean.STATUS_BALANCE_SUFFICIENT -> {
                        // 首次先弹提醒框，之后直接发起
                        if (SPUtils.getInstance().getBoolean(SPKeyConstants.SAY_HI_REMIND_KEY, false)) {
                            startSaiHi(voiceCall)
                        } else {
                            showCallPayRemindDialog(voiceCall, null, false)
                            // Setting the flag after the first dialog makes later sufficient
                            // results call startSaiHi directly.
                            SPUtils.getInstance().put(SPKeyConstants.SAY_HI_REMIND_KEY, true)
                        }
                    }
                    MemberSayHiPreBean.STATUS_BALANCE_INSUFFICIENT -> {
                        showCallPayRemindDialog(voiceCall, null, false)
                    }
                }
            }

            // Invokes neither callback when the pre-check fails.
            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
            }

        })
    }

}
