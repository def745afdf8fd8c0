package com.elmelin.hiui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView

/**
 * Announcement strip: each announcement slides in from the end, crosses the view and leaves at the
 * start, then the next one follows; after the last it starts over.
 */
class HorizontalTranslateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val announces = ArrayList<CharSequence>()
    private var index = 0
    private var animator: ObjectAnimator? = null

    private val textView = TextView(context).apply {
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.END
        visibility = View.INVISIBLE
    }

    init {
        clipChildren = true
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL))
    }

    fun addAnnounce(announce: CharSequence) {
        announces.add(announce)
        if (animator == null) {
            post { showNext() }
        }
    }

    fun clearAnnounce() {
        animator?.cancel()
        animator = null
        announces.clear()
        index = 0
        textView.visibility = View.INVISIBLE
    }

    fun release() {
        clearAnnounce()
    }

    private fun showNext() {
        if (announces.isEmpty() || animator != null) {
            return
        }
        if (index >= announces.size) {
            index = 0
        }
        textView.text = announces[index++]
        textView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        val from = width.toFloat()
        val to = -textView.measuredWidth.toFloat()
        textView.translationX = from
        textView.visibility = View.VISIBLE
        // About 100 dp per second, whatever the text length.
        val speed = 100 * resources.displayMetrics.density
        animator = ObjectAnimator.ofFloat(textView, View.TRANSLATION_X, from, to).apply {
            duration = ((from - to) / speed * 1000).toLong()
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                private var canceled = false

                override fun onAnimationCancel(animation: Animator) {
                    canceled = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!canceled) {
                        animator = null
                        showNext()
                    }
                }
            })
            start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (announces.isNotEmpty() && animator == null) {
            post { showNext() }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        animator = null
    }
}
