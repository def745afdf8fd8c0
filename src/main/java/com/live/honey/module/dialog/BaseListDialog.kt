/*
 * Shows a title, a vertical list of strings and a single confirm button in a dialog that is 315dp
 * wide. Callers should call setData and setListener before the view is created, because setupViews
 * reads title, buttonText and items only once. The adapter is built on the same items list, so the
 * rows come from whatever that list holds at that moment. A confirm click runs the listener and
 * then dismisses the dialog. onDestroyView clears the listener and the items.
 */
package com.live.honey.module.dialog

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmelin.hiui.listener.OnSingleConfirmListener
import com.elmelin.hiui.recyclerview.itemdecoration.VerticalItemDecoration
import com.live.honey.R
import com.live.honey.databinding.DialogBaseListLayoutBinding
import com.live.honey.util.UIUtil
import com.live.honey.view.AbstractBaseDialogFragment
import com.live.honey.view.SCLinearLayoutManager
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class BaseListDialog : AbstractBaseDialogFragment<DialogBaseListLayoutBinding>(DialogBaseListLayoutBinding::inflate) {

    private var title: String? = null
    private var buttonText: String? = null
    private var items = mutableListOf<String>()
    private var listener: OnSingleConfirmListener? = null

    fun setData(title: String, buttonText: String, list: List<String>?) {
        this.title = title
        this.buttonText = buttonText
        // Clearing first means a null list leaves the dialog with no rows rather than keeping
        // earlier ones.
        items.clear()
        list?.let {
            items.addAll(it)
        }
    }

    fun setListener(listener: OnSingleConfirmListener?) {
        this.listener = listener
    }

    override fun layoutId(): Int {
        return R.layout.dialog_base_list_layout
    }

    override fun getDim(): Float {
        return 0.5f
    }

    override fun getWidthAndHeight(): IntArray {
        return intArrayOf(
            UIUtil.dpToPx(315), WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Because items is emptied here, showing the dialog again shows no rows unless setData is
     * called again first.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        listener = null
        items.clear()
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        val scLinearLayoutManager = SCLinearLayoutManager(context, LinearLayoutManager.VERTICAL)
        mViewBinding.recyclerView.layoutManager = scLinearLayoutManager
        mViewBinding.recyclerView.addItemDecoration(
            VerticalItemDecoration(UIUtil.dpToPx(10), false)
        )
        // The adapter gets the items list itself rather than a snapshot, so it shows whatever
        // setData put there.
        mViewBinding.recyclerView.adapter = object :
            BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_base_list_dialog_textview, items) {
            override fun convert(holder: BaseViewHolder, item: String?) {
                holder.setText(R.id.desc_tv, item)
            }
        }
        mViewBinding.okTv.setOnClickListener { onConfirmClick(this@BaseListDialog) }
        // Title and button text are applied only here, so calling setData after the view exists
        // leaves them unchanged.
        mViewBinding.titleTv.text = title
        mViewBinding.okTv.text = buttonText
    }

    private fun onConfirmClick(dialog: BaseListDialog) {
        // A click that arrives after the dialog has stopped showing or has been detached is
        // ignored, so the listener runs only while the dialog is visible.
        if (dialog.isShowing && dialog.isAdded) {
            listener?.onConfirm()
            dismiss()
        }
    }

}
