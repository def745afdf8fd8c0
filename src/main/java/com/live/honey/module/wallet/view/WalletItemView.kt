/*
 * Renders one payment-method card: a header with icon, title, tags and provider, an optional
 * banner with a countdown, and an expandable list of product rows. bind stores the PayType and
 * fills the header and banner. renderItems rebuilds the rows and takes its open or collapsed state
 * from that stored PayType, so bind should run first. Tapping the card toggles the rows; tapping a
 * row notifies the IBuyListener and sends a report. One countdown timer is reused across binds and
 * torn down when the view leaves the window.
 */
package com.live.honey.module.wallet.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.live.honey.R
import com.live.honey.bean.pay.PayType
import com.live.honey.bean.pay.PayTypeItem
import com.live.honey.databinding.LayoutZfViewBinding
import com.live.honey.module.wallet.IBuyListener
import com.live.honey.module.wallet.WalletReport
import com.live.honey.util.DateUtil
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.util.timer.SimpleCountDownTimer
import java.util.Locale

class WalletItemView : RelativeLayout{

    /**
     * Inflating with this as parent attaches the layout's views directly as children of the card.
     */
    private val binding = LayoutZfViewBinding.inflate(LayoutInflater.from(context), this)
    private var buyListener: IBuyListener? = null
    private var payType: PayType? = null
    /**
     * Read once in the constructor and used only to anchor each row's activity icon to the end or
     * start side.
     */
    private var rtl = true

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setBackgroundResource(R.drawable.bg_white_radius8)

        binding.tagViewFrame.setRadius(UIUtil.dpToPx(4))
        rtl = UIUtil.isRtl(context)

