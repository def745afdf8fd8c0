/*
 * Shows the message list as a panel sized to 80% of the screen height and passes taps to a
 * RoomListClickListener. newInstance sets the listener and onDestroy clears it. Until then, a
 * placeholder tap calls finish, and a conversation tap calls onRoomSelected after the base class
 * has handled it.
 */
package com.live.honey.module.message

import com.live.honey.base.SystemUiConfiguration
import com.live.honey.databinding.FragmentRoomMessageBinding
import com.live.honey.module.cloudim.table.QueryMessage
import com.live.honey.module.message.roomchat.RoomListClickListener
import com.blankj.utilcode.util.ScreenUtils

/**
 * @ClassName : RoomMessageFragment
 * @Description : 房间message fragment
 */
class RoomMessageFragment :
    MessageBaseFragment<FragmentRoomMessageBinding>(FragmentRoomMessageBinding::inflate) {

    var listener: RoomListClickListener? = null

    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        val configuration = super.getSystemUiConfiguration()
        configuration.applyNavigationBarWindowInsets = true
        // The recycler view is padded by the navigation bar inset. With clipToPadding turned off
        // in initOnCreateView, its rows can still scroll through that padding.
        configuration.paddingNavigationBarWindowInsetsViews.add(mBinding.scRecyclerView)
        return configuration
    }

    override fun initOnCreateView() {
        super.initOnCreateView()
        adjustHeight()
        mBinding.placeHolderView.setOnClickListener {
            listener?.finish()
        }
        mBinding.scRecyclerView.clipToPadding = false
    }

    companion object {
        fun newInstance(listener: RoomListClickListener?): RoomMessageFragment {
            val fragment = RoomMessageFragment()
            fragment.listener = listener
            return fragment
        }
    }

    override fun reportMessageClick(chatId: String, item: QueryMessage) {
        super.reportMessageClick(chatId, item)
        listener?.onRoomSelected(chatId)
    }

    override fun showEmptyPage(
        icon: String?,
        title: String?,
        desc: String?,
        icon_res_id: Int,
        show_reload: Boolean,
        reload_enable: Boolean
    ) {
        super.showEmptyPage(icon, title, desc, icon_res_id, show_reload, reload_enable)
        // Re-shows the empty view with the description dropped, keeping the icon, title and reload
        // state.
        mEmptyView?.showContent(icon, title, null, icon_res_id, show_reload, reload_enable)
    }

    /**
     * 调整占父布局高度为80占比
     */
    fun adjustHeight() {
        val params = getParentLayout()?.layoutParams
        // On a 2,400 px tall screen the parent becomes 1,920 px tall. If there is no parent
        // layout, nothing changes.
        params?.height = (ScreenUtils.getScreenHeight() * 0.8).toInt()
        getParentLayout()?.layoutParams = params
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so the callback does not outlive the fragment.
        listener = null
    }

}
