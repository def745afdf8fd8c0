/*
 * Shows a pulsing ripple from two stacked image views in layout_spread_view that grow and fade
 * about their centre. Both animation sets are built once in init. start makes the view visible,
 * runs the first set and posts the second 1500 ms later, so the rings pulse half of a 3000 ms
 * cycle apart. stop hides the view and clears both animations.
 */
package com.elmelin.hiui.anim

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import com.elmelin.hiui.R

class SpreadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var waveOne: ImageView
    private var waveTwo: ImageView
    /**
     * Each set scales its view from 1x to 4x about its centre while fading alpha from 0.6 to 0
     * over 3000 ms.
     */
    private lateinit var animationSetOne: AnimationSet
    private lateinit var animationSetTwo: AnimationSet

    /** 是否正在波动 */
    var isRunning = false
        /**
         * Written only by start and stop, so outside code can read it but not change it.
         */
        private set

    init {
        // 加载布局
        LayoutInflater.from(context).inflate(R.layout.layout_spread_view, this, true)

        // 获取两个波浪视图
        waveOne = findViewById(R.id.iv_wave_1)
        waveTwo = findViewById(R.id.iv_wave_2)

        // 构建动画对象
        buildAnimationSetOne()
        // Identical to the first set; the offset between the rings comes only from the delay in
        // startWave.
        buildAnimationSetTwo()
    }

    /** 开始波浪效果 */
    fun start() {
        // 显示视图
        visibility = View.VISIBLE
        isRunning = true

        // 开始波浪效果
        startWave()
    }

    /** 开始同心波浪效果。 */
    private fun startWave() {
        // 开始第一组动画
        waveOne.startAnimation(animationSetOne)

        // 延迟开始第二组动画
        postDelayed({ startSecondWave(this) }, 1500)
    }

    /** 停止同心波浪效果 */
    fun stop() {
        // 更新状态
        isRunning = false

        // 隐藏视图
        visibility = View.GONE

        // 停止动画
        waveOne.clearAnimation()
        // GONE both hides the rings and frees their layout space.
        waveTwo.clearAnimation()
    }

    /** 构建第一组动画。 */
    private fun buildAnimationSetOne() {
        // 创建动画集合对象
        animationSetOne = AnimationSet(true)

        // 创建缩放动画对象
        val scaleAnimation = ScaleAnimation(
            1.0f, 4.0f, 1.0f, 4.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )

        // 创建透明动画对象
        val alphaAnimation = AlphaAnimation(0.6f, 0.0f)

        // 设置动画参数
        scaleAnimation.duration = 3000
        // AnimationSet(true) shares the set's interpolator with its children, and the set's 3000
        // ms duration governs both, so the fade and the growth finish together.
        scaleAnimation.repeatCount = Animation.INFINITE
        alphaAnimation.repeatCount = Animation.INFINITE

        // 设置动画集合参数并添加动画
        animationSetOne.duration = 3000
        animationSetOne.addAnimation(scaleAnimation)
        animationSetOne.addAnimation(alphaAnimation)
    }

    /** 构建第二组动画 */
    private fun buildAnimationSetTwo() {
        // 创建动画集合对象
        animationSetTwo = AnimationSet(true)

        // 创建缩放动画对象
        val scaleAnimation = ScaleAnimation(
            1.0f, 4.0f, 1.0f, 4.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )

        // 创建透明动画对象
        val alphaAnimation = AlphaAnimation(0.6f, 0.0f)

        // 设置动画参数
        scaleAnimation.duration = 3000
        scaleAnimation.repeatCount = Animation.INFINITE
        alphaAnimation.repeatCount = Animation.INFINITE

        // 设置动画集合参数并添加动画
        animationSetTwo.duration = 3000
        animationSetTwo.addAnimation(scaleAnimation)
        animationSetTwo.addAnimation(alphaAnimation)
    }

    /**
     * startSecondWave takes the view as a parameter so the delayed lambda can reach waveTwo and
     * animationSetTwo from the companion.
     */
    companion object {
        /**启动第二波动画*/
        private fun startSecondWave(self: SpreadView) {
            self.waveTwo.startAnimation(self.animationSetTwo)
        }
    }
}
