/*
 * Builds the main overlay layer of a room by attaching one component per UI area, each pairing a
 * component with its view. Every view receives the layer layout handed to addChildComponent
 * together with an order number. The room source string reaches only the header bar view.
 * Attachment follows the sequence of the attachChild calls, while the order numbers are passed
 * separately to each view.
 */
package com.live.honey.live.base.component

import android.app.Activity
import android.widget.FrameLayout
import com.live.honey.live.component.bottombar.BottomBarComponent
import com.live.honey.live.component.bottombar.BottomBarIView
import com.live.honey.live.component.bottomshadow.BottomShadowComponent
import com.live.honey.live.component.bottomshadow.BottomShadowView
import com.live.honey.live.component.chat.ChatComponent
import com.live.honey.live.component.chat.RoomChatView
import com.live.honey.live.component.contribution.ContributionComponent
import com.live.honey.live.component.contribution.ContributionView
import com.live.honey.live.component.entrance.EntranceComponent
import com.live.honey.live.component.entrance.EntranceView
import com.live.honey.live.component.game.bottomgame.BottomGameComponent
import com.live.honey.live.component.game.bottomgame.BottomGameView
import com.live.honey.live.component.game.gamemode.GameModeGameView
import com.live.honey.live.component.game.gamemode.GameModeGameViewComponent
import com.live.honey.live.component.game.wheel.WheelComponent
import com.live.honey.live.component.game.wheel.WheelView
import com.live.honey.live.component.headerbar.HeaderBarComponent
import com.live.honey.live.component.headerbar.HeaderBarIView
import com.live.honey.live.component.member.RoomMemberComponent
import com.live.honey.live.component.member.RoomMemberView
import com.live.honey.live.component.onlineuser.OnlineUserComponent
import com.live.honey.live.component.onlineuser.OnlineUserView
import com.live.honey.live.component.pk.PKComponent
import com.live.honey.live.component.pk.PKView

class BasisRootComponent(
    activity: Activity?, private val parentLayout: FrameLayout?, var src: String?
) : BaseLayerComponent(activity, parentLayout) {
    /**
     * Several constants share a value: chat and PK both use 1, bottom bar and entrance both use 3,
     * and heart and bottom game both use 4.
     */
    companion object {
        private const val HEADER_BAR_ORDER = 0
        private const val CHAT_ORDER = 1
        private const val SHADOW_ORDER = 2
        private const val BOTTOM_BAR_ORDER = 3
        private const val ENTRANCE_ORDER = 3
        private const val PK_ORDER = 1
        private const val HEART_ORDER = 4
        private const val BOTTOM_GAME_ORDER = 4
    }

    /**
     * The views are built on the layerLayout argument, not on parentLayout, so each child lands in
     * the layer that the base class supplies.
     */
    override fun addChildComponent(layerLayout: FrameLayout) {

        // The header bar view reads src when it is built, so later changes to this component's src
        // do not reach a header view that already exists.
        attachChild(
            HeaderBarComponent(
                activity, HeaderBarIView(
                    layerLayout, HEADER_BAR_ORDER, src
                )
            )
        )

        // Contribution, online user and room member views share the header bar's order 0 with the
        // header bar itself.
        attachChild(
            ContributionComponent(
                activity, ContributionView(
                    layerLayout, HEADER_BAR_ORDER
                )
            )
        )

        attachChild(
            OnlineUserComponent(
                activity, OnlineUserView(
                    layerLayout, HEADER_BAR_ORDER
                )
            )
        )

        attachChild(
            RoomMemberComponent(
                activity, RoomMemberView(
                    layerLayout, HEADER_BAR_ORDER
                )
            )
        )

        attachChild(
            ChatComponent(
                activity, RoomChatView(
                    layerLayout, CHAT_ORDER
                )
            )
        )

        // The game-mode view takes the chat order, putting it on the same order value as the chat
        // view.
        attachChild(
            GameModeGameViewComponent(
                activity, GameModeGameView(
                    layerLayout, CHAT_ORDER
                )
            )
        )


        attachChild(
            BottomBarComponent(
                activity, BottomBarIView(layerLayout, BOTTOM_BAR_ORDER)
            )
        )

        attachChild(
            BottomGameComponent(
                activity, BottomGameView(layerLayout, BOTTOM_GAME_ORDER)
            )
        )

        // The wheel view reuses the bottom bar's order rather than a constant of its own.
        attachChild(
            WheelComponent(
                activity, WheelView(layerLayout, BOTTOM_BAR_ORDER)
            )
        )

        // The shadow view is attached after the bottom components even though its order, 2, is
        // lower than theirs.
        attachChild(
            BottomShadowComponent(
                activity, BottomShadowView(
                    layerLayout, SHADOW_ORDER
                )
            )
        )

        attachChild(
            PKComponent(
                activity, PKView(
                    layerLayout, PK_ORDER
                )
            )
        )

        attachChild(
            EntranceComponent(
                activity, EntranceView(
                    layerLayout, ENTRANCE_ORDER
                )
            )
        )
    }


    /**
     * This name differs from the class name.
     */
    override fun getName(): String = "RootLayerComponent"


}
