/*
 * Routes IM messages of type 5 to a fixed chain of sub-handlers that each instance builds in its
 * constructor. onTypedMessage offers the message to each sub-handler in list order. It stops at
 * the first one that both supports the type and reports that it handled the message, so earlier
 * entries take precedence over later ones. The list stays mutable and is exposed as a field.
 */
package com.live.honey.module.cloudim.handler

import com.live.honey.bean.im.CloudIMMessage
import com.live.honey.module.cloudim.handler.reddot.ActionHandler
import com.live.honey.module.cloudim.handler.reddot.AiChatSuggestionHandler
import com.live.honey.module.cloudim.handler.reddot.ChangeTabModeHandler
import com.live.honey.module.cloudim.handler.reddot.ChatAnchorTaskEntranceHandler
import com.live.honey.module.cloudim.handler.reddot.ChatCallPermissionHandler
import com.live.honey.module.cloudim.handler.reddot.ChatImagePermissionHandler
import com.live.honey.module.cloudim.handler.reddot.CoinsUpdateHandler
import com.live.honey.module.cloudim.handler.reddot.DefaultRedHandler
import com.live.honey.module.cloudim.handler.reddot.EntranceMenuHandler
import com.live.honey.module.cloudim.handler.reddot.FirebaseEventHandler
import com.live.honey.module.cloudim.handler.reddot.FirstChargeHandler
import com.live.honey.module.cloudim.handler.reddot.FirstChargePackageHandler
import com.live.honey.module.cloudim.handler.reddot.GameCoinsUpdateHandler
import com.live.honey.module.cloudim.handler.reddot.GiftWallLevelHandler
import com.live.honey.module.cloudim.handler.reddot.ImChatCountUnlockHandler
import com.live.honey.module.cloudim.handler.reddot.MomentRedHandler
import com.live.honey.module.cloudim.handler.reddot.PersonalAnchorHandler
import com.live.honey.module.cloudim.handler.reddot.RefreshDramaEntranceHandler
import com.live.honey.module.cloudim.handler.reddot.SalvageLogHandler
import com.live.honey.module.cloudim.handler.reddot.SayHiHandler
import com.live.honey.module.cloudim.handler.reddot.SilverUpdateHandler
import com.live.honey.module.cloudim.handler.reddot.SuperExposureHandler
import com.live.honey.module.cloudim.handler.reddot.UnlimitedChatHandler
import com.live.honey.module.cloudim.handler.reddot.UserRelationShipHandler
import com.live.honey.module.cloudim.handler.reddot.VoiceCallRefreshHandler
import com.live.honey.module.cloudim.listener.IMHandler

class RedDotHandler : IMHandler() {

    companion object

    @JvmField
    var handlers = ArrayList<IMHandler.Handler>()

    /**
     * Registration order is the dispatch order: DefaultRedHandler is asked first and
     * UserRelationShipHandler last.
     */
    init {
        handlers.add(DefaultRedHandler())
        handlers.add(FirstChargeHandler())
        handlers.add(GameCoinsUpdateHandler())
        handlers.add(MomentRedHandler())
        handlers.add(VoiceCallRefreshHandler())
        handlers.add(SayHiHandler())
        handlers.add(SuperExposureHandler())
        handlers.add(GiftWallLevelHandler())
        handlers.add(CoinsUpdateHandler())
        handlers.add(FirebaseEventHandler())
        handlers.add(EntranceMenuHandler())
        handlers.add(SalvageLogHandler())
        handlers.add(FirstChargePackageHandler())
        handlers.add(ImChatCountUnlockHandler())
        handlers.add(UnlimitedChatHandler())
        handlers.add(ActionHandler())
        handlers.add(PersonalAnchorHandler())
        handlers.add(ChangeTabModeHandler())
        handlers.add(RefreshDramaEntranceHandler())
        handlers.add(SilverUpdateHandler())
        handlers.add(AiChatSuggestionHandler())
        handlers.add(ChatCallPermissionHandler())
        handlers.add(ChatImagePermissionHandler())
        handlers.add(ChatAnchorTaskEntranceHandler())
        handlers.add(UserRelationShipHandler())
    }

    /**
     * Returns true as soon as one sub-handler handles the message, and false if none does. Each
     * sub-handler receives the same type value. isSupportedType is checked first, so onMessage
     * runs only on handlers that accept the type.
     */
    override fun onTypedMessage(message: CloudIMMessage, type: Int): Boolean {
        // This value is never reassigned, so the fall-through result is always false.
        val bProcessor = false
        for (handler in handlers) {
            if (handler.isSupportedType(type) && handler.onMessage(message)) {
                return true
            }
        }
        return bProcessor
    }

    /**
     * This handler claims type 5 and no other.
     */
    override fun isSupportedType(type: Int): Boolean {
        return 5 == type
    }
}
