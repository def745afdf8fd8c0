/*
 * Shows a phone-binding reward offer as a fixed-size dialog. It loads the offer from
 * PhoneRepository on a background coroutine, then on the main thread fills the title, a subtitle
 * with an inline coin icon and reward amount, a header image, a claim button and a task list. A
 * failed load, or a successful one whose third value is null, closes the dialog instead.
 * populateView stores the actKey that the claim button later sends, together with source, in a
 * receive request. A task row with a non-empty action opens that action and closes the dialog.
 */
package com.live.honey.module.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.elmelin.hiui.HJLOG
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.base.request.ResultData
import com.live.honey.bean.RoomActivityCenter
import com.live.honey.bean.event.ActivityCenterReceiveEvent
import com.live.honey.bean.phone.PhoneBindRewardData
import com.live.honey.bean.phone.TaskData
import com.live.honey.databinding.DialogBindPhoneRewardLayoutBinding
import com.live.honey.live.component.chat.PbChatSpanUtil
import com.live.honey.module.hot.live.api.ReceiveRewardRequest
import com.live.honey.module.me.ProfileReport
import com.live.honey.module.phone.PhoneRepository
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.view.AbstractBaseDialogFragment
import com.live.honey.view.SCLinearLayoutManager
import com.live.honey.view.VerticalImageSpan
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.innergoto.GotoHelper
import com.welvavik.core.toast.Toaster

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

/**
 * 绑定手机号，奖励
 */
