/*
 * Layer component for a group screen that attaches one chat child and exposes that child's
 * AirPanel.Boss root. addChildComponent creates the ChatComponent over the given container and
 * keeps a reference to it.
 */
package com.live.honey.module.group.component

import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import com.live.honey.live.base.component.BaseLayerComponent
import com.live.honey.module.group.component.chat.ChatComponent
import com.live.honey.module.group.component.chat.ChatView
import com.live.honey.module.message.view.AirPanel

class GroupBaseComponent(activity: FragmentActivity, view: FrameLayout?) : BaseLayerComponent(activity, view) {

    companion object {
        private const val CHAT_ORDER = 0
    }

    private var mChatComponent: ChatComponent? = null

    override fun addChildComponent(view: FrameLayout?) {
        this.attachChild(ChatComponent(this.activity, ChatView(view, CHAT_ORDER)).also { mChatComponent = it })
    }

    /**
     * Returns null until addChildComponent has run, because mChatComponent is only set there.
     */
    fun getAirPanelRoot() : AirPanel.Boss? {
        return mChatComponent?.getAirPanelRoot()
    }

    override fun getName(): String {
        return "GroupBaseComponent"
    }
}
