/*
 * Shows one guild subsidy card, either as a native reward layout or as an embedded web page,
 * depending on the subsidy type. setData stores the subsidy, sets the shared title and
 * description, and hands off to bindReward or bindWebSubsidy. bindReward fills the icons, colored
 * text, progress bar and gradient button. bindWebSubsidy sizes the container and loads the subsidy
 * URL into an XWebView that it creates lazily. That web view is destroyed on detach and rebuilt on
 * reattach from the stored subsidy, while a click anywhere on the card opens the subsidy action.
 */
package com.live.honey.module.guild.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.util.TypeCompatUtils
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.bean.guild.GuildSubsidy
import com.live.honey.bean.guild.TYPE_WEB
import com.live.honey.databinding.LayoutGuildSubsidyBinding
import com.live.honey.module.login.ConfigRepository
import com.live.honey.module.webview.HJAppBridge
import com.live.honey.module.webview.HJUIBridge
import com.live.honey.module.webview.WebViewUtils
import com.live.honey.util.DrawableUtils
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.welvavik.core.innergoto.GotoHelper
import com.welvavik.core.xwebview.XWebView

class GuildSubsidyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * attachToParent is true, so the layout's views become children of this ConstraintLayout
     * itself.
     */
    private val binding = LayoutGuildSubsidyBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Last value passed to setData; read later by the click listener and by onAttachedToWindow.
     */
    private var subsidy: GuildSubsidy? = null

    /**
     * Created only in bindWebSubsidy, so every use elsewhere first checks isInitialized.
     */
    private lateinit var webView: XWebView
    /**
     * True after onDetachedFromWindow destroyed the web view; it makes bindWebSubsidy build a new
     * instance and onAttachedToWindow rebind.
     */
    private var webViewReleased = false
    init {
        // Reads the field at click time, so it follows the latest setData; a null subsidy or an
        // empty action does nothing.
        setOnClickListener {
            if (!TextUtils.isEmpty(subsidy?.action)) {
                GotoHelper.openGoto(context, subsidy?.action)
            }
        }
        // The track and fill drawables are set once here; setScheduleProgressBar only changes the
        // percentage.
        binding.scheduleProgressBar.setBaseProgressDrawable(R.drawable.bg_black_radius6, .1f)
        binding.scheduleProgressBar.setActualProgressDrawable(R.drawable.bg_ffc701_to_ff7100_radius6)

    }

    /**
     * Passing null hides the whole card but leaves the previously bound text and images in the
     * child views.
     */
    fun setData(subsidy: GuildSubsidy?) {
        this.subsidy = subsidy

        if (subsidy != null) {
            visibility = VISIBLE
            binding.titleTv.text = subsidy.title
            binding.descTv.text = subsidy.desc

            // Any type other than TYPE_WEB, including a missing one, goes to the native reward
            // layout.
            if (subsidy.type == TYPE_WEB) bindWebSubsidy(subsidy)
            else bindReward(subsidy)
        } else {
            visibility = GONE
        }
    }

    /**
     * Each optional image is hidden when its URL is empty, so an image from an earlier bind does
     * not stay visible.
     */
    fun bindReward(subsidy: GuildSubsidy) {
        binding.normalView.visibility=VISIBLE
        binding.webView.visibility=GONE

        binding.rewardTitleTv.text = subsidy.rewardTitle

        if (!TextUtils.isEmpty(subsidy.rewardIcon)) {
            binding.iconIv.visibility = VISIBLE
            ImgLoadUtil.loadIntoViewNone(context, binding.iconIv, subsidy.rewardIcon)
        } else {
            binding.iconIv.visibility = GONE
        }

        if (!TextUtils.isEmpty(subsidy.rewardDescIcon)) {
            binding.rewardDescIv.visibility = VISIBLE
            ImgLoadUtil.loadIntoViewNone(context, binding.rewardDescIv, subsidy.rewardDescIcon)
        } else {
            binding.rewardDescIv.visibility = GONE
        }

        binding.rewardDescTv.text = subsidy.rewardDesc
        // An unparsable color makes parseColor throw; the exception is caught and the text keeps
        // whatever color it already had.
        if (!TextUtils.isEmpty(subsidy.rewardDescColor)) {
            try {
                binding.rewardDescTv.setTextColor(Color.parseColor(subsidy.rewardDescColor))
            } catch (e: Exception){
                e.printStackTrace()
            }
        }

        setScheduleProgressBar(subsidy)
        setButtonParams(subsidy)
    }

    fun bindWebSubsidy(subsidy: GuildSubsidy) {
        binding.normalView.visibility=GONE
        binding.webView.visibility=VISIBLE

        // On an empty URL the method returns after the web container is already shown, leaving an
        // empty area of its old height.
        val subsidyUrl = subsidy.subsidyUrl
        if (subsidyUrl.isNullOrEmpty()) {
            return
        }

        try {
            val lp = binding.webView.layoutParams
            // A missing height falls back to 72 dp, which is converted to pixels before being
            // applied to the container.
            val height = subsidy.height ?: 72
            lp.height = UIUtil.dpToPx(height)
            binding.webView.layoutParams = lp

            // Returns with the container sized but nothing loaded when
            // ConfigRepository.checkDomainEmpty() is true.
            if (ConfigRepository.checkDomainEmpty()) return
            // The web view is created once and reused until the view is detached. Later binds only
            // load the new URL. The first load waits for initWebView, which sets session, user
            // agent and bridges before loading.
            if (!::webView.isInitialized || webViewReleased) {
                webView = XWebView(context)
                webViewReleased = false
                if (webView.parent == null) {
                    binding.webView.addView(
                        webView,
                        FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                    )
                }
                // A transparent page background lets the container behind it show through.
                webView.setBackgroundColor(Color.TRANSPARENT)

                // Setup and the first load run in a posted task on the UI thread, after the new
                // view has been added.
                webView.post {
                    initWebView(subsidyUrl)
                }
            } else {
                webView.loadUrl(subsidyUrl)
            }
        } catch (e: Exception) {
            // Any failure while sizing, creating or loading is only logged, and the card stays in
            // web mode.
            HJLOG.instance.error("GuildSubsidyView", "e: " + e.message)
        }
    }

    /**
     * The background is cleared first, so it stays empty whenever the colors are missing or fail
     * to parse.
     */
    private fun setButtonParams(subsidy: GuildSubsidy){
        if (subsidy.button != null) {
            binding.buttonTv.visibility = VISIBLE
            binding.buttonTv.text = subsidy.button.text
            if (!TextUtils.isEmpty(subsidy.button.textColor)){
                try {
                    binding.buttonTv.setTextColor(Color.parseColor(subsidy.button.textColor))
                } catch (e: Exception){
                    e.printStackTrace()
                }
            }
            binding.buttonTv.background = null
            var drawable: Drawable? = null
            // A single unparsable entry throws inside map, which discards the whole list, so the
            // button gets no gradient.
            val colors = try {
                subsidy.button.colors?.map {
                    Color.parseColor(it)
                }?.toIntArray()
            } catch (e: Exception){
                e.printStackTrace()
                null
            }
            if (colors != null) {
                // The gradient direction follows the layout direction, and all four corners get
                // the same 30 dp radius.
                var orientation = GradientDrawable.Orientation.LEFT_RIGHT
                if (UIUtil.isRtl(context)) {
                    orientation = GradientDrawable.Orientation.RIGHT_LEFT
                }
                val cornerRadius = UIUtil.dpToPx(30).toFloat()
                drawable = DrawableUtils.createOrientedGradientDrawable(colors, orientation, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
            }
            binding.buttonTv.background = drawable

            // Kotlin's textSize setter uses sp units; a value of zero or below keeps the previous
            // size.
            if (subsidy.button.textSize > 0) {
                binding.buttonTv.textSize = subsidy.button.textSize.toFloat()
            }
            return
        }
        // A null button hides the button view.
        binding.buttonTv.visibility = GONE
    }

    private fun setScheduleProgressBar(subsidy: GuildSubsidy){
        // Null progress hides the whole progress section.
        val process = subsidy.progress
        if (process != null) {
            var cValue = process.currentValue
            // Only the bar value is clamped; the label still shows the raw value. For example, 150
            // of 100 gives a bar at 100.0 and the label "150/100", while 30 of 120 gives 25.0.
            if (cValue > process.levelValue) {
                cValue = process.levelValue
            }
            var categroy: Double = (cValue * 100.0) / process.levelValue
            val ssb = SpannableStringBuilder()
            ssb.append(process.currentValue.toString())
            val gColor = Color.parseColor("#ff7100")
            // Both spans cover only the current value, because they are set before "/" and the
            // level are appended, and the EXCLUSIVE_EXCLUSIVE flag stops later text from taking on
            // the style.
            ssb.setSpan(ForegroundColorSpan(gColor), 0, ssb.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            var typeface = TypeCompatUtils.instance.getTypeface(context, 6)
            ssb.setSpan(
                TypefaceSpan(typeface), 0, ssb.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ssb.append("/")
            ssb.append(process.levelValue.toString())
            binding.scheduleProgressTv.setText(ssb)
            // The percentage is applied in a posted task, so the bar receives it on a later
            // UI-thread pass.
            binding.scheduleProgressBar.post {
                binding.scheduleProgressBar.setPercentActualProgress(
                    categroy
                )
            }
            binding.scheduleProgressView.visibility = VISIBLE
        } else {
            binding.scheduleProgressView.visibility = GONE
        }
    }

    /**
     * Runs once for each newly created web view. The session, setup, user agent and both bridges
     * are set before loadUrl, so the first page loads with them in place.
     */
    private fun initWebView(subsidyUrl: String) {
        webView.session = SimpleUser.getSession()
        webView.setupWebView()

        webView?.setWebUserAgent(WebViewUtils.getUserAgent())

        webView?.bridgeProcessor?.setBridge(HJAppBridge(webView))
        webView?.bridgeProcessor?.setBridge(HJUIBridge(webView, null))

        webView?.loadUrl(subsidyUrl)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val current = subsidy
        // Rebuilds the page only if the detach step destroyed the web view and the stored subsidy
        // is still of the web type.
        if (webViewReleased && current != null && current.type == TYPE_WEB) {
            bindWebSubsidy(current)
        }
    }

    override fun onDetachedFromWindow() {
        // Removes and destroys the web view before calling super. The flag prevents a second
        // destroy on a repeated detach, and nothing happens for cards that never created a web
        // view.
        if (::webView.isInitialized && !webViewReleased) {
            binding.webView.removeView(webView)
            webView.destroy()
            webViewReleased = true
        }
        super.onDetachedFromWindow()
    }

}
