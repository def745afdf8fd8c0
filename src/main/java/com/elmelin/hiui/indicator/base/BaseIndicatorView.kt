package com.elmelin.hiui.indicator.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.elmelin.hiui.indicator.option.IndicatorOptions

/**
 * Holds the indicator options and follows the page of the ViewPager2 it is set up with.
 */
open class BaseIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    var mIndicatorOptions = IndicatorOptions()

    private var viewPager: ViewPager2? = null

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            setCurrentPosition(position)
        }
    }

    open fun setIndicatorOptions(options: IndicatorOptions) {
        mIndicatorOptions = options
    }

    /**
     * Measures and draws again after the options changed.
     */
    open fun initDrawer() {
        requestLayout()
        invalidate()
    }

    /**
     * The page count is read from the pager's adapter now; setCount changes it later.
     */
    fun setupWithViewPager(viewPager: ViewPager2) {
        this.viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        this.viewPager = viewPager
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
        mIndicatorOptions.pageSize = viewPager.adapter?.itemCount ?: 0
        mIndicatorOptions.currentPosition = viewPager.currentItem
        initDrawer()
    }

    fun setItemWidth(width: Float) {
        mIndicatorOptions.sliderWidth = width
    }

    fun setRadius(radius: Int) {
        mIndicatorOptions.sliderRadius = radius.toFloat()
    }

    fun setCount(count: Int) {
        mIndicatorOptions.pageSize = count
    }

    fun setCurrentPosition(position: Int) {
        mIndicatorOptions.currentPosition = position
        invalidate()
    }
}
