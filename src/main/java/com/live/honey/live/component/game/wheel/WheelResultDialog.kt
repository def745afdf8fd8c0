/*
 * Shows the result of a lucky wheel round from the WheelDataBean passed to setData: the winner's
 * avatar and name, the gift the winner sent with its count, and the reward images in a horizontal
 * list. setupViews fills the views once and starts a one-second countdown from DISMISS_SECONDS.
 * Each tick lowers the counter and updates the label, and the dialog closes itself at zero.
 * onDestroyView cancels the pending tick and clears the adapter's object.
 */
package com.live.honey.live.component.game.wheel

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.live.honey.R
import com.live.honey.databinding.DialogRouletteResultBinding
import com.live.honey.live.bean.RoomProfileFullBean
import com.live.honey.live.bean.WheelDataBean
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.util.text.BidiFormatter
import com.live.honey.view.AbstractBaseDialogFragment
import java.util.Locale
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

/**
 * Result of a finished lucky wheel: the winner, the gift sent to the winner and the rewards. Call
 * setData before showing. It closes by itself when the countdown reaches zero.
 */
class WheelResultDialog :
    AbstractBaseDialogFragment<DialogRouletteResultBinding>(DialogRouletteResultBinding::inflate) {

    companion object {
        private const val DISMISS_SECONDS = 5
    }

    private var wheelData: WheelDataBean? = null
    /**
     * Created on first use in setupViews. setObject gives it this dialog there and null in
     * onDestroyView, and convert passes mObject to the image loader.
     */
    private val rewardAdapter by lazy { RewardAdapter() }
    /**
     * Seconds still shown on the label, starting from DISMISS_SECONDS.
     */
    private var countdown = DISMISS_SECONDS

    private val countdownRunnable: Runnable = object : Runnable {
        override fun run() {
            // The label starts at "5s", and the ticks show 4s, 3s, 2s and 1s. The fifth tick, five
            // seconds after setup, brings the counter to 0 and dismisses the dialog without
            // updating the label.
            countdown--
            if (countdown <= 0) {
                dismiss()
                return
            }
            mViewBinding.countdownDismissTv.text = String.format(Locale.ENGLISH, "%ds", countdown)
            // The runnable reposts itself on the label view, so removeCallbacks on that same view
            // in onDestroyView ends the chain.
            mViewBinding.countdownDismissTv.postDelayed(this, 1000)
        }
    }

    override fun getDim(): Float = 0.5f

    override fun layoutId(): Int {
        return R.layout.dialog_roulette_result
    }

    fun setData(wheelData: WheelDataBean?, isOwner: Boolean, fullBean: RoomProfileFullBean?) {
        this.wheelData = wheelData
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        val data = wheelData
        // With no data or no winner, the avatar and name views keep their layout defaults.
        data?.winner?.let {
            ImgLoadUtil.avatar(this, mViewBinding.avatarView, it.avatar)
            // A null nickname shows as an empty name.
            mViewBinding.winnerNameView.text = BidiFormatter.wrapWithDefaultFormatter(it.nickname.orEmpty())
        }
        val sendGift = data?.winnerSendGift
        // The gift row shows only when the winner sent a gift.
        mViewBinding.sendGiftView.visibility = if (sendGift != null) View.VISIBLE else View.GONE
        if (sendGift != null) {
            ImgLoadUtil.loadIntoView(this, mViewBinding.winnerSendGiftIv, sendGift.giftImg)
            // Locale.ENGLISH keeps Western digits in "x3" and in the countdown label whatever the
            // device locale.
            mViewBinding.winnerSendGiftCountTv.text = String.format(Locale.ENGLISH, "x%d", sendGift.sendCount)
        }
        mViewBinding.rewardRecyclerview.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rewardAdapter.setObject(this)
        mViewBinding.rewardRecyclerview.adapter = rewardAdapter
        rewardAdapter.setNewData(data?.products)
        mViewBinding.closeView.setOnClickListener { dismiss() }
        mViewBinding.countdownDismissTv.text = String.format(Locale.ENGLISH, "%ds", countdown)
        mViewBinding.countdownDismissTv.postDelayed(countdownRunnable, 1000)
    }

    override fun onDestroyView() {
        // The tick is removed before the views go away, so a late tick cannot touch a destroyed
        // binding.
        mViewBinding.countdownDismissTv.removeCallbacks(countdownRunnable)
        rewardAdapter.setObject(null)
        super.onDestroyView()
    }

    inner class RewardAdapter :
        BaseQuickAdapter<WheelDataBean.RouletteProduct, BaseViewHolder>(R.layout.holder_gift_image) {
        override fun convert(helper: BaseViewHolder, item: WheelDataBean.RouletteProduct) {
            ImgLoadUtil.loadIntoView(mObject, helper.getView(R.id.imageView), item.image)
        }
    }
}
