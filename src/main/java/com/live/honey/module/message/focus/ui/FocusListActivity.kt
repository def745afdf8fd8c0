/*
 * Hosts the friends, following, optional quietly-followed, fans and groups tabs in a ViewPager2,
 * with red-dot badges on the friends and fans tabs. Dots are driven by keys in SPUtils:
 * updateRedDots shows a dot when a key exists and that tab is not current, while selecting a tab
 * clears its key and hides its dot. Both paths broadcast FocusRedEvent so other screens can
 * refresh their own follow badge. An index_type extra chooses the starting tab through
 * getTabIndex, and an IM event subscription refreshes the dots while the screen is open.
 */
package com.live.honey.module.message.focus.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.GestureDetectorCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.tablayout.SmartTabLayout
import com.elmelin.hiui.viewpager2.IPagerFragment
import com.elmelin.hiui.viewpager2.setupViewPager
import com.lanritia.eventext.NotifyDispatcher
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.base.ktx.KtxBaseRVFragment
import com.live.honey.base.ktx.KtxToolbarActivity
import com.live.honey.bean.im.ImBaseTypeData
import com.live.honey.databinding.ActivityFocusListBinding
import com.live.honey.module.group.GroupsFragment
import com.live.honey.module.me.helper.SpecialFollowHelper
import com.live.honey.module.message.MessageReport
import com.live.honey.module.message.focus.event.FocusRedEvent
import com.live.honey.module.message.focus.ui.base.IUpdateTabTitle
import com.live.honey.module.privilege.UserPrivilegeManager
import com.live.honey.util.SPKeyConstants
import com.live.honey.view.RedDotView
import com.blankj.utilcode.util.SPUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FocusListActivity : KtxToolbarActivity<ActivityFocusListBinding>(), IUpdateTabTitle {

    //<editor-fold defaultstate="collapsed" desc="Tab tag">
    private lateinit var mTabLayout: SmartTabLayout
    private lateinit var mViewPager: ViewPager2

    private var selectedTitleView: TextView? = null

    /**
     * Defaults to 3, which getTabIndex maps to the friends tab (0).
     */
    private var indexType = 3

    /**
     * Recomputed in initOnCreate; the fans tab shifts from 2 to 3 when the quietly-followed tab
     * exists.
     */
    private var fansTabIndex: Int = 2

    private var specialFollowHelper: SpecialFollowHelper? = null

    //</editor-fold>
    companion object {

        @JvmStatic
        fun start(context: Context?) {
            // Sends no extra, so readIndexType falls back to 3 and the friends tab opens.
            context?.startActivity(Intent(context, FocusListActivity::class.java))
        }


        @JvmStatic
        fun startWithIndex(context: Context?, indexType: Int) {
            context?.startActivity(
                Intent(context, FocusListActivity::class.java).putExtra(
                    "index_type",
                    indexType
                )
            )
        }
    }


    override fun initOnCreate(savedInstanceState: Bundle?) {
        super.initOnCreate(savedInstanceState)

        setToolbarTitle(R.string.tab_title_my_friend)

        // Paired with the unregister in onDestroy; it lets onEventRedDot receive events.
        BaseEventSubscriber.register(this)

        mTabLayout = findViewById(R.id.tab_layout)
        mViewPager = findViewById(R.id.view_pager)

        // Set before initViewPager, because onPageSelected and updateRedDots compare positions
        // against it.
        this.fansTabIndex = if (UserPrivilegeManager.isQuietlyFollowEnabled()) 3 else 2

        // Read before the pager is built, since initViewPager sets the first page from
        // getTabIndex.
        readIndexType(intent)
        initViewPager()
        setupDefaultTab()
        specialFollowHelper = SpecialFollowHelper()
        specialFollowHelper!!.showRemindDialog()

        val toolbar = getToolbar()
        if (toolbar != null) {
            val detector =
                object : GestureDetector.SimpleOnGestureListener() {
                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        // A double tap scrolls every visible, resumed list fragment to the top;
                        // other fragment types are skipped.
                        for (fragment in getAddedFragments()) {
                            if (fragment !is KtxBaseRVFragment<*>) continue
                            if (fragment.isVisible && fragment.isResumed) {
                                fragment.scrollTop()
                            }
                        }
                        return true
                    }

                    override fun onSingleTapUp(e: MotionEvent): Boolean {
                        // The touch listener below consumes every event, so a single tap is
                        // forwarded here to keep the toolbar's click behavior.
                        toolbar.performClick()
                        return true
                    }
                }
            val detectorCompat =
                GestureDetectorCompat(toolbar.context, detector)
            toolbar.setOnTouchListener { _, event ->
                detectorCompat.onTouchEvent(event)
                true
            }
        }
    }

    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        val systemUiConfiguration = super.getSystemUiConfiguration()
        systemUiConfiguration.applyStatusBarWindowInsets = true
        systemUiConfiguration.applyNavigationBarWindowInsets = false
        return systemUiConfiguration
    }

    //<editor-fold defaultstate="collapsed" desc="Tab func">
    private fun getTabView(position: Int): View? {
        return mTabLayout.getTabView(position)
    }

    /**
     * 根据传入的 indexType 加粗默认 Tab 的标题，并刷新红点
     */
    private fun setupDefaultTab() {
        setTitleBold(getTabIndex())
        updateRedDots()
    }

    /**
     * 初始化 ViewPager 与 Tab，切换 Tab 时清除对应红点
     */
    private fun initViewPager() {
        // Order defines the tab positions that getTabIndex, fansTabIndex and the red-dot keys rely
        // on: friends 0, following 1, then quietly-followed 2 when enabled, fans, and groups last.
        val fragments = mutableListOf<IPagerFragment>()
        fragments.add(FriendListFragment())
        fragments.add(FollowListFragment())
        if (UserPrivilegeManager.isQuietlyFollowEnabled()) {
            fragments.add(QuietlyFollowedListFragment())
        }
        fragments.add(FansListFragment())
        fragments.add(GroupsFragment())
        mViewPager.setupViewPager(supportFragmentManager, lifecycle, fragments)
        mTabLayout.setViewPager(mViewPager)
        mViewPager.currentItem = getTabIndex()
        mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setTitleBold(position)

                // 进入该页即清除红点
                val redDotView =
                    getTabView(position)?.findViewById<RedDotView?>(R.id.red_view) ?: return
                redDotView.showDot(0)

                // Only the friends and fans tabs own stored keys; selecting any other tab just
                // hides its dot.
                if (position == 0) {
                    SPUtils.getInstance().remove(SPKeyConstants.FRIEND_RED_DOT_KEY)
                } else if (position == fansTabIndex) {
                    SPUtils.getInstance()
                        .remove(SPKeyConstants.FOLLOWER_RED_DOT_KEY)
                }

                // 通知关注红点状态变化
                NotifyDispatcher.dispatchEvent(FocusRedEvent())
                MessageReport.instance.reportRelationshipsList(position)
            }
        })
        // Opening directly on friends clears its key now, so updateRedDots in setupDefaultTab
        // finds no friend flag and sends no friend event.
        if (getTabIndex() == 0) {
            SPUtils.getInstance().remove(SPKeyConstants.FRIEND_RED_DOT_KEY)
        }
    }

    /**
     * 加粗选中 Tab 的标题，并取消上一个标题的加粗
     */
    private fun setTitleBold(position: Int) {
        // 取消上一个加粗
        selectedTitleView?.paint?.isFakeBoldText = false
        // If the tab view or its text is missing, the old title is still un-bolded but stays
        // remembered as selected.
        getTabView(position)?.findViewById<TextView?>(R.id.custom_tv)?.apply {
            selectedTitleView = this
            // 加粗
            selectedTitleView?.paint?.isFakeBoldText = true
        }
    }


    /**
     * 谁关注我的小红点 互关的小红点
     */
    fun updateRedDots() {
        // A missing tab view makes the return below exit the whole method, skipping the friend
        // event and the follower check.
        val isFriendRedEvent = SPUtils.getInstance().contains(SPKeyConstants.FRIEND_RED_DOT_KEY)
        if (isFriendRedEvent) {
            // 当前不是 Tab != 0，就要显示红点（排除已经在 0 的问题）
            if (mViewPager.currentItem != 0) {
                val redDotView =
                    getTabView(0)?.findViewById<RedDotView?>(R.id.red_view) ?: return
                redDotView.showDot(1)
            }
            //全局的关注小红点
            NotifyDispatcher.dispatchEvent(FocusRedEvent())
        }

        val isFollowerRedEvent = SPUtils.getInstance().contains(
            SPKeyConstants.FOLLOWER_RED_DOT_KEY
        )
        if (isFollowerRedEvent) {
            // 当前不在粉丝 Tab，就要显示红点（排除已经在粉丝 Tab 的问题）
            if (mViewPager.currentItem != fansTabIndex) {
                val redDotView =
                    getTabView(fansTabIndex)?.findViewById<RedDotView?>(R.id.red_view) ?: return
                redDotView.showDot(1)
            }
            //全局的关注小红点
            NotifyDispatcher.dispatchEvent(FocusRedEvent())
        }
    }

    /**
     * Called by child fragments through IUpdateTabTitle to change a tab's label text, such as
     * adding a count.
     */
    override fun updateTitle(position: Int, title: String?) {
        getTabView(position)?.findViewById<TextView?>(R.id.custom_tv)?.text = title
    }

    /**
     * 根据 indexType 计算对应的 Tab 下标
     */
    fun getTabIndex(): Int = when (indexType) {
        1 -> 1
        2 -> {
            if (UserPrivilegeManager.isQuietlyFollowEnabled()) 3 else 2
        }

        3 -> 0
        4 -> 2
        // Groups is always the last tab, so its position also depends on the quietly-followed tab.
        5 -> if (UserPrivilegeManager.isQuietlyFollowEnabled()) 4 else 3
        else -> 0
    }
    //</editor-fold>

    private fun getAddedFragments(): MutableList<Fragment> {
        return supportFragmentManager.fragments
    }

    //<editor-fold defaultstate="collapsed" desc="main activity">
    override fun getViewBinding(): ActivityFocusListBinding =
        ActivityFocusListBinding.inflate(layoutInflater)

    override fun onDestroy() {
        super.onDestroy()
        HJLOG.e(TAG, "$this" + "onDestroy")
        BaseEventSubscriber.unregister(this)
    }

    //</editor-fold>
    private fun readIndexType(intent: Intent) {
        indexType = intent.getIntExtra("index_type", 3)
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        //配置newintent 拿到数据
        readIndexType(intent)
        // Changing the page fires onPageSelected, which bolds the title and clears that tab's red
        // dot. If the page is already current, only the position changes.
        mViewPager.currentItem = getTabIndex()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRedDot(redDotBean: ImBaseTypeData) {
        updateRedDots()
    }
}
