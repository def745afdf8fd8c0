/*
 * Builds login analytics events on BaseReport. Most reporters fill the event map through small
 * helpers that store numbers as strings. reportUserData instead sends three separate reports for a
 * user: the user bean, a map holding the creation time, and public parameters.
 */
package com.live.honey.module.login

import android.text.TextUtils
import android.util.ArrayMap
import com.elmelin.hiui.HJLOG
import com.live.honey.bean.PublicDataTrackBean
import com.live.honey.bean.User
import com.live.honey.bean.UserDataTrackBean
import com.live.honey.report.BaseReport
import com.live.honey.util.datatrack.DataTrackManager

/**
 * Description: 登录相关的埋点上报
 */
object LoginReport : BaseReport() {
    fun reportQuickLogin(result: Int, scene: Int, scene1: Int, scene2: Int) {
        send("click_login_quicklogin") { map ->
            putResultAndScenes(result, scene, scene1, scene2, map)
        }
    }

    private fun putResultAndScenes(result: Int, scene: Int, scene1: Int, scene2: Int, map: ArrayMap<String, Any?>) {
        // All four values are stored as strings, for example result 1 becomes "1".
        map["action_result"] = result.toString()
        map["action_scene"] = scene.toString()
        map["action_scene1"] = scene1.toString()
        map["action_scene2"] = scene2.toString()
    }

    fun reportQuickSignupFinish(picResult: String) {
        send("status_finish_quicksignup") { map ->
            putPicResult(picResult, map)
        }
    }

    private fun putPicResult(picResult: String, map: ArrayMap<String, Any?>) {
        map["pic_result"] = picResult
    }

    fun reportLoginAuthShow(time: Long) {
        // Unlike the other reporters, this map keeps the time as a Long instead of a string.
        val map = ArrayMap<String, Any>()
        map["action_time"] = time
        send("show_loginauth", map)
    }

    fun reportAction(action: String, tabId: String?) {
        send(action) {
            putTabId(tabId, it)
        }
    }

    private fun putTabId(tabId: String?, map: ArrayMap<String, Any?>) {
        // A null tab id is reported as "0".
        map["tab_id"] = if (tabId == null) "0" else tabId
    }

    fun reportLoginAuthSuccess(scene: Int, type: Int? = 0) {
        send("status_loginauth_success") { map ->
            putSceneAndType(scene, type, map)
        }
    }

    private fun putSceneAndType(scene: Int, type: Int?, map: ArrayMap<String, Any?>) {
        map["action_scene"] = scene.toString()
        // toString on a null type yields the text "null"; the default 0 gives "0".
        map["action_type"] = type.toString()
    }

    fun reportUserData(user: User?) {
        if (user == null) {
            return
        }
        try {
            //用户信息上报
            val userBean = UserDataTrackBean(user)
            DataTrackManager.reportUserData(userBean)

            //用户信息 Map 上报
            val map = ArrayMap<String, Any>()
            // A numeric registerTime string is parsed to Long. A null or empty one falls back to
            // the current time in milliseconds. A non-numeric one throws NumberFormatException,
            // which the catch below absorbs, and that also skips the public-data report.
            val createTime: Long = if (!TextUtils.isEmpty(user.registerTime)) {
                user.registerTime?.toLong() ?: 0
            } else {
                System.currentTimeMillis()
            }
            map["create_time"] = createTime
            DataTrackManager.reportMapData(map)

            //全局公参上报
            val publicDataTrackBean = PublicDataTrackBean()
            publicDataTrackBean.attachUser(user)
            publicDataTrackBean.attachInfra()
            DataTrackManager.reportPublicData(publicDataTrackBean)
        } catch (e: Exception) {
            // Any exception in the three reports is only logged, so the caller never sees it.
            HJLOG.error("LoginReport", "reportData e: $e")
        }
    }
}
