/*
 * Bottom-sheet dialog that shows the user's own avatar and the other user's avatar, a call tip and
 * the call price. When there is an original price, it also shows that price struck through and a
 * discount rate. Callers must pass data through setCallInfo and setConfirmListener before the
 * views are built, because setupViews reads those fields only once. The OK button fires the
 * confirm listener, while the close icon drops the listener so nothing confirms after dismissal.
 */
package com.live.honey.module.voice.dialog

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import com.elmelin.hiui.listener.OnSingleConfirmListener
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.bean.User
import com.live.honey.bean.im.ChatCall
import com.live.honey.databinding.DialogVoiceCallFirstRemindLayoutBinding
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.util.UIUtil
import com.live.honey.view.AbstractBottomDialogFragment
import com.blankj.utilcode.util.ActivityUtils
import java.util.Locale

class VoiceCallFirstRemindDialogFragment : AbstractBottomDialogFragment<DialogVoiceCallFirstRemindLayoutBinding>(DialogVoiceCallFirstRemindLayoutBinding::inflate), View.OnClickListener {

    private var user: User? = null
    private var chatCall: ChatCall? = null
    private var confirmListener: OnSingleConfirmListener? = null

    /**
     * Stores the data that setupViews reads; calling it after the views are set up does not change
     * what is shown.
     */
    fun setCallInfo(user: User?, chatCall: ChatCall?) {
        this.user = user
        this.chatCall = chatCall
    }

    fun setConfirmListener(listener: OnSingleConfirmListener?) {
        this.confirmListener = listener
    }

    override fun getDim(): Float {
        return 0.5f
    }

    override fun layoutId(): Int {
        return R.layout.dialog_voice_call_first_remind_layout
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.okBtn -> {
                // Confirm runs only while the host activity is alive and the fragment is attached;
                // otherwise the tap is ignored and the dialog stays open. Clearing the listener
                // keeps a second tap from confirming again.
                if (ActivityUtils.isActivityAlive(activity) && isAdded) {
                    confirmListener?.onConfirm()
                    confirmListener = null
                    dismiss()
                }
            }
            R.id.closeIv -> {
                confirmListener = null
                dismiss()
            }
        }
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)

        mViewBinding.closeIv.setOnClickListener(this)
        mViewBinding.okBtn.setOnClickListener(this)

        // 自身头像
        AvatarProxy.setAvatarUrl(this,
            mViewBinding.selfAvatarView, SimpleUser.getUser()?.avatar)

        // 对方头像
        AvatarProxy.setAvatarUrl(this,
            mViewBinding.otherAvatarView, user?.avatar)

        // 提示
        mViewBinding.descText.text = chatCall?.tips

        mViewBinding.currentPriceText.text = String.format(Locale.ENGLISH,
            UIUtil.getString(R.string.text_voice_call_price), chatCall?.price)

        val originPrice = chatCall?.originPrice ?: 0
        if (originPrice > 0) {
            // The discount is the saved share, rounded down to whole tens. For originPrice 100 and
            // price 75: 25 * 10 / 100 = 2, then 2 * 10 = 20, shown as 20%. A missing price counts
            // as 0.
            val discount =
                ((chatCall?.originPrice?.minus((chatCall?.price ?: 0)) ?: 0) * 10 / (chatCall?.originPrice ?: 0)) * 10
            mViewBinding.originPriceText.visibility = View.VISIBLE
            mViewBinding.originPriceText.text = String.format(Locale.ENGLISH,
                UIUtil.getString(R.string.text_voice_call_price), chatCall?.originPrice)
            mViewBinding.originPriceText.paintFlags = mViewBinding.originPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // A saving below a tenth of the original rounds to 0, so the rate label is hidden
            // while the struck-through price still shows.
            if (discount > 0) {
                mViewBinding.priceDiscountRateText.visibility = View.VISIBLE
                mViewBinding.priceDiscountRateText.text = String.format(Locale.ENGLISH,
                    UIUtil.getString(R.string.text_voice_call_price_discount_rate), "$discount%")
            } else {
                mViewBinding.priceDiscountRateText.visibility = View.GONE
            }
        } else {
            mViewBinding.originPriceText.visibility = View.GONE
            mViewBinding.priceDiscountRateText.visibility = View.GONE
        }
    }
}
