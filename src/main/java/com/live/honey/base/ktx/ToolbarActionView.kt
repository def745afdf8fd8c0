/*
 * Builds a row of toolbar buttons from a list of ToolbarAction objects. Callers queue actions with
 * addAction and ready-made views with addExtraView, then call inflateViews or refresh. That call
 * rebuilds every child: one inflated layout per action in list order, followed by the extra views.
 * Inflation and clicks are reported to the single attached ToolbarActionListener. updateAction
 * later edits stored actions in place and rebinds the matching child, and detaching from the
 * window clears all queued state.
 */
package com.live.honey.base.ktx

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.live.honey.R

/**
 * 快捷添加 Toolbar 操作按钮
 */
class ToolbarActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object

    /**
     * Only one listener is held; setActionListener replaces it and onDetachedFromWindow clears it.
     */
    private var actionListener: ToolbarActionListener? = null

    /**
     * Kept in display order; an action's position here is also the index of its child view, which
     * updateAction relies on.
     */
    val actions = mutableListOf<ToolbarAction>()
    /**
     * Added after all action views on every rebuild, so they always sit at the end of the row.
     */
    val extraViews = mutableListOf<View>()

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    /**
     * 刷新，重新渲染
     */
    fun refresh() {
        inflateViews()
    }

    /**
     * 重新渲染布局
     */
    fun inflateViews() {
        // Removing every child first, extra views included, means repeated calls rebuild from
        // scratch instead of appending duplicates.
        removeAllViews()
        val layoutInflater = LayoutInflater.from(context)
        actions.forEachIndexed { index, action ->
            var rootView: View? = null
            var itemView: View? = null
            // Actions of any other kind leave both views null and add nothing to the row.
            when (action) {
                is ToolbarAction.ImageAction -> {
                    rootView = layoutInflater.inflate(
                        R.layout.layout_toolbar_action_image,
                        null
                    )
                    // For a plain image action the whole inflated root is the click target.
                    itemView = rootView
                    bindImageAction(itemView, action)
                }
                is ToolbarAction.ImageTextAction -> {
                    rootView = layoutInflater.inflate(
                        R.layout.layout_toolbar_action_image_text,
                        null
                    )
                    bindImageTextAction(rootView, action)
                    // For image-text actions only the background view inside the layout gets the
                    // click listener and tag; if the layout lacks that view, the item is still
                    // added but gets no click handling here.
                    itemView = findBackgroundView(rootView)
                }
            }
            if (itemView != null) {
                // The listener sees the view before the click listener and tag are set, so a click
                // listener or tag it sets here is overwritten.
                actionListener?.onActionViewInflated(this, itemView, action)
                itemView.setOnClickListener {
                    dispatchActionClick(action, it)
                }
                itemView.tag = action.actionType
            }
            if (rootView != null) {
                // Inserting at the loop index keeps child positions equal to action positions,
                // since the row was emptied above.
                addView(rootView, index)
            }
        }
        // 添加额外非自定义布局按钮
        extraViews.forEach {
            addView(it)
        }
    }

    fun findBackgroundView(itemView: View): View? {
        return itemView.findViewById(R.id.action_bg_view)
    }

    /**
     * Views already in the list are ignored, and this is returned so calls can be chained; the
     * view appears only after the next inflateViews.
     */
    fun addExtraView(itemView: View): ToolbarActionView {
        if (!extraViews.contains(itemView)) {
            extraViews.add(itemView)
        }
        return this
    }

    /**
     * Actions already in the list are skipped, compared by equality; nothing is drawn until
     * inflateViews or refresh runs.
     */
    fun addAction(action: ToolbarAction): ToolbarActionView {
        if (!actions.contains(action)) {
            actions.add(action)
        }
        return this
    }

    private fun bindImageAction(
        itemView: View,
        action: ToolbarAction.ImageAction
    ) {
        itemView.findViewById<ImageView>(R.id.action_image_view)
            ?.setImageResource(action.iconRes)
    }

    fun findImageView(itemView: View): ImageView? {
        return itemView.findViewById(R.id.action_image_view)
    }

    fun findTextView(itemView: View): TextView? {
        return itemView.findViewById(R.id.action_text_view)
    }


    /**
     * Only resource ids above zero are applied: a zero iconRes leaves the previous background in
     * place, while a zero secondaryIconRes hides the image view.
     */
    private fun bindImageTextAction(
        itemView: View,
        action: ToolbarAction.ImageTextAction
    ) {
        itemView.findViewById<TextView>(R.id.action_text_view)?.text = action.text
        if (action.iconRes > 0) {
            itemView.findViewById<View>(R.id.action_bg_view)?.setBackgroundResource(action.iconRes)
        }
        val imageView = itemView.findViewById<ImageView>(R.id.action_image_view)
        if (action.secondaryIconRes > 0) {
            imageView?.visibility = View.VISIBLE
            imageView?.setImageResource(action.secondaryIconRes)
        } else {
            imageView?.visibility = View.GONE
        }
        val textView = itemView.findViewById<TextView>(R.id.action_text_view)
        textView?.let {
            // textColor wins over tintList when it is nonzero; otherwise tintList is used if
            // present.
            if (action.textColor != 0) {
                textView.setTextColor(action.textColor)
            } else if (action.tintList != null) {
                textView.setTextColor(action.tintList!!)
            }
        }
    }

    fun updateActionImage(
        actionType: String,
        @DrawableRes iconRes: Int
    ) {
        updateAction(actionType, iconRes = iconRes)
    }

    fun updateActionImageWithText(
        actionType: String,
        text: String?,
        @DrawableRes iconRes: Int
    ) {
        updateAction(actionType, text = text, iconRes = iconRes)
    }

    /**
     * Changes the stored fields of every action whose actionType matches and redraws its child. A
     * zero or null argument leaves that field unchanged. Redrawing uses getChildAt with the
     * action's list index, so it depends on inflateViews having built the children in that order.
     */
    fun updateAction(
        actionType: String,
        text: String? = null,
        @DrawableRes iconRes: Int = 0,
        @ColorInt textColor: Int = 0,
        tintList: ColorStateList? = null,
        @DrawableRes secondaryIconRes: Int = 0,
    ) {
        var tryRebind = false

        actions.forEachIndexed { index, action ->
            if (action.actionType == actionType) {
                // For example, updateAction("x", text = "2") sets tryRebind, so the matching child
                // is rebound after its text changes.
                if ((text?.isNotEmpty() == true) || iconRes != 0 || textColor != 0 || secondaryIconRes != 0) {
                    tryRebind = true
                }
                when (action) {
                    is ToolbarAction.ImageAction -> {
                        if (iconRes != 0) {
                            action.iconRes = iconRes
                        }
                        if (tryRebind) {
                            getChildAt(index)?.let {
                                bindImageAction(it, action)
                            }
                        }
                    }
                    is ToolbarAction.ImageTextAction -> {
                        if (!text.isNullOrEmpty()) {
                            action.text = text
                        }
                        if (secondaryIconRes != 0) {
                            // 优先替换菜单背景
                            action.iconRes = secondaryIconRes
                        }
                        // For image-text actions the iconRes argument sets the image field
                        // secondaryIconRes, while secondaryIconRes above sets the background. So
                        // updateActionImageWithText(type, "Hi", icon) changes the image and leaves
                        // the background as it was.
                        if (iconRes != 0) {
                            action.secondaryIconRes = iconRes
                        }
                        if (textColor != 0) {
                            action.textColor = textColor
                        }
                        if (null != tintList) {
                            action.tintList = tintList
                        }
                        if (tryRebind) {
                            getChildAt(index)?.let {
                                bindImageTextAction(it, action)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Detaching discards all actions and extra views. A view that is detached and then reattached
     * therefore shows nothing until actions are added and inflated again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        extraViews.clear()
        actions.clear()
        this.removeAllViews()
        actionListener = null
    }

    /**
     * Exposed to Java callers as attachActionListener.
     */
    @JvmName("attachActionListener")
    fun setActionListener(listener: ToolbarActionListener) {
        actionListener = listener
    }

    private fun dispatchActionClick(action: ToolbarAction, view: View) {
        actionListener?.onActionViewClicked(this, view, action)
    }
}
