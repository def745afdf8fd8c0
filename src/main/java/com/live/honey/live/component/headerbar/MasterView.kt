/*
 * Shows a header title and, when the text is too wide for its slot, widens the title view and
 * scrolls it sideways as a marquee. updateTitle measures the text and decides whether to start the
 * marquee. startTitleMarquee keeps one reusable ObjectAnimator in translateAnimator.
 * onDetachedFromWindow cancels and clears that animator, so the next long title builds a fresh
 * one. When a marquee ends while the view is attached, the title goes back to a 120dp ellipsized
 * width.
 */
package com.live.honey.live.component.headerbar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import com.live.honey.R
import com.live.honey.databinding.LayoutHeaderMasterBinding
import com.live.honey.util.UIUtil

class MasterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val mViewBinding: LayoutHeaderMasterBinding =
        LayoutHeaderMasterBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Created on the first marquee and reused for later titles; it is null again after detach.
     */
    private var translateAnimator: ObjectAnimator? = null

    // Scrolls an overlong title sideways a few times, then restores the ellipsized width.
    private fun startTitleMarquee() {
        // Direction is fixed only on creation: 120dp to the right in RTL layouts, 120dp to the
        // left otherwise.
        if (translateAnimator == null) {
            if (UIUtil.isRtl(context)) {
                translateAnimator = ObjectAnimator.ofFloat(
                    mViewBinding.title, View.TRANSLATION_X, 0f,
                    UIUtil.dpToPx(120).toFloat()
                )
            } else {
                translateAnimator = ObjectAnimator.ofFloat(
                    mViewBinding.title, View.TRANSLATION_X, 0f,
                    -UIUtil.dpToPx(120).toFloat()
                )
            }
        } else {
            // Listeners are removed before cancel because cancel also reports an end, and the old
            // listener would then shrink the newly widened title back to 120dp.
            translateAnimator?.removeAllListeners()
            if (translateAnimator?.isRunning == true || translateAnimator?.isStarted == true) {
                translateAnimator?.cancel()
            }
        }
        translateAnimator = translateAnimator?.also {
            it.interpolator = LinearInterpolator()
            it.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (isAttachedToWindow) {
                        mViewBinding.title.translationX = 0f
                        mViewBinding.title.ellipsize = TextUtils.TruncateAt.END
                        val layoutParams = mViewBinding.title.layoutParams
                        layoutParams?.let {
                            it.width = UIUtil.dpToPx(120)
                        }
                        mViewBinding.title.layoutParams = layoutParams
                    }
                }
            })
            // Three repeats give four passes, so the end callback comes after about 1.5 s plus 4 ×
            // 3 s, which is 13.5 s.
            it.repeatCount = 3
            it.repeatMode = ValueAnimator.RESTART
            it.duration = 3000
            it.startDelay = 1500
            it.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing listeners first keeps cancel from running the reset callback. Nulling the field
        // makes the next marquee recreate the animator.
        translateAnimator?.removeAllListeners()
        translateAnimator?.cancel()
        translateAnimator = null
    }

    fun updateTitle(title: String?) {
        mViewBinding.title.text = title
        mViewBinding.title.measure(0, 0)
        val textPaint = TextPaint()
        // Width is estimated with a fresh paint sized to 15sp through scaledDensity. A null title
        // measures as an empty string with width 0, so it never starts the marquee.
        textPaint.textSize = resources.displayMetrics.scaledDensity * 15
        val textWidth = textPaint.measureText(title ?: "")
        // A title that fits leaves the current width and any running marquee as they are.
        if (textWidth > UIUtil.getDimensionPixelSize(R.dimen.header_title_max_size)) {
            val layoutParams = mViewBinding.title.layoutParams
            // Adds 20dp beyond the measured text; for example, 300px of text gives a width of
            // 300px plus 20dp.
            layoutParams.width = textWidth.toInt() + UIUtil.dpToPx(20)
            mViewBinding.title.layoutParams = layoutParams
            startTitleMarquee()
        }
    }
}
