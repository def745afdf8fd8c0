/*
 * Dispatches type 6 server messages to a fixed list of alert sub-handlers, trying them in list
 * order until one accepts. Each sub-handler is asked isSupportedType with the same outer type and
 * then onMessage, and the first true result ends the search and marks the message as consumed.
 */
package com.live.honey.module.cloudim.handler

import com.live.honey.bean.im.CloudIMMessage
import com.live.honey.module.cloudim.handler.alert.ActiveHandler
import com.live.honey.module.cloudim.handler.alert.AppVersionUpgradeHandler
import com.live.honey.module.cloudim.handler.alert.BindPhoneHandler
import com.live.honey.module.cloudim.handler.alert.CardMatchedHandler
import com.live.honey.module.cloudim.handler.alert.EditProfileHandler
import com.live.honey.module.cloudim.handler.alert.GameCoinRechargeHandler
import com.live.honey.module.cloudim.handler.alert.GetLocationHandler
import com.live.honey.module.cloudim.handler.alert.MainTabTipHandler
import com.live.honey.module.cloudim.handler.alert.MatchVoiceCallHandler
import com.live.honey.module.cloudim.handler.alert.NormalDialogHandler
import com.live.honey.module.cloudim.handler.alert.PayRemindHandler
import com.live.honey.module.cloudim.handler.alert.RoomJoinHandler
import com.live.honey.module.cloudim.handler.alert.TopUniversalDialogHandler
import com.live.honey.module.cloudim.handler.alert.UnlockInviteCallHandler
import com.live.honey.module.cloudim.handler.alert.VoicaCallHandler
import com.live.honey.module.cloudim.handler.alert.VoiceCallEvaluationHandler
import com.live.honey.module.cloudim.handler.alert.VoiceCallTriggerRewardHandler
import com.live.honey.module.cloudim.listener.IMHandler

/**
 * Routes server alerts (type 6 messages) to the alert sub-handlers, which post each popup to the
 * screens that show it. Their inner types are their own: 7 here is a card match, not a red dot.
 */
class AlertHandler : IMHandler() {

    /**
     * Order matters: the first sub-handler that supports the type and returns true wins, so
     * NormalDialogHandler, placed last, only sees messages that every earlier one declined.
     */
    private val handlers = arrayListOf(
        AppVersionUpgradeHandler(), CardMatchedHandler(), TopUniversalDialogHandler(),
        EditProfileHandler(), GetLocationHandler(), MainTabTipHandler(), UnlockInviteCallHandler(),
        VoicaCallHandler(), ActiveHandler(), MatchVoiceCallHandler(), GameCoinRechargeHandler(),
        RoomJoinHandler(), VoiceCallEvaluationHandler(), VoiceCallTriggerRewardHandler(),
        PayRemindHandler(), BindPhoneHandler(), NormalDialogHandler()
    )

    /**
     * Returns false when none of the seventeen sub-handlers consumes the message, which leaves it
     * unconsumed.
     */
    override fun onTypedMessage(message: CloudIMMessage, type: Int): Boolean {
        for (handler in handlers) {
            // The && short-circuits, so onMessage runs only on handlers whose isSupportedType
            // passed.
            if (handler.isSupportedType(type) && handler.onMessage(message)) {
                return true
            }
        }
        return false
    }

    override fun isSupportedType(type: Int): Boolean {
        return 6 == type
    }
}
