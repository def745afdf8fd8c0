/*
 * Shows a splash-screen ad with a skip countdown and tells a listener when the ad should be
 * dismissed. handleAd reads the cached ad. It either dismisses at once or loads the cover, reveals
 * the view and starts a one-second timer. Each tick refreshes the skip label. The skip button
 * cancels the timer, and both the finish and cancel callbacks call onDismiss. The timer is
 * cancelled and released when the view detaches.
 */
package com.live.honey.module.main.view

import ad.AdListener
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cache.RoomIdCache
import com.live.honey.R
import com.live.honey.bean.SplashScreenAd
import com.live.honey.databinding.AdViewBinding
import com.live.honey.module.login.LoginTracker
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.view.NoRepeatOnClickListener
import logging.AppLog
import timer.SplashCountDownTimer
import ui.ResUtils
import java.util.Locale

class AdView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


	private val binding = AdViewBinding.inflate(LayoutInflater.from(context), this)

	private val countDownTimer = object : SplashCountDownTimer() {

		override fun onStart() {
		}

		// tickCount is used as the seconds remaining for the label. At zero the timer is
		// cancelled, the same way pressing skip cancels it.
		override fun onTick(millisUntilFinished: Long, tickCount: Long) {
			setTimeText(tickCount * 1000L)
			if (tickCount == 0L) {
				cancel()
			}
		}

		override fun onFinish() {
			mListener?.onDismiss()
		}

		override fun onCancel() {
			mListener?.onDismiss()
		}
	}

	/**
	 * 点击事件跳转class对象
	 */
	var mListener: AdListener? = null
	private var splashAd: SplashScreenAd? = null


	init {
		visibility = GONE
		binding.skipView.setOnClickListener(object : NoRepeatOnClickListener(1000L) {
			override fun OnClick(view: View) {
				countDownTimer.cancel()
			}
		})
		binding.adImage.setOnClickListener(object : NoRepeatOnClickListener(1000L) {
			override fun OnClick(view: View) {
				mListener?.onAdClick(splashAd?.action)
				LoginTracker.instance.sendWithValue("click_splashads", splashAd?.adId)
			}
		})
	}

	fun handleAd() {
		AppLog.instance.info("AdView", "handleAd")
		val ad = RoomIdCache.getSplashAd()
		if (ad == null) {
			mListener?.onDismiss()
			return
		}

		// A zero countdown or an empty cover dismisses the ad without showing anything.
		if (ad.countdown == 0 || TextUtils.isEmpty(ad.cover)) {
			mListener?.onDismiss()
			return
		}

		splashAd = ad
		ImgLoadUtil.loadIntoViewNone(binding.adImage, ad.cover)
		visibility = VISIBLE
		binding.skipView.visibility = VISIBLE
		setTimeText(ad.countdown * 1000L)

		// The timer is started only if it reports itself cancelled, so a repeat call while it is
		// running keeps the current countdown.
		if (countDownTimer.isCancelled) {
			countDownTimer.countDownInterval = 1000
			countDownTimer.countDownTime = ad.countdown * 1000L
			countDownTimer.start()
		}
		LoginTracker.instance.sendWithValue("show_splashads", ad.adId)
	}

	private fun setTimeText(time: Long) {
		// For example, a time of 5000 puts 5 into the skip_splash format. Locale.ENGLISH keeps the
		// digits ASCII whatever the device locale.
		val text = String.format(Locale.ENGLISH, ResUtils.getString(R.string.skip_splash), time / 1000)
		binding.skipView.text = text
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		countDownTimer.cancel()
		countDownTimer.release()
	}
}
