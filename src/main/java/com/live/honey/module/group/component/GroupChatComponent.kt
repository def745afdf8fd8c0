/*
 * Builds the group chat layer: a ChatView is created with the media picker launcher, wrapped in a
 * ChatComponent and attached as a child. The component is also kept in a field so that
 * getAirPanelRoot can reach its air panel.
 */
package com.live.honey.module.group.component

import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import com.live.honey.live.base.component.BaseLayerComponent
import com.live.honey.module.group.component.chat.ChatComponent
import com.live.honey.module.group.component.chat.ChatView
import com.live.honey.module.message.view.AirPanel
import com.live.honey.widget.mediapicker.MediaPickerLauncher

class GroupChatComponent(
    activity: FragmentActivity,
    layout: FrameLayout?,
    private val mediaPickerLauncher: MediaPickerLauncher
) : BaseLayerComponent(activity, layout) {
    private var chatComponent: ChatComponent? = null

    override fun addChildComponent(layout: FrameLayout?) {
        val view = ChatView(layout, CHAT_ORDER).apply {
            setMediaLauncher(mediaPickerLauncher)
        }
        // The reference is saved before attachChild so that getAirPanelRoot can use it.
        val chatComponent = ChatComponent(activity, view).also {
            this.chatComponent = it
        }
        attachChild(chatComponent)
    }

    /**
     * Returns null until addChildComponent has run, because the field is only set there.
     */
    fun getAirPanelRoot(): AirPanel.Boss? = chatComponent?.getAirPanelRoot()

    override fun getName(): String {
        return "GroupChatComponent"
    }

    companion object {
        private const val CHAT_ORDER = 0
    }
}
