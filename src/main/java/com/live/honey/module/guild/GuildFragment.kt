/*
 * Runs the guild home screen: a header with the online-user count and a sign-in icon, three guild
 * status views, and a four-tab pager of earning, chat-call, gift and task pages. Data comes from
 * an activity-scoped GuildViewModel whose index LiveData feeds onGuildInfoChanged, which either
 * shows the no-network empty view or fills the status views and builds the pager. Tab red dots
 * come from EntranceMenuRedManager keys, looked up by tab position in tabRedKeys. Refreshes
 * requested through setUpdating are throttled by lastRefreshTime; the visible page is updated at
 * once and the other pages only when next selected. A two-step first-run guide is shown after the
 * pager is first built, and it is not shown again once a shared-preference flag is set.
 */
package com.live.honey.module.guild

import android.annotation.SuppressLint
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.binioter.guideview.GuideBuilder
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.elmelin.hiui.viewpager2.IPagerFragment
import com.elmelin.hiui.viewpager2.setupViewPager
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.base.ktx.KtxLazyFragment
import com.live.honey.bean.GuildMemberSign
import com.live.honey.bean.guild.GuildIndexBean
import com.live.honey.databinding.FragmentGuildListBinding
import com.live.honey.module.config.IndexUtil
import com.live.honey.module.guild.fragment.GuildChatCallFragment
import com.live.honey.module.guild.fragment.GuildEarningFragment
import com.live.honey.module.guild.fragment.GuildGiftFragment
import com.live.honey.module.guild.fragment.GuildTaskFragment
import com.live.honey.module.guild.guide.GuildChatCallGuideComponent
import com.live.honey.module.guild.guide.GuildEarningGuideComponent
import com.live.honey.module.main.EntranceMenuRedManager
import com.live.honey.module.main.listener.IUpdateAction
import com.live.honey.module.me.ProfileReport
import com.live.honey.module.voice.VoiceCallHeartBeatManager
import com.live.honey.module.voice.event.RedDataEvent
import com.live.honey.util.ContactsUtils
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.OriginImageLoader
import com.live.honey.view.EmptyView
import com.live.honey.view.util.ViewStubProxy
import com.welvavik.core.innergoto.GotoHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.welvavik.core.util.utilcode.util.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

