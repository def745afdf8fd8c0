/*
 * Connects the main screen to app-wide events and IM connection changes. init registers
 * repositories, receivers, the IM SDK listeners and this object as an event subscriber, and
 * release undoes each of these and drops the activity and listener. The @Subscribe handlers run on
 * the main thread. Each one finds tab fragments through the listener's SparseArray, keyed by the
 * tab type that MainTabManager gives, and then passes data to them, updates tabs and badges, or
 * shows bubble tips anchored on the bottom bar. The listener is held weakly, so once it is gone or
 * release has run, every fragment lookup and tab call does nothing.
 */
package com.live.honey.module.main

import android.graphics.Color
import android.text.TextUtils
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.elmelin.hiui.listener.OnSingleConfirmListener
import com.elmelin.hiui.task.CoroutineManager
import com.lanritia.eventext.NotifyDispatcher
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.account.sdk.SDKManager
import com.live.honey.bean.MessageEvent
import com.live.honey.bean.event.ReconnectShowEvent
import com.live.honey.bean.im.alert.AppVersionUpgradeData
import com.live.honey.bean.im.alert.MainTabTipData
import com.live.honey.bean.im.reddot.ImChangeTabMode
import com.live.honey.bean.im.reddot.ImEntranceMenu
import com.live.honey.bean.im.reddot.ImFirstCharge
import com.live.honey.bean.im.reddot.ImNewMoment
import com.live.honey.bean.im.reddot.ImPersonalAnchor
import com.live.honey.bean.im.reddot.ImSalvageLog
import com.live.honey.bean.im.reddot.ImSuperExposure
import com.live.honey.debugger.InReleaseDebugger
import com.live.honey.im.listener.OnConnectStateListener
import com.live.honey.live.LiveActivity
import com.live.honey.logger.SalvageLogHelper
import com.live.honey.manager.InviteRoomRequestManager
import com.live.honey.module.config.ConfigUtil
import com.live.honey.module.config.IndexUtil
import com.live.honey.module.dialog.GlobalDialogHelper
import com.live.honey.module.feed.ui.MomentRecommendFragment
import com.live.honey.module.guild.GuildFragment
import com.live.honey.module.party.PartyFragment
import com.live.honey.module.hot.view.like.LikeLogic
import com.live.honey.module.login.ConfigRepository
import com.live.honey.module.login.event.ConfigRequestEvent
import com.live.honey.module.login.manager.ApkSecurityCheckManager
import com.live.honey.module.main.event.IndexRequestEvent
import com.live.honey.module.main.listener.IMainListener
import com.live.honey.module.match.MatchFragment
import com.live.honey.module.me.ui.PersonalCenterFragment
import com.live.honey.module.message.MessageFragment
import com.live.honey.module.message.MessageReport
import com.live.honey.module.message.greetfold.GreetFoldManager
import com.live.honey.module.message.panel.GlobalPanel
import com.live.honey.module.notification.UserPresentReceiver
import com.live.honey.module.privilege.UserPrivilegeManager
import com.live.honey.module.voice.VoiceCallRepository
import com.live.honey.module.voice.event.RedDataEvent
import com.live.honey.module.voice.list.VoiceCallListFragment
import com.live.honey.module.wallet.NativePayManager
import com.live.honey.util.AudioHelper
import com.live.honey.util.UIUtil
import com.live.honey.view.HoneyBubblePopupWindow
import com.live.honey.view.MainTabBottomBar
import com.welvavik.core.thread.MainThreadExecutor
import com.blankj.utilcode.util.ActivityUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference
import java.util.LinkedHashMap

/**
 * 主界面业务管理器
 *
 * 事件订阅、数据处理、业务逻辑统一由本类管理。
 */
class MainManager {

    /**
     * Set in init and cleared in release. Tip panels are built only while it is non-null, and tab
     * jumps first check that it is still alive.
     */
    private var activity: FragmentActivity? = null
    /**
     * Weak, so this manager does not keep the listener alive. Every fragment, tab map, bottom bar
     * and current-tab lookup goes through it and gives null once it is cleared.
     */
    private var listenerRef: WeakReference<IMainListener>? = null

