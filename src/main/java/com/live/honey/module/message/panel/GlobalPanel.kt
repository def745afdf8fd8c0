/*
 * Builds and shows a bubble popup anchored to a view, holding a line of text and an optional
 * remote image or icon. The setters only store values in fields, and buildPopup reads them once to
 * inflate the content view and create the HoneyBubblePopupWindow. Layout and style setters called
 * after buildPopup therefore show no change until it runs again, while the confirm listener and
 * dismiss callback are read only when their events fire. buildPopup needs both a context and an
 * anchor view; without them no popup is created and show does nothing. When durationSeconds is
 * positive, show also starts a countdown whose finish calls dismiss.
 */
package com.live.honey.module.message.panel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.elmelin.hiui.listener.OnSingleConfirmListener
import com.live.honey.R
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.util.timer.SimpleCountDownTimer
import com.live.honey.view.HoneyBubblePopupWindow
import com.welvavik.core.app.AppContext
import com.blankj.utilcode.util.SizeUtils

class GlobalPanel(context: Context) {

    /**
     * Read only when the content is tapped, so it can be set or replaced after buildPopup.
     */
    private var confirmListener: OnSingleConfirmListener? = null
    private var anchorView: View? = null
    /**
     * Passed straight to the bubble builder; TOP is the default.
     */
    private var position: HoneyBubblePopupWindow.Position = HoneyBubblePopupWindow.Position.TOP
    /**
     * Applied as the content width only when positive; zero keeps the inflated layout's own width.
     */
    private var contentWidth: Int = 0
    private var maxTextWidth: Int = 0
    private var textSize: Float = 0F
    /**
     * A resolved color value, not a resource id, because it goes to setBubbleColor.
     */
    private var backgroundColor: Int = UIUtil.getColor(R.color.white)
    /**
     * These four come from setBubbleMargins and become the bubble's padding, separate from the
     * content view padding below.
     */
    private var bubbleLeft = 0
    private var bubbleTop = 0
    private var bubbleRight = 0
    private var bubbleBottom = 0
    /**
     * Total countdown length in seconds; 0 means show starts no timer.
     */
    private var durationSeconds: Int = 0
    private var outsideTouchable = true

    /**
     * Padding inside the content view, default 10dp horizontally and 5dp vertically.
     */
    private var paddingLeft = UIUtil.dpToPx(10)
    private var paddingTop = UIUtil.dpToPx(5)
    private var paddingRight = UIUtil.dpToPx(10)
    private var paddingBottom = UIUtil.dpToPx(5)

    /**
     * Takes priority over iconRes when non-empty; the empty default lets the icon or the GONE
     * branch decide.
     */
    private var imageUrl: String? = ""
    private var text: String? = ""
    private var textColor: Int = UIUtil.getColor(R.color.white)
    private var iconRes: Int = 0
    /**
     * Zero keeps the icon's layout size from XML and ignores the icon margins as well.
     */
    private var iconSize: Int = 0
    private var iconMarginStart: Int = 0
    private var iconMarginTop: Int = 0
    private var iconMarginEnd: Int = 0
    private var iconMarginBottom: Int = 0

    /**
     * Read once at construction from the application context, not from the context passed in.
     */
    private val rtl: Boolean = UIUtil.isRtl(AppContext.getContext())

    private var popupWindow: HoneyBubblePopupWindow? = null
    /**
     * Nullable so release can drop it, after which buildPopup creates nothing.
     */
    private var context: Context? = context
    private var countDownTimer: SimpleCountDownTimer? = null
    private var dismissCallback: (() -> Unit)? = null

    companion object