class GuildFragment : KtxLazyFragment<FragmentGuildListBinding>(FragmentGuildListBinding::inflate),
    IUpdateAction {

    companion object {
        /**
         * Minimum gap between throttled refreshes in setUpdating: 30,000 ms when
         * ContactsUtils.isEnabled() is true, otherwise 3 * 60 * 1000 = 180,000 ms.
         */
        private val refreshIntervalMs =
            if (ContactsUtils.isEnabled()) 30_000 else 3 * 60 * 1000
    }

    private var emptyView: EmptyView? = null

    private var viewStubProxy: ViewStubProxy<*>? = null

    /**
     * Elapsed-realtime timestamp of the last fetch, set by loadData and onRefresh; zero means no
     * fetch yet, so the first setUpdating call always passes the throttle.
     */
    private var lastRefreshTime = 0L

    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        return super.getSystemUiConfiguration().apply {
            applyNavigationBarWindowInsets = false
        }
    }

    override fun initOnCreateView() {
        super.initOnCreateView()
        // Paired with the unregister call in onDestroyView so that onEventRedData only receives
        // events while the view exists.
        BaseEventSubscriber.register(this)
        viewStubProxy = ViewStubProxy(mBinding.emptyViewStub)
        // Swiping is disabled, so pages change only through tab clicks, selectPage and the guide.
        mBinding.viewPager.isUserInputEnabled = false
        initViewModel()
        initListener()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() {
        // The view model is shared with the activity, so this registration is undone by
        // viewModel.unregister() in onDestroyView rather than by the view model being cleared.
        viewModel.register()
    }

    fun refreshHeader() {
        // 在线用户数
        val onlineUserCnt = IndexUtil.getOnlineUserCnt()
        // A count of zero or less hides the text together with both decorative icons, so they
        // never show around an empty label.
        if (onlineUserCnt > 0) {
            ViewUtils.setViewsVisible(true, mBinding.onlineCountText, mBinding.startIcon, mBinding.endIcon)
            mBinding.onlineCountText.text =
                String.format(
                    Locale.ENGLISH,
                    UIUtil.getString(R.string.text_app_online_count),
                    onlineUserCnt
                )
        } else {
            ViewUtils.setViewsVisible(false, mBinding.onlineCountText, mBinding.startIcon, mBinding.endIcon)
        }

        // 当前用户签到信息
        val sign = IndexUtil.getGuildMemberSign()
        // The click listener captures this sign object, so it keeps using its action until
        // refreshHeader runs again.
        if (sign != null) {
            mBinding.guildSignIcon.isVisible = sign.isShow
            OriginImageLoader.origin(this, mBinding.guildSignIcon, sign.icon)
            mBinding.guildSignIcon.setOnClickListener {
                onSignClick(sign, it)
            }
        } else mBinding.guildSignIcon.isVisible = false
    }

    private fun onSignClick(sign: GuildMemberSign, view: View) {
        // Does nothing when the action is null or empty.
        sign.action.takeIf { !TextUtils.isEmpty(it) }?.let {
            GotoHelper.openGoto(activity, it)
        }
    }

    private fun initViewModel() {
        viewModel.index.observe(viewLifecycleOwner, this::onGuildInfoChanged)
    }

    private fun getInflateEmptyView(): EmptyView? {
        // Looks up the empty view only once the stub proxy reports an inflated view; the result is
        // cached, and the retry button is wired up on that first lookup only.
        if (emptyView == null && viewStubProxy?.inflatedView != null) {
            emptyView =
                viewStubProxy?.inflatedView?.findViewById(R.id.empty_view)
            emptyView?.assignTargetListView(mBinding.coordinatorLayout)
            emptyView?.setOnRetryButtonClickListener { this.onRefresh() }
        }
        return emptyView
    }

    /**
     * The pair's first value is the reset flag passed to initViewPager, and the second is the
     * payload; a null pair or a null payload is treated as a failed request.
     */
    private fun onGuildInfoChanged(data: Pair<Boolean?, GuildIndexBean?>?) {
        val item = data?.second
        if (data == null || item == null) {
            // 请求失败
            if (emptyView == null) {
                emptyView = getInflateEmptyView()
            }
            // On failure the three status views are cleared with null data so that stale guild
            // information is not shown under the error state.
            mBinding.guildBindPhoneView.setData(null)
            mBinding.guildImproveWithdrawView.setData(null, null)
            mBinding.guildChangeProfileView.setData(null, null)
            emptyView?.showEmptyContent(
                getString(R.string.text_no_network_title),
                getString(R.string.text_no_network_desc),
                getString(R.string.text_retry),
                R.drawable.ic_empty,
                true
            )
            // Returns before touching the pager, so any tabs built earlier stay as they were.
            return
        }

        // 数据成功，隐藏列表占位图
        emptyView?.hideEmptyView()

        //公会信息
        mBinding.guildBindPhoneView.setData(item.phone)
        // Each lambda reports a click on its view with its own tag, "withdrawal" or
        // "changeavatar".
        mBinding.guildImproveWithdrawView.setData(item.withdraw) {
            ProfileReport.clickAnchorHomepagePhone("withdrawal")
        }
        mBinding.guildChangeProfileView.setData(item.changeProfile) {
            ProfileReport.clickAnchorHomepagePhone("changeavatar")
        }

        // Tab信息
        initViewPager(data.first, item)
    }

    /**
     * Pages in tab order; the index of each page must match the position keys in tabRedKeys and
     * the positions kept in pendingUpdatePages.
     */
    private val fragments = mutableListOf<IPagerFragment>()

    /**
     * Scoped to the host activity and built by GuildViewModelFactory, so the same instance, and
     * its cached index data, outlives this fragment's view.
     */
    private val viewModel: GuildViewModel by activityViewModels { createViewModelFactory() }

    /**
     * The tab label currently drawn bold, so setTextStatus can un-bold it when another tab is
     * selected.
     */
    private var tabTextView: TextView? = null

    private fun initViewPager(reset: Boolean?, bean: GuildIndexBean) {
        // The pager is rebuilt only on the first load or when the data asks for a reset; otherwise
        // later results leave the existing pages and tab state alone.
        if (reset == true || fragments.isEmpty()) {
            // 首次加载或需要强制重置
            mBinding.viewPager.adapter = null
            fragments.clear()
            fragments.add(GuildEarningFragment())
            fragments.add(GuildChatCallFragment())
            fragments.add(GuildGiftFragment())
            fragments.add(GuildTaskFragment())
            mBinding.viewPager.setupViewPager(
                childFragmentManager, lifecycle, fragments
            )
            mBinding.tabLayout.setOnPageChangeListener(pageChangeCallback)
            mBinding.tabLayout.setCustomTabView { container, position, _ ->
                createCustomTabView(container, position)
            }
            mBinding.tabLayout.setViewPager(mBinding.viewPager)
            mBinding.tabLayout.setOnTabClickListener { onTabClicked(it) }
            // The default tab is applied only after the guide has been completed; during the first
            // run the pager stays on the first tab, which is the tab the guide highlights.
            if (SPUtils.getInstance().getBoolean("SP_KEY_GUILD_NEW_GUIDE", false)) {
                selectPage(bean.defaultIndex)
            }
            // 引导动画
            lifecycleScope.launch(GlobalCoroutineExceptionHandler(-1, "")) {
                withContext(Dispatchers.IO) {
                    delay(200)
                }
                showEarningGuideFromBean(bean)
            }
        }
    }

    /**
     * 刷新收益页模块及各 tab 上的红点
     */
    fun refreshTabRedDots() {
        // Asks the earning page to refresh its modules, then resyncs each tab's dot with the red
        // keys that are still set.
        val earningFragment = fragments.firstOrNull { it is GuildEarningFragment } as? GuildEarningFragment
        earningFragment?.refreshModules()
        // 重置 tab 上展示的红点
        for (i in 0 until mBinding.tabLayout.tabCount) {
            // Tabs that cannot be found are skipped through the safe calls.
            val tabView = mBinding.tabLayout.getTabView(i)
            val redView = tabView?.findViewById<View>(R.id.red_view)
            val key = tabRedKeys[i]
            if (EntranceMenuRedManager.hasRedKey(key)) {
                redView?.visibility = View.VISIBLE
            } else {
                redView?.visibility = View.GONE
            }
        }
    }

    /**
     * Builds each tab from its page's title and icon; an icon resource id of 0 means the tab has
     * no icon, and the icon view is then hidden.
     */
    private fun createCustomTabView(container: ViewGroup, position: Int): View {
        val contentView = layoutInflater.inflate(R.layout.view_guild_custom_tab, container, false)
        val textView = contentView.findViewById<TextView>(R.id.custom_tv)
        val iconView = contentView.findViewById<ImageView>(R.id.custom_iv)
        textView.text = fragments[position].title
        val resId = fragments[position].iconResId
        if (resId != 0) {
            iconView.visibility = View.VISIBLE
            iconView.setImageResource(resId)
        } else {
            iconView.visibility = View.GONE
        }
        // The dot state is set here when the tab is first built; later changes go through
        // refreshTabRedDots.
        val key = tabRedKeys[position]
        val redView = contentView.findViewById<View>(R.id.red_view)
        if (EntranceMenuRedManager.hasRedKey(key)) {
            redView.visibility = View.VISIBLE
        } else {
            redView.visibility = View.GONE
        }
        return contentView
    }

    private fun onTabClicked(position: Int) {
        selectPage(position)
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Runs for tab clicks and for programmatic selectPage calls alike, because both move the
        // pager.
        override fun onPageSelected(position: Int) {
            setCurrentPosition(position)
            updateTabTextStatus(position)

            // 选中页面后消除红点
            val key = tabRedKeys[position]
            // Removes the key before refreshing, so the selected tab's dot turns off in the same
            // pass.
            if (!TextUtils.isEmpty(key)) {
                EntranceMenuRedManager.removeRedKey(key)
                refreshTabRedDots()
            }

            // 上报tab被选中
            GuildReport.reportClickAnchorTab(position)

            // 处理等待刷新的页面
            if (pendingUpdatePages.contains(position)) {
                pendingUpdatePages.remove(position)
                // 如果fragment实现了IUpdateAction，触发其更新
                if (position < fragments.size) {
                    val fragment = fragments[position]
                    if (fragment is IUpdateAction) {
                        fragment.setUpdating(false)
                    }
                }
            }
        }
    }

    /**
     * Written only by the page callback; setUpdating uses it to decide which page to update now
     * and which to defer.
     */
    private var currentPosition = 0

    fun selectPage(position: Int) {
        // Skipped when the fragment is no longer alive so that the binding is not touched; the
        // jump has no animation.
        if (!isAlive()) return
        mBinding.viewPager.setCurrentItem(position, false)
    }

    private fun setCurrentPosition(position: Int) {
        currentPosition = position
    }

    /**
     * Positions that still need an update after the last throttled refresh.
     */
    private val pendingUpdatePages = mutableSetOf<Int>()

    private fun updateTabTextStatus(position: Int) {
        setTextStatus(position)
    }

    /**
     * Moves the fake-bold style from the previously selected label to the new one, so only one tab
     * label is bold.
     */
    private fun setTextStatus(position: Int) {
        tabTextView?.paint?.isFakeBoldText = false
        tabTextView = mBinding.tabLayout.getTabView(position)?.findViewById(R.id.custom_tv)
        tabTextView?.paint?.isFakeBoldText = true
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return GuildViewModelFactory()
    }

    override fun onProgress(progress: Int) {
        if (isAlive()) {
            // The progress value is applied directly as a background color to the status-bar edge
            // view.
            val edgeView = statusBarEdgeView
            edgeView?.setBackgroundColor(progress)
        }
    }

    override fun onUpdateStart() {
        // 不需要处理
    }

    override fun onUpdateFinished() {
        // 不需要处理
    }

    override fun loadData() {
        refreshHeader()
        lastRefreshTime = SystemClock.elapsedRealtime()
        // Records the time before fetching, so a setUpdating call that comes soon after the first
        // load is throttled.
        viewModel.fetchGuildInfo(true)
    }

    override fun setUpdating(isForceRefresh: Boolean) {
        HJLOG.warn(TAG, "singleClick:isForceRefresh = $isForceRefresh")
        val currentTime = SystemClock.elapsedRealtime()
        // Example with the 30,000 ms interval: a last refresh at 10,000 and a call at 40,000 gives
        // 30,000 >= 30,000, so a refresh runs; a call at 39,999 does nothing, even when
        // isForceRefresh is true.
        val shouldRefresh = (currentTime - lastRefreshTime) >= refreshIntervalMs

        if (shouldRefresh) {
            onRefresh()
            // 清空之前的等待列表，设置新的等待页面（除了当前页面外的所有页面）
            pendingUpdatePages.clear()
            for (i in 0 until fragments.size) {
                if (i != currentPosition) {
                    pendingUpdatePages.add(i)
                }
            }
            // 动态刷新当前页面
            if (currentPosition < fragments.size) {
                val fragment = fragments[currentPosition]
                if (fragment is IUpdateAction) {
                    fragment.setUpdating(isForceRefresh)
                }
            }
        }
    }

    override fun onDestroyView() {
        // The page listener is removed before the base teardown so that it does not fire against a
        // view that is being destroyed.
        mBinding.tabLayout.setOnPageChangeListener(null)
        super.onDestroyView()
        BaseEventSubscriber.unregister(this)
        viewModel.unregister()
        VoiceCallHeartBeatManager.releaseTimers()
        // These hold views of the destroyed hierarchy; clearing them lets the next view be set up
        // from scratch.
        emptyView = null
        viewStubProxy = null
        tabTextView = null
    }

    // 更新显示红点
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRedData(event: RedDataEvent) {
        // Events can arrive while there is no view, and refreshTabRedDots reads the binding.
        if (view == null || !isAdded) return
        refreshTabRedDots()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Ignores hidden-state changes while the fragment is detached or not added.
        if (!isDetached && isAdded) {
            if (hidden) {
                VoiceCallHeartBeatManager.cancelSingleCountDown("GuildFragment:onHiddenChanged")
            } else {
                VoiceCallHeartBeatManager.startSingleCountDown("GuildFragment:onHiddenChanged")
            }
        }
    }

    override fun onPause() {
        super.onPause()
        VoiceCallHeartBeatManager.cancelSingleCountDown("GuildFragment:onPause")
    }

    override fun onResume() {
        super.onResume()
        // Starts only if the fragment is actually shown, so a hidden fragment that resumes does
        // not start the countdown.
        if (isVisible) VoiceCallHeartBeatManager.startSingleCountDown("GuildFragment:onResume")
    }

    fun onRefresh() {
        lastRefreshTime = SystemClock.elapsedRealtime()
        // Uses the view model's default arguments, unlike loadData, which passes true;
        // onGuildInfoChanged decides whether the pager is reset.
        viewModel.fetchGuildInfo()
    }

    override fun onStart() {
        super.onStart()
        // The heartbeat countdown runs only while this fragment is shown. It is stopped in onPause
        // and when the fragment is hidden, and restarted in onResume and when unhidden.
        if (isVisible) VoiceCallHeartBeatManager.startSingleCountDown("GuildFragment:onStart")
    }

    /**
     * Red-dot keys by tab position, in the same order as the pages added in initViewPager.
     */
    private val tabRedKeys = mapOf(
        0 to "earning",
        1 to "chatCall",
        2 to "acceptGift",
        3 to "task"
    )

    //Guide
    @SuppressLint("ResourceType")
    fun showEarningGuide(bean: GuildIndexBean) {
        // The preference flag is set only when the second guide is dismissed, so closing the app
        // during the first guide makes the sequence start over on the next run.
        if (SPUtils.getInstance().getBoolean("SP_KEY_GUILD_NEW_GUIDE", false)) {//not first
            mBinding.guideLayout.visibility = View.GONE
            return
        }
        if (!ActivityUtils.isActivityAlive(activity) || view == null) {
            return
        }
        // The guide highlights a placeholder view over the first tab instead of the real tab view.
        mBinding.guideFakeFirstTab.visibility = View.VISIBLE
        val builder = GuideBuilder()
        builder.setTargetView(mBinding.guideFakeFirstTab)
            .setAlpha(150)
            .setHighTargetCorner(UIUtil.dpToPx(10))
            .setHighTargetPadding(0)
            .setAutoDismiss(false)
            .setOverlayTarget(false)
            .setOutsideTouchable(false)
            .setEnterAnimationId(R.anim.fade_in)
            .addComponent(GuildEarningGuideComponent(bean.wallet))
            .setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onShown() {
                }

                // Dismissing the first step hides its placeholder, switches to tab 1 and starts
                // the second step, which chains the two guides together.
                override fun onDismiss() {
                    mBinding.guideFakeFirstTab.visibility = View.INVISIBLE
                    selectPage(1)
                    showChatCallGuideFromFragment()
                }
            })
        val guide = builder.createGuide()
        guide.setShouldCheckLocInWindow(true)
        guide.show(activity)
    }

    @SuppressLint("ResourceType")
    fun showChatCallGuide() {
        if (!ActivityUtils.isActivityAlive(activity) || view == null) {
            return
        }
        // The second step highlights a placeholder covering the last three tabs.
        mBinding.guideFakeLastThreeTabs.visibility = View.VISIBLE
        val builder = GuideBuilder()
        builder.setTargetView(mBinding.guideFakeLastThreeTabs)
            .setAlpha(150)
            .setHighTargetCorner(UIUtil.dpToPx(10))
            .setHighTargetPadding(0)
            .setAutoDismiss(false)
            .setOverlayTarget(false)
            .setOutsideTouchable(false)
            .setEnterAnimationId(R.anim.fade_in)
            .addComponent(GuildChatCallGuideComponent())
            .setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onShown() {
                }

                // Hiding the guide layout and storing the flag here ends the sequence for good,
                // since both showEarningGuide and initViewPager check this flag.
                override fun onDismiss() {
                    mBinding.guideLayout.visibility = View.GONE
                    SPUtils.getInstance().put("SP_KEY_GUILD_NEW_GUIDE", true)
                }
            })
        val guide = builder.createGuide()
        guide.setShouldCheckLocInWindow(true)
        guide.show(activity)
    }

    private fun showEarningGuideFromBean(data: GuildIndexBean) {
        showEarningGuide(data)
    }

    private fun showChatCallGuideFromFragment() {
        showChatCallGuide()
    }
}
