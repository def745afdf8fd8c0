/*
 * Shows a horizontal strip of friends currently playing games, with a configurable title icon and
 * text. setData hides the whole view for a null or empty list and otherwise replaces the adapter's
 * items. Tapping an item opens its action and reports the tap with the item's game type source.
 */
package com.live.honey.module.hot.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmelin.hiui.recyclerview.itemdecoration.HorizontalItemDecoration
import com.live.honey.bean.roomlistgame.RoomListPlayGameFriendData
import com.live.honey.databinding.LayoutRoomGameFriendPlayingViewBinding
import com.live.honey.live.LiveReport
import com.live.honey.module.hot.live.adapter.RoomPlayingGameFriendListAdapter
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.live.honey.view.SCLinearLayoutManager
import com.welvavik.core.innergoto.GotoHelper
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter

class RoomListPlayingGameFriendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding =
        LayoutRoomGameFriendPlayingViewBinding.inflate(LayoutInflater.from(context), this)

    private val mAdapter by lazy {
        createAdapter()
    }

    init {
        setPadding(0, UIUtil.dpToPx(5), 0, UIUtil.dpToPx(5))

        binding.recycleView.layoutManager =
            SCLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL)
        binding.recycleView.addItemDecoration(
            HorizontalItemDecoration(
                UIUtil.dpToPx(2),
                UIUtil.dpToPx(2), true
            )
        )
        binding.recycleView.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, v, pos ->
            onItemClick(context, adapter, v, pos)
        }
    }

    /**
     * Visibility is driven entirely by the list, so any visibility a caller set is overridden on
     * the next setData.
     */
    fun setData(data: List<RoomListPlayGameFriendData>?) {
        if (CommonUtil.isNullOrEmpty(data)) {
            isVisible = false
        } else {
            isVisible = true
            mAdapter.setNewData(data)
        }
    }

    /**
     * A null or zero resource id leaves whatever icon is already set in place.
     */
    fun setTitleIcon(@DrawableRes resId: Int?) {
        if (resId == null || resId == 0) {
            return
        }
        binding.roomGameConfigModuleImage.setImageResource(resId)
    }

    /**
     * Same rule as setTitleIcon: null or 0 keeps the current text.
     */
    fun setTitleText(@StringRes resId: Int?) {
        if (resId == null || resId == 0) {
            return
        }
        binding.roomGameConfigModuleText.text = UIUtil.getString(resId)
    }

    private fun onItemClick(context: Context, adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        // Positions whose item is not a RoomListPlayGameFriendData are ignored.
        val item = adapter.getItem(pos) as? RoomListPlayGameFriendData ?: return
        // Only a null action skips navigation and reporting; an empty string still reaches
        // GotoHelper.openGoto.
        item.action?.let {
            GotoHelper.openGoto(context, it)
            LiveReport.reportRoomGameType("click_friendplaying_game", item.gameTypeSrc)
        }
    }

    private fun createAdapter(): RoomPlayingGameFriendListAdapter {
        return RoomPlayingGameFriendListAdapter()
    }
}
