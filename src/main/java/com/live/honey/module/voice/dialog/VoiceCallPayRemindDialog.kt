/*
 * Dialog that invites the user to call or say hi to another user, rendering a VoiceCallBean whose
 * status picks the mode: 1 and 4 show the call variant, 5 the say-hi variant. Instances come from
 * create, which stores the bean, source, listener, tip and recharge flag. setupViews wires the
 * clicks and then initData fills the views from those fields. Tapping the operate area either
 * starts payment or cancels through the listener, then reports the choice. The bottom entrance is
 * shown only when the first-charge package allows it, and it opens that package's goto link,
 * reports and closes.
 */
package com.live.honey.module.voice.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import com.elmelin.hiui.dialog.fragment.CompatDialogInterface
import com.elmelin.hiui.util.ShapeUtils
import com.elmelin.hiui.util.setOnThrottledClickListener
import com.live.honey.R
import com.live.honey.bean.call.VoiceCallBean
import com.live.honey.databinding.DialogVoiceCallPayRemindLayoutBinding
import com.live.honey.module.config.IndexUtil
import com.live.honey.module.voice.VoiceCallReport
import com.live.honey.module.voice.VoiceCallRepository
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.UserImageLoader
import com.live.honey.util.text.BidiFormatter
import com.live.honey.view.AbstractBaseDialogFragment
import com.welvavik.core.innergoto.GotoHelper
import com.welvavik.core.util.utilcode.util.ViewUtils