class BindPhoneRewardDialogFragment :
    AbstractBaseDialogFragment<DialogBindPhoneRewardLayoutBinding>(DialogBindPhoneRewardLayoutBinding::inflate),
    View.OnClickListener {

    /**
     * Filled from the reward data in populateView; receiveReward logs and sends nothing while it
     * is null or empty.
     */
    var actKey: String? = null

    private val repositoryLazy = lazy {
        PhoneRepository()
    }

    private val taskAdapterLazy = lazy {
        PhoneBindTaskAdapter()
    }

    /**
     * Sent with the receive request; setSource turns a null argument back into this "0" default.
     */
    private var source = "0"

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_tv -> {
                // The dialog is dismissed right after the request is sent, so the success
                // callback's own dismissDialog only acts if the fragment is still showing or added
                // by then.
                receiveReward(actKey)
                ProfileReport.send("click_popup_phone_receiveaward")
                dismissDialog()
            }

            R.id.close_iv -> {
                dismissDialog()
            }
        }
    }

    override fun getDim() = 0.5f

    /**
     * Back and outside taps do not close the dialog; it closes only through close_iv, the claim
     * button, a task action or a failed load.
     */
    override fun getCancelable() = false

    override fun getWidthAndHeight() =
        intArrayOf(UIUtil.dpToPx(315), ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun layoutId() = R.layout.dialog_bind_phone_reward_layout

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        mViewBinding.btnTv.setOnClickListener(this)
        mViewBinding.closeIv.setOnClickListener(this)
        initData()
    }

    override fun onDestroyView() {
        // Unhooks the click listener, the object used for image loading and the adapter before the
        // view is torn down, because the adapter outlives the view in the fragment-level lazy.
        taskAdapter.onItemChildClickListener = null
        taskAdapter.setObject(null)
        mViewBinding.recyclerView.adapter = null
        super.onDestroyView()
    }

    private fun initData() {
        // The repository call runs on Dispatchers.Default, and every view change below switches to
        // Main; lifecycleScope cancels the work when the fragment's lifecycle ends.
        lifecycleScope.launch(Dispatchers.Default) {
            when (val result = phoneRepository.phoneBindReward(this@BindPhoneRewardDialogFragment)) {
                is ResultData.Success -> {
                    withContext(Dispatchers.Main) {
                        // Only a null third value falls through to dismissDialog, so an empty
                        // offer is handled like a failure.
                        result.data.third?.let {
                            populateView(it)
                        } ?: dismissDialog()
                    }
                }

                is ResultData.Failed -> {
                    withContext(Dispatchers.Main) {
                        dismissDialog()
                    }
                }
            }
        }
    }

    private inner class PhoneBindTaskAdapter :
        BaseQuickAdapter<TaskData, BaseViewHolder>(R.layout.holder_phone_bind_reward_view, null) {
        override fun convert(helper: BaseViewHolder, item: TaskData?) {
            // Hides the divider on the last row so separators appear only between rows; with three
            // items, positions 0 and 1 show it and position 2 hides it.
            if (helper.bindingAdapterPosition == data.size - 1) {
                helper.getView<View>(R.id.divider_view).visibility = View.GONE
            } else {
                helper.getView<View>(R.id.divider_view).visibility = View.VISIBLE
            }
            helper.addOnClickListener(R.id.state_tv)
            item?.let { data ->
                ImgLoadUtil.loadIntoViewNone(mObject, helper.getView<ImageView>(R.id.image_iv), data.image)
                helper.setText(R.id.title_tv, data.title)
                val descTv = helper.getView<TextView>(R.id.desc_tv)
                val spannableStateStr =
                    SpannableStringBuilder(data.desc).apply {
                        // start is captured before the state text is appended, so the color covers
                        // only descState; for desc "Bind " and state "Done" the span runs from 5
                        // to 9. A null descStateColor falls back to the fixed pink.
                        val start = length
                        append(data.descState)
                        setSpan(
                            ForegroundColorSpan(Color.parseColor(data.descStateColor ?: "#fe3666")),
                            start,
                            length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                descTv.text = spannableStateStr
                val stateTv = helper.getView<TextView>(R.id.state_tv)
                stateTv.text = data.buttonText
                // Rows with an action look like an active white-on-button control, and the others
                // get grey text on a transparent background; the child-click handler in
                // populateView also ignores rows without an action.
                if (!TextUtils.isEmpty(data.action)) {
                    stateTv.setTextColor(UIUtil.getColor(R.color.white))
                    stateTv.background =
                        AppCompatResources.getDrawable(
                            mContext,
                            R.drawable.bg_next_btn_selected
                        )
                } else {
                    stateTv.setTextColor(UIUtil.getColor(R.color.color_d0d1d3))
                    stateTv.background =
                        AppCompatResources.getDrawable(mContext, R.drawable.transparent)
                }
            }

        }
    }

    private val phoneRepository: PhoneRepository by repositoryLazy

    private val taskAdapter: PhoneBindTaskAdapter by taskAdapterLazy

    private fun receiveReward(actKey: String?) {
        if (TextUtils.isEmpty(actKey)) {
            HJLOG.instance.debug("ReceiveRewardRequest", "actKey is null")
            return
        }
        ReceiveRewardRequest(actKey, source)
            .holdBy(this)
            .execute(object : RequestCallback<RoomActivityCenter?>() {
                override fun onSuccess(code: Int, response: RoomActivityCenter?) {
                    super.onSuccess(code, response)
                    if (response == null) {
                        return
                    }
                    NotifyDispatcher.dispatchEvent(ActivityCenterReceiveEvent())
                    Toaster.show(UIUtil.getString(R.string.text_receive_success))
                    dismissDialog()
                }

                override fun onError(errorCode: Int, reason: String?) {
                    super.onError(errorCode, reason)
                }
            })
    }

    /**
     * Call before the user claims, since receiveReward reads source at request time.
     */
    fun setSource(source: String?) {
        this.source = source ?: "0"
    }

    fun populateView(rewardData: PhoneBindRewardData) {
        // Returns without touching views when the fragment has no context.
        val context = context ?: return
        // Reports the popup display as "1" when the reward can be claimed and "0" otherwise.
        ProfileReport.showPopupPhone(if (rewardData.canClaim) "1" else "0")
        actKey = rewardData.actKey
        mViewBinding.recyclerView.run {
            layoutManager = SCLinearLayoutManager(context, RecyclerView.VERTICAL)
            taskAdapter.setObject(this@BindPhoneRewardDialogFragment)
            adapter = taskAdapter
            taskAdapter.setNewData(rewardData.lists)
            // Only state_tv is registered as a clickable child in convert, so this check matches
            // every click the adapter delivers.
            taskAdapter.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.state_tv) {
                    val taskData = taskAdapter.getItem(position)
                    if (!TextUtils.isEmpty(taskData?.action)) {
                        GotoHelper.openGoto(this@BindPhoneRewardDialogFragment.context, taskData?.action)
                        ProfileReport.send(taskData?.src ?: "")
                        dismissDialog()
                    }
                }
            }
        }
        mViewBinding.titleTv.text = rewardData.title
        val spannableStatusStr =
            SpannableStringBuilder(UIUtil.getString(R.string.text_phone_bind_reward_dest_one)).apply {
                val start = length
                AppCompatResources.getDrawable(context, R.drawable.icon_12_pt_wallet_coin)?.apply {
                    // The icon gets a 16dp square bound before PbChatSpanUtil adjusts it for
                    // density.
                    setBounds(0, 0, UIUtil.dpToPx(16), UIUtil.dpToPx(16))
                    PbChatSpanUtil.adaptDensity(this)
                }.let { drawable ->
                    append("\u200f")
                    setSpan(
                        VerticalImageSpan(drawable),
                        start,
                        start + 1,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    append("\u200f")
                }
                append(
                    UIUtil.getFormattedString(
                        R.string.text_phone_bind_reward_dest_two,
                        rewardData.rewardCoins
                    )
                )

            }
        mViewBinding.subtitleTv.text = spannableStatusStr
        ImgLoadUtil.loadIntoViewNone(this, mViewBinding.imageIv, rewardData.icon)
        // The claim button is shown only when the offer is claimable and has non-empty button
        // text; otherwise it is removed from the layout.
        if (rewardData.canClaim && !TextUtils.isEmpty(rewardData.buttonText)) {
            mViewBinding.btnTv.visibility = View.VISIBLE
            mViewBinding.btnTv.text = rewardData.buttonText
        } else {
            mViewBinding.btnTv.visibility = View.GONE
        }
    }

    private fun dismissDialog() {
        // Several paths can reach this (load failure, claim, task action, request success), so
        // dismiss runs only while the dialog is showing or the fragment is still added.
        if (isShowing || isAdded) {
            dismiss()
        }
    }
}
