/*
 * A placeholder for empty, error and loading states that sits beside a target content view and
 * toggles that view's visibility. Every show method ends in applyState. applyState shows the
 * title, description, retry button and icon only for the arguments given, picks a default or
 * full-parent height, and hides the target only for full-height states. The noNetwork flag stored
 * there gates the retry button: clicks reach the listener only when the flag is off or the device
 * is online.
 */
package com.live.honey.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.elmelin.hiui.util.setOnThrottledClickListener
import com.live.honey.R
import com.live.honey.databinding.LayoutMessageEmptyViewBinding
import com.live.honey.util.UIUtil
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils

class EmptyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IEmptyView {

    val binding = LayoutMessageEmptyViewBinding.inflate(LayoutInflater.from(context), this, true)

    var targetListView: View? = null
    private var noNetwork = false

    //是否有重试按钮
    private var retryEnabled = false

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding.retryBtn.visibility = View.GONE
        // Throttled listener; the check reads noNetwork at click time, so it follows whichever
        // state was applied last.
        binding.retryBtn.setOnThrottledClickListener(onClick = {
            if (!noNetwork || NetworkUtils.isConnected()) {
                //有网或者没网状态下有retry点击才对外响应
                onRetryButtonClickListener?.onRetryButtonClick()
            }
        })
        retryEnabled = true
    }


    /**
     * Stores the view whose visibility the show and loading methods toggle; bindContentView,
     * attachRecyclerView and bindRecyclerView below all write this same field.
     */
    fun assignTargetListView(v: View?) {
        targetListView = v
    }

    fun bindContentView(v: View?) = assignTargetListView(v)

    fun attachRecyclerView(v: View?) = assignTargetListView(v)

    fun bindRecyclerView(v: View?) = assignTargetListView(v)

    /**
     * 隐藏emptyview 和 展示bodyview(如果有)
     *
     * @param autoShowBody 自动展示body
     */
    fun hideSelfAndShowTarget(autoShowBody: Boolean) {
        if (visibility != GONE) {
            visibility = GONE
        }
        // Shown only when autoShowBody is true and isShown is false; isShown is also false while
        // an ancestor is hidden, and the target is set VISIBLE in that case too.
        targetListView?.let {
            (if (autoShowBody && !it.isShown) it else null)?.visibility = VISIBLE
        }
    }


    override fun hideEmptyView() {
        hideSelfAndShowTarget(true)
    }

    fun hide() = hideEmptyView()

    override fun showEmptyView(emptyIcon: Int, showRetryBtn: Boolean) {
        showEmptyMessageRes(emptyIcon, 0, false, showRetryBtn)
    }


    fun showEmptyMessage(message: Int) {
        // Text-only empty state: no icon, default height, and noNetwork set to true, so retry taps
        // need a live connection.
        showEmptyMessageWithOffset(message, 0, true)
    }

    fun showEmpty(message: Int) = showEmptyMessage(message)

    fun setEmptyText(message: Int) = showEmptyMessage(message)

    fun showEmpty(message: Int, icon: Int, noNetwork: Boolean) = showEmptyMessageWithOffset(message, icon, noNetwork)

    fun setEmptyInfo(message: Int, icon: Int, noNetwork: Boolean) = showEmptyMessageWithOffset(message, icon, noNetwork)

    fun setEmptyContent(message: Int, icon: Int, noNetwork: Boolean) = showEmptyMessageWithOffset(message, icon, noNetwork)

    /**
     * msg 为文字描述资源id
     */
    fun showEmptyMessageWithOffset(msg: Int, icon: Int, noNetwork: Boolean) {
        // Always default height with the target left visible; a msg of 0 leaves the view
        // unchanged.
        showEmptyMessageRes(
            msg, icon, false, noNetwork
        )
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the listener reference when the view leaves the window; a view that is attached
        // again has no retry callback until one is set.
        onRetryButtonClickListener = null
    }


    /**
     * Renames the property setter on the JVM, because its default name would clash with the
     * explicit setOnRetryButtonClickListener function.
     */
    @set:JvmName("assignOnRetryButtonClickListener")
    var onRetryButtonClickListener: OnRetryButtonClickListener? = null

    fun setOnRetryButtonClickListener(listener: OnRetryButtonClickListener?) {
        onRetryButtonClickListener = listener
    }

    fun interface OnRetryButtonClickListener {
        /**
         * 重试按钮点击回调
         */
        fun onRetryButtonClick()
    }

    fun interface OnRetryListener : OnRetryButtonClickListener


    private fun showEmptyMessageRes(
        msg: Int, icon: Int, fullScreen: Boolean, noNetwork: Boolean
    ) {
        // A zero resource id cannot be resolved by getString, so it counts as no message and the
        // current state stays on screen.
        if (msg == 0) {
            return
        }
        showContent(
            null, context.getString(msg), null, icon, fullScreen, noNetwork
        )
    }

    fun showEmptyDescription(desc: String?) {
        // A null desc hides the description line as well, leaving an icon-less, text-less
        // placeholder at default height.
        showContent(null, desc, null, 0, false, true)
    }

    override fun showError(message: String?) {
        // Full-height error: the target is hidden, and the retry button is shown with whatever
        // text it last held, since no retryText is passed.
        applyState(null, message, null, 0, true, true, false)
    }

    fun showErrorWithIcon(message: String?, icon: Int) {
        applyState(null, message, null, icon, true, true, false)
    }

    /**
     * 显示空页面
     *
     * @param title 标题
     * @param desc 描述
     * @param retryText 重试按钮文字
     * @param icon 图标
     * @param fullScreen 全屏
     */
    fun showEmptyContent(
        title: String?,
        desc: String?,
        retryText: String?,
        icon: Int,
        fullScreen: Boolean,
    ) {
        applyState(title, desc, retryText, icon, false, fullScreen, false)
    }

    fun showState(
        title: String?,
        desc: String?,
        retryText: String?,
        icon: Int,
        fullScreen: Boolean,
        noNetwork: Boolean,
    ) = showContent(title, desc, retryText, icon, fullScreen, noNetwork)

    fun showContent(
        title: String?,
        desc: String?,
        retryText: String?,
        icon: Int,
        fullScreen: Boolean,
        noNetwork: Boolean,
    ) {
        applyState(title, desc, retryText, icon, false, fullScreen, noNetwork)
    }

    private fun applyState(
        title: String?,
        desc: String?,
        retryText: String?,
        icon: Int,
        hasRetryButton: Boolean,
        fullScreen: Boolean,
        noNetwork: Boolean
    ) {
        // Stored first so the retry click handler sees the flag for the state now on screen.
        this.noNetwork = noNetwork
        visibility = VISIBLE
        // Clears any spinner left by showLoading; the text and icon views hidden there come back
        // only through the branches below.
        hideLoading()
        title?.also {
            binding.emptyTitleTv.visibility = VISIBLE
            binding.emptyTitleTv.text = it
        } ?: run { binding.emptyTitleTv.visibility = GONE }

        //描述
        desc?.also {
            binding.emptyDescTv.visibility = VISIBLE
            binding.emptyDescTv.text = it
        } ?: run { binding.emptyDescTv.visibility = GONE }

        //按钮
        retryText?.also {
            binding.retryBtn.visibility = VISIBLE
            binding.retryBtn.text = it
        } ?: run { binding.retryBtn.visibility = GONE }

        // Forces the button on even when retryText is null, as the error states do.
        if (hasRetryButton) {
            binding.retryBtn.visibility = VISIBLE
        }

        // Zero or negative icon values hide the image instead of calling setImageResource.
        if (icon > 0) {
            binding.emptyIv.setImageResource(icon)
            binding.emptyIv.visibility = VISIBLE
        } else {
            binding.emptyIv.visibility = GONE
        }

        //empty自身的高度
        layoutParams.also {
            // Example: on a 2000 px tall screen, a non-full state is 1100 px high, while a
            // full-screen state fills the parent.
            if (!fullScreen) {
                it.height = defaultHeight
            } else {
                it.height = LayoutParams.MATCH_PARENT
            }
            layoutParams = it
        }

        targetListView?.let {
            it.visibility = if (fullScreen) GONE else VISIBLE
        }
    }

    fun showEmptyMessageAndHideTarget(message: Int) {
        showEmptyMessageRes(
            msg = message,
            icon = 0,
            fullScreen = true,
            noNetwork = true
        )
    }

    fun showLoading() {
        // Leaves the target hidden and the content views off until a later show call or
        // hideSelfAndShowTarget; hideLoading alone only removes the spinner.
        visibility = VISIBLE
        binding.emptyTitleTv.visibility = GONE
        binding.emptyDescTv.visibility = GONE
        binding.retryBtn.visibility = GONE
        binding.emptyIv.visibility = GONE
        binding.progressBar.visibility = VISIBLE
        targetListView?.let {
            it.visibility = View.GONE
        }
    }

    override fun hideLoading() {
        binding.progressBar.visibility = GONE
    }

    fun setDark(isDark: Boolean) {
        binding.emptyIv.setImageResource(R.drawable.ic_empty)
        binding.emptyDescTv.setTextColor(Color.parseColor(if (isDark) "#66FFFFFF" else "#c8c8c8"))
    }

    fun setEmptyTitleColor(color: Int) {
        binding.emptyTitleTv.setTextColor(color)
    }

    fun setEmptyDescColor(color: Int) {
        binding.emptyDescTv.setTextColor(color)
    }

    fun setProgressBarDark(isDark: Boolean) {
        binding.progressBar.indeterminateTintList =
            ColorStateList.valueOf(UIUtil.getColor(if (isDark) R.color.progress_bar_dark else R.color.progress_bar_light))
    }

    fun isNoNetwork() = noNetwork

    fun setNoNetwork(noNetwork: Boolean) {
        this.noNetwork = noNetwork
    }

    fun setRetryEnabled(retryEnabled: Boolean) {
        this.retryEnabled = retryEnabled
    }

    /**
     * defaultHeight is computed once, when the companion is first initialized, from the screen
     * height at that moment; nothing shown here recalculates it.
     */
    companion object {
        //emptyview默认高度：屏幕高度的55%
        private var defaultHeight = (ScreenUtils.getScreenHeight() * 0.55f).toInt()

    }
}
