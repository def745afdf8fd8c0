/*
 * Runs the deferred start-up work of the main screen. init sets up a few modules on the calling
 * thread, starts the home category request, and hands the rest to MoliveThreadUtils worker
 * threads. The report requests use executeSync and block, so each one is wrapped in an
 * execute(ThreadType...) block. Reporting and remote config go to the Low pool, and module loading
 * goes to the Normal pool. The category request passes its result on through IndexUtil and an
 * IndexRequestEvent.
 */
package com.live.honey.module.main

import cn.thinkingdata.analytics.TDAnalytics
import com.live.honey.account.SimpleUser
import com.live.honey.bean.IndexBean
import com.live.honey.bean.IndexDataBean
import com.live.honey.bean.PublicDataTrackBean
import com.live.honey.live.LiveLanguageUtil
import com.live.honey.manager.HJLogFileManager
import com.live.honey.module.config.IndexUtil
import com.live.honey.module.cloudim.table.TableUtil
import com.live.honey.module.gift.ProductSettingHelper
import com.live.honey.module.login.manager.ApkSecurityCheckManager
import com.live.honey.module.main.api.AppIndexRequest
import com.live.honey.module.main.api.AppsChannelReport
import com.live.honey.module.main.api.PackageReportRequest
import com.live.honey.module.main.api.TDPropertiesReportRequest
import com.live.honey.module.main.event.IndexRequestEvent
import com.live.honey.module.namestyle.NameStyleManager
import com.live.honey.module.privilege.UserPrivilegeManager
import com.live.honey.module.webview.WebCallNativePayManager
import com.live.honey.remoteconfig.ConfigHelper
import com.live.honey.report.FirebaseAnalyticsManager
import com.live.honey.util.DeviceUtils
import com.live.honey.util.SPKeyConstants
import com.live.honey.util.bridge.BridgeManager
import com.live.honey.util.lang.LocalManageUtil
import com.lanritia.eventext.NotifyDispatcher
import com.permissionx.guolindev.PermissionX
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.app.AppContext
import com.welvavik.core.thread.MoliveThreadUtils
import com.welvavik.core.thread.ThreadType
import com.welvavik.core.util.json.JsonUtil
import com.blankj.utilcode.util.SPUtils

object MainLazyLoadHelper {

    /**
     * The camera bridge, language and product settings are set up on the calling thread first.
     * After that, loadLazyModulesAsync and startBackgroundTasks queue most of their work on worker
     * threads.
     */
    fun init() {
        BridgeManager.setupCameraNoPermission()
        LiveLanguageUtil.init()
        //加载礼物设置
        loadProductSettings()
        requestCategoryList()
        loadLazyModulesAsync()
        startBackgroundTasks()
    }

    /**
     * Threading is mixed here: the two reports and the config fetch are queued on the Low pool.
     * clearLogFiles and checkAppLegality run on the caller's thread before the config fetch is
     * queued.
     */
    fun startBackgroundTasks() {
        //启动耗时的逻辑一些相关的逻辑放置到后台
        reportSystemAppsAsync()
        // 上报应用渠道
        reportAppsChannelAsync()

        // 删除之前保存的日志文件
        HJLogFileManager.clearLogFiles()
        ApkSecurityCheckManager.checkAppLegality()
        //加载配置
        loadConfigAsync()
    }

    fun reportSystemAppsAsync() {
        MoliveThreadUtils.execute(ThreadType.Low) {
            reportSystemApps()
        }
    }

    fun reportAppsChannelAsync() {
        MoliveThreadUtils.execute(ThreadType.Low) {
            reportAppsChannel()
        }
    }

    private fun reportSystemApps() {
        val systemAppList = DeviceUtils.getSystemAppList()
        // executeSync blocks until the request finishes, which is why this private method runs
        // only through reportSystemAppsAsync.
        PackageReportRequest(systemAppList).executeSync()
    }

    private fun reportAppsChannel() {
        val channelInfo = DeviceUtils.getAppsChannelInfo()
        AppsChannelReport(channelInfo).executeSync()
    }

    private fun loadLazyModules() {
        LocalManageUtil.requestLanguagePackage()
        // 小红点未读数
        if (SPUtils.getInstance().getBoolean(SPKeyConstants.RED_DOT_KEY, true)) {
            TableUtil.notifyUnreadCount()
        }
        NameStyleManager.initNameStyleList()
        UserPrivilegeManager.fetchPrivileges()
        FirebaseAnalyticsManager.setUserId()
        // This runs reportTrackProperties inline, so its blocking executeSync holds this Normal
        // worker before the pay products and the location report below run.
        reportTrackProperties()

        WebCallNativePayManager.initRoomPackageProducts()
        //定位权限检测上报
        reportLocationPermission()
    }

    fun loadLazyModulesAsync() {
        MoliveThreadUtils.execute(ThreadType.Normal) {
            loadLazyModules()
        }
    }

    private fun loadConfig() {
        ConfigHelper.fetchAndActivate()
    }

    fun loadConfigAsync() {
        MoliveThreadUtils.execute(ThreadType.Low) {
            loadConfig()
        }
    }

    /**
     * 定位权限检测上报
     */
    fun reportLocationPermission() {
        // This is true only when both fine and coarse location are granted; either one alone
        // reports false.
        val hasPermission =
            PermissionX.isGranted(AppContext.getContext(), "android.permission.ACCESS_FINE_LOCATION") &&
                    PermissionX.isGranted(AppContext.getContext(), "android.permission.ACCESS_COARSE_LOCATION")
        MainReport.reportLocationEnabled(hasPermission)
    }

    /**
     * 请求首页分类数据并缓存，成功后发出通知
     */
    fun requestCategoryList() {
        AppIndexRequest().execute(object : RequestCallback<IndexDataBean?>() {
            override fun onSuccess(code: Int, bean: IndexDataBean?) {
                super.onSuccess(code, bean)
                // A null body is dropped: nothing is cached and no IndexRequestEvent is sent.
                if (bean == null) return
                IndexUtil.saveIndexBean(IndexBean(bean))
                // The event is sent after saveIndexBean so that subscribers reading IndexUtil see
                // the new data.
                NotifyDispatcher.dispatchEvent(IndexRequestEvent())
            }

            // Errors only reach the base callback; nothing is cached and no event is sent.
            override fun onError(code: Int, message: String) {
                super.onError(code, message)
            }
        })
    }

    fun loadProductSettings() {
        ProductSettingHelper.getInstance().initLazyModules()
    }


    /**
     * Builds the properties JSON from the current user and infra fields and adds the ThinkingData
     * preset properties. It sends both with the distinct id in one blocking request, so call it
     * off the main thread.
     */
    fun reportTrackProperties() {
        val identityId = TDAnalytics.getDistinctId()
        val publicDataTrackBean = PublicDataTrackBean().apply {
            attachUser(SimpleUser.getUser())
            attachInfra()
        }
        val properties = JsonUtil.getInstance().toJson(publicDataTrackBean)

        val presetProperties = TDAnalytics.getPresetProperties()
        // A null preset properties object gives a null string, which is passed to the request as
        // is.
        val tdPresetProperties = presetProperties?.toEventPresetProperties()?.toString()
        TDPropertiesReportRequest(identityId, properties, tdPresetProperties).executeSync()
    }
}
