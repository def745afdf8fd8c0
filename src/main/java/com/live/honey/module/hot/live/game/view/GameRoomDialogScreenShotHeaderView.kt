/*
 * Shows a horizontal strip of game screenshots and hides itself when there are none. The init
 * block sets up the RecyclerView's layout manager, spacing and the lazily created
 * GameRoomDialogScreenShotAdapter. setShots then passes the item size to the adapter before
 * handing it the new list, so the rows bind with a real size.
 */
package com.live.honey.module.hot.live.game.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.elmelin.hiui.recyclerview.itemdecoration.HorizontalItemDecoration
import com.live.honey.bean.roomlistgame.GameInfoGameShot
import com.live.honey.databinding.LayoutGameRoomDialogScreenShotHeaderViewBinding
import com.live.honey.module.hot.live.game.adapter.GameRoomDialogScreenShotAdapter
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.live.honey.view.SCLinearLayoutManager
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter

class GameRoomDialogScreenShotHeaderView : FrameLayout {
    private val binding = LayoutGameRoomDialogScreenShotHeaderViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )
    /**
     * Created on first access, which happens in the init block below, so it exists before any
     * setShots call.
     */
    private val mAdapter by lazy {
        createAdapter()
    }

    private companion object{
        fun onShotClick(adapter: BaseQuickAdapter<*,*>, view: View, position: Int){
            // Looks up the clicked shot; no further action is taken
            adapter.getItem(position)
        }

        fun createAdapter(): GameRoomDialogScreenShotAdapter {
            return GameRoomDialogScreenShotAdapter()
        }
    }

    init {
        binding.recyclerView.layoutManager = SCLinearLayoutManager(context, RecyclerView.HORIZONTAL)
        binding.recyclerView.addItemDecoration(
            HorizontalItemDecoration(
                UIUtil.dpToPx(15),
                UIUtil.dpToPx(8), true
            )
        )
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            onShotClick(adapter, view, position)
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)


    /**
     * itemWidth and itemHeight are in dp; for example, setShots(120f, 68f, shots) makes each image
     * 120 by 68 dp. A null or empty list hides the view and leaves the adapter's earlier data in
     * place.
     */
    fun setShots(itemWidth: Float, itemHeight: Float, gameShots: List<GameInfoGameShot>?) {
        if (CommonUtil.isNullOrEmpty(gameShots)) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // This must come before setNewData, because the adapter skips binding while either size is
        // 0.
        mAdapter.setItemSize(itemWidth, itemHeight)
        mAdapter.setNewData(gameShots)
    }
}