    /**
     * Leaves popupWindow unchanged when the context or the anchor is null, so a popup from an
     * earlier build may stay in place. The look width and length, shadow radius and bubble radius
     * are fixed dp values converted to pixels, and the shadow color is a fixed resource.
     */
    fun buildPopup(): GlobalPanel {
        context?.let {
            anchorView?.let { anchorView ->
                val contentView = createContentView(it)
                // A tap anywhere on the content calls the confirm listener and then dismisses the
                // panel.
                contentView.setOnClickListener { onConfirmClicked(this, it) }
                popupWindow = HoneyBubblePopupWindow.Builder(it)
                    .setPosition(position)
                    .setContentView(contentView)
                    .setAnchorView(anchorView)
                    .setBubbleColor(backgroundColor)
                    .setShadowColorRes(R.color.color_00000034)
                    .setLookWidth(
                        SizeUtils.dp2px(10f),
                    )
                    .setLookLength(
                        SizeUtils.dp2px(10f),
                    )
                    .setShadowRadius(
                        SizeUtils.dp2px(2f),
                    )
                    .setBubbleRadius(
                        SizeUtils.dp2px(10f),
                    )
                    .setPadding(
                        bubbleLeft,
                        bubbleTop,
                        bubbleRight,
                        bubbleBottom,
                    )
                    .setOutsideTouchable(outsideTouchable)
                    .build()?.apply {
                        // Forwards the window's own dismiss event to the callback from
                        // setDismissListener.
                        setOnDismissListener { onDismissed(this@GlobalPanel) }
                    }

            }
        }
        return this
    }

    /**
     * Returns a fresh view on each call, inflated without a parent, so buildPopup must run again
     * to pick up changed text or images.
     */
    fun createContentView(context: Context): View {
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.layout_popup_window_global_tips, null)

        contentView.setPadding(
            paddingLeft,
            paddingTop,
            paddingRight,
            paddingBottom
        )

