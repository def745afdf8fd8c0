/*
 * A bottom-sheet dialog that shows one chosen payment method and package before the purchase goes
 * ahead. setPayInfo and setBuyListener store their values in fields, and setupViews later reads
 * those fields to fill the card. Opening the card logs a "show_recharge_confirm" event. Tapping
 * confirm logs "click_recharge_confirm", passes the same pair to the buy listener and closes the
 * dialog; tapping close only dismisses it. The listener is dropped in onDestroyView, so a
 * recreated view needs it set again.
 */
package com.live.honey.module.wallet.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.live.honey.R
import com.live.honey.bean.pay.PayType
import com.live.honey.bean.pay.PayTypeItem
import com.live.honey.databinding.PayConfirmLayoutBinding
import com.live.honey.module.wallet.IBuyListener
import com.live.honey.module.wallet.WalletReport
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.view.AbstractBottomDialogFragment
import com.blankj.utilcode.util.ActivityUtils

class PayConfirmDialogFragment : AbstractBottomDialogFragment<PayConfirmLayoutBinding>(PayConfirmLayoutBinding::inflate), View.OnClickListener {

    /**
     * Both values are only read when the views are filled and when confirm is tapped, so they must
     * be set before the dialog is shown or the card stays empty.
     */
    private var payType: PayType? = null
    private var payTypeItem: PayTypeItem? = null
    private var buyListener: IBuyListener? = null

    fun setBuyListener(buyListener: IBuyListener?) {
        this.buyListener = buyListener
    }

    fun setPayInfo(payType: PayType?, payTypeItem: PayTypeItem) {
        this.payType = payType
        this.payTypeItem = payTypeItem
    }

    override fun getDim(): Float = 0.5f

    override fun layoutId(): Int {
        return R.layout.pay_confirm_layout
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // The confirm branch does nothing unless the host activity is alive and the fragment
            // is still added, so a late tap after teardown neither reports nor calls the listener.
            R.id.confirmPayTv -> if (ActivityUtils.isActivityAlive(activity) && isAdded) { //订单上报
                val channel = payType?.channel
                val provider = payType?.provider
                // A missing package is reported as 0 coins in "USD", the same fallback setupViews
                // uses for the show event.
                val coin = payTypeItem?.amount ?: 0L
                val currencyType = payTypeItem?.currencyType ?: "USD"
                WalletReport.reportAction("click_recharge_confirm", channel, provider, coin, currencyType)
                // The listener is called before dismiss, so it receives the pair while this dialog
                // is still attached.
                buyListener?.onPayTypeSelected(payType, payTypeItem)
                dismiss()
            }

            R.id.closeIv -> dismiss()
            else -> {}
        }
    }

    /**
     * Clearing the listener here stops the dialog from holding the caller after its view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        buyListener = null
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        mViewBinding.contentCard.radius = UIUtil.dpToPx(4).toFloat()
        ImgLoadUtil.loadIntoView(this, mViewBinding.payTypeIconIv, payType?.icon)
        mViewBinding.payTypeTitleTv.text = payType?.title
        // Tag and provider rows collapse to GONE when their text is null or empty; for example, a
        // provider of "" hides providerTv.
        if (!TextUtils.isEmpty(payType?.tag)) {
            mViewBinding.payTypeTagTv.text = payType?.tag
            mViewBinding.payTypeTagTv.visibility = View.VISIBLE
        } else {
            mViewBinding.payTypeTagTv.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(payType?.provider)) {
            mViewBinding.providerTv.text = payType?.provider
            mViewBinding.providerTv.visibility = View.VISIBLE
        } else {
            mViewBinding.providerTv.visibility = View.GONE
        }
        // A null package or a value of 0 or less hides the whole base row; a baseAmount of 120
        // shows "120". The diff row below follows the same rule.
        val baseAmount = payTypeItem?.baseAmount ?: 0L
        if (baseAmount > 0) {
            mViewBinding.baseAmountTv.text = "$baseAmount"
            mViewBinding.baseAmountLayout.visibility = View.VISIBLE
        } else {
            mViewBinding.baseAmountLayout.visibility = View.GONE
        }
        val diffAmount = payTypeItem?.diffAmount ?: 0L
        if (diffAmount > 0) {
            mViewBinding.diffAmountTv.text = "$diffAmount"
            mViewBinding.diffAmountLayout.visibility = View.VISIBLE
        } else {
            mViewBinding.diffAmountLayout.visibility = View.GONE
        }
        mViewBinding.amountTv.text = "${payTypeItem?.amount}"
        mViewBinding.baseMoneyTv.text = payTypeItem?.baseMoney
        mViewBinding.feeMoneyTv.text = payTypeItem?.feeMoney
        // The money string fills the total template's placeholder, and an empty string is used
        // when there is no package.
        val total = String.format(UIUtil.getString(R.string.text_wallet_confirm_dialog_total_coins), payTypeItem?.money ?: "")
        mViewBinding.totalTv.text = total
        mViewBinding.confirmPayTv.setOnClickListener(this)
        mViewBinding.closeIv.setOnClickListener(this)
        //订单上报
        val coin = payTypeItem?.amount ?: 0L
        val currencyType = payTypeItem?.currencyType ?: "USD"
        WalletReport.reportAction("show_recharge_confirm", payType?.channel, payType?.provider, coin, currencyType)
    }

    companion object {}
}
