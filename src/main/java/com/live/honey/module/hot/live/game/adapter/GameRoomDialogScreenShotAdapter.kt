/*
 * Binds game screenshots into a list: for each row it clears the holder's frame, builds a new
 * center-cropped ImageView, loads the shot's small image into it through RoomImageLoader and adds
 * it at the size last given to setItemSize.
 */
package com.live.honey.module.hot.live.game.adapter

import android.widget.FrameLayout
import android.widget.ImageView
import com.live.honey.R
import com.live.honey.bean.roomlistgame.GameInfoGameShot
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.RoomImageLoader
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class GameRoomDialogScreenShotAdapter :
    BaseQuickAdapter<GameInfoGameShot, BaseViewHolder>(R.layout.holder_frame_view) {

    /**
     * Width and height are in dp; 0 means no size has been set yet.
     */
    private var itemWidth: Float = 0f
    private var itemHeight: Float = 0f

    override fun convert(helper: BaseViewHolder, item: GameInfoGameShot?) {
        // Rows show nothing until both sizes are non-zero.
        if (item == null || itemWidth == 0f || itemHeight == 0f)
            return
        val frameLayout = helper.getView<FrameLayout>(R.id.frame_layout)
        // A recycled holder still holds its previous image, so that image is removed first.
        frameLayout.removeAllViews()
        val imageView = ImageView(mContext)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        RoomImageLoader.gameCover(mContext, imageView, item.small, UIUtil.dpToPx(4))
        frameLayout.addView(
            imageView,
            FrameLayout.LayoutParams(
                UIUtil.dpToPx(itemWidth.toInt()),
                UIUtil.dpToPx(itemHeight.toInt())
            )
        )
    }

    fun setItemSize(itemWidth: Float, itemHeight: Float) {
        this.itemWidth = itemWidth
        this.itemHeight = itemHeight
    }
}
