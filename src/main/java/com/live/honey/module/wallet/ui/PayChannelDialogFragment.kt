/*
 * Shows a bottom sheet listing the payment channels of a NewPayTypeData, with its base amount and
 * an optional money label at the top. newInstance or setPayInfo must store the data before
 * loadData runs. loadData builds one row per channel in lists. If hideList is non-empty, it adds a
 * trailing "more" row that appends the hidden channels and then removes itself. Tapping a row
 * converts the channel with adapterPayType and adapterPayTypeItem, hands both to the buy listener
 * and may send a report. The listener reference is dropped in onDestroyView.
 */
package com.live.honey.module.wallet.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.live.honey.R
import com.live.honey.bean.pay.NewPayTypeChannel
import com.live.honey.bean.pay.NewPayTypeData
import com.live.honey.bean.pay.adapterPayType
import com.live.honey.bean.pay.adapterPayTypeItem
import com.live.honey.databinding.DialogPayChannelLayoutBinding
import com.live.honey.databinding.LayoutPayChannelViewBinding
import com.live.honey.databinding.LayoutWalletMoreViewBinding
import com.live.honey.module.wallet.IBuyListener
import com.live.honey.module.wallet.WalletReport
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.OriginImageLoader
import com.live.honey.view.AbstractBottomDialogFragment
import java.util.Locale

class PayChannelDialogFragment: AbstractBottomDialogFragment<DialogPayChannelLayoutBinding>(DialogPayChannelLayoutBinding::inflate),
    View.OnClickListener {
    private var payData: NewPayTypeData? = null
    private var buyListener: IBuyListener? = null
    /**
     * Passed through unchanged to every click report sent from a channel row.
     */
    private var reportSource: Int? = null

    companion object {
        fun newInstance(payInfoData: NewPayTypeData, source: Int?): PayChannelDialogFragment {
            val payChannelDialogFragment = PayChannelDialogFragment()
            payChannelDialogFragment.setPayInfo(payInfoData, source)
            return payChannelDialogFragment
        }
    }

    override fun layoutId(): Int {
        return R.layout.dialog_pay_channel_layout
    }

    override fun setupViews(view: View, bundle: Bundle?) {
        super.setupViews(view, bundle)
        mViewBinding.closeIv.setOnClickListener(this)
    }

    override fun loadData() {
        super.loadData()
        mViewBinding.amountTv.text = payData?.info?.baseAmount?.toString()
        val moneyStr = payData?.info?.money
            if (!TextUtils.isEmpty(moneyStr)) {
                mViewBinding.moneyTv.text = moneyStr
                mViewBinding.moneyTv.visibility = View.VISIBLE
        } else {
                mViewBinding.moneyTv.visibility = View.GONE
            }

        // Clears rows from an earlier loadData so a reload does not duplicate channels.
        if (mViewBinding.payChannelView.childCount != 0) {
            mViewBinding.payChannelView.removeAllViews()
        }
        payData?.lists?.let {
            it.forEach { channel ->
                addChannelView(channel)
            }
        }

        // The "more" row is only built when there are hidden channels and the fragment has a
        // context.
        if (!CommonUtil.isNullOrEmpty(payData?.hideList) && context != null) {
            val moreBinding = LayoutWalletMoreViewBinding.inflate(layoutInflater, mViewBinding.payChannelView, false)
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                UIUtil.dpToPx(40),
            )
            // The hidden rows are added after the "more" row, which is then removed. The final
            // order is lists followed by hideList, and the expansion can happen only once.
            moreBinding.root.setOnClickListener {
                payData?.hideList?.let {
                    it.forEach {
                        channel->
                        addChannelView(channel)
                    }
                }
                mViewBinding.payChannelView.removeView(moreBinding.root)
            }
            mViewBinding.payChannelView.addView(moreBinding.root, params)
        }
    }

    private fun addChannelView(it: NewPayTypeChannel) {
        val channelBinding = LayoutPayChannelViewBinding.inflate(layoutInflater, mViewBinding.payChannelView, false)
        OriginImageLoader.origin(this, channelBinding.logoIcon, it.icon)
        channelBinding.nameText.text = it.title
        channelBinding.payChannelView.setData(it.supportIcons)

        // An empty feeMoney decides two rows. With feeMoney "" and a non-empty tag, the bonus row
        // shows diffAmount and the tag while the fee text stays hidden. With feeMoney "0.5", the
        // bonus row is hidden and the fee text is shown whatever the tag is.
        val noFeeMoney = TextUtils.isEmpty(it.feeMoney)
        if (!TextUtils.isEmpty(it.specialText)) {
            channelBinding.specialTagText.visibility = View.VISIBLE
            channelBinding.specialTagText.text = it.specialText
        } else {
            channelBinding.specialTagText.visibility = View.GONE
        }

        val diffAmount = it.diffAmount
        if (noFeeMoney && !TextUtils.isEmpty(it.tag)) {
            channelBinding.amountDiffView.visibility = View.VISIBLE
            // Locale.ENGLISH keeps the formatted count in Western digits regardless of the device
            // locale.
            channelBinding.amountAddText.text = String.format(Locale.ENGLISH, UIUtil.getString(
                R.string.text_product_count), diffAmount)
            channelBinding.amountAddDiffText.text = it.tag
        } else {
            channelBinding.amountDiffView.visibility = View.GONE
        }

        if (!noFeeMoney) {
            channelBinding.feeMoneyText.visibility = View.VISIBLE
            channelBinding.feeMoneyText.text = UIUtil.getFormattedString(R.string.text_wallet_fee_money, it.feeMoney)
        } else {
            channelBinding.feeMoneyText.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(it.provider)) {
            channelBinding.providerText.visibility = View.VISIBLE
            channelBinding.providerText.text = it.provider
        } else {
            channelBinding.providerText.visibility = View.GONE
        }

        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            UIUtil.dpToPx(60),
        )

        // The channel captured here is the one this row was built for, not the view argument.
        channelBinding.root.setOnClickListener { _ ->
            val payTypeData = adapterPayType(it)
            val payTypeItemData = adapterPayTypeItem(it)
            buyListener?.onPayTypeSelected(payTypeData, payTypeItemData)
            // Only channel types 0 and 1 are reported. A missing currencyType is reported as
            // "USD".
            if (it.type == 1 || it.type == 0) {
                WalletReport.reportAction(
                    "click_rechargepage_confirm_recharge", it.channel, it.provider,
                    it.amount, it.currencyType ?: "USD", reportSource
                )
            }
        }
        mViewBinding.payChannelView.addView(channelBinding.root, params)
    }

    override fun getDim(): Float {
        return 0.5f
    }

    override fun getHeight(): Int {
        return UIUtil.dpToPx(600)
    }

    override fun onClick(v: View?) {
        // close_iv is the only view registered with this listener, so other ids are ignored.
        when (v?.id) {
            R.id.close_iv -> {
                dismiss()
            }
        }
    }

    fun setBuyListener(onBuyListener: IBuyListener?) {
        this.buyListener = onBuyListener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the listener so the fragment does not keep it after its view is gone.
        // setBuyListener has to be called again if the view is recreated.
        buyListener = null
    }

    fun setPayInfo(payInfoData: NewPayTypeData, source: Int?) {
        payData = payInfoData
        reportSource = source
    }
}
