/*
 * Holds one process-wide record of the current lucky-gift prize animation and decides whether a
 * new one may play. When nothing is animating any type passes; a big prize (2) blocks everything,
 * and a big prize arriving over a small one (1) interrupts it. Callers check canExecuteAnimation
 * first, then call startAnimation to record the type and play its sound, and call endAnimation
 * when playback finishes. An interruption invokes the panel and full-screen listeners so the views
 * stop their own playback, then clears the state. reset also drops both listeners and releases the
 * media player.
 */
package com.live.honey.live.component.productpanel.luckgift

import com.elmelin.hiui.HJLOG
import com.live.honey.util.MediaPlayerUtil

/**
 * 幸运礼物动画优先级管理器
 * 大奖和小奖只能存在其中一个，大奖动画播放时，小奖动画弹出需忽略
 */
object AnimationPriorityManager {
    
    private const val TAG = "AnimationPriorityManager"
    
    // 奖品类型值定义
    private const val PRIZE_SMALL = 1   // 小奖
    private const val PRIZE_BIG = 2     // 大奖
    
    // 当前动画状态
    private var mCurrentAnimType = 0    // 0=无动画, 1=小奖, 2=大奖
    /**
     * Set only by startAnimation and cleared by interruption, endAnimation or reset; while it is
     * false the stored type is never consulted.
     */
    private var mIsAnimating = false
    
    // 动画打断回调（通知 View 层停止播放）
    private var onPanelAnimationInterruptListener: (() -> Unit)? = null
    private var onFullScreenAnimationInterruptListener: (() -> Unit)? = null
    
    /**
     * 检查是否可以执行新的奖品动画
     * @param prizeType 新动画类型
     * @return 是否可以执行
     */
    fun canExecuteAnimation(prizeType: Int): Boolean {
        if (!mIsAnimating) return true
        
        // Example: with a small prize (1) playing, a big prize (2) returns true after
        // interrupting, while another small prize returns false.
        return when (mCurrentAnimType) {
            PRIZE_BIG -> {
                // 大奖动画进行中，忽略所有新动画
                HJLOG.debug(TAG, "canExecuteAnimation: 大奖动画进行中，忽略小奖")
                false
            }
            PRIZE_SMALL -> {
                when (prizeType) {
                    PRIZE_BIG -> {
                        // 小奖动画进行中，大奖打断小奖
                        HJLOG.debug(TAG, "canExecuteAnimation: 小奖动画进行中，大奖打断小奖")
                        // The state is already cleared when true returns, so the caller must
                        // follow with startAnimation for the big prize or the manager stays idle.
                        interruptCurrentAnimation()
                        true
                    }
                    PRIZE_SMALL -> {
                        // 小奖动画进行中，忽略新小奖动画
                        HJLOG.debug(TAG, "canExecuteAnimation: 小奖动画进行中，忽略新小奖")
                        false
                    }
                    else -> false
                }
            }
            else -> {
                HJLOG.debug(TAG, "canExecuteAnimation: 动画冲突，忽略新动画")
                false
            }
        }
    }
    
    /**
     * 开始播放奖品动画
     * @param prizeType 奖品类型
     */
    fun startAnimation(prizeType: Int) {
        // Does not consult canExecuteAnimation itself, so whatever type is passed overwrites the
        // current one.
        mCurrentAnimType = prizeType
        mIsAnimating = true
        
        // 播放奖品音效
        if (prizeType == PRIZE_BIG) {
            MediaPlayerUtil.play("lucky_gift_win_large.mp3", true, TAG)
        } else {
            MediaPlayerUtil.play("lucky_gift_win_small.mp3", false, TAG)
        }
        
        HJLOG.debug(TAG, "startAnimation: prizeType=$prizeType")
    }
    
    /**
     * 打断当前动画
     */
    private fun interruptCurrentAnimation() {
        HJLOG.debug(TAG, "interruptCurrentAnimation: mCurrentAnimType=$mCurrentAnimType, mIsAnimating=$mIsAnimating")
        // Both listeners run before the state is cleared, so during these callbacks the small
        // prize is still recorded as animating.
        onPanelAnimationInterruptListener?.invoke()
        onFullScreenAnimationInterruptListener?.invoke()
        mCurrentAnimType = 0
        mIsAnimating = false
    }
    
    /**
     * 动画结束回调
     */
    fun endAnimation() {
        // Only a big prize releases the player here; ending a small prize leaves it untouched.
        if (mCurrentAnimType == PRIZE_BIG) {
            MediaPlayerUtil.release(TAG)
        }

        mCurrentAnimType = 0
        mIsAnimating = false
        HJLOG.debug(TAG, "endAnimation")
    }
    
    /**
     * 设置面板动画打断监听器
     */
    fun setOnPanelAnimationInterruptListener(listener: () -> Unit) {
        onPanelAnimationInterruptListener = listener
    }
    
    /**
     * 设置全屏动画打断监听器
     */
    fun setOnFullScreenAnimationInterruptListener(listener: () -> Unit) {
        onFullScreenAnimationInterruptListener = listener
    }
    
    /**
     * 获取当前动画类型
     */
    fun getCurrentAnimType(): Int = mCurrentAnimType
    
    /**
     * 是否正在播放动画
     */
    fun isAnimating(): Boolean = mIsAnimating
    
    /**
     * 重置管理器
     */
    fun reset() {
        mCurrentAnimType = 0
        mIsAnimating = false
        onPanelAnimationInterruptListener = null
        onFullScreenAnimationInterruptListener = null
        MediaPlayerUtil.release(TAG)
        HJLOG.debug(TAG, "reset")
    }
}