    /**
     * Holds one panel per tip position. Each show method dismisses and replaces its own panel, and
     * release frees all three.
     */
    private var cardTipPanel: GlobalPanel? = null
    private var roomTipPanel: GlobalPanel? = null
    private var imTipPanel: GlobalPanel? = null
    /**
     * Set to true when a card tip is shown, and cleared only by resetCardTipDelayed after that tip
     * is dismissed.
     */
    private var cardTipShowing = false
    /**
     * Bubble margin in pixels, set to 8 dp in init. Before init it is 0.
     */
    private var tipPadding = 0
    /**
     * These are default colors. applyTipColors overwrites them and never resets them, so a tip
     * without its own colors reuses the colors of the previous tip.
     */
    private var bgColor: Int = UIUtil.getColor(R.color.white)
    private var textColor: Int = UIUtil.getColor(R.color.black)

    /**
     * Lazy, so the receiver is first created when init registers it.
     */
    private val presentReceiver: UserPresentReceiver by lazy { UserPresentReceiver() }

    /**
     * IM 连接状态监听
     */
    private val connectStateListener = object : OnConnectStateListener {
        // The fragment is looked up on the callback's thread, but the status update is posted to
        // the main thread. A non-MessageFragment at that slot gives null, and the update then does
        // nothing.
        override fun onConnectStateChanged(connectState: Int) {
            HJLOG.debug(TAG, "onStateChange: im link status: $connectState")
            val messageFragment = getFragment(3) as? MessageFragment
            MainThreadExecutor.execute {
                updateMessageFragment(connectState, messageFragment)
            }
        }
    }

    // ===================== 生命周期转发 =====================

    fun init(activity: FragmentActivity, listener: IMainListener?) {
        // Computed before any panel can be built, because every show method reads it for the
        // bubble margins.
        this.tipPadding = UIUtil.dpToPx(8)
        this.activity = activity
        // Wrapped even when listener is null; getListener then returns null and every handler
        // below skips its fragment work.
        this.listenerRef = WeakReference(listener)

        NativePayManager.checkOrder()
        EntranceMenuRedManager.loadRedKeys()
        UserPrivilegeManager.register()
        GlobalDialogHelper.registerEventBus()
        VoiceCallRepository.register()
        ApkSecurityCheckManager.registerSubscriber()
        ConfigRepository.registerSubscriber()
        AudioHelper.registerReceiver()
        SDKManager.instance.getImSdk().registerListeners()
        presentReceiver.register()
        // From this point the @Subscribe handlers below can receive events; release unregisters
        // the same instance.
        BaseEventSubscriber.register(this)
        // The same listener instance is removed in release, so it must stay a single field and not
        // be recreated.
        SDKManager.instance.getImSdk().getConnectStateManager().addListener(connectStateListener)
        GreetFoldManager.register()
        InviteRoomRequestManager.instance.refreshInviteTimeout()
        LocationRepository.initLocation()
    }

    fun release() {
        // The activity and listener are cleared first, so any handler that still runs finds no
        // fragments, tab bar or activity.
        activity = null
        listenerRef?.clear()
        listenerRef = null
        LikeLogic.cancelLikeJob()
        NativePayManager.endConnection()
        EntranceMenuRedManager.clearRedKeys()
        UserPrivilegeManager.unregister()
        GlobalDialogHelper.releaseDialogs()
        VoiceCallRepository.unregister()
        ApkSecurityCheckManager.unregisterSubscriber()
        ConfigRepository.unregisterSubscriber()
        AudioHelper.release()
        SDKManager.instance.getImSdk().unregisterListeners()
        presentReceiver.unregister()
        BaseEventSubscriber.unregister(this)
        SDKManager.instance.getImSdk().getConnectStateManager().removeListener(connectStateListener)
        GreetFoldManager.unregister()
        CoroutineManager.instance.cancelAll()
        InviteRoomRequestManager.instance.releaseChatRoomTimer()
        LocationRepository.stop()

        // Each panel is released and its field nulled, so this manager keeps no reference to old
        // popups and later tips build new ones.
        cardTipPanel?.release()
        cardTipPanel = null
        roomTipPanel?.release()
        roomTipPanel = null
        imTipPanel?.release()
        imTipPanel = null
    }

