/*
 * Draws the room background with two stacked views from an inflated layout: an ImageView for
 * normal mode and an SVGAImageView for the other room modes. Each method reads RoomModeRepository
 * itself, so the visible view follows the repository's current mode and not only the arguments.
 * changeRoomMode resizes and fills the second view for each mode and hides the first whenever it
 * shows content. updateBackground and updateBackgroundUri draw only in normal mode, and onDetach
 * and onReset do nothing.
 */
package com.live.honey.live.component.background

import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import com.tortaria.svgaplayer.view.SVGAImageView
import com.live.honey.R
import com.live.honey.live.base.component.OrderIComponent
import com.live.honey.live.base.component.OrderIView
import com.live.honey.live.bean.RoomShowMode
import com.live.honey.live.component.SCREEN_WIDTH
import com.live.honey.live.component.THEME_MODE_TABLE_MARGIN_TOP
import com.live.honey.live.repository.RoomModeRepository
import com.live.honey.util.DrawableUtils
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.util.glide.OriginImageLoader
import com.live.honey.util.glide.RoomImageLoader

class BackgroundIView(layout: FrameLayout?, order: Int) : OrderIView<OrderIComponent<*>>(layout, order), IBackgroundView {

    private var mBackgroundView: View? = null
    private var mBackgroundIv: ImageView? = null
    private var mRoomSecondBackgroundIv: SVGAImageView? = null
    init {
        // Always true inside init, because the field initializer has just set null; the layout is
        // inflated without a parent and then passed to addChildView.
        if (mBackgroundView == null) {
            mBackgroundView = View.inflate(mParentLayout.context, R.layout.layout_room_background, null)
            addChildView(mBackgroundView)
            mBackgroundIv = mBackgroundView?.findViewById(R.id.room_background_iv)
            mRoomSecondBackgroundIv = mBackgroundView?.findViewById(R.id.room_second_background_iv)
        }
    }

    override fun changeRoomMode(mode: RoomShowMode?) {
        if (!RoomModeRepository.isNormalRoomMode()){
            // Null when the view has no FrameLayout params, and then the size changes below are
            // skipped.
            val params = mRoomSecondBackgroundIv?.layoutParams as? FrameLayout.LayoutParams
            // Stops any SVGA animation left from a previous mode before new content is loaded.
            mRoomSecondBackgroundIv?.stopAnimCompletely()
            if (RoomModeRepository.isSupportGameModeType()) {
                val gameModeUrl = mode?.detail?.backgroundUrl
                params?.topMargin = 0
                // -1 is MATCH_PARENT, so game mode fills the parent with no top offset.
                params?.height = -1
                if (!TextUtils.isEmpty(gameModeUrl)) {
                    mRoomSecondBackgroundIv?.visibility = View.VISIBLE
                    mBackgroundIv?.visibility = View.GONE
                    OriginImageLoader.origin(activity, mRoomSecondBackgroundIv, gameModeUrl)
                } else {
                    mRoomSecondBackgroundIv?.visibility = View.GONE
                }
            } else if (RoomModeRepository.isCurrentRoomMode(3)) {
                params?.height = -1
                params?.topMargin = 0
                mRoomSecondBackgroundIv?.visibility = View.VISIBLE
                mBackgroundIv?.visibility = View.GONE
                mRoomSecondBackgroundIv?.setImageDrawable(DrawableUtils.createRoundRectDrawable(UIUtil.getColor(R.color.black), 0f))
            } else if (RoomModeRepository.isCurrentRoomMode(4)) {
                // Theme sizes are given in dp, with defaults of 375 wide, 127 for the seat offset
                // and 880 tall.
                val imgBgWidth = mode?.themeDetail?.imgBgWidth?:375
                val tableWidth = UIUtil.dpToPx(imgBgWidth)
                val seatToImgBgTop = mode?.themeDetail?.seatToImgBgTop?:127
                val seatMarginTop = UIUtil.dpToPx(seatToImgBgTop)
                // Example: with tableWidth 750 px and SCREEN_WIDTH 1080, ratio is 1.44. A
                // seatMarginTop of 254 gives topMargin THEME_MODE_TABLE_MARGIN_TOP minus 365, and
                // a height of 1760 px becomes 2534.
                val ratio = SCREEN_WIDTH / tableWidth.toDouble()
                val tableMarginTop = THEME_MODE_TABLE_MARGIN_TOP - (seatMarginTop * ratio).toInt()
                val imgBgHeight = mode?.themeDetail?.imgBgHeight?:880
                val tableHeight = (UIUtil.dpToPx(imgBgHeight)*ratio).toInt()
                params?.height = tableHeight
                params?.topMargin = tableMarginTop
                val backgroundSvgaUrl = mode?.themeDetail?.backgroundSvgaUrl
                val backgroundImgUrl = mode?.themeDetail?.backgroundUrl
                // An SVGA URL takes precedence over a still image; with neither, the second view
                // is hidden and the first keeps its current visibility.
                if (!TextUtils.isEmpty(backgroundSvgaUrl)) {
                    mRoomSecondBackgroundIv?.visibility = View.VISIBLE
                    mBackgroundIv?.visibility = View.GONE
                    mRoomSecondBackgroundIv?.startSVGAAnim(backgroundSvgaUrl, 0)
                } else if (!TextUtils.isEmpty(backgroundImgUrl)) {
                    mRoomSecondBackgroundIv?.visibility = View.VISIBLE
                    mBackgroundIv?.visibility = View.GONE
                    OriginImageLoader.origin(activity, mRoomSecondBackgroundIv, backgroundImgUrl)
                } else {
                    mRoomSecondBackgroundIv?.visibility = View.GONE
                }
            } else {
                mRoomSecondBackgroundIv?.visibility = View.GONE
            }
            // Assigning the params back makes the view apply the new height and top margin.
            mRoomSecondBackgroundIv?.layoutParams = params
        } else {
            mRoomSecondBackgroundIv?.visibility = View.GONE
        }
    }

    override fun onDetach() {

    }

    override fun updateBackground(url: String?) {
        if (RoomModeRepository.isNormalRoomMode()){
            mBackgroundIv?.visibility = View.VISIBLE
            mRoomSecondBackgroundIv?.visibility = View.GONE
            // An empty or null URL falls back to the bundled room_bg drawable.
            if (!TextUtils.isEmpty(url)) {
                RoomImageLoader.background(activity, mBackgroundIv, url)
            } else {
                mBackgroundIv?.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.room_bg))
            }
        } else {
            mBackgroundIv?.visibility = View.GONE
        }
    }

    override fun updateBackgroundUri(uri: Uri?) {
        // Ignored outside normal mode; unlike updateBackground, it does not hide the second view.
        if (!RoomModeRepository.isNormalRoomMode()){
            return
        }
        mBackgroundIv?.visibility = View.VISIBLE
        ImgLoadUtil.loadIntoViewUri(getActivity(), mBackgroundIv, uri, 0)
    }

    override fun onReset() {

    }
}