class VoiceCallPayRemindDialog :
    AbstractBaseDialogFragment<DialogVoiceCallPayRemindLayoutBinding>(DialogVoiceCallPayRemindLayoutBinding::inflate),
    View.OnClickListener {
    private var voiceCallBean: VoiceCallBean? = null
    /**
     * Set from the first-charge package in initData; when it is empty or null, the bottom entrance
     * only reports and closes.
     */
    private var gotoUrl: String? = null
    /**
     * Stays false unless the first-charge package sets it; it controls the bottom group's
     * visibility and is sent with the confirm report.
     */
    private var showEntrance: Boolean = false
    /**
     * 1 is reported as listview, any other value as photoview.
     */
    private var source: Int = 0
    private var payListener: VoicePayDialogListener? = null
    private var tip: String? = null
    /**
     * Picks handlePay's branch: the recharge dialog when true, the listener confirm when false.
     */
    private var needRecharge: Boolean = false

    override fun layoutId(): Int {
        return R.layout.dialog_voice_call_pay_remind_layout
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        mViewBinding.closeIv.setOnClickListener(this)
        mViewBinding.operateView.setOnThrottledClickListener { reportClick() }
        mViewBinding.bottomView.setOnClickListener(this)
        // initData runs after the listeners are set and reads only the fields filled by setParams,
        // so a dialog built without create keeps the layout defaults.
        initData()
    }

    private fun reportClick() {
        // Statuses 1 and 4 go to payment and 5 cancels through the listener; any other status does
        // nothing and reports an empty event value.
        val eventParamValue =
            when (voiceCallBean?.status) {
                1 -> {
                    handlePay()
                    "online"
                }

                4 -> {
                    handlePay()
                    "matching"
                }

                5 -> {
                    payListener?.onCancel()
                    "notphone"
                }

                else -> ""
            }

        val pageValue = when (voiceCallBean?.status) {
            5 -> "sayhi"
            else -> "call"
        }

        // The report is sent after the action for every status, including unknown ones.
        VoiceCallReport.reportConfirmCallPop(
            showEntrance,
            pageValue,
            if (source == 1) "listview" else "photoview",
            eventParamValue
        )
    }

    private fun handlePay() {
        // With needRecharge set, a recharge dialog opens and this dialog closes only when that one
        // is dismissed. Otherwise the listener confirms and this dialog stays open.
        if (needRecharge) {
            VoiceCallRepository.showRechargeDialog(
                1,
                1,
                tip,
                object : CompatDialogInterface.OnDismissListener {
                    override fun onDismiss() {
                        dismiss()
                    }

                },
                2
            )
        } else {
            payListener?.onConfirm()
        }
    }

    /**
     * Stops the SVGA animation before the view goes away and drops the listener so no callback
     * reaches the caller after the view is destroyed.
     */
    override fun onDestroyView() {
        mViewBinding.operateViewAnimation.stopAnimation()
        payListener = null
        super.onDestroyView()
    }

    private fun initData() {
        // With no bean nothing here runs, so every view, including the bottom group's visibility,
        // keeps its layout default.
        voiceCallBean?.apply {
            // 用户信息
            user?.let { UserBean ->
                mViewBinding.nameText.text = BidiFormatter.wrapWithDefaultFormatter(UserBean.name)
                AvatarProxy.setAvatarUrl(this@VoiceCallPayRemindDialog, mViewBinding.avatarImage, UserBean.avatar)
            }
            // 照片
            UserImageLoader.albumCover(this@VoiceCallPayRemindDialog, mViewBinding.photoImage, photo)
            // 价格
            mViewBinding.priceText.text = price?.text
            // The price text and its icon appear only when priceType is 1.
            if (priceType == 1) {
                mViewBinding.priceText.visibility = View.VISIBLE
                mViewBinding.priceImage.visibility = View.VISIBLE
            } else {
                mViewBinding.priceText.visibility = View.GONE
                mViewBinding.priceImage.visibility = View.GONE
            }
            val backgroundDrawable = ShapeUtils.createGradientDrawable(
                intArrayOf(
                    UIUtil.getColor(R.color.color_fec529),
                    UIUtil.getColor(R.color.color_fd0294),
                ),
                UIUtil.dpToPx(40),
                UIUtil.dpToPx(2),
                UIUtil.getColor(R.color.transparent)
            )
            mViewBinding.toFreeImage.background = backgroundDrawable

            // Without a first-charge package, gotoUrl stays null and showEntrance stays false,
            // which hides the bottom group.
            IndexUtil.getFirstChargePackage()?.apply {
                gotoUrl = goto
                showEntrance = isShow
            }
            ViewUtils.setVisible(showEntrance, mViewBinding.bottomViewGroup)

            // Any status other than 1, 4 or 5 leaves the description, title, tag, icon and
            // animation unset.
            when (status) {
                1,
                4,
                    -> {
                    mViewBinding.descText.text = UIUtil.getString(R.string.text_voice_call_desc)
                    mViewBinding.operateViewTitleText.text = UIUtil.getString(R.string.text_call)
                    mViewBinding.operateViewAnimation.startSVGAAnim("voice_call_phone.svga", 0)
                    mViewBinding.freeTagText.text = UIUtil.getString(R.string.text_free_voice_call_tip)
                    mViewBinding.toFreeImage.setImageResource(R.drawable.icon_dialog_voice_call_answer)
                }

                5 -> {
                    mViewBinding.descText.text = UIUtil.getString(R.string.text_say_hi_desc)
                    mViewBinding.operateViewTitleText.text = UIUtil.getString(R.string.text_say_hi)
                    mViewBinding.operateViewAnimation.startSVGAAnim("guild_sai_hi.svga", 0)
                    mViewBinding.freeTagText.text = UIUtil.getString(R.string.text_free_say_hi_tip)
                    mViewBinding.toFreeImage.setImageResource(R.drawable.icon_member_sai_hi)
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.close_iv -> {
                dismiss()
            }

            R.id.bottom_view -> {
                // An empty or null link skips navigation, but the click is still reported and the
                // dialog still closes.
                if (!TextUtils.isEmpty(gotoUrl)) {
                    GotoHelper.openGoto(context, gotoUrl)
                }
                val eventParamValue = when (voiceCallBean?.status) {
                    1,
                    4,
                        -> "call_guide"

                    5 -> "sayhi_guide"

                    else -> ""
                }
                VoiceCallReport.reportRechargeEntrance(eventParamValue)
                dismiss()
            }
        }
    }


    companion object {
        fun create(
            voiceCallBean: VoiceCallBean?,
            source: Int,
            payListener: VoicePayDialogListener?,
            tip: String?,
            needRecharge: Boolean
        ): VoiceCallPayRemindDialog {
            // This is the only path that fills the fields, since setParams is private. The values
            // live in plain fields rather than arguments, so they are not restored if the system
            // recreates the fragment.
            return VoiceCallPayRemindDialog().also { it.setParams(voiceCallBean, source, payListener, tip, needRecharge) }
        }
    }


    override fun getCancelable(): Boolean {
        return false
    }

    override fun getDim(): Float {
        return 0.6f
    }

    /**
     * Fixed 295dp width; the height follows the content.
     */
    override fun getWidthAndHeight(): IntArray {
        return intArrayOf(
            UIUtil.dpToPx(295),
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
    }


    private fun setParams(
        voiceCallBean: VoiceCallBean?,
        source: Int,
        payListener: VoicePayDialogListener?,
        tip: String?,
        needRecharge: Boolean
    ) {
        this.voiceCallBean = voiceCallBean
        this.source = source
        this.payListener = payListener
        this.tip = tip
        this.needRecharge = needRecharge
    }
}