    // ===================== 业务方法 =====================

    /**
     * 展示升级弹窗
     */
    fun showUpgradeDialog() {
        // Nothing is shown when the config has no upgrade popup. Otherwise the four popup fields
        // are copied into a new AppVersionUpgradeData.
        val popup = ConfigUtil.upgrade?.popup
        if (popup != null) {
            GlobalDialogHelper.showVersionUpgradeDialog(
                AppVersionUpgradeData().apply {
                    force = popup.force
                    upgradeAction = popup.upgradeAction
                    title = popup.title
                    content = popup.content
                })
        }
    }

    // ===================== 事件订阅 =====================

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventChangeTabMode(bean: ImChangeTabMode) {
        // A null tabMode leaves ConfigUtil.tabMode unchanged.
        bean.tabMode?.let {
            ConfigUtil.tabMode = it.toInt()
        }
    }

    /**
     * After a config refresh this updates the personal center, party and message tabs, then may
     * show the upgrade dialog. The tab refresh is posted to the bottom bar's queue, so it runs
     * later and is skipped when there is no bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventConfigRequest(event: ConfigRequestEvent?) {
        // 更新 tab 相关的配置显示
        (getFragment(4) as? PersonalCenterFragment)?.bindFacebookFans()
        (getFragment(2) as? PartyFragment)?.let {
            it.loadMyRoomId()
            it.updateRoomButton()
        }
        (getFragment(3) as? MessageFragment)?.updateCreateGroupIcon()

        // 升级弹窗
        showUpgradeDialog()

        // 通知 tab 刷新（需要 listener）
        getTabBottomBar()?.post {
            getListener()?.refreshTabs()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventEntranceMenuRedDots(menu: ImEntranceMenu?) {
        // A null menu or an empty redDotId does nothing. Otherwise the keys are stored before the
        // listener's setCurrentTab calls for tabs 4 and 5 and the badge refreshes, so those can
        // read them.
        menu?.redDotId?.takeIf { it.isNotEmpty() }?.let { keys ->
            EntranceMenuRedManager.addRedKeys(keys)
            getListener()?.setCurrentTab(4)
            getListener()?.setCurrentTab(5)
            (getFragment(4) as? PersonalCenterFragment)?.refreshSettingItemBadges()
            (getFragment(6) as? GuildFragment)?.refreshTabRedDots()
            NotifyDispatcher.dispatchEvent(RedDataEvent())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFirstRechargeStatus(bean: ImFirstCharge) {
        // Each of the three packages is handled on its own. A null package leaves both its stored
        // IndexUtil value and its fragment unchanged.
        bean.firstCharge?.firstChargePackage?.let { cp ->
            IndexUtil.setFirstChargePackage(cp)
            (getFragment(1) as? MatchFragment)?.showFirstRecharge(
                bean.firstCharge?.firstChargePackage
            )
        }
        bean.firstCharge?.unlimitedChat?.let { cp ->
            IndexUtil.setUnlimitedChat(cp)
            (getFragment(3) as? MessageFragment)?.showChargePackage(
                bean.firstCharge?.unlimitedChat
            )
        }
        bean.firstCharge?.roomAccumulateChargePackage?.let { cp ->
            IndexUtil.setRoomAccumulateChargePackage(cp)
            (getFragment(2) as? PartyFragment)?.showChargePackage(
                bean.firstCharge?.roomAccumulateChargePackage
            )
        }
    }

    /**
     * Refreshes the match, guild, message and party tab headers and the greet fold state after an
     * index request. Fragments that are not created yet are skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventIndexRequest(event: IndexRequestEvent) {
        (getFragment(1) as? MatchFragment)?.updateEntranceViews()
        (getFragment(6) as? GuildFragment)?.refreshHeader()
        (getFragment(3) as? MessageFragment)?.refreshHeader()
        (getFragment(2) as? PartyFragment)?.refreshHeaderViews()
        GreetFoldManager.refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainTabTip(data: MainTabTipData?) {
        // Returns when data is null or isShowInTab is explicitly false. A null isShowInTab counts
        // as showing the tip.
        data?.takeIf { it.isShowInTab != false } ?: return
        // positionType must equal "card", "room" or "im" exactly. Null or any other value shows
        // nothing.
        when {
            TextUtils.equals(data.positionType, "card") -> {
                handleCardTip(data)
            }
            TextUtils.equals(data.positionType, "room") -> {
                // force == true shows the tip even while tab 2 is selected. Posting to the bar
                // delays the build and skips it when there is no bar.
                if (data.force == true || !isTabSelected(2)) {
                    getTabBottomBar()?.post {
                        showRoomTip(data)
                    }
                }
            }
            TextUtils.equals(data.positionType, "im") -> {
                // IM tips are dropped, even forced ones, while a LiveActivity is the top activity.
                if (!isInLiveActivity()) {
                    if (data.force == true || !isTabSelected(3)) {
                        getTabBottomBar()?.post {
                            showImTip(data)
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessageRedDot(param: MessageEvent) {
        if (param.chatType != MessageEvent.MESSAGE_SUM_UNREAD) return
        // A null count is ignored.
        val count = param.data ?: return
        // Only MESSAGE_SUM_UNREAD with a positive count matters; data must be an Int here, or the
        // cast throws.
        if ((count as Int) > 0) {
            getListener()?.setCurrentTab(3)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventNewMoment(bean: ImNewMoment) {
        // Runs for every new moment, whatever its content. Both the message tab header and the
        // tab-7 fragment receive the same image URL.
        getListener()?.setCurrentTab(3)
        (getFragment(3) as? MessageFragment)?.setHeaderTip(bean.imgUrl)
        (getFragment(7) as? MomentRecommendFragment)?.updateEntranceData(bean.imgUrl)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventPersonalAnchor(bean: ImPersonalAnchor) {
        bean.personalAnchor?.let {
            // Stored in IndexUtil even when neither fragment exists at the moment.
            IndexUtil.setPersonalAnchor(it)
            (getFragment(2) as? PartyFragment)?.showAnchorEntry(it)
            (getFragment(4) as? PersonalCenterFragment)?.bindAnchor(it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventReconnectShow(event: ReconnectShowEvent?) {
        // A null event, or isShow not true, passes false and hides the tab bar.
        getListener()?.setTabBarVisible(event?.isShow == true)
        if (event?.isShow == true) {
            // The report is sent only when the reconnect pop is shown.
            MessageReport.instance.send("show_imreconnect_pop")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventSalvageLog(log: ImSalvageLog?) {
        // Logs and toasts on every command, even when no config comes with it.
        InReleaseDebugger.logDebug("收到打捞日志指令")
        InReleaseDebugger.postToast("收到打捞日志指令")
        log?.config?.let { config ->
            SalvageLogHelper.applyStarImConfig(config)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventSuperExposure(bean: ImSuperExposure) {
        (getFragment(1) as? MatchFragment)?.updateBoostIcon(bean.superExposure)
    }

    // ===================== 私有方法 =====================

    private fun getFragment(index: Int): Fragment? {
        // The index is first turned into a tab type by MainTabManager.getTabTypeOrDefault and then
        // used as the SparseArray key. A missing key or a cleared listener gives null.
        return getFragmentArray()?.get(MainTabManager.getTabTypeOrDefault(index))
    }

    private fun getListener(): IMainListener? = listenerRef?.get()

    private fun getTabDataMap(): LinkedHashMap<Int, MainTabData>? = getListener()?.getTabDataMap()

    private fun getTabBottomBar(): MainTabBottomBar? = getListener()?.getTabBottomBar()

    private fun getFragmentArray(): SparseArray<Fragment>? = getListener()?.getFragments()

    /**
     * Falls back to 0 when the listener is gone.
     */
    private fun getCurrentTabIndex(): Int = getListener()?.currentTab ?: 0