        // The whole card is the toggle target, but renderItems sets isClickable false when the
        // card is open without isPullUp, so the toggle cannot be reached in that state.
        setOnClickListener { view ->
            toggleExpand(view)
        }
    }

    /**
     * Returns without change for type 2 or when renderItems produced no rows. Collapsing also
     * hides the banner. Expanding shows the banner only if payType has one and sends a recharge
     * report with the channel and provider.
     */
    private fun toggleExpand(view: View?) {
        if (payType?.type == 2) {
            return
        }
        if (binding.itemContainer.childCount == 0) {
            return
        }
        if (binding.itemContainer.visibility == VISIBLE) {
            binding.bannerView.visibility = GONE
            binding.itemContainer.visibility = GONE
            binding.operationView.setImageResource(R.drawable.icon_white_down)
            binding.channelDividerView.visibility = GONE
        } else {
            updateBannerVisibility()
            binding.itemContainer.visibility = VISIBLE
            binding.operationView.setImageResource(R.drawable.icon_white_up)
            WalletReport.instance.reportRecharge(payType?.channel, payType?.provider)
            binding.channelDividerView.visibility = VISIBLE
        }
    }

    /**
     * The listener receives the row's own PayType, while the report reads the stored payType.
     * Reports are sent only for type 1 or 0, with "USD" when the item has no currency type, plus
     * the position saved by bind.
     */
    private fun onItemClick(date: PayType, item: PayTypeItem, view: View?) {
        buyListener?.onPayTypeSelected(date, item)
        if (payType?.type == 1 || payType?.type == 0) {
            val payChannel = payType?.channel
            val providerName = payType?.provider
            val amount = item.amount
            val currencyType = item.currencyType
            if (currencyType == null) {
                WalletReport.instance.reportAction("click_rechargepage_confirm_recharge", payChannel, providerName, amount, "USD", position)
            } else {
                WalletReport.instance.reportAction("click_rechargepage_confirm_recharge", payChannel, providerName, amount, currencyType, position)
            }
        }
    }

    fun renderItems(date: PayType) {
        // Clearing the rows first keeps repeated calls from stacking them, and hiding them first
        // lets the open-state logic below decide visibility.
        binding.itemContainer.removeAllViews()
        binding.itemContainer.visibility = GONE

        date.lists?.let{
            for (item in it) {
                // The row is inflated with a null parent, so its layout params are set explicitly:
                // full width and 70dp tall.
                val view: View = LayoutInflater.from(context).inflate(R.layout.list_zf_item_gem, null, false)
                val lp = LayoutParams(LayoutParams.MATCH_PARENT, UIUtil.dpToPxFloat(70f))
                view.layoutParams = lp
                val amountAddTv = view.findViewById<TextView>(R.id.amount_add_tv)
                val amountAddDiffTv = view.findViewById<TextView>(R.id.amount_add_diff_tv)
                val productPriceTv = view.findViewById<TextView>(R.id.tv_product_price)
                val amountTv = view.findViewById<TextView>(R.id.amount_tv)
                val activeIconIv = view.findViewById<ImageView>(R.id.active_icon_iv)
                binding.itemContainer.addView(view)

                // Type 1 shows baseMoney as given. Type 0 builds the price from cents, so
                // priceAmountCents 499 gives "4.99", which goes with currencyType into
                // text_google_money. Any other type leaves the price text as inflated.
                if (date.type == 1) {
                    productPriceTv.text = item.baseMoney
                } else if (date.type == 0) {
                    productPriceTv.text = String.format(Locale.getDefault(), UIUtil.getString(R.string.text_google_money), item.currencyType, "${item.priceAmountCents/100.0}")
                }

                amountTv.text = item.baseAmount.toString()
                // The bonus label appears only for a positive diffAmount; zero or negative hides
                // it.
                if (item.diffAmount > 0) {
                    amountAddTv.visibility = VISIBLE
                    amountAddTv.text = String.format(Locale.ENGLISH, UIUtil.getString(R.string.text_product_count), item.diffAmount)
                } else {
                    amountAddTv.visibility = GONE
                }

                if (!TextUtils.isEmpty(item.productTag)) {
                    amountAddDiffTv.text = item.productTag
                    amountAddDiffTv.visibility = VISIBLE
                } else {
                    amountAddDiffTv.visibility = GONE
                }

                if (!TextUtils.isEmpty(item.activeIcon)) {
                    activeIconIv.visibility = VISIBLE
                    activeIconIv.scaleType = if (rtl) ImageView.ScaleType.FIT_END else ImageView.ScaleType.FIT_START
                    ImgLoadUtil.loadIntoViewNone(context, activeIconIv, item.activeIcon)
                } else {
                    activeIconIv.visibility = GONE
                }

                // Each listener captures its own item, so a tap reports the product of that row.
                view.setOnClickListener { view -> onItemClick(date, item, view) }
            }
        }

        // The state comes from the stored payType. If it is not open, the card is collapsed, shows
        // a down arrow and stays clickable. If it is open with isPullUp, the card is expanded with
        // an up arrow and stays clickable. If it is open without isPullUp, the card is expanded
        // with no arrow and no banner, and it is not clickable.
        if (payType?.isOpen == true) {
            binding.itemContainer.visibility = VISIBLE
            if (payType?.isPullUp == true) {
                binding.operationView.setImageResource(R.drawable.icon_white_up)
                binding.operationView.visibility = VISIBLE

                binding.channelDividerView.visibility = VISIBLE
                updateBannerVisibility()
                this.isClickable = true
            } else {
                binding.operationView.visibility = GONE
                binding.bannerView.visibility = GONE
                this.isClickable = false
            }
        } else {
            binding.itemContainer.visibility = GONE
            binding.operationView.visibility = VISIBLE
            binding.bannerView.visibility = GONE
            binding.operationView.setImageResource(R.drawable.icon_white_down)
            binding.channelDividerView.visibility = GONE
            this.isClickable = true
        }
    }

    /**
     * Shared by toggleExpand and renderItems, so expanding shows the banner exactly when payType
     * carries one.
     */
    private fun updateBannerVisibility() {
        if (payType?.banner != null) {
            binding.bannerView.visibility = VISIBLE
        } else {
            binding.bannerView.visibility = GONE
        }
    }

    /**
     * The timer instance survives rebinds; remainingMillis is the running time left, read and
     * decremented inside onTick.
     */
    private var countDownTimer: SimpleCountDownTimer? = null
    private var remainingMillis: Long = 0
    fun startCountDown() {
        // countDown is taken as seconds. A missing banner or a value of zero or less cancels any
        // running timer instead.
        val totalSeconds = payType?.banner?.countDown ?: 0

        if (totalSeconds > 0) {
            // Multiplying by 1000L keeps the product in Long.
            remainingMillis = totalSeconds * 1000L

            if (countDownTimer == null) {
                countDownTimer = object : SimpleCountDownTimer() {
                    override fun onTick(millisPassed: Long, millisUntilFinished: Long) {
                        // For example, 90,061,000 ms gives 1 day and leaves 3,661,000 ms for the
                        // h:m:s part. Exactly 86,400,000 is not greater than one day, so days
                        // stays 0 and the full value goes to formatDurationHms.
                        val days = if (remainingMillis > 24L * 60 * 60 * 1000) {
                            remainingMillis / (24L * 60 * 60 * 1000)
                        } else {
                            0L
                        }

                        // 计算不包含天数的剩余毫秒数
                        val remainingMillisWithoutDays = if (days > 0) {
                            remainingMillis - (days * 24L * 60 * 60 * 1000)
                        } else {
                            remainingMillis
                        }

                        // 格式化时间
                        val timeString = if (days > 0) {
                            String.format(Locale.ENGLISH, UIUtil.getString(R.string.text_joined_days_with_args), days) + " " + DateUtil.formatDurationHms(remainingMillisWithoutDays)
                        } else {
                            DateUtil.formatDurationHms(remainingMillisWithoutDays)
                        }

                        binding.countdownTv.text = timeString
                        // The text shows the value before this tick's subtraction; the next tick
                        // shows it reduced by millisPassed.
                        remainingMillis -= millisPassed
                        // When no time is left, the timer cancels and releases itself, but the
                        // countDownTimer field still holds it.
                        if (millisUntilFinished == 0L) {
                            this.cancel()
                            this.release()
                        }
                    }

                    override fun onFinish() {
                        binding.countdownTv.visibility = GONE
                    }

                    override fun onStart() {
                        binding.countdownTv.visibility = VISIBLE
                    }

                    override fun onCancel() {
                        binding.countdownTv.visibility = GONE
                    }
                }
            }
            // Interval and time are reset on every call. start runs only while the timer reports
            // isCancelled, so an active timer just picks up the new time.
            countDownTimer?.setCountDownInterval(1000)
            countDownTimer?.setCountDownTime(remainingMillis)
            if(countDownTimer?.isCancelled == true){
                countDownTimer?.start()
            }
        } else {
            countDownTimer?.cancel()
        }
    }

    /**
     * Set by bind and passed only into the confirm-recharge report.
     */
    private var position:Int? = null
    fun bind(type: PayType, position: Int?) {
        this@WalletItemView.payType = type
        this@WalletItemView.position = position
        ImgLoadUtil.loadIntoView(context, binding.logoView, type.icon)
        binding.nameView.text = type.title

        // The banner is shown here whether or not the rows are expanded; a later renderItems or
        // toggle may hide it.
        if (payType?.banner != null) {
            binding.bannerView.visibility = VISIBLE
            ImgLoadUtil.loadIntoView(context, binding.bannerIv, type.banner?.imgUrl, UIUtil.dpToPx(8))
            startCountDown()
        } else {
            binding.bannerView.visibility = GONE
            countDownTimer?.cancel()
        }

        // A null supportIcons list hides the LabelsListView.
        binding.payChannelView.setData(type.supportIcons)
        // Tag, provider and special text each appear only when non-empty and are hidden otherwise,
        // which clears values from an earlier bind.
        if (!TextUtils.isEmpty(type.tag)) {
            binding.tagView.text = type.tag
            binding.tagView.visibility = VISIBLE
        } else {
            binding.tagView.visibility = GONE
        }

        if (!TextUtils.isEmpty(type.provider)) {
            binding.providerTv.text = type.provider
            binding.providerTv.visibility = VISIBLE
        } else {
            binding.providerTv.visibility = GONE
        }

        if (!TextUtils.isEmpty(type.specialText)) {
            binding.specialTagTv.text = type.specialText
            binding.specialTagTv.visibility = VISIBLE
        } else {
            binding.specialTagTv.visibility = GONE
        }
    }

    /**
     * Nulling the timer makes the next startCountDown build a fresh one instead of reusing a
     * released instance.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        buyListener = null
        countDownTimer?.cancel()
        countDownTimer?.release()
        countDownTimer = null
    }

    fun setBuyListener(listener: IBuyListener?) {
        buyListener = listener
    }

    /**
     * The icon set here is replaced whenever toggleExpand or renderItems sets the arrow.
     */
    fun setOperationView(vIcon: Int) {
        binding.operationView.setImageResource(vIcon)
    }
}
