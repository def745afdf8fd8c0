/*
 * Builds and shows a bubble popup around a caller-supplied content view, anchored to another view.
 * Setters only store values, and buildPopup passes them to HoneyBubblePopupWindow.Builder once, so
 * they must be set before it is called. No popup is built unless the context, anchor view and
 * content view are all non-null. The window's dismiss event is forwarded to the listener from
 * setDismissListener, and release clears every reference so the panel cannot be built again.
 */
package com.live.honey.module.message.panel

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.live.honey.R
import com.live.honey.view.HoneyBubblePopupWindow
import com.blankj.utilcode.util.SizeUtils

class ListPanel(context: Context?) {

    private var context: Context? = context
    private var popupWindow: HoneyBubblePopupWindow? = null

    private var anchorView: View? = null
    private var contentView: View? = null
    private var position: HoneyBubblePopupWindow.Position = HoneyBubblePopupWindow.Position.TOP
    private var bubbleLeft = 0
    private var bubbleTop = 0
    private var bubbleRight = 0
    private var bubbleBottom = 0
    /**
     * A color resource id, passed to setBubbleColorRes, unlike the resolved color used by
     * GlobalPanel.
     */
    private var backgroundColor: Int = R.color.white
    private var shadowColor: Int = R.color.color_00000034
    private var width: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    private var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    /**
     * Used as the bubble's look length in dp, converted to pixels in buildPopup; default 10.
     */
    private var verticalOffset: Int = 10
    /**
     * Used as the bubble's look width in dp; default 10.
     */
    private var horizontalOffset: Int = 10
    /**
     * Used as the shadow radius in dp, not the bubble radius, which is fixed at 10dp.
     */
    private var cornerRadius: Int = 2
    private var outsideTouchable = true
    /**
     * These two become the builder's offset and gap; both stay 0 here.
     */
    private var paddingLeft = 0
    private var paddingTop = 0
    private var dismissListener: (() -> Unit)? = null

    companion object

    /**
     * Returns early through return@let when the anchor or content is missing, leaving any earlier
     * popupWindow in place. Example with the defaults: look width and length become dp2px(10f) and
     * the shadow radius dp2px(2f).
     */
    fun buildPopup(): ListPanel {
        context?.let {
            if (anchorView == null || contentView == null) {
                return@let
            }
            anchorView?.let { anchorView ->
                popupWindow = HoneyBubblePopupWindow.Builder(it)
                    .setPosition(position)
                    .setContentView(contentView!!)
                    .setAnchorView(anchorView)
                    .setBubbleColorRes(backgroundColor)
                    .setShadowColorRes(R.color.color_00000034)
                    .setLookWidth(
                        SizeUtils.dp2px(horizontalOffset.toFloat()),
                    )

                    .setLookLength(
                        SizeUtils.dp2px(verticalOffset.toFloat()),
                    )

                    .setShadowRadius(
                        SizeUtils.dp2px(cornerRadius.toFloat()),
                    )

                    .setBubbleRadius(
                        SizeUtils.dp2px(10f),
                    )
                    .setShadowColorRes(shadowColor)
                    .setWidth(height)
                    .setHeight(width)
                    .setOffset(paddingLeft)
                    .setGap(paddingTop)
                    .setPadding(
                        bubbleLeft,
                        bubbleTop,
                        bubbleRight,
                        bubbleBottom,
                    )
                    .setOutsideTouchable(outsideTouchable)
                    .build()?.apply {
                        // Forwards the window's dismiss to the listener from setDismissListener.
                        setOnDismissListener { onDismissed(this@ListPanel) }
                    }
            }
        }
        return this
    }

    fun dismiss() {
        // Only closes the window; the popup and its content stay built, so show can open it again.
        popupWindow?.dismiss()
    }

    /**
     * Returns the anchor last set, or null after release.
     */
    fun getAnchorView() = anchorView

    fun isShowing(): Boolean {
        return popupWindow?.isShowing ?: false
    }

    /**
     * Dismisses, then drops the context, views, listener and window; later buildPopup calls return
     * without building.
     */
    fun release() {
        dismiss()

        context = null
        anchorView = null
        contentView = null
        dismissListener = null

        popupWindow?.run {
            release()
        }
        popupWindow = null
    }

    fun setHorizontalOffset(horizontalOffset: Int): ListPanel {
        this.horizontalOffset = horizontalOffset
        return this
    }

    fun setVerticalOffset(verticalOffset: Int): ListPanel {
        this.verticalOffset = verticalOffset
        return this
    }

    fun setBackgroundColor(backgroundColor: Int): ListPanel {
        this.backgroundColor = backgroundColor
        return this
    }

    fun setWidth(width: Int): ListPanel {
        this.width = width
        return this
    }

    fun setHeight(height: Int): ListPanel {
        this.height = height
        return this
    }

    /**
     * The same view object is handed to the builder, so it must not already be attached to another
     * parent when buildPopup runs.
     */
    fun setContentView(contentView: View?): ListPanel {
        this.contentView = contentView
        return this
    }

    fun setDismissListener(listener: () -> Unit): ListPanel {
        this.dismissListener = listener
        return this
    }

    fun setBubbleMargins(
        paddingLeft: Int,
        paddingTop: Int,
        paddingRight: Int,
        paddingBottom: Int
    ): ListPanel {
        this.bubbleLeft = paddingLeft
        this.bubbleTop = paddingTop
        this.bubbleRight = paddingRight
        this.bubbleBottom = paddingBottom
        return this
    }

    fun setPosition(position: HoneyBubblePopupWindow.Position): ListPanel {
        this.position = position
        return this
    }

    fun setShadowColor(shadowColor: Int): ListPanel {
        this.shadowColor = shadowColor
        return this
    }

    fun setCornerRadius(cornerRadius: Int): ListPanel {
        this.cornerRadius = cornerRadius
        return this
    }

    fun setAnchorView(anchorView: View?): ListPanel {
        this.anchorView = anchorView
        return this
    }

    /**
     * Closes the window first if it is already showing, then shows it again; does nothing when no
     * window was built.
     */
    fun show(): ListPanel {
        popupWindow?.takeIf { it.isShowing }?.dismiss()
        popupWindow?.showBubble()
        return this
    }

    private fun onDismissed(listPanel: ListPanel) {
        listPanel.dismissListener?.invoke()
    }
}