    /**
     * Codes 1 and 2 update both the IM status and the connection status. Codes 3, 5, 6 and 10
     * update only the connection status, and 0, 4, 11 and 12 only the IM status. For example,
     * state 7 changes nothing.
     */
    private fun updateMessageFragment(connectState: Int, messageFragment: MessageFragment?) {
        when (connectState) {
            1, 2 -> {
                messageFragment?.updateImStatus(connectState)
                messageFragment?.updateConnectionStatus(connectState)
            }
            3, 5, 6, 10 -> {
                messageFragment?.updateConnectionStatus(connectState)
            }
            0, 4, 11, 12 -> {
                messageFragment?.updateImStatus(connectState)
            }
        }
    }

    /**
     * ActivityUtils.isActivityAlive is false for a null, finishing or destroyed activity, so no
     * tab is selected after release.
     */
    private fun jumpSwitchFragment(index: Int) {
        if (ActivityUtils.isActivityAlive(activity)) {
            HJLOG.debug(TAG, "jumpSwitchFragment:index = $index")
            getTabBottomBar()?.selectTab(index)
        }
    }

    private fun isTabSelected(index: Int): Boolean {
        // Compares the current tab with MainTabManager.findTabType, whereas getFragment maps
        // indexes with getTabTypeOrDefault.
        return getCurrentTabIndex() == MainTabManager.findTabType(index)
    }

