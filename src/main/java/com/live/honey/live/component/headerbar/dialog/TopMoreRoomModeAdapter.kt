/*
 * Binds room mode entries to list rows, each with a title, an image, selection views and an
 * optional gradient tag, and it tracks one selected entry. The caller sets data, then calls
 * notifyDefaultSelectIndex to record the preselected position, and calls notifySelectStatus on
 * each tap. That method flips the selected flags on the old and new rows and asks for partial
 * rebinds with a payload. The payload convert turns each rebind into a setSelect call, so the rest
 * of the row is not redrawn. setType swaps the dark defaults for light resources.
 */
package com.live.honey.live.component.headerbar.dialog

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.elmelin.hiui.textview.TypeCompatTextView
import com.live.honey.R
import com.live.honey.live.bean.RoomModeData
import com.live.honey.util.DrawableUtils
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.OriginImageLoader
import com.welvavik.core.app.AppContext
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class TopMoreRoomModeAdapter :
    BaseQuickAdapter<RoomModeData, BaseViewHolder>(R.layout.list_item_room_mode_more) {
    companion object {
        const val TYPE_LIGHT = 1
        const val TYPE_DARK = 2

        private const val REFRESH_SELECT_STATUS = "refresh_select_status"
    }

    private var mDrawable: Drawable? = null
    /**
     * Dark defaults for the border and title colour. setType(TYPE_LIGHT) replaces both, while
     * TYPE_DARK or any other value keeps them. setType sends no refresh, so it should run before
     * rows are bound.
     */
    private var mSelectBorderIv = R.drawable.bg_room_mode_dark_selected
    private var mModeTitleColor = R.color.color_ffffff60

    init {
        initDrawable()
    }

    /**
     * The tag background is built once and each tag view gets its own copy. The RTL check runs only at
     * construction. LTR: gradient runs from fec529 to fd0294 left to right, with 8dp top-left and
     * bottom-right corners. RTL mirrors both the direction and the corners.
     */
    private fun initDrawable() {
        val colors = intArrayOf(
            UIUtil.getColor(R.color.color_fec529),
            UIUtil.getColor(R.color.color_fd0294)
        )
        val orientation: GradientDrawable.Orientation
        val topLeftRadius: Float
        val topRightRadius: Float
        val bottomRightRadius: Float
        val bottomLeftRadius: Float
        if (UIUtil.isRtl(AppContext.context)) {
            orientation = GradientDrawable.Orientation.RIGHT_LEFT
            topLeftRadius = UIUtil.dpToPx(0).toFloat()
            topRightRadius = UIUtil.dpToPx(8).toFloat()
            bottomRightRadius = UIUtil.dpToPx(0).toFloat()
            bottomLeftRadius = UIUtil.dpToPx(8).toFloat()
        } else {
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            topLeftRadius = UIUtil.dpToPx(8).toFloat()
            topRightRadius = UIUtil.dpToPx(0).toFloat()
            bottomRightRadius = UIUtil.dpToPx(8).toFloat()
            bottomLeftRadius = UIUtil.dpToPx(0).toFloat()
        }
        mDrawable = DrawableUtils.createOrientedGradientDrawable(
            colors,
            orientation,
            topLeftRadius,
            topRightRadius,
            bottomRightRadius,
            bottomLeftRadius
        )
    }

    /**
     * Position of the row currently marked selected, or -1 for none. notifySelectStatus uses it to
     * clear the old selection, so notifyDefaultSelectIndex must seed it after data is set.
     */
    private var mLastSelectIndex = -1

    fun notifyDefaultSelectIndex() {
        // first selected item, or -1 when none is selected
        mLastSelectIndex = data.indexOfFirst { it.selected == true }
    }

    fun notifySelectStatus(item: RoomModeData) {
        // Tapping the row that is already selected changes nothing and sends no refresh.
        if (item.selected == true) {
            return
        }
        // Rows are matched by gameId rather than by instance. A missing gameId becomes an empty
        // string, which matches only a row whose gameId is exactly empty; otherwise the lookup
        // returns -1 and no row ends up selected. Example: the selection is at 0 and the tapped
        // item has gameId "b" at index 2. Row 0 is cleared and refreshed, then row 2 is set and
        // refreshed, and the index becomes 2.
        val id: String = item.modeDetail?.gameId ?: ""
        if (mLastSelectIndex > -1) {
            data[mLastSelectIndex].selected = false
            notifyItemChanged(mLastSelectIndex, REFRESH_SELECT_STATUS)
        }
        mLastSelectIndex = getSelectedIndex(id)
        if (mLastSelectIndex > -1) {
            data[mLastSelectIndex].selected = true
            notifyItemChanged(mLastSelectIndex, REFRESH_SELECT_STATUS)
        }
    }

    /**
     * A linear scan that returns the first index whose gameId equals the argument, so with
     * duplicate gameIds the earliest row wins. It returns -1 when nothing matches.
     */
    private fun getSelectedIndex(gameId: String?): Int {
        data.forEachIndexed { index, roomModeData ->
            if (roomModeData.modeDetail?.gameId == gameId) {
                return index
            }
        }
        return -1
    }

    override fun convert(
        holder: BaseViewHolder,
        data: RoomModeData?
    ) {
        if (data == null) {
            return
        }
        holder.setBackgroundRes(R.id.select_border_iv, mSelectBorderIv)
        holder.setText(R.id.title_tv, data.title)
        holder.setTextColor(R.id.title_tv, UIUtil.getColor(mModeTitleColor))
        val imageIv = holder.getView<ImageView>(R.id.image_iv)
        OriginImageLoader.origin(mObject, imageIv, data.image, UIUtil.dpToPx(12))
        setSelect(holder, data)
        val topMoreModeView = holder.getView<TypeCompatTextView>(R.id.mode_active_tag_tv)
        val activeTag = data.activeTag
        if (!TextUtils.isEmpty(activeTag)) {
            // If the drawable exposes no constant state, the one shared instance is used instead
            // of a copy.
            topMoreModeView.background = mDrawable?.constantState?.newDrawable() ?: mDrawable
            topMoreModeView.text = activeTag
            topMoreModeView.visibility = View.VISIBLE
        } else {
            topMoreModeView.visibility = View.GONE
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the selection payload is acted on; any other payload leaves the row unchanged.
        payloads.forEach {
            if (it == REFRESH_SELECT_STATUS) {
                setSelect(holder, data[position])
            }
        }
    }

    private fun setSelect(
        holder: BaseViewHolder,
        data: RoomModeData
    ) {
        // Both selection views are toggled together from the selected flag, and a null flag is
        // handled like false.
        if (data.selected == true) {
            holder.setGone(R.id.select_border_iv, true)
            holder.setGone(R.id.select_iv, true)
        } else {
            holder.setGone(R.id.select_border_iv, false)
            holder.setGone(R.id.select_iv, false)
        }
    }

    fun setType(type: Int) {
        when (type) {
            TYPE_LIGHT -> {
                mSelectBorderIv = R.drawable.bg_room_mode_light_selected
                mModeTitleColor = R.color.color_99161822
            }
        }
    }
}
