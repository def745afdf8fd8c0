/*
 * Forwards app analytics to the ThinkingData TDAnalytics SDK. Bean-based methods turn a bean into
 * JSON with JsonUtil and hand the JSONObject to super properties or user properties. Map-based
 * methods wrap an ArrayMap directly in a JSONObject. trackUserData and flush log in to TDAnalytics
 * under a user id, and stop logs out. Event methods send a named event with optional properties
 * and skip empty names. Where a try block exists, it catches only JSONException and prints it.
 */
package com.live.honey.util.datatrack

import android.text.TextUtils
import android.util.ArrayMap
import cn.thinkingdata.analytics.TDAnalytics
import com.live.honey.account.SimpleUser
import com.live.honey.bean.PublicDataTrackBean
import com.live.honey.bean.UserDataTrackBean
import com.welvavik.core.util.json.JsonUtil
import org.json.JSONException
import org.json.JSONObject

object TDDataTrackManager : DataTrackManager() {
    override fun trackPublicData(bean: PublicDataTrackBean?) {
        try {
            if (bean != null) {
                val json = JsonUtil.getInstance().toJson(bean)
                val jsonObject = JSONObject(json)
                // Registers the bean's fields as super properties, which TDAnalytics attaches to
                // events tracked afterwards.
                TDAnalytics.setSuperProperties(jsonObject)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun trackUserData(bean: UserDataTrackBean?) {
        try {
            if (bean != null) {
                // Logs in before userSet, so the user properties below are recorded against
                // loginUserId.
                TDAnalytics.login(bean.loginUserId)
                val json = JsonUtil.getInstance().toJson(bean)
                val jsonObject = JSONObject(json)
                // A numeric string such as "25" is stored back as the integer 25, and a missing or
                // empty age is stored as 0.
                val age = jsonObject.optString("age")
                if (!TextUtils.isEmpty(age)) {
                    jsonObject.putOpt("age", age.toInt())
                }else{
                    jsonObject.putOpt("age", 0)
                }
                // os is always written as Android, replacing any os field the bean produced.
                jsonObject.putOpt("os","Android")
                TDAnalytics.userSet(jsonObject)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun trackRawData(data: ArrayMap<String, Any>?) {
        try {
            if (data != null && !data.isEmpty()) {
                // userSet overwrites existing values of these user properties.
                TDAnalytics.userSet(JSONObject(data))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun trackMapData(map: ArrayMap<String, Any>?) {
        try {
            if (map != null && !map.isEmpty()) {
                // userSetOnce sets only properties that the user does not already have, unlike
                // trackRawData.
                TDAnalytics.userSetOnce(JSONObject(map))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun setPageName(action: String) {
        try {
            // Starts TDAnalytics timing for the event named action; the duration is reported when
            // an event with that name is tracked later.
            TDAnalytics.timeEvent(action)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun flush() {
        try {
            // Logs in again with the current SimpleUser's uid; nothing happens when there is no
            // user or the uid is null.
            var user = SimpleUser.getUser()
            if (user != null) {
                val uid = user.uid
                if (uid != null) {
                    TDAnalytics.login(uid)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun stop() {
        try {
            TDAnalytics.logout()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun applyUserId(uid: String?) {
        // Returns without calling TDAnalytics when uid is null or empty.
        if (TextUtils.isEmpty(uid)) {
            return
        }
        TDAnalytics.track(uid)
    }

    override fun dispatchEvent(event: String?, args: ArrayMap<String, Any>?) {
        // A null or empty event name is dropped, and properties are attached only when args holds
        // at least one entry.
        if (TextUtils.isEmpty(event)) {
            return
        }
        if (args != null && !args.isEmpty()) {
            TDAnalytics.track(event, JSONObject(args))
        } else {
            TDAnalytics.track(event)
        }
    }

    override fun dispatchEventWithParams(event: String?, creator: ParamCreate?) {
        val args = ArrayMap<String, Any>()
        // The cast lets the creator put null values into the same map instance, which is then
        // passed to dispatchEvent.
        creator?.fillParams(args as ArrayMap<String, Any?>)
        dispatchEvent(event, args)
    }
}
