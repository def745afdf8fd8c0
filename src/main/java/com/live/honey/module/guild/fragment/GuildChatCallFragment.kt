/*
 * Hosts a two-page guild pager (discover first, call history second) under a tab strip, with a
 * refresh button gated by a countdown. Observers on the activity-scoped view model build the pages
 * from the index result and restart the countdown. Each timer tick and each page change feed
 * applyActionState, which locks the refresh button only on page 0 while seconds remain.
 * setUpdating refreshes the visible page at once and queues the other indexes in pendingPages,
 * which the page callback drains when that page is selected. Pages must exist before
 * refreshCurrentPage does anything, since it returns early on an empty list.
 */
package com.live.honey.module.guild.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.elmelin.hiui.util.setOnThrottledClickListener
import com.elmelin.hiui.viewpager2.IPagerFragment
import com.elmelin.hiui.viewpager2.setupViewPager
import com.live.honey.R
import com.live.honey.base.ktx.KtxLazyFragment
import com.live.honey.bean.guild.GuildIndexBean
import com.live.honey.databinding.FragmentGuildChatCallBinding
import com.live.honey.module.guild.GuildViewModel
import com.live.honey.module.guild.GuildViewModelFactory
import com.live.honey.module.main.listener.IUpdateAction
import com.live.honey.util.CommonUtil
import com.live.honey.util.DateUtil
import com.live.honey.util.UIUtil
import com.live.honey.util.timer.InfiniteCountDownTimer
import com.live.honey.view.MaterialDialogFactory

/**
 * 公会 - 语音聊天 Tab
 */
