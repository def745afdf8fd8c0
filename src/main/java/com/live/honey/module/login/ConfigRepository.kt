/*
 * Fetches the app configuration and spreads it out: tab icons, splash ad preload, in-memory
 * config, API hosts and invite timeout, then a ConfigRequestEvent. Two flags are shared state.
 * configLoaded records a successful fetch, and hasNetwork records the last known connectivity. The
 * network subscriber retries the fetch only when connectivity returns and no fetch has yet
 * succeeded. It only receives events after registerSubscriber. checkDomainEmpty also starts a
 * fetch when no hosts are set.
 */
package com.live.honey.module.login

import com.elmelin.hiui.HJLOG
import com.lanritia.eventext.NotifyDispatcher
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.bean.ConfigBean
import com.live.honey.bean.LoginConfigData
import com.live.honey.bean.event.NetworkEvent
import com.live.honey.manager.InviteRoomRequestManager
import com.live.honey.module.ad.OpeningAdManager
import com.live.honey.module.config.ConfigRequest
import com.live.honey.module.config.ConfigUtil
import com.live.honey.module.config.LoginConfigRequest
import com.live.honey.module.login.event.ConfigRequestEvent
import com.live.honey.module.main.MainTabManager
import com.welvavik.core.api.ApiSettings
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.lifeholder.ILifeHoldable
import com.welvavik.core.toast.Toaster
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Description 初始化配置仓库类，负责数据的存储及更新逻辑
 */
object ConfigRepository {

    /**
     * 配置请求是否成功
     */
    private var configLoaded = false

    /**
     * 当前是否有网络，用于控制配置请求的再次触发
     */
    private var hasNetwork: Boolean = true

    /**
     * 检查安全域名是否为空，为空时才触发[getConfigData]发起配置请求
     *
     * @return 安全域名为空时返回true，如不为空返回false
     */
    fun checkDomainEmpty(): Boolean {
        val isEmpty = ApiSettings.getInstance().hosts.isEmpty()
        if (isEmpty) {
            Toaster.show(R.string.request_domain_error)
            getConfigData()
        }
        return isEmpty
    }

    /**
     * 获取配置数据并进行内存存储
     *
     * @param callback 配置拉取成功的回调
     */
    fun getConfigData(
        callback: RequestCallback<ConfigBean>? = null,
    ) {
        val request = ConfigRequest()
        request.execute(object : RequestCallback<ConfigBean>() {
            override fun onSuccess(code: Int, data: ConfigBean?) {
                super.onSuccess(code, data)
                // Set before the null check, so even a success with a null body stops further
                // network-triggered retries.
                configLoaded = true
                data?.also {
                    // tab图标做下载处理
                    MainTabManager.downloadAllIcons(it.tabConfig)
                    // 预加载开屏广告数据
                    OpeningAdManager.preLoadData(it.splashScreenAd)
                    // 初始化数据存入内存
                    ConfigUtil.saveConfig(it)

                    val hosts = it.safeDomains
                    // A null safeDomains keeps the current hosts.
                    if (hosts != null) {
                        ApiSettings.getInstance().setHosts(hosts)
                    }
                    InviteRoomRequestManager.refreshInviteTimeout()
                    // Dispatched last, so listeners already see the saved config and updated
                    // hosts.
                    NotifyDispatcher.dispatchEvent(ConfigRequestEvent())
                } ?: HJLOG.error("ConfigRepository", "ConfigBean is null")

                // The caller's callback runs even when data is null, and it is never told about
                // errors from this request.
                callback?.onSuccess(code, data)
            }

            override fun onError(code: Int, error: String?) {
                // configLoaded stays false here, which lets the next network-recovery event retry.
                super.onError(code, error)
            }
        })
    }

    fun getLoginConfig(
        lifeHoldable: ILifeHoldable?,
        callback: RequestCallback<LoginConfigData>?
    ) {
        LoginConfigRequest().holdBy(lifeHoldable).execute(object : RequestCallback<LoginConfigData>() {
            override fun onSuccess(code: Int, data: LoginConfigData?) {
                // Forwards the results unchanged and adds nothing of its own.
                callback?.onSuccess(code, data)
            }

            override fun onError(code: Int, em: String) {
                callback?.onError(code, em)
            }
        })
    }

    fun registerSubscriber() {
        BaseEventSubscriber.register(this)
    }

    fun unregisterSubscriber() {
        BaseEventSubscriber.unregister(this)
    }

    /**
     * 监听网络状态通知事件，网络恢复且配置尚未拉取成功时重新拉取配置，在主线程回调。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventNetworkStatus(event: NetworkEvent?) {
        // 网络从断开恢复时才触发拉取，且配置拉取成功后就不再请求
        event?.takeIf { it.isHasNetwork && !hasNetwork && !configLoaded }?.let {
            getConfigData()
        }
        // Example: an event with no network sets hasNetwork to false. The next event with network,
        // while configLoaded is still false, triggers getConfigData and sets hasNetwork back to
        // true. A null event counts as connected.
        hasNetwork = event?.isHasNetwork ?: true
    }
}