        // Example: contentWidth 0 keeps the XML width, while 300 gives 300 px wide and
        // wrap-content height.
        val dimension = contentWidth.takeIf { it > 0 }
        dimension?.let {
            contentView.layoutParams = LinearLayout.LayoutParams(it, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val contentTV = contentView.findViewById<TextView>(R.id.content_tv)
        val contentIV = contentView.findViewById<ImageView>(R.id.image_iv)

        // Example in a right-to-left layout: start 4 and end 8 give leftMargin 8 and rightMargin
        // 4.
        if (iconSize != 0) {
            val layoutParams = LinearLayout.LayoutParams(iconSize, iconSize)
            // Start and end margins swap sides in right-to-left layouts
            layoutParams.leftMargin = if (rtl) iconMarginEnd else iconMarginStart
            layoutParams.topMargin = iconMarginTop
            layoutParams.rightMargin = if (rtl) iconMarginStart else iconMarginEnd
            layoutParams.bottomMargin = iconMarginBottom
            contentIV.layoutParams = layoutParams
        }

        contentTV.text = text
        contentTV.setTextColor(textColor)
        // maxWidth and textSize are left at their XML values unless positive; the textSize
        // property takes scaled pixels.
        contentTV.takeIf { maxTextWidth > 0 }?.maxWidth = maxTextWidth
        contentTV.takeIf { textSize > 0F }?.textSize = textSize

        // A non-empty imageUrl wins over iconRes; with neither, the image view is removed from
        // layout with GONE.
        when {
            !imageUrl.isNullOrEmpty() -> {
                ImgLoadUtil.loadIntoView(context, contentIV, imageUrl)
                contentIV.visibility = View.VISIBLE
            }

            iconRes != 0 -> {
                contentIV.setImageResource(iconRes)
                contentIV.visibility = View.VISIBLE
            }

            else -> contentIV.visibility = View.GONE
        }
        return contentView
    }

    /**
     * Stops and frees the countdown before closing the window, so the next show builds a new timer
     * rather than reusing a finished one.
     */
    fun dismiss() {
        countDownTimer?.run {
            if (!isCancelled)
                cancel()
            release()
        }
        countDownTimer = null

        popupWindow?.dismiss()
    }

    /**
     * Reuses any timer that already exists; a new one ticks each 1000 ms for durationSeconds *
     * 1000L ms, e.g. 5 seconds gives 5000 ms, with Long arithmetic on the total.
     */
    fun ensureCountDownTimer(): SimpleCountDownTimer? {
        if (countDownTimer == null) {
            countDownTimer = object : SimpleCountDownTimer(
                1000L,
                durationSeconds * 1000L
            ) {
                // Finishing the countdown closes the popup through the same path as a manual
                // dismiss.
                override fun onFinish() {
                    dismiss()
                }
            }
        }
        return countDownTimer
    }

    /**
     * False when no popup has been built or after release.
     */
    fun isShowing(): Boolean {
        return popupWindow?.isShowing ?: false
    }

    /**
     * Dismisses first, then drops every held reference; after this the panel cannot build or show
     * again.
     */
    fun release() {
        dismiss()

        context = null
        anchorView = null
        confirmListener = null
        dismissCallback = null

        popupWindow?.run {
            release()
        }
        popupWindow = null
    }

    fun setBackgroundColor(backgroundColor: Int): GlobalPanel {
        this.backgroundColor = backgroundColor
        return this
    }

    fun setContentWidth(contentWidth: Int): GlobalPanel {
        this.contentWidth = contentWidth
        return this
    }

    fun setText(text: String?): GlobalPanel {
        this.text = text
        return this
    }

    fun setTextColor(textColor: Int): GlobalPanel {
        this.textColor = textColor
        return this
    }

    fun setIconRes(iconRes: Int): GlobalPanel {
        this.iconRes = iconRes
        return this
    }

    fun setIconMargins(
        iconMarginStart: Int,
        iconMarginTop: Int,
        iconMarginEnd: Int,
        iconMarginBottom: Int
    ): GlobalPanel {
        this.iconMarginStart = iconMarginStart
        this.iconMarginTop = iconMarginTop
        this.iconMarginEnd = iconMarginEnd
        this.iconMarginBottom = iconMarginBottom
        return this
    }

    fun setIconSize(iconSize: Int): GlobalPanel {
        this.iconSize = iconSize
        return this
    }

    fun setImageUrl(imageUrl: String?): GlobalPanel {
        this.imageUrl = imageUrl
        return this
    }

    fun setConfirmListener(confirmListener: OnSingleConfirmListener?): GlobalPanel {
        this.confirmListener = confirmListener
        return this
    }

    fun setDismissListener(listener: () -> Unit): GlobalPanel {
        this.dismissCallback = listener
        return this
    }

    fun setBubbleMargins(
        paddingLeft: Int,
        paddingTop: Int,
        paddingRight: Int,
        paddingBottom: Int
    ): GlobalPanel {
        this.bubbleLeft = paddingLeft
        this.bubbleTop = paddingTop
        this.bubbleRight = paddingRight
        this.bubbleBottom = paddingBottom
        return this
    }

    fun setPosition(position: HoneyBubblePopupWindow.Position): GlobalPanel {
        this.position = position
        return this
    }

    fun setAnchorView(anchorView: View?): GlobalPanel {
        this.anchorView = anchorView
        return this
    }

    fun setTextSize(textSize: Float): GlobalPanel {
        this.textSize = textSize
        return this
    }

    /**
     * Closes the window first if it is already showing, so a repeat call shows it again from
     * scratch; does nothing when buildPopup has not created a window.
     */
    fun show(): GlobalPanel {
        popupWindow?.takeIf { it.isShowing }?.dismiss()
        popupWindow?.showBubble()

        if (durationSeconds > 0) {
            ensureCountDownTimer()?.start()
        }
        return this
    }

    /**
     * Calls the listener before dismissing, so the listener runs while the popup is still open.
     */
    private fun onConfirmClicked(globalPanel: GlobalPanel, it: View) {
        globalPanel.confirmListener?.onConfirm()
        globalPanel.dismiss()
    }

    private fun onDismissed(globalPanel: GlobalPanel) {
        globalPanel.dismissCallback?.invoke()
    }
}
