/*
 * Keeps one IM socket connection alive for the logged-in user. It gets a token and server address
 * from the SPUtils cache or from RefreshStarTokenRequest, opens an OkSocket manager for that
 * address and connects with StarIMActionAdapter registered. The adapter reports states to
 * ConnectStateManager, which calls connectStateListener. Failures lead to markAuthFailed, which
 * queues a delayed refreshToken on a main-looper handler with exponential backoff.
 * registerListeners must run before state callbacks and EventBus foreground, network and reconnect
 * events arrive. While MainTabManager.isModeTen() is true, login, connect, disconnect, refresh and
 * markAuthFailed return at once.
 */
package com.live.honey.im

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.elmelin.hiui.HJLOG
import com.lanritia.eventext.NotifyDispatcher
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.account.sdk.ISDKManager
import com.live.honey.base.request.CustomDefaultErrorImpl
import com.live.honey.bean.IMSaasToken
import com.live.honey.bean.event.ForegroundChangeEvent
import com.live.honey.bean.event.NetworkEvent
import com.live.honey.bean.event.ReconnectIMEvent
import com.live.honey.bean.event.ReconnectShowEvent
import com.live.honey.im.listener.OnConnectStateListener
import com.live.honey.module.cloudim.ParseJsonUtil
import com.live.honey.module.cloudim.RefreshStarTokenRequest
import com.live.honey.module.debug.Domain
import com.live.honey.module.main.MainTabManager
import com.live.honey.module.voice.VoiceCallStartEngine
import com.live.honey.util.SPKeyConstants
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.toast.Toaster
import com.welvavik.core.util.json.JsonUtil
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.welvavik.starim.socket.client.sdk.OkSocket
import com.welvavik.starim.socket.client.sdk.client.connection.IConnectionManager
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class IMSDK : ISDKManager {

    /**
     * OkSocket核心Api统一管理者
     */
    private var connectionManager: IConnectionManager? = null

    /**
     * Set once an OkSocket manager is opened and cleared by onLogout. While true, onLogin does
     * nothing and initConnectionManager keeps the manager if ip and port match.
     */
    private val managerReady = AtomicBoolean(false)

    /**
     * Set on state 1 and cleared by markAuthFailed; scheduleReconnect queues nothing while it is
     * true.
     */
    private val authSuccess = AtomicBoolean(false)

    /**
     * Stops overlapping refresh requests; set before the request starts and cleared in onFinish.
     */
    private val tokenRefreshing = AtomicBoolean(false)

    /**
     * Last reported network state, compared with each NetworkEvent so only changes trigger work;
     * starting true means a first "no network" event shows the toast.
     */
    var hasNetwork = AtomicBoolean(true)

    /**
     * Last foreground state, compared with each ForegroundChangeEvent so only changes connect or
     * disconnect.
     */
    var foreground = AtomicBoolean(true)

    /**
     * Backoff exponent, raised by each refresh that starts and reset on auth success, network
     * return and ReconnectIMEvent.
     */
    private var retryCount = AtomicInteger(0)

    //socket连接时分状态分发器
    val lazyConnectStateManager by lazy { ConnectStateManager() }

    //socket连接动作分发器
    private val lazyActionAdapter by lazy { StarIMActionAdapter() }

    //刷新IM Token
    private val lazyRefreshTokenRequest by lazy { RefreshStarTokenRequest() }

    var accessToken: String? = null

    companion object {

        /**
         * SP key for the cached IMSaasToken JSON, built once from Domain("").getTitle() plus the
         * StarIM key constant.
         */
        val imTokenSpKey = Domain("").getTitle() + SPKeyConstants.STAR_IM_PARAMS_KEY

    }


    /**
     * Wires the adapter to the lazy ConnectStateManager at construction, so states reach listeners
     * added later by registerListeners.
     */
    init {
        //建立流程动作和连接分发链接
        getActionAdapter().setStateListener(this.lazyConnectStateManager)
    }

    /**
     * 刷新Token定时器, 重连用
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        // Any queued message means "refresh now"; scheduleReconnect only posts what = 0.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            refreshToken()
        }
    }

    /**
     * 按重试次数延迟安排下一次Token刷新
     */
    fun scheduleReconnect() {
        // Drops earlier queued refreshes first, so at most one is ever pending.
        handler.removeCallbacksAndMessages(null)
        if (authSuccess.get()) {
            return
        }
        if (!NetworkUtils.isConnected()) {
            return
        }
        //最多不超过1小时
        val delayTime = ((2 shl retryCount.get()) * 1000).toLong()
        HJLOG.info("IM_CLOUD", "IMSDK##refreshTimer: delayTime= $delayTime")
        if (delayTime > 60 * 60 * 1000) {
            return
        }
        //显示连接图标
        if (retryCount.get() >= 7) {
            NotifyDispatcher.dispatchEvent(ReconnectShowEvent(true))
        }
        HJLOG.info("IM_CLOUD", "IMSDK##refreshTimer: retryCount = ${retryCount.get()}")
        //按十分之一的时间重试
        handler.sendEmptyMessageDelayed(0, delayTime / 10)
    }

    /**
     * 刷新imToken
     */
    fun refreshToken() {
        // incrementRetryCount runs before the request, so a failed attempt raises the next
        // backoff.
        if (MainTabManager.isModeTen() || tokenRefreshing.get()) {
            return
        }
        tokenRefreshing.set(true)
        incrementRetryCount()
        getRefreshTokenRequest().executeSingleFirst(
            object : RequestCallback<IMSaasToken>() {
                override fun onSuccess(ec: Int, t: IMSaasToken?) {
                    super.onSuccess(ec, t)
                    val addr = t?.imAddr?.addr
                    // A response without an address counts as an auth failure and schedules
                    // another try.
                    if (addr == null) {
                        HJLOG.verbose("IM_CLOUD", "imAddr is NULL")
                        markAuthFailed()
                        return
                    }
                    // Caches the whole token so a later onLogin can connect through
                    // connectWithCachedToken without a request.
                    SPUtils.getInstance().put(imTokenSpKey, JsonUtil.getInstance().toJson(t))
                    // The manager must point at the new address, and accessToken must be set,
                    // before connectIm, because connectIm reads both.
                    initConnectionManager(addr.im_serveraddr, addr.im_serverport)
                    accessToken = t?.accessToken
                    connectIm()
                }

                override fun onError(ec: Int, em: String) {
                    super.onError(ec, em)
                    HJLOG.error("IM_CLOUD", "refresh token onError: ec = $ec, em = $em")
                    // Request errors go into the same backoff path as failed auth.
                    markAuthFailed()
                }

                override fun onFinish() {
                    super.onFinish()
                    // Clearing the flag here lets the next refreshToken go ahead.
                    tokenRefreshing.set(false)
                }
            }
        )
    }

    /**
     * 监听事件
     */
    fun registerListeners() {
        // Adds the state listener and subscribes to the EventBus handlers below.
        this.lazyConnectStateManager.addListener(this.connectStateListener)
        BaseEventSubscriber.register(this)
    }

    fun resetRetryCount(msg: String) {
        // The next scheduleReconnect then starts again at a 2000 ms base delay, or 200 ms of real
        // waiting.
        retryCount.set(0)
        HJLOG.info("IM_CLOUD", "IMSDK##resetRetryCount: msg = $msg")
    }

    /**
     * 标记未鉴权并安排重连
     */
    fun markAuthFailed() {
        if (MainTabManager.isModeTen()) {
            return
        }
        // Must be cleared first, since scheduleReconnect returns while authSuccess is true.
        authSuccess.set(false)
        scheduleReconnect()
    }

    /**
     * 移除监听
     */
    fun unregisterListeners() {
        this.lazyConnectStateManager.removeListener(this.connectStateListener)
        BaseEventSubscriber.unregister(this)
        // Also drops any pending backoff refresh.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * 登出
     */
    override fun onLogout() {
        HJLOG.info("IM_CLOUD", "IMSDK##cloudLogout")
        // Clearing the cache and managerReady means the next onLogin reopens a manager and never
        // reuses this user's token.
        accessToken = null
        SPUtils.getInstance().remove(imTokenSpKey)
        managerReady.set(false)
        disconnectIm()
    }

    /**
     * 登录
     */
    override fun onLogin() {
        if (MainTabManager.isModeTen()) {
            return
        }
        HJLOG.info("IM_CLOUD", "IMSDK##cloudLogin")
        // A login while a manager is ready does not reconnect.
        if (managerReady.get()) {
            return
        }
        connectWithCachedToken()
    }

    /**
     * 连接IM
     */
    fun connectIm() {
        if (MainTabManager.isModeTen()) {
            return
        }
        HJLOG.info(
            "IM_CLOUD",
            "IMSDK##connectIm, Uid = ${SimpleUser.getUid()}, t = ${if (accessToken.isNullOrEmpty()) accessToken else "***"}}, retry = ${getRetryCount()}"
        )
        // An empty token counts as an auth failure, so a refresh is scheduled instead.
        if (accessToken.isNullOrEmpty()) {
            HJLOG.info("IM_CLOUD", "IMSDK##connectIm: accessToken is NULL")
            markAuthFailed()
            return
        }
        // Without an opened manager, for example after an empty ip, nothing connects and no retry
        // is scheduled.
        connectionManager?.let {
            // Registers the adapter before connect so connection events reach it and then
            // ConnectStateManager.
            it.register(getActionAdapter())
            it.connect()
            getActionAdapter().reportConnectRequest()
        }
    }

    /**
     * 应用前后台状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventForegroundChange(event: ForegroundChangeEvent) {
        HJLOG.info("IM_CLOUD", "IMSDK##isForeground = ${event.isAppOnForeground}")

        // 程序进入前台且未连接时重新连接
        if (event.isAppOnForeground && !this.foreground.get()) {
            connectionManager?.let {
                // Reconnects on return to foreground only if the socket is down.
                if (!it.isConnected()) {
                    connectIm()
                }
            }
        }

        // 程序进入后台且不在通话中时断开连接
        if (!event.isAppOnForeground && this.foreground.get() && !VoiceCallStartEngine.isCalling) {
            disconnectIm()
        }

        // Stored after both checks so they compare against the previous state.
        this.foreground.set(event.isAppOnForeground)

    }

    /**
     * 网络状态变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventNetworkStatus(event: NetworkEvent) {
        HJLOG.info("IM_CLOUD", "IMSDK##NetworkEvent: isHasNetwork = ${event.isHasNetwork}")
        // Network return resets backoff and fetches a fresh token; network loss shows a toast and
        // the reconnect indicator.
        if (event.isHasNetwork && !this.hasNetwork.get()) {
            resetRetryCount("NetworkEvent")
            refreshToken()
        } else if (!event.isHasNetwork && this.hasNetwork.get()) {
            Toaster.show(R.string.title_message_connecting_toast)
            NotifyDispatcher.dispatchEvent(ReconnectShowEvent(true))
        }
        hasNetwork.set(event.isHasNetwork)
    }

    /**
     * 重连IM
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventReconnectIm(reconnectIMEvent: ReconnectIMEvent) {
        HJLOG.info("IM_CLOUD", "IMSDK##ReconnectIMEvent")
        // Resets backoff before refreshing; if a refresh is already running, refreshToken returns.
        resetRetryCount("ReconnectIMEvent")
        refreshToken()
    }

    /**
     * Socket状态监听
     */
    private val connectStateListener = object : OnConnectStateListener {
        override fun onConnectStateChanged(state: Int) {
            HJLOG.info("IM_CLOUD", "IMSDK##onStateChange: state = $state")
            when (state) {
                // On state 1, clearing authSuccess-based blocking resets backoff and hides the
                // indicator.
                1 -> {
                    //鉴权成功
                    authSuccess.set(true)
                    resetRetryCount("IM_STATE_AUTH_SUCCESS")
                    NotifyDispatcher.dispatchEvent(ReconnectShowEvent(false))
                }
                // States 2 and 4 both go through markAuthFailed; values other than 1–4 are
                // ignored.
                2 -> {
                    markAuthFailed()
                }
                3 -> {
                    //被顶下线
                    val defaultErrorImpl = CustomDefaultErrorImpl("StarIm")
                    defaultErrorImpl.onKickOut()
                }
                4 -> {
                    markAuthFailed()
                }
            }
        }

    }

    /**
     * 断开IM
     */
    private fun disconnectIm() {
        if (MainTabManager.isModeTen()) {
            return
        }
        HJLOG.info(
            "IM_CLOUD",
            "IMSDK##disconnectIm, Uid = ${SimpleUser.getUid()}, t = ${if (accessToken.isNullOrEmpty()) accessToken else "***"}}, retry = ${getRetryCount()}"
        )
        // Cancels the queued refresh and the running request so disconnecting does not start a
        // reconnect.
        handler.removeCallbacksAndMessages(null)
        getRefreshTokenRequest().cancel()
        // The manager is kept after disconnect, so connectIm can later reuse it.
        connectionManager?.let {
            it.disconnect()
            it.unregister(getActionAdapter())
        }
    }

    /**
     * 当前使用的Token，调试时可返回无效Token
     */
    fun getEffectiveAccessToken(): String? {
        // With the debugger flag on, a fixed invalid string replaces the real token.
        if (StarImDebugger.isStarImTokenInvalid()) {
            return "invalid_token"
        }
        return accessToken
    }


    fun getConnectStateManager(): ConnectStateManager {
        return this.lazyConnectStateManager
    }

    fun getConnectionManager(): IConnectionManager? {
        return this.connectionManager
    }

    fun getActionAdapter(): StarIMActionAdapter {
        return this.lazyActionAdapter
    }

    private fun getRefreshTokenRequest(): RefreshStarTokenRequest {
        return this.lazyRefreshTokenRequest
    }

    fun getRetryCount(): Int {
        return retryCount.get()
    }

    private fun incrementRetryCount() {
        retryCount.incrementAndGet()
        HJLOG.debug("IM_CLOUD", "IMSDK##incrementRetryCount: retryCount = ${retryCount.get()}")
    }

    private fun connectWithCachedToken() {
        // Falls back to refreshToken when the cache is empty, does not parse to IMSaasToken or has
        // no address; the cache path does not raise retryCount.
        val cache = SPUtils.getInstance().getString(imTokenSpKey)
        if (TextUtils.isEmpty(cache)) {
            refreshToken()
            return
        }
        val cacheToken = ParseJsonUtil.parseJson(cache, IMSaasToken::class.java)
        if (cacheToken is IMSaasToken) {
            val addr = cacheToken.imAddr?.addr
            if (addr != null) {
                initConnectionManager(addr.im_serveraddr, addr.im_serverport)
                accessToken = cacheToken.accessToken
                connectIm()
                return
            }
        }
        refreshToken()
    }

    private fun initConnectionManager(ip: String?, port: Int) {
        if (TextUtils.isEmpty(ip)) {
            return
        }

        // With no manager yet, sameIp is false for a non-empty ip, so a manager is always opened.
        val sameIp = TextUtils.equals(this.connectionManager?.getRemoteConnectionInfo()?.ip, ip)
        val samePort = this.connectionManager?.getRemoteConnectionInfo()?.port == port
        if (managerReady.get() && sameIp && samePort) {
            return
        }

        var resolvedIp = ip
        // With the debugger flag on, the manager opens with an empty address.
        if (StarImDebugger.isImSocketInvalid()) {
            resolvedIp = ""
        }
        HJLOG.debug("IM_CLOUD", "IMSDK##initImConnectionManager:ip = $resolvedIp, port = $port")
        // Detaches the adapter from the old manager before replacing it, so only one manager
        // reports to it.
        this.connectionManager?.let {
            it.disconnect()
            it.unregister(getActionAdapter())
        }
        this.connectionManager = OkSocket.open(resolvedIp, port)
        managerReady.set(true)
    }

}
