/*
 * Shows a full-screen splash ad dialog that cannot be cancelled, using the ad held in ConfigUtil,
 * and closes itself when there is no usable ad. loadData checks the ad. If the ad qualifies,
 * initAdData starts a countdown that ticks once per second, then looks up the cached cover file
 * off the main thread and loads it into the image view on the main thread. Each tick refreshes the
 * skip label. The dialog closes when under a second remains, on a tap on the ad or the label, when
 * the image fails or is cleared, or when the fragment stops. splashAd and countDownTimer are
 * shared by all these paths, and the timer is released with the view.
 */
package com.live.honey.module.ad

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.live.honey.R
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.bean.SplashScreenAd
import com.live.honey.databinding.FragmentOpeningAdBinding
import com.live.honey.live.component.SCREEN_HEIGHT
import com.live.honey.module.config.ConfigUtil
import com.live.honey.module.login.LoginReport
import com.live.honey.perf.TraceHelper
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.util.timer.SimpleCountDownTimer
import com.live.honey.view.AbstractBaseDialogFragment
import com.live.honey.view.NoRepeatOnClickListener
import com.welvavik.core.innergoto.GotoHelper
import com.welvavik.core.starutil.FileUtil
import com.blankj.utilcode.util.ActivityUtils
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OpeningAdFragment : AbstractBaseDialogFragment<FragmentOpeningAdBinding>(FragmentOpeningAdBinding::inflate) {

    private var countDownTimer: SimpleCountDownTimer? = null
    private var splashAd: SplashScreenAd? = null

    companion object {
        fun newInstance(): OpeningAdFragment {
            return OpeningAdFragment();
        }
    }


    override fun getType(): Int {
        return 99;
    }

    override fun layoutId(): Int {
        return R.layout.fragment_opening_ad;
    }

    override fun loadData() {
        TraceHelper.putTraceAttribute(
            "t_app_start_UiMain",
            "withSplashUi",
            (ConfigUtil.splashScreenAd != null).toString()
        )
        splashAd = ConfigUtil.splashScreenAd;
        // The ad needs a positive countdown and a non-empty cover; otherwise the dialog closes at
        // once instead of showing an empty screen.
        if (splashAd != null && splashAd!!.countdown > 0 && !TextUtils.isEmpty(splashAd!!.cover)) {
            initAdData();
        } else {
            dismissIfShowing()
        }
    }

    override fun getWidthAndHeight(): IntArray {
        return intArrayOf(ViewGroup.LayoutParams.MATCH_PARENT, SCREEN_HEIGHT);
    }

    override fun getCancelable(): Boolean {
        return false;
    }

    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        return super.getSystemUiConfiguration().apply {
            applyWindowInsets = false;
        };

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);

    }


    override fun onDestroyView() {
        super.onDestroyView();
        // Cancels only a timer not already cancelled, then releases it and clears the field so a
        // later startCountdown builds a new one instead of reusing a released timer.
        if (null != countDownTimer && !countDownTimer!!.isCancelled) {
            countDownTimer?.cancel();
        }
        countDownTimer?.release();
        countDownTimer = null;

    }

    override fun onStop() {
        super.onStop();
        // Leaving the screen ends the ad; it is not shown again when the fragment returns.
        dismissIfShowing();
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState);

        mViewBinding!!.adIv.setOnClickListener(object : NoRepeatOnClickListener() {
            override fun OnClick(v: View) {
                // Both the goto and the report read splashAd through a safe call, so a null ad
                // passes null action and id.
                GotoHelper.openGoto(context, splashAd?.action);
                LoginReport.reportAction("click_splashads", splashAd?.adId)
                dismissIfShowing()
            }

        });

        mViewBinding!!.adTvTime.setOnClickListener(object : NoRepeatOnClickListener() {
            override fun OnClick(v: View) {
                dismissIfShowing()
            }

        });


    }


    private fun dismissIfShowing() {
        // Many paths call this (ticks, clicks, image callbacks, onStop), so dismiss runs only
        // while the dialog is showing and attached.
        if (isShowing() && isAdded) {
            dismiss();
        }
    }

    private fun updateSkipText(remainTime: Long) {
        if (!isAdded || !isShowing) {
            return
        }
        // Whole seconds are truncated, e.g. 4500 ms gives 4. A value under 1000 ms gives 0, which
        // is shown as 1, so the label never reads zero.
        var time = (remainTime / 1000).toInt()
        time = if(time == 0) 1 else time;
        val skipTime = UIUtil.getString(R.string.text_skip_time)
        val skipTimeText = String.format(Locale.ENGLISH, skipTime, time)
        mViewBinding!!.adTvTime.text = skipTimeText;

    }

    private fun startCountdown() {
        if (null == countDownTimer) {
            countDownTimer = object : SimpleCountDownTimer() {
                override fun onTick(countDownInterval: Long, millisUntilFinished: Long) {

                    // Ticks are ignored once the host activity is no longer alive. Below one
                    // second left, the dialog closes without waiting for the timer to finish.
                    if (ActivityUtils.isActivityAlive(context)) {
                        updateSkipText(millisUntilFinished)
                        if (millisUntilFinished < 1000) {
                            dismissIfShowing()
                        }
                    }

                }
            }
        }
        // The timer is configured and started only when isCancelled is true. A countdown of 5
        // seconds becomes 5000 ms with a tick every 1000 ms; a null ad gives 0.
        countDownTimer?.takeIf {
            it.isCancelled
        }?.also {
            it.countDownInterval = 1000
            it.countDownTime = splashAd?.countdown?.times(1000L) ?: 0
            it.start()
        }
    }


    private fun initAdData() {

        // The countdown starts before the cover lookup, so the dialog still times out if the file
        // check or image load is slow.
        startCountdown();
        // The file lookup runs on the IO dispatcher with the global exception handler. All view
        // work switches back to Main.
        lifecycleScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "")) {
            val coverFile = OpeningAdManager.getCoverFile(splashAd?.adId, splashAd?.cover)
            val isExist: Boolean = FileUtil.isNonEmptyFile(coverFile)
            val values = Pair(isExist, coverFile)
            withContext(Dispatchers.Main) {
                // A missing or empty cover file closes the ad.
                if (!values.first) {
                    dismissIfShowing()
                    return@withContext
                }
                ImgLoadUtil.loadIntoViewFromFile(this, values.second, object : CustomTarget<Drawable?>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                        // The skip label is made visible only once the image is set, and only then
                        // is the impression reported.
                        mViewBinding!!.adTvTime.visibility = View.VISIBLE
                        mViewBinding!!.adIv.setImageDrawable(resource)
                        LoginReport.reportAction("show_splashads", splashAd?.adId)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        dismissIfShowing()
                    }

                    // If the image cannot be decoded, the ad screen closes instead of staying blank.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        dismissIfShowing()
                    }

                })
            }

        }


    }
}
