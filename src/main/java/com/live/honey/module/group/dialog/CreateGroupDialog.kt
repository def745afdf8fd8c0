/*
 * Shows a dialog with a fixed width and no cancel option. It holds a title, a list of text lines
 * and an optional confirm button, all taken from a CheckCreateGroupData. Callers set the data with
 * setTitleAndData and the callback with setListener before the views are built, because setupViews
 * reads title, checkData and texts only once. Any click on confirm or close dismisses the dialog
 * and drops the listener. A confirm click first runs the listener and may send a report. Each
 * setup sends a popup-show report.
 */
package com.live.honey.module.group.dialog

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.elmelin.hiui.listener.OnSingleConfirmListener
import com.elmelin.hiui.recyclerview.itemdecoration.VerticalItemDecoration
import com.live.honey.R
import com.live.honey.bean.group.CheckCreateGroupData
import com.live.honey.databinding.DialogCreateGroupLayoutBinding
import com.live.honey.module.group.GroupReport
import com.live.honey.util.UIUtil
import com.live.honey.view.AbstractBaseDialogFragment
import com.live.honey.view.SCLinearLayoutManager
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class CreateGroupDialog : AbstractBaseDialogFragment<DialogCreateGroupLayoutBinding>(DialogCreateGroupLayoutBinding::inflate), View.OnClickListener {

    private var title: String? = null
    private var checkData: CheckCreateGroupData? = null

    private var confirmListener: OnSingleConfirmListener? = null

    private val texts = mutableListOf<String>()

    /**
     * Clears the list before adding, so repeat calls replace the lines rather than append to them.
     * A null checkData or null texts leaves the list empty.
     */
    fun setTitleAndData(title: String, checkData: CheckCreateGroupData?) {
        this.title = title
        this.checkData = checkData
        texts.clear()
        checkData?.texts?.let {
            texts.addAll(it)
        }
    }

    override fun getCancelable() = false

    override fun getDim() = 0.5f

    /**
     * Width is 315 dp converted to pixels, and the height follows the content.
     */
    override fun getWidthAndHeight(): IntArray {
        return intArrayOf(UIUtil.dpToPx(315), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun layoutId(): Int = R.layout.dialog_create_group_layout

    override fun onClick(v: View?) {
        // Drops clicks that arrive while the dialog is not showing or not attached to its host, so
        // the listener never fires twice.
        if (!isShowing || !isAdded) {
            return
        }
        when (v?.id) {
            R.id.confirmTv -> {
                // The listener runs before the report and before dismiss, while the dialog is
                // still showing.
                confirmListener?.onConfirm()
                // A confirm click with status 0 reports the creation click.
                if (checkData?.status == 0) {
                    GroupReport.send("click_groupchat_Initiatecreation")
                }
            }
        }
        // Every click ends here, including close: the dialog closes and drops the listener.
        dismiss()
        // After this a new show needs another setListener call, or confirm does nothing but close.
        confirmListener = null
    }

    fun setListener(listener: OnSingleConfirmListener?) {
        confirmListener = listener
    }

    override fun setupViews(view: View, savedViewState: Bundle?) {
        super.setupViews(view, savedViewState)

        mViewBinding.recyclerView.layoutManager = SCLinearLayoutManager(context, RecyclerView.VERTICAL)
        mViewBinding.recyclerView.addItemDecoration(VerticalItemDecoration(UIUtil.dpToPx(10), false))

        // The adapter gets the texts list filled by setTitleAndData, and each row puts one string
        // into desc_tv.
        mViewBinding.recyclerView.adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_base_list_dialog_textview, texts) {
            override fun convert(holder: BaseViewHolder, item: String?) {
                holder.setText(R.id.desc_tv, item)
            }
        }

        mViewBinding.confirmTv.setOnClickListener(this)
        mViewBinding.closeIv.setOnClickListener(this)

        mViewBinding.titleTv.text = title
        // When a button is present, confirm shows its text. When it is absent, confirm is hidden
        // and only the close icon can end the dialog.
        checkData?.button?.let {
            mViewBinding.confirmTv.visibility = View.VISIBLE
            mViewBinding.confirmTv.text = it.text
        } ?: run {
            mViewBinding.confirmTv.visibility = View.GONE
        }
        // Missing checkData or a missing status is reported as 0.
        GroupReport.reportPopShow(checkData?.status ?: 0)
    }
}