    private fun isInLiveActivity(): Boolean = ActivityUtils.getTopActivity() is LiveActivity

    private fun handleCardTip(data: MainTabTipData) {
        // Unless forced, the card tip is skipped when tab 5 or tab 1 is selected.
        if (data.force == true || (!isTabSelected(5) && !isTabSelected(1))) {
            getTabBottomBar()?.post {
                showCardTip(data)
            }
        }
    }

    fun isCardTipShowing(): Boolean = cardTipShowing

    private fun showCardTip(data: MainTabTipData) {
        // The old card panel is dismissed and dropped first, so an early return below still leaves
        // no stale card tip.
        cardTipPanel?.takeIf { it.isShowing() }?.dismiss()
        cardTipPanel = null

        // The tab-5 entry is preferred and tab 1 is the fallback. For example, a map with keys 1
        // and 2 anchors the tip on tab 1.
        val tabData = getTabDataMap()?.get(5)
            ?: getTabDataMap()?.get(1)
        if (tabData == null) return
        val anchorView = getTabBottomBar()?.getTabView(tabData) ?: return

        activity?.let { act ->
            applyTipColors(data)
            cardTipPanel = GlobalPanel(act)
                .setAnchorView(anchorView)
                .setPosition(HoneyBubblePopupWindow.Position.TOP)
                .setBackgroundColor(bgColor)
                .setText(data.text)
                .setTextColor(textColor)
                .setTextSize(14f)
                .setImageUrl(data.icon)
                .setBubbleMargins(tipPadding, tipPadding, tipPadding, 0)
                .setConfirmListener(object : OnSingleConfirmListener {
                    override fun onConfirm() {
                        if (!ActivityUtils.isActivityAlive(activity)) return
                        // Stays 0 when the tab id is neither 1 nor 5, so the jump then selects tab
                        // 0.
                        var tabIndex = 0
                        if (tabData.id == 1) {
                            MainReport.reportButtonTabTips(1)
                            tabIndex = MainTabManager.getTabTypeOrDefault(1)
                            // For tab 1 the listener's updateTab runs before the bottom bar
                            // selects the tab.
                            getListener()?.updateTab(tabIndex, true)
                        } else if (tabData.id == 5) {
                            MainReport.reportButtonTabTips(6)
                            tabIndex = MainTabManager.getTabTypeOrDefault(5)
                            val fragments = getFragmentArray()
                            // For tab 5 the voice call list is scrolled to the top only if that
                            // slot holds a VoiceCallListFragment.
                            val fragment = fragments?.get(tabIndex) as? VoiceCallListFragment
                            fragment?.scrollTop()
                        }
                        jumpSwitchFragment(tabIndex)
                    }
                })
                .setDismissListener { resetCardTipDelayed() }
                .buildPopup()
                .show()
            // Set only when a panel was built. A null activity builds no panel and leaves the flag
            // as it was.
            cardTipShowing = true
        }
        // Reported with code 1 or 6, the same codes the confirm listener uses for clicks.
        if (tabData.id == 1) {
            MainReport.reportButtonTabTipsShown(1)
        } else if (tabData.id == 5) {
            MainReport.reportButtonTabTipsShown(6)
        }
    }

