/*
 * Receives AppsFlyer attribution callbacks and logs each one. Only a successful conversion payload
 * is acted on, by passing its is_first_launch flag to LoginManager.
 */
package com.live.honey

import com.appsflyer.AppsFlyerConversionListener
import com.elmelin.hiui.HJLOG
import com.live.honey.module.login.manager.LoginManager

class MyAppsFlyerConversionListener:AppsFlyerConversionListener {
    override fun onConversionDataSuccess(map: MutableMap<String, Any>?) {
        map?.let {
            handleConversionData(it)
        }?:HJLOG.instance.debug("AppsFlyerLib","onConversionDataSuccess is null")
    }
    override fun onConversionDataFail(errorMessage: String) {
        HJLOG.instance.debug("AppsFlyerLib","onConversionDataFail: $errorMessage")
    }
    override fun onAppOpenAttribution(map: MutableMap<String, String>) {
        HJLOG.instance.debug("AppsFlyerLib","onAppOpenAttribution: $map")
    }
    override fun onAttributionFailure(errorMessage: String) {
        HJLOG.instance.debug("AppsFlyerLib","onAttributionFailure: $errorMessage")
    }
    private fun handleConversionData(map: Map<String, Any>){
        HJLOG.instance.debug("AppsFlyerLib","onConversionDataSuccess: $map")
        // Only a Boolean true counts; a missing key, null or the string "true" gives false.
        val isFirstLaunch = true == map["is_first_launch"]//第一次启动
        LoginManager.setFirstLaunch(isFirstLaunch)
    }
}
