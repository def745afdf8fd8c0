/*
 * A centred reminder dialog built from one PayRemindData. setRemindData stores the data before the
 * dialog is shown, and setupViews then fills the title, background, photo, optional subtitle,
 * button label and a vertical list of text lines. The single button opens the data's action link
 * through GotoHelper when one is present and then closes the dialog.
 */
package com.live.honey.module.wallet.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.elmelin.hiui.recyclerview.itemdecoration.VerticalItemDecoration
import com.live.honey.R
import com.live.honey.bean.im.alert.PayRemindData
import com.live.honey.databinding.DialogPayRemindLayoutBinding
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.view.AbstractBaseDialogFragment
import com.live.honey.view.SCLinearLayoutManager
import com.welvavik.core.innergoto.GotoHelper
import com.blankj.utilcode.util.ActivityUtils
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class PayRemindDialogFragment : AbstractBaseDialogFragment<DialogPayRemindLayoutBinding>(DialogPayRemindLayoutBinding::inflate), View.OnClickListener {

    private var remindData: PayRemindData? = null

    fun setRemindData(remindData: PayRemindData?) {
        this.remindData = remindData
    }

    override fun layoutId(): Int {
        return R.layout.dialog_pay_remind_layout
    }

    override fun getDim(): Float = 0.5f

    /**
     * Width is fixed at 315dp converted to pixels, and height wraps the content.
     */
    override fun getWidthAndHeight(): IntArray {
        return intArrayOf(UIUtil.dpToPx(315), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Like the confirm dialog, the button is ignored once the activity is dead or the
            // fragment is detached. Otherwise an empty action just closes the dialog without
            // navigating.
            R.id.btn_tv -> if (ActivityUtils.isActivityAlive(activity) && isAdded) {
                if (!TextUtils.isEmpty(remindData?.action)) {
                    GotoHelper.openGoto(activity, remindData?.action)
                }
                dismiss()
            }

            else -> {}
        }
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        mViewBinding.btnTv.setOnClickListener(this)
        mViewBinding.contentRv.layoutManager = SCLinearLayoutManager(context, RecyclerView.VERTICAL)
        // Each list row is spaced 40dp apart, using the same dp-to-pixel conversion as the width.
        mViewBinding.contentRv.addItemDecoration(VerticalItemDecoration(UIUtil.dpToPx(40), false))
        // With no data set, none of the views are filled and they keep their layout defaults.
        remindData?.let {
            mViewBinding.titleTv.text = it.title
            ImgLoadUtil.loadIntoViewNone(this, mViewBinding.bgIv, it.bgUrl)
            ImgLoadUtil.loadIntoViewNone(this, mViewBinding.photoIv, it.photo)
            if (!TextUtils.isEmpty(it.subTitle)) {
                mViewBinding.subTitleTv.visibility = View.VISIBLE
                mViewBinding.subTitleTv.text = it.subTitle
            } else {
                mViewBinding.subTitleTv.visibility = View.GONE
            }
            mViewBinding.btnTv.text = it.buttonText
            // The list is shown only when CommonUtil.isNullOrEmpty returns false for content. Each
            // string is then bound to text_view in its own row, for example three strings give
            // three rows.
            if (!CommonUtil.isNullOrEmpty(it.content)) {
                mViewBinding.contentRv.visibility = View.VISIBLE
                mViewBinding.contentRv.setAdapter(object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.holder_pay_remind_dialog_text, it.content) {
                    override fun convert(holder: BaseViewHolder, item: String?) {
                        holder.setText(R.id.text_view, item)
                    }
                })
            } else {
                mViewBinding.contentRv.visibility = View.GONE
            }
        }
    }
}
