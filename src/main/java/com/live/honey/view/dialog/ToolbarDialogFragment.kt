/*
 * Builds a bottom-anchored dialog with a toolbar, where subclasses fill in the title, the content
 * layout, the close button's visibility and an optional action button by overriding hooks.
 * setupViews runs the steps in a fixed order: it sets the title, looks up the toolbar and content
 * containers, sets up the close button, adds the action view to the toolbar, inflates the content
 * into the content container, and finally calls onContentLayoutCreated. The container fields are
 * assigned only in setupViews, and both init helpers dereference them with !!, so those helpers
 * must run after the lookups.
 */
package com.live.honey.view.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.elmelin.hiui.dialog.fragment.BaseDialogFragment
import com.live.honey.R
import com.live.honey.databinding.DialogBottomSheetWithToolbarBinding

abstract class ToolbarDialogFragment : BaseDialogFragment<DialogBottomSheetWithToolbarBinding>(DialogBottomSheetWithToolbarBinding::inflate) {

    interface ActionButtonProvider {
        fun getActionView(): View?
        fun onActionClick(v: View?)
    }

    var mToolbarLayout: FrameLayout? = null
    var mContentLayout: LinearLayout? = null
    var mCloseButton: ImageButton? = null

    open fun onContentLayoutCreated(view: View) {}

    @StringRes
    open fun getTitle(): Int {
        return 0
    }

    @LayoutRes
    open fun getContentLayoutId(): Int {
        return 0
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        val titleView = view.findViewById<TextView>(R.id.tv_dialog_title)
        val title = getTitle()
        // Resource ids are positive, so the default 0 means no title and the title view is left
        // untouched.
        if (title > 0) {
            titleView?.setText(title)
        }

        mToolbarLayout = view.findViewById(R.id.fl_toolbar_layout)
        mContentLayout = view.findViewById(R.id.ll_content_layout)

        mCloseButton = view.findViewById(R.id.btn_dialog_close)
        // Throws if the layout has no btn_dialog_close view; the button is hidden unless a
        // subclass overrides showCloseButton.
        mCloseButton!!.setVisibility(if (showCloseButton()) View.VISIBLE else View.GONE)
        mCloseButton!!.setOnClickListener { dismiss() }

        // The order matters: both helpers use the containers assigned above, and the content is
        // already inflated when onContentLayoutCreated runs.
        initActionButtonProvider()
        initContentLayout()

        onContentLayoutCreated(view)
    }

    open fun showCloseButton(): Boolean {
        return false
    }

    open fun getActionButtonProvider(): ActionButtonProvider? {
        return null
    }

    private fun initActionButtonProvider() {
        val richTextDialogActionButtonProvider = getActionButtonProvider()
        if (richTextDialogActionButtonProvider != null) {
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            // getActionView is called twice and the listener goes on the second result, so a
            // provider must return the same view each time for the click to reach the added view.
            mToolbarLayout!!.addView(richTextDialogActionButtonProvider.getActionView(), layoutParams)
            richTextDialogActionButtonProvider.getActionView()?.setOnClickListener { v: View -> richTextDialogActionButtonProvider.onActionClick(v) }
        }
    }

    private fun initContentLayout() {
        val contentLayoutId: Int = getContentLayoutId()
        // 0 is the default and means no content, so nothing is inflated.
        if (contentLayoutId == 0)
            return

        // The view is inflated with no parent, so its root's layout_ attributes are dropped and
        // the LinearLayout's default params are used.
        val contentView: View = View.inflate(context, contentLayoutId, null)
        mContentLayout!!.addView(contentView)
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun layoutId(): Int {
        return R.layout.dialog_bottom_sheet_with_toolbar
    }

    override fun getDim(): Float {
        return 0.5f
    }
}