    /**
     * The card tip flag is cleared 300 ms after the panel is dismissed, unless a newer card tip
     * is showing by then. The job runs in the
     * activity's lifecycleScope, so if the activity is gone or already released the flag stays
     * true.
     */
    private fun resetCardTipDelayed() {
        activity?.lifecycleScope?.launch(GlobalCoroutineExceptionHandler(-1, "")) {
            withContext(Dispatchers.Main) {
                delay(300)
            }
            // Compared against the current field, which may already hold a newer card panel. If a
            // newer panel is showing, the flag stays true.
            if (cardTipPanel?.isShowing() != true) cardTipShowing = false
        }
    }

    /**
     * Uses the same replace-then-build pattern as the card tip, anchored only on tab 2. It returns
     * early when that tab or its view is missing.
     */
    private fun showRoomTip(data: MainTabTipData) {
        roomTipPanel?.takeIf { it.isShowing() }?.dismiss()
        roomTipPanel = null

        val tabData = getTabDataMap()?.get(2) ?: return
        val anchorView = getTabBottomBar()?.getTabView(tabData) ?: return

        activity?.let { act ->
            applyTipColors(data)
            roomTipPanel = GlobalPanel(act)
                .setAnchorView(anchorView)
                .setPosition(HoneyBubblePopupWindow.Position.TOP)
                .setBackgroundColor(bgColor)
                .setText(data.text)
                .setTextColor(textColor)
                .setTextSize(14f)
                .setImageUrl(data.icon)
                .setBubbleMargins(tipPadding, tipPadding, tipPadding, 0)
                .setConfirmListener(object : OnSingleConfirmListener {
                    override fun onConfirm() {
                        // Reports the click with code 2 and then selects the tab type for index 2.
                        MainReport.reportButtonTabTips(2)
                        val tabIndex = MainTabManager.getTabTypeOrDefault(2)
                        jumpSwitchFragment(tabIndex)
                    }
                })
                .buildPopup()
                .show()
        }
        MainReport.reportButtonTabTipsShown(2)
    }

    /**
     * Uses the same pattern as showRoomTip, anchored on tab 3 and reported with code 3.
     */
    private fun showImTip(data: MainTabTipData) {
        imTipPanel?.takeIf { it.isShowing() }?.dismiss()
        imTipPanel = null

        val tabData = getTabDataMap()?.get(3) ?: return
        val anchorView = getTabBottomBar()?.getTabView(tabData) ?: return

        activity?.let { act ->
            applyTipColors(data)
            imTipPanel = GlobalPanel(act)
                .setAnchorView(anchorView)
                .setPosition(HoneyBubblePopupWindow.Position.TOP)
                .setBackgroundColor(bgColor)
                .setText(data.text)
                .setTextColor(textColor)
                .setTextSize(14f)
                .setImageUrl(data.icon)
                .setBubbleMargins(tipPadding, tipPadding, tipPadding, 0)
                .setConfirmListener(object : OnSingleConfirmListener {
                    override fun onConfirm() {
                        MainReport.reportButtonTabTips(3)
                        val tabIndex = MainTabManager.getTabTypeOrDefault(3)
                        jumpSwitchFragment(tabIndex)
                    }
                })
                .buildPopup()
                .show()
        }
        MainReport.reportButtonTabTipsShown(3)
    }

    /**
     * Color.parseColor accepts strings such as "#FFFFFF" (white) and throws
     * IllegalArgumentException for unknown ones. Because both parses share one try, a bad bgColor
     * also skips textColor, and the earlier colors stay in use.
     */
    private fun applyTipColors(data: MainTabTipData) {
        try {
            if (!TextUtils.isEmpty(data.bgColor)) {
                bgColor = Color.parseColor(data.bgColor!!)
            }
            if (!TextUtils.isEmpty(data.textColor)) {
                textColor = Color.parseColor(data.textColor!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val TAG = "MainManager"
    }
}
