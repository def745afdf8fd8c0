/*
 * Hosts the app's bottom-tab home screen: it builds one fragment per entry of tabMap, adds them
 * all to a single container and keeps exactly the selected one shown and resumed while the others
 * are hidden and capped at STARTED. The tab config is loaded in initBeforeOnCreate and must be
 * present before initOnCreate, which feeds it to the bottom bar, the red dots and initTabs in that
 * order. Bottom-bar clicks go through switchFragment, which moves currentPosition, restyles the
 * bars and clears that tab's red dot. The back callback returns to tab 0 first and only leaves
 * after a second press within two seconds.
 */
package com.live.honey.module.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.lanritia.linkcore.media.pipe.AbsThreadManager
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.account.sdk.SDKManager
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.base.WindowInsetsApplier
import com.live.honey.base.ktx.KtxBaseActivity
import com.live.honey.bean.MainAdData
import com.live.honey.databinding.ActivityMainBinding
import com.live.honey.debugger.SwitchDebugger
import com.live.honey.live.component.productpanel.RoomDataHelper
import com.live.honey.live.floatWindow.roomStatus.RoomStatusFloatingManager
import com.live.honey.live.floatWindow.screenFloatWindow.ScreenFloatManager
import com.live.honey.manager.InviteRoomRequestManager
import com.live.honey.manager.LazyImImplementManager
import com.live.honey.module.ad.OpeningAdManager
import com.live.honey.module.cloudim.table.TableUtil
import com.live.honey.module.config.ConfigUtil
import com.live.honey.module.drama.DramaListFragment
import com.live.honey.module.feed.ui.MomentRecommendFragment
import com.live.honey.module.guild.GuildFragment
import com.live.honey.module.party.PartyFragment
import com.live.honey.module.main.listener.IMainListener
import com.live.honey.module.main.listener.IUpdateAction
import com.live.honey.module.main.view.FirstGuideView
import com.live.honey.module.main.view.MainAdView
import com.live.honey.module.main.viewmode.MainViewModel
import com.live.honey.module.main.viewmode.MainViewModelFactory
import com.live.honey.module.match.MatchFragment
import com.live.honey.module.me.ui.PersonalCenterFragment
import com.live.honey.module.message.MessageFragment
import com.live.honey.module.voice.VoiceCallRepository
import com.live.honey.module.voice.list.VoiceCallListFragment
import com.live.honey.module.voice.screenFloatWindow.ScreenVoiceFloatManager
import com.live.honey.perf.CrashlyticsHelper
import com.live.honey.perf.TraceHelper
import com.live.honey.perf.level.QualityFallback
import com.live.honey.perf.memory.TraceMemoryCollector
import com.live.honey.util.CommonUtil
import com.live.honey.util.ReferUtil
import com.live.honey.util.SPKeyConstants
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.view.MainTabBottomBar
import com.live.honey.view.RedDotView
import com.live.honey.view.util.ViewStubProxy
import com.welvavik.core.innergoto.GotoHelper
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity : KtxBaseActivity<ActivityMainBinding>(), IMainListener {
    
    /**
     * Assigned in initOnCreate; getTabBottomBar and the tab methods read it, so they must not run
     * before that.
     */
    private lateinit var mBottomBar: MainTabBottomBar
    
    /**
     * Each dot exists only if tabMap has the matching key (3, 4 or 5) when initRedDots runs;
     * otherwise it stays null and every showDot call on it is skipped.
     */
    private var chatRedDot: RedDotView? = null
    private var myRedDot: RedDotView? = null
    private var voiceCallRedDot: RedDotView? = null
    
    /**
     * Keyed by MainTabData.index, the tab position, not by the tabMap key. It is set to null in
     * onDestroy, after which getFragments returns null.
     */
    private var fragments: SparseArray<Fragment>? = null
    
    private var guideStub: ViewStubProxy<*>? = null
    private var firstGuideView: FirstGuideView? = null
    
    
    
    private var adStub: ViewStubProxy<*>? = null
    private var adView: MainAdView? = null
    
    private val viewModel: MainViewModel by viewModels { MainViewModelFactory() }
    
    /**
     * The tab position shown now; it is written to the saved-state bundle under "CURRENT_POSITION"
     * and read back on restore.
     */
    private var currentPosition: Int = 0
    
    /**
     * Time of the first back press in the exit sequence; 0 means none yet.
     */
    private var lastBackPressTime: Long = 0L
    
    private var pendingAction: String? = null
    
    /**
     * Tab position from the launch intent; -1 means none, and any other value wins over every
     * other source in initTabs.
     */
    private var defaultPosition = -1
    
    /**
     * Starts from MainTabManager's current mode but is replaced by ConfigUtil.tabMode in
     * initBeforeOnCreate.
     */
    private var defaultTabId = MainTabManager.getCurrentMode()
    
    /**
     * Insertion-ordered map from tab key to tab data; initTabs iterates it in this order, and
     * initRedDots looks up keys 3, 4 and 5.
     */
    private var tabMap: LinkedHashMap<Int, MainTabData> = LinkedHashMap()
    
    private val manager: MainManager by lazy { MainManager() }
    
    override fun getViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater);
    }
    
    /**
     * The status-bar inset is not applied, while the navigation-bar inset is added as padding on
     * bottomBarLayout so the tab bar stays above the system navigation bar.
     */
    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        return super.getSystemUiConfiguration().apply {
            applyStatusBarWindowInsets = false
            applyNavigationBarWindowInsets = true
            this.paddingNavigationBarWindowInsetsViews.apply {
                add(mBinding.bottomBarLayout)
            }
        }
    }
    
    /**
     * Uses mBinding, so the binding must already be inflated here. The voice-call backup activity
     * reference set here is cleared again in onDestroy.
     */
    override fun initBeforeOnCreate() {
        super.initBeforeOnCreate()
        isDark = false
        mBinding.root?.let {
            // 监听系统边距并应用到根布局
            WindowInsetsApplier.attachInsetsListener(it, MainActivity::class.java.canonicalName)
        }
        // A missing intent or missing extra both give -1.
        defaultPosition = intent?.getIntExtra("KEY_DEFAULT_POSITION", -1) ?: -1
        VoiceCallRepository.backupActivity = this
        defaultTabId = ConfigUtil.tabMode
        MainTabManager.setMode(defaultTabId)
        tabMap = MainTabManager.loadTabConfigs()
        MainReport.reportHomepageShown()
    }
    
    /**
     * Runs the setup that needs tabMap: the bottom bar gets the tabs before initRedDots, because
     * each dot is attached to a tab view taken from the bar.
     */
    override fun initOnCreate(savedInstanceState: Bundle?) {
        CrashlyticsHelper.logMessage("$TAG.initOnCreate")
        // The window's own background drawable is dropped.
        window.setBackgroundDrawable(null)
        val instance = OpeningAdManager
        if (instance.isAdShowing) {
            instance.showAdFragment(this)
        }
        
        
        // This local shadows the field of the same name; it carries the saved-state position into
        // initTabs, where the intent's position still takes precedence.
        var defaultPosition = savedInstanceState?.getInt("CURRENT_POSITION", -1) ?: -1
        guideStub = ViewStubProxy(mBinding.firstGuildViewStub)
        adStub = ViewStubProxy(mBinding.mainAdViewStub)
    
        mBottomBar = mBinding.bottomMain
        mBottomBar.setMainTab(tabMap)
        initRedDots()
        initTabs(defaultPosition)
    
        if (SimpleUser.isLoggedIn()) {
            SDKManager.instance.cloudLogin()
        }
        manager.init(this, this)
        manager.showUpgradeDialog()
        
        // Registered once here and removed in onDestroy.
        onBackPressedDispatcher.addCallback(backPressedCallback)
        
        MainLazyLoadHelper.init()
        RoomDataHelper.release()
        observeMainData()
        bindListeners()
        handleIntentAction(intent)
        // Hides the keyboard after a 200 ms delay on the lifecycle scope, so the call is dropped
        // if the activity is destroyed first.
        lifecycleScope.launch(GlobalCoroutineExceptionHandler(-1, "")) {
            kotlinx.coroutines.delay(200L)
            UIUtil.hideKeyboard(this@MainActivity)
        }
        
        CrashlyticsHelper.applyUserId()
        CrashlyticsHelper.applyCustomKeys()
        TraceHelper.putTraceAttribute("t_app_start_UiMain", "tabSize", "" + tabMap.size)
        SimpleUser.logIdentification("UiMain.onCreate")
    }
    
    /**
     * Starts observing before requesting the data so the request's result reaches the observer; an
     * ad is shown only when the returned adList is not null or empty.
     */
    private fun observeMainData() {
        viewModel.getMainData().observe(this) { bean ->
            if (!CommonUtil.isNullOrEmpty(bean?.adList)) {
                showAd(bean?.adList)
            }
        }
        
        viewModel.getMainStartData()
    }
    
    /**
     * Shows the guide only while the setting flag reads false, which includes when the key was
     * never written. The view is looked up once and cached; if the stub has no root, nothing is
     * shown.
     */
    fun showFirstGuide() {
        if (!SPUtils.getInstance("SP_NAME_SETTING").getBoolean("_SP_KEY_MATCH_TURN_OF_PAGE_GUIDE")) {
            if (firstGuideView == null) {
                if (guideStub?.root != null) {
                    firstGuideView = guideStub?.root?.findViewById(R.id.first_guild_view)
                }
            }
            firstGuideView?.visibility = View.VISIBLE
        }
    }
    
    /**
     * Each dot is created at most once and attached to the bottom-bar view of its tab, so repeated
     * calls do not duplicate dots.
     */
    private fun initRedDots() {
        if (chatRedDot == null) {
            tabMap[3]?.let {
                chatRedDot = RedDotView(this).apply {
                    setBg(true)
                    setTargetView(mBottomBar.getTabView(it))
                }
            }
        }
        if (myRedDot == null) {
            tabMap[4]?.let {
                myRedDot = RedDotView(this).apply {
                    setBg(true)
                    setTargetView(mBottomBar.getTabView(it))
                }
            }
        }
        if (voiceCallRedDot == null) {
            tabMap[5]?.let {
                voiceCallRedDot = RedDotView(this).apply {
                    setBg(true)
                    setTargetView(mBottomBar.getTabView(it))
                }
            }
        }
    }
    
    /**
     * Picks the start position in this order: the intent's defaultPosition field, then the
     * argument, then ConfigUtil.defaultLoading mapped through MainTabManager; if none applies,
     * currentPosition keeps its value. For example, field -1, argument 2 gives 2, and field 1,
     * argument 2 gives 1.
     */
    private fun initTabs(defaultPosition: Int) {
        TraceHelper.startTrace("t_fun_main_tabs_initialize")
        if (this.defaultPosition > -1) {
            this.currentPosition = this.defaultPosition
        } else if (defaultPosition > -1) {
            this.currentPosition = defaultPosition
        } else if (ConfigUtil.defaultLoading >= 0) {
            this.currentPosition =
                MainTabManager.getTabTypeOrDefault(ConfigUtil.defaultLoading)
        }
        
        // The array is reused when it already has entries, but it is cleared below in every case
        // and refilled from tabMap.
        if (fragments == null || 0 == fragments!!.size()) {
            fragments = SparseArray<Fragment>(tabMap.size)
        }
        
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragments?.clear()
        
        for (bean in tabMap.entries) {
            // Tags have the form "key_fragmentName", e.g. key 3 with name "Foo" gives "3_Foo". A
            // fragment the manager restored under that tag is reused, so re-creation does not add
            // a second copy.
            val tabTag = "${bean.key}_${bean.value.fragmentName}"
            var fragment = fragmentManager.findFragmentByTag(tabTag)
                ?: fragmentManager.fragmentFactory.instantiate(this.classLoader, bean.value.fragmentName)
            fragments?.put(bean.value.index, fragment)
            if (!fragment.isAdded) {
                fragmentTransaction.add(R.id.fragment_container, fragment, tabTag)
            }
            
            // Only the current tab is allowed to reach RESUMED; the hidden ones stop at STARTED,
            // so they do not get onResume while hidden.
            if (this.currentPosition == bean.value.index) {
                fragmentTransaction.show(fragment)
                fragmentTransaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            } else {
                fragmentTransaction.hide(fragment)
                fragmentTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
            }
        }
        CrashlyticsHelper.logMessage("$TAG.fragments.init.commitAllowingStateLoss")
        // Allows the commit after state has been saved, in which case the transaction may be lost
        // instead of throwing.
        fragmentTransaction.commitAllowingStateLoss()
        
        mBottomBar.setTabSelected(this.currentPosition, true)
        mBottomBar.setCurrentIndicatorPosition(this.currentPosition)
        updateUiStyle(this.currentPosition)
        TraceHelper.stopTrace("t_fun_main_tabs_initialize")
    }
    
    /**
     * currentPosition is set before anything else, so the early rebuild path and the later styling
     * both use the new position.
     */
    private fun switchFragment(position: Int) {
        val fragmentManager = supportFragmentManager
        val beginTransaction = fragmentManager.beginTransaction()
        currentPosition = position
        // A non-null but empty array, as after a rebuild that found no tabs, makes initTabs
        // recreate the fragments. Note that initTabs gives the intent's defaultPosition field
        // priority over the position passed here.
        if (fragments != null && fragments!!.size() == 0) {
            initTabs(position)
            return
        }
        
        var fragment: Fragment?
        var targetPosition: Int
        // Every tab fragment gets one show or hide in the same transaction, so exactly one ends up
        // visible.
        fragments?.let {
            val count = it.size()
            for (index in 0 until count) {
                targetPosition = it.keyAt(index)
                fragment = it.valueAt(index)
                if (targetPosition == position) {
                    beginTransaction.show(fragment!!)
                    if (fragment!!.isAdded) {
                        beginTransaction.setMaxLifecycle(fragment!!, Lifecycle.State.RESUMED)
                    }
                } else {
                    beginTransaction.hide(fragment!!)
                    if (fragment!!.isAdded) { // 防止未加入的Fragment被启动到 STARTED 状态
                        beginTransaction.setMaxLifecycle(fragment!!, Lifecycle.State.STARTED)
                    }
                }
            }
        }
        CrashlyticsHelper.logMessage("$TAG.fragments.switch[$position].commitAllowingStateLoss")
        beginTransaction.commitAllowingStateLoss()
        
        // After the commit, the bar, the colours, the red dot of the new tab and the pending IM
        // navigation all follow the new position.
        mBottomBar.setTabSelected(currentPosition, true)
        updateUiStyle(currentPosition)
        hideRedDot(position)
        refreshIm()
    }
    
    
    /**
     * show red dot
     *
     * @param type tab 对应的type
     */
    override fun setCurrentTab(type: Int) {
        // For type 3, the dot is shown only when the chat tab is not current and the stored flag
        // is true; when the chat tab is current, the flag is cleared and the method returns
        // without logging. Types 4 and 5 show or hide their dot from whether
        // EntranceMenuRedManager still holds their key.
        when (type) {
            3 -> {
                if (currentPosition != MainTabManager.findTabType(3)) {
                    if (SPUtils.getInstance()
                            .getBoolean(SPKeyConstants.RED_DOT_KEY, false)
                    ) {
                        chatRedDot?.showDot(1)
                    }
                } else {
                    SPUtils.getInstance()
                        .put(SPKeyConstants.RED_DOT_KEY, false)
                    return
                }
            }
            
            4 -> {
                myRedDot?.showDot(if (EntranceMenuRedManager.hasRedKey("homeMy")) 1 else 0)
            }
            
            5 -> {
                voiceCallRedDot?.showDot(if (EntranceMenuRedManager.hasRedKey("voiceCall")) 1 else 0)
            }
        }
        HJLOG.debug("IM_CLOUD", "刷新小红点: Show RedDot, position = $currentPosition, TabId = $type")
    }
    
    /**
     * position is compared with each findTabType result in order and only the first match runs; a
     * position that matches none of them only logs.
     */
    private fun hideRedDot(position: Int) {
        when (position) {
            MainTabManager.findTabType(3) -> {
                SPUtils.getInstance()
                    .put(SPKeyConstants.RED_DOT_KEY, false)
                // Leaving the chat tab's dot state also deletes the "MATCH_10000" entry through
                // TableUtil.
                TableUtil.deleteUser("MATCH_10000")
                chatRedDot?.showDot(0)
            }
            
            MainTabManager.findTabType(4) -> {
                myRedDot?.showDot(0)
                //现在在"我的"tab下
                EntranceMenuRedManager.removeRedKey("homeMy")
            }
            MainTabManager.findTabType(5) -> {
                voiceCallRedDot?.showDot(0)
                EntranceMenuRedManager.removeRedKey("voiceCall")
            }
        }
        HJLOG.debug("IM_CLOUD", "刷新小红点: Hide RedDot, position = $position")
    }
    
    /**
     * 更新监听者
     *
     * @param position
     * @param isRefresh
     */
    override fun updateTab(position: Int, isRefresh: Boolean) {
        // Runs about 100 ms later on the lifecycle scope. In onItemSelected it is called just
        // before switchFragment, so the switch has been requested by then. Fragments that do not
        // implement IUpdateAction are skipped.
        lifecycleScope.launch(GlobalCoroutineExceptionHandler(-1, "")) {
            delay(100L)
            (fragments?.get(position) as? IUpdateAction)?.setUpdating(isRefresh)
        }
    }
    
    /**
     * Only a defaultLoading above 0 triggers a jump; initTabs also accepts 0.
     */
    override fun refreshTabs() {
        ConfigUtil.let {
            if (it.defaultLoading > 0) {
                jumpToFragment(
                    MainTabManager
                        .getTabTypeOrDefault(ConfigUtil.defaultLoading)
                )
            }
        }
    }
    
    override fun getFragments(): SparseArray<Fragment>? {
        return fragments
    }
    
    /**
     * Selects the tab on the bar instead of switching fragments directly, so any switch that
     * follows comes from the bar's listeners.
     */
    fun jumpToFragment(index: Int) {
        HJLOG.debug(TAG, "jumpSwitchFragment:index = $index")
        mBottomBar.selectTab(index)
    }
    
    fun notifyGuildFragment(data: Int) {
        // Does nothing unless the fragment at the position for type 6 is a GuildFragment.
        val fragment = getFragments()?.get(MainTabManager.getTabTypeOrDefault(6))
        if (fragment is GuildFragment) {
            fragment.selectPage(data)
        }
    }
    
    override fun setTabBarVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden view takes no layout space.
        mBinding.reconnectView.visibility = if (visible) View.VISIBLE else View.GONE
    }
    
    override fun getTabBottomBar(): MainTabBottomBar {
        return mBottomBar
    }
    
    override val currentTab: Int
        get() = currentPosition
    
    override fun getTabDataMap(): LinkedHashMap<Int, MainTabData> {
        return tabMap
    }
    
    /**
     * Back handling in order: on the party tab, its tab selector is hidden first. Any tab other
     * than 0 jumps to 0 and stops there. On tab 0, the first press records its time and shows a
     * toast, and a second press within 2000 ms exits. Example: presses at 10000 and 11500 ms
     * differ by 1500, so the second exits; presses at 10000 and 12500 ms differ by 2500, so the
     * second only toasts again.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (currentPosition == MainTabManager.findTabType(2)) {
                (fragments?.get(currentPosition) as? PartyFragment)?.hideTabSelect()
            }
            if (currentPosition != 0) {
                jumpToFragment(0)
                return
            }
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastBackPressTime > 2000) {
                lastBackPressTime = currentTime
                Toaster.show(R.string.tips_back_again)
            } else {
                // The debug switch decides between finishing every activity and just sending the
                // task to the background.
                if (SwitchDebugger.isAllowDestroyActivities) {
                    ActivityUtils.finishAllActivities()
                } else {
                    moveTaskToBack(true)
                }
            }
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        TraceHelper.startTrace("t_Ui_MainActivity_onCreate")
        HJLOG.info("AppStartup", this.TAG + " onCreate start")
        super.onCreate(savedInstanceState)
        HJLOG.info("AppStartup", this.TAG + " onCreate completed")
        TraceHelper.stopTrace("t_Ui_MainActivity_onCreate")
    }
    
    /**
     * Repeats the login and action handling of initOnCreate for an intent that reaches an existing
     * instance; the "KEY_DEFAULT_POSITION" extra is not read here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        CrashlyticsHelper.logMessage("$TAG.onNewIntent")
        if (SimpleUser.isLoggedIn()) {
            SDKManager.instance.cloudLogin()
        }
        MainLazyLoadHelper.requestCategoryList()
        RoomDataHelper.release()
        handleIntentAction(intent)
    }
    
    /**
     * The action is opened through GotoHelper and then cleared, so it is consumed once; a null or
     * empty action does nothing.
     */
    private fun handleIntentAction(intent: Intent?) {
        pendingAction = intent?.getStringExtra("action")
        if (!TextUtils.isEmpty(pendingAction)) {
            GotoHelper.openGoto(this, pendingAction)
            pendingAction = null
        }
    }
    
    override fun onStart() {
        super.onStart()
        TraceHelper.startTrace("t_Ui_MainActivity_onStart")
        SimpleUser.getUser()?.let {
            TraceMemoryCollector.updateUserIdentity(it.userIdentity)
        }
        QualityFallback.applyFallback("MainActivity.onStart")
        TraceHelper.stopTrace("t_Ui_MainActivity_onStart")
    }
    
    override fun onPause() {
        super.onPause()
        InviteRoomRequestManager.cancelMainTimer(true)
    }
    
    override fun onResume() {
        super.onResume()
        if (!(SPUtils.getInstance().getBoolean(SPKeyConstants.RED_DOT_KEY, false))) {
            chatRedDot?.showDot(0)
        }
    }
    
    /**
     * The position is written before super so super's state sits next to it. If the whole bundle
     * then exceeds 300 KB (307200 bytes), it is cleared, which also drops the state super wrote,
     * and only the position is put back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("CURRENT_POSITION", currentPosition)
        super.onSaveInstanceState(outState)
        val state = UIUtil.getBundleSize(outState)
        if (state > (1024 * 300)) {
            outState.clear()
            outState.putInt("CURRENT_POSITION", currentPosition)
            return
        }
    }
    
    /**
     * Any saved position of -1 or more replaces currentPosition, and switchFragment then shows
     * that tab, or rebuilds the tabs when the array is empty.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        MainLazyLoadHelper.requestCategoryList()
        super.onRestoreInstanceState(savedInstanceState)
        val position = savedInstanceState.getInt("CURRENT_POSITION", -1)
        if (position > -1) currentPosition = position
        switchFragment(currentPosition)
    }
    
    /**
     * Releases the managers and floating windows and clears the static activity reference, so
     * nothing keeps pointing at this instance after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        TraceHelper.startTrace("t_Ui_MainActivity_onDestroy")
        backPressedCallback.remove()
        manager.release()
        ScreenFloatManager.getInstance().release()
        ScreenVoiceFloatManager.getInstance().releaseWithReason("main")
        RoomStatusFloatingManager.getInstance().release()
        ReferUtil.disconnectClient()
        VoiceCallRepository.backupActivity = null
        fragments?.clear()
        fragments = null
        SimpleUser.logIdentification("UiMain.onDestroy")
        ImgLoadUtil.clearMemoryCache()
        AbsThreadManager.release()
        TraceHelper.stopTrace("t_Ui_MainActivity_onDestroy")
    }
    
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            refreshIm()
        }
    }
    
    /**
     * Runs the pending first-charge navigation only while the activity is alive and the tab at
     * findTabType(5) is current; it is called on tab switches and when the window regains focus.
     */
    private fun refreshIm() {
        if (!isDestroyed && !isFinishing && currentPosition == MainTabManager.findTabType(5)) {
            LazyImImplementManager.navigatePendingFirstCharge()
        }
    }
    
    /**
     * Chooses the status-bar darkness, bar colour and divider alpha from the type of the fragment
     * at index. For example, VoiceCallListFragment gives isDark false, colour color_0a001a and
     * alpha 0.1, while any unlisted type keeps the current isDark with white and alpha 1.
     */
    private fun updateUiStyle(index: Int) {
        val fragment = fragments?.get(index)
        var color = R.color.white
        var alpha = 1f
        mBinding.dividerView.visibility = View.VISIBLE
        when (fragment) {
            is MatchFragment -> {
                isDark = true
                color = R.color.white
                alpha = 1f
            }
            
            is VoiceCallListFragment -> {
                isDark = false
                color = R.color.color_0a001a
                alpha = 0.1f
            }
            
            is MessageFragment -> {
                isDark = true
                color = R.color.white
                alpha = 1f
            }
            
            is PersonalCenterFragment -> {
                isDark = fragment.getDarkState()
                color = R.color.white
                alpha = 1f
            }
            
            is PartyFragment -> {
                isDark = false
                color = R.color.color_0a001a
                alpha = 0.1f
            }
            
            is GuildFragment -> {
                isDark = true
                color = R.color.white
                alpha = 1f
            }
            
            is MomentRecommendFragment -> {
                isDark = true
                color = R.color.white
                alpha = 1f
            }
            
            is DramaListFragment -> {
                isDark = false
                color = R.color.black
                alpha = 0.1f
            }
            
            else -> {
                color = R.color.white
                alpha = 1f
            }
        }
        val uiColor = UIUtil.getColor(color)
        // A tab restored from saved state has no view yet while the activity is being created.
        if (fragment?.view != null) (fragment as? IUpdateAction)?.onProgress(uiColor)
        // The same isDark decides whether the window-inset handling is enabled and, through
        // changeStatusBarTextColor, how the status-bar text is drawn.
        mSystemUiDelegate.setWindowInsetsEnabled(isDark)
        mBottomBar.setBottomBackgroundColor(uiColor)
        mBinding.bottomBarLayout.setBackgroundColor(uiColor)
        mBinding.dividerView.setBackgroundColor(uiColor)
        mBinding.dividerView.setAlpha(alpha)
        HJLOG.debug(TAG, "fragment = $fragment, isDark = ${isDark}")
        changeStatusBarTextColor()
        
        // Applied after the general styling, so on the personal-center tab the navigation bar
        // always ends up with light appearance.
        if (fragment is PersonalCenterFragment) {
            mSystemUiDelegate?.setNavigationBarLightAppearance(true)
        }
    }
    
    /**
     * A double tap makes the tab's fragment finish its update, and a reselect makes it start one.
     * A new selection first schedules updateTab and then switches. Fragments that do not implement
     * IUpdateAction ignore all three.
     */
    private fun bindListeners() {
        mBottomBar.setOnDoubleItemClickListener { data, index ->
            (fragments?.get(index) as? IUpdateAction)?.onUpdateFinished()
        }
        mBottomBar.setOnItemClickListener(object : MainTabBottomBar.OnItemClickListener {
            override fun onItemSelected(data: MainTabData, view: View, index: Int) {
                if (!isAlive) {
                    return
                }
                // Only the tab at findTabType(1) passes whether the card tip is showing; every
                // other tab passes false.
                val isShow = if (index == MainTabManager.findTabType(1)) {
                     manager.isCardTipShowing()
                } else false
                updateTab(index, isShow)
                switchFragment(index)
            }
            
            override fun onItemReselected(data: MainTabData, view: View, index: Int) {
                if (!isAlive) {
                    return
                }
                (fragments?.get(index) as? IUpdateAction)?.onUpdateStart()
            }
        })
    }
    
    private fun onAdClicked(data: String?) {
        viewModel.closeAd(data)
    }
    
    /**
     * Looks up the ad view once and caches it. If the stub has no root, adView stays null and the
     * ads are dropped; a click on an ad goes to viewModel.closeAd.
     */
    fun showAd(adList: List<MainAdData>?) {
        if (adView == null) {
            if (adStub?.root != null) {
                adView = adStub?.root?.findViewById(R.id.main_ad_view)
            }
        }
        adView?.bindAd(adList) { data ->
            onAdClicked(data)
        }
    }
    
    companion object {
        
        fun startDefault(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
        
        /**
         * Clears the existing task and starts a new one, so the new instance reads this position
         * in initBeforeOnCreate; -1 means no preset tab.
         */
        fun start(context: Context, defaultPosition: Int? = -1) {
            val intent = Intent(context, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("KEY_DEFAULT_POSITION", defaultPosition)
            context.startActivity(intent)
        }
        
        /**
         * The action is read and opened by handleIntentAction, from either initOnCreate or
         * onNewIntent.
         */
        fun startWithAction(context: Context, action: String?) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("action", action)
            context.startActivity(intent)
        }
    }
}