class GuildChatCallFragment :
    KtxLazyFragment<FragmentGuildChatCallBinding>(FragmentGuildChatCallBinding::inflate),
    IPagerFragment, IUpdateAction {

    //发现公会 / 通话记录
    private val fragments: MutableList<IPagerFragment> = mutableListOf()
    //TAB标题
    private var tabTitleView: TextView? = null
    //TAB图标
    private var tabIconView: ImageView? = null
    //当前TAB索引
    private var currentIndex = 0

    // 切换到这些页面时需要刷新
    private val pendingPages = mutableSetOf<Int>()

    /**
     * Kept as one instance so onDestroyView can detach it; besides tracking the index it re-bolds
     * the tab, re-gates the refresh button with the last known countdown, and runs a deferred
     * refresh for a queued page.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentIndex = position
            setTextStatus(position)
            applyActionState(countdownSeconds < 1L)
            if (pendingPages.contains(position)) {
                // Removed before refreshing so that selecting the same page again later does not
                // refresh a second time.
                pendingPages.remove(position)
                refreshCurrentPage()
            }
        }
    }

    /**
     * Scoped to the activity, so the index and countdown data come from the model shared with
     * other users of that activity.
     */
    private val viewModel by activityViewModels<GuildViewModel> { createViewModelFactory() }
    private fun initListener(){
        mBinding.refreshView.setOnThrottledClickListener {
            refreshCurrentPage()
        }
    }

    private fun initViewModel() {
        viewModel.index.observe(viewLifecycleOwner) {
            // The index value is a pair of (force flag, result); a null pair or a null result is
            // ignored.
            val pair = it ?: return@observe
            val forceUpdate = pair.first
            val result = pair.second ?: return@observe
            mBinding.apply {
                setupPages(forceUpdate, result)
            }
        }
        viewModel.countdown.observe(viewLifecycleOwner) {
            // A null countdown becomes 0, which leaves the refresh button enabled immediately.
            startCountdown(it ?: 0)
        }
    }

    /**
     * Rebuilds pages only when forced or when none exist yet; for example, a later emission with a
     * false flag after the first build is a no-op and keeps the current pages.
     */
    private fun setupPages(forceUpdate: Boolean?, result: GuildIndexBean) {
        //不强制刷新
        if (forceUpdate != true && fragments.isNotEmpty()) {
            return
        }

        // 清除VP适配器的 实例缓存
        mBinding.viewPager.adapter = null
        // 清除存储的 viewPage
        fragments.clear()
        // This order fixes the indexes: 0 is discover (countdown-gated refresh), 1 is call history
        // (shows a tab icon, and reselecting it opens a dialog).
        fragments.add(GuildDiscoverFragment.newInstance(result.info))
        fragments.add(GuildCalledFragment.newInstance(result.info))

        mBinding.viewPager.setupViewPager(childFragmentManager, lifecycle, fragments)
        mBinding.tabLayout.setOnPageChangeListener(pageChangeCallback)
        mBinding.tabLayout.setViewPager(mBinding.viewPager)
        // Tapping the already-selected history tab opens the explanation dialog; a tap on an
        // unselected tab just switches pages.
        mBinding.tabLayout.setOnTabClickListener { position ->
            if (currentIndex == position && position == 1) {
                showCallHistoryDialog()
            }
        }
        mBinding.viewPager.currentItem = 0
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return GuildViewModelFactory()
    }

    /**
     * Moves the bold text and icon visibility from the previously selected tab to the new one; the
     * icon is shown only for index 1, so it is hidden again when leaving it.
     */
    private fun setTextStatus(position: Int) {
        //清空上一个Tab的样式
        tabTitleView?.paint?.isFakeBoldText = false
        //获取当前的Tab
        val tab = mBinding.tabLayout.getTabView(position)
        tabTitleView = tab?.findViewById(R.id.custom_tv)
        tabTitleView?.paint?.isFakeBoldText = true

        tabIconView?.visibility = View.GONE
        if (position == 1) {
            val tab = mBinding.tabLayout.getTabView(position)
            tabIconView = tab?.findViewById(R.id.custom_iv)
            tabIconView?.visibility = View.VISIBLE
        }
    }

    private var countDownTimer: InfiniteCountDownTimer? = null
    // 刷新倒计时剩余秒数
    private var countdownSeconds: Long = 0
    fun startCountdown(countdown: Int) {

        // The timer is created once and reused; later calls only cancel, reset and restart it.
        if (countDownTimer == null) {
            countDownTimer = object : InfiniteCountDownTimer(1000) {
                override fun onTick(countDownInterval: Long, millisUntilFinished: Long) {
                    // Integer division floors, so 1999 ms left reads as 1 second, and the button
                    // unlocks only once fewer than 1000 ms remain.
                    countdownSeconds = millisUntilFinished / 1000L
                    val value = DateUtil.formatDurationMs(countdownSeconds)
                    mBinding.countdownTimeText.text = value
                    applyActionState(countdownSeconds < 1L)
                }

                override fun onFinish() {}
                override fun onCancel() {}
            }
        }
        val timer = countDownTimer
        // A running timer is stopped before its duration is reset, so the old run does not keep
        // ticking.
        if (timer != null && !timer.isCancelled) {
            timer.cancel()
        }
        // Stored immediately so that a page switch before the first tick already uses the new
        // value; for example, 30 seconds becomes 30000 ms and page 0 stays disabled until a tick
        // reports 0.
        countdownSeconds = countdown.toLong()
        countDownTimer?.setCountDownTime(countdownSeconds * 1000)
        countDownTimer?.start()
        applyActionState(countdownSeconds < 1L)
    }

    override fun initOnCreateView() {
        super.initOnCreateView()
        initViewModel()
        initListener()
    }

    override fun loadData() {

    }
    override fun getTitle(): CharSequence = UIUtil.getString(R.string.text_guild_tab_chatcall)
    override fun getIconResId(): Int = R.drawable.selector_guild_tab_chatcall
    override fun getFragment(): Fragment = this

    override fun onUpdateStart() {}

    override fun onProgress(progress: Int) { }
    /**
     * The updating flag is ignored; any call queues every non-visible page, so with two pages and
     * index 0 showing, only index 1 is queued while index 0 refreshes now.
     */
    override fun setUpdating(updating: Boolean) {
        pendingPages.clear()
        val count = fragments.size
        for (i in 0 until count) {
            if (i != currentIndex) {
                pendingPages.add(i)
            }
        }
        refreshCurrentPage()
    }
    override fun onUpdateFinished() { }

    override fun onDestroyView() {
        mBinding.tabLayout.setOnPageChangeListener(null)
        mBinding.tabLayout.setOnTabClickListener(null)
        super.onDestroyView()
        // The timer is cancelled, released and dropped together with the view, so the next
        // startCountdown builds a fresh one.
        countDownTimer?.cancel()
        countDownTimer?.release()

        countDownTimer = null
        tabTitleView = null
        tabIconView = null
    }

    fun refreshCurrentPage() {
        if (CommonUtil.isNullOrEmpty(fragments)) {
            return
        }
        // Both page types get the same refresh call; any other entry is left alone.
        val current = fragments[currentIndex]
        when (current) {
            is GuildDiscoverFragment -> {
                current.refreshWithFlag(true)
            }
            is GuildCalledFragment -> {
                current.refreshWithFlag(true)
            }
            else -> {}
        }
    }

    fun applyActionState(enabled: Boolean) {
        // Off page 0 the countdown never applies: the icon is fully opaque, the button is enabled
        // and the countdown text is hidden.
        if (currentIndex != 0) {
            mBinding.refreshIcon.alpha = 1.0f
            mBinding.refreshView.isEnabled = true
            mBinding.countdownTimeText.visibility = View.GONE
            return
        }
        // On page 0 a running countdown dims the icon to 0.2, disables the button and shows the
        // remaining time.
        mBinding.refreshIcon.alpha = if (enabled) 1f else 0.2f
        mBinding.refreshView.isEnabled = enabled
        mBinding.countdownTimeText.visibility = if (enabled) View.GONE else View.VISIBLE
    }

    fun showCallHistoryDialog() {
        // The factory may return null, so each step is null-safe and nothing is shown in that
        // case.
        val positive = MaterialDialogFactory.createPositiveDialog(activity, R.string.button_ok)
        positive?.title(R.string.text_guild_call_history_dialog_title)
        positive?.message(R.string.text_guild_call_history_dialog_message)
        positive?.show()
    }

}
