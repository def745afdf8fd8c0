/*
 * Draws a pill with one currency balance (0 is coin, 1 is silver), a recharge or exchange icon and
 * an optional charge-package icon. setSelected restyles the pill according to the stored coin
 * type, so setCoinType, setChargePackage and setSupportSilver must come before it to take effect.
 * When silver is supported, the pill looks dimmed while unselected. In that state, the touch
 * listener takes taps on the package icon and hands them to the parent callback, so the first tap
 * selects the pill instead of opening the package. Only a selected pill with a shown package opens
 * the package link.
 */
package com.live.honey.live.component.productpanel

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import com.elmelin.hiui.util.setOnThrottledClickListener
import com.live.honey.R
import com.live.honey.bean.ChargePackage
import com.live.honey.databinding.LayoutSendGiftCoinTypeViewBinding
import com.live.honey.live.LiveReport
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.OriginImageLoader
import com.welvavik.core.innergoto.GotoHelper

@SuppressLint("ClickableViewAccessibility")
class SendGiftCoinTypeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    private val viewBinding = LayoutSendGiftCoinTypeViewBinding.inflate(LayoutInflater.from(context), this)
    private var mChargePackage: ChargePackage? = null
    /**
     * 0 shows coin icons and may show the package, and 1 shows silver and never does. Other values
     * leave the icons unchanged and hide the package.
     */
    private var mCoinType = 0
    /**
     * Passed to the package click report; it stays 1 unless setScene is called.
     */
    private var mScene = 1

    private var onParentViewClickCallback: (() -> Unit)? = null

    private var isSupportSilver: Boolean = false

    init {
        gravity = Gravity.CENTER_VERTICAL
        // The 6dp side is always the end side: left in RTL, right in LTR.
        if (UIUtil.isRtl(context)) {
            setPadding(UIUtil.dpToPx(6), 0, UIUtil.dpToPx(4), 0)
        } else {
            setPadding(UIUtil.dpToPx(4), 0, UIUtil.dpToPx(6), 0)
        }

        viewBinding.chargePackageChildIv.setOnThrottledClickListener {
            val isShowPackage = (mChargePackage?.isShow ?: false) == true
            // Opens only when the pill is selected, the package is marked shown and the link is
            // non-empty; the report is sent before the link opens.
            if (isSelected && isShowPackage) {
                mChargePackage?.`goto`?.let { gotoStr ->
                    if (!TextUtils.isEmpty(gotoStr)) {
                        LiveReport.clickVoiceRoomGiftPackage(mScene)
                        GotoHelper.openGoto(context, gotoStr)
                    }
                }
            }
        }
        //拦截套餐图标点击事件
        viewBinding.chargePackageChildIv.setOnTouchListener { v, event ->
            if (isSupportSilver
                && !isSelected
            ) {
                // 如果view没有被选择，直接返回true以拦截触摸事件
                if (event.action == MotionEvent.ACTION_UP) {
                    // 触发父view点击回调
                    onParentViewClickCallback?.invoke()
                }
                // Consuming every event, including the down event, stops the throttled click
                // listener from firing while the pill is unselected.
                true
            } else {
                // Returns false so the normal click handling above runs.
                false
            }
        }
    }

    fun setCoinType(coinType: Int) {
        this.mCoinType = coinType
        when(coinType){
            0 -> {
                viewBinding.coinIv.setImageResource(R.drawable.icon_coin)
                viewBinding.coinOperateIv.setImageResource(R.drawable.icon_send_gift_coin_recharge)
            }
            1 -> {
                viewBinding.coinIv.setImageResource(R.drawable.icon_silver)
                viewBinding.coinOperateIv.setImageResource(R.drawable.icon_send_gift_silver_excharge)
            }
        }
    }

    fun setCoinCount(coinNum: String?) {
        // Null or empty text counts as 0; text that is not a whole number makes toLong throw
        // NumberFormatException.
        val count = if (TextUtils.isEmpty(coinNum)){
            0L
        } else{
            coinNum!!.toLong()
        }
        val coinCountStr = UIUtil.formatCountUpper(count)
        viewBinding.coinCountTv.text = coinCountStr
    }

    fun setChargePackage(data: ChargePackage?) {
        // Only stored; the package icon changes on the next setSelected.
        this.mChargePackage = data
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        when(mCoinType){
            0 -> {
                handleChargePackage()
            }
            1 -> {
                // Silver never shows the package icon, but it still uses the selected or
                // unselected styling.
                viewBinding.dividerView.visibility = View.GONE
                viewBinding.chargePackageChildIv.visibility = View.GONE
                handleViewSelect()
            }
            else -> {
                // Any other type hides the package and keeps whatever background and alpha it had
                // before.
                viewBinding.dividerView.visibility = View.GONE
                viewBinding.chargePackageChildIv.visibility = View.GONE

            }
        }
    }

    fun setOnParentViewClickCallback(onParentViewClickCallback: (() -> Unit)?) {
        this.onParentViewClickCallback = onParentViewClickCallback
    }

    fun setSupportSilver(isSupportSilver: Boolean){
        this.isSupportSilver = isSupportSilver
    }

    fun handleChargePackage() {
        // The package icon can only appear when silver is supported.
        if (isSupportSilver){
            val isShowPackage: Boolean = mChargePackage?.isShow ?: false
            if (isShowPackage == true) {
                viewBinding.dividerView.visibility = View.VISIBLE
                viewBinding.chargePackageChildIv.visibility = View.VISIBLE
                OriginImageLoader.origin(context, viewBinding.chargePackageChildIv, mChargePackage?.icon)
            } else {
                viewBinding.dividerView.visibility = View.GONE
                viewBinding.chargePackageChildIv.visibility = View.GONE
            }

            handleViewSelect()
        }else{
            // Without silver support, the pill stays at full alpha with its operate icon showing
            // and the plain background, whatever its selection.
            viewBinding.coinOperateIv.visibility = View.VISIBLE
            viewBinding.dividerView.visibility = View.GONE
            viewBinding.chargePackageChildIv.visibility = View.GONE
            background = AppCompatResources.getDrawable(context, R.drawable.bg_b_19ffffff_r_30)
            viewBinding.coinCountTv.alpha = 1f
        }
    }

    /**
     * Selected gives the outlined background, full alpha and the operate icon; unselected gives
     * the plain background, 0.6 alpha and a hidden operate icon.
     */
    private fun handleViewSelect() {
        val bg: Drawable?
        val alphaValue: Float
        val operateViewVisible: Int
        if (isSelected) {
            bg = AppCompatResources.getDrawable(context, R.drawable.bg_s_19ffffff_b_33ffffff_r_30)
            alphaValue = 1f
            operateViewVisible = View.VISIBLE
        } else {
            bg = AppCompatResources.getDrawable(context, R.drawable.bg_b_19ffffff_r_30)
            alphaValue = 0.6f
            operateViewVisible = View.GONE
        }
        background = bg
        viewBinding.coinCountTv.alpha = alphaValue
        viewBinding.coinOperateIv.visibility = operateViewVisible
    }

    fun setScene(mScene: Int) {
        this.mScene = mScene
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The callback is dropped on detach, so it must be set again if the view is attached
        // again.
        onParentViewClickCallback = null
    }
}
