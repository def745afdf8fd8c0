/*
 * Serves live-room UI text from one in-memory JSON table keyed by text id, filled for the device
 * locale: ar, tr or id, with en for anything else. Lookups read the table directly, and a miss
 * while the table is empty calls init. On a background thread, init loads the table cached in
 * SPUtils, then sends the cached version with LanguageTableRequest and replaces both the table and
 * the cache when the reply's version differs or the table is still empty. Lookups made before a
 * load finishes get the fallback values.
 */
package com.live.honey.live

import android.text.TextUtils
import com.elmelin.hiui.HJLOG
import com.live.honey.live.request.LanguageTableRequest
import com.live.honey.util.lang.LocalManageUtil
import com.welvavik.core.thread.MoliveThreadUtils
import com.welvavik.core.thread.ThreadType
import com.blankj.utilcode.util.SPUtils
import org.json.JSONException
import org.json.JSONObject

/**
 *Description：直播间语言表
 *
 */
object LiveLanguageUtil {
    private const val TAG = "LiveLanguageUtil"

    /**
     * Each language's table is cached as JSON text under its own SPUtils key.
     */
    private const val KEY_MULTI_LANGUAGE_JSON_TR = "key_multi_language_json_tr"
    private const val KEY_MULTI_LANGUAGE_JSON_EN = "key_multi_language_json_en"

    private const val KEY_MULTI_LANGUAGE_JSON_AR = "key_multi_language_json_ar"

    private const val KEY_MULTI_LANGUAGE_JSON_ID = "key_multi_language_json_id"

    /**
     * init appends "_" and the language code, so Arabic uses "key_multi_language_version_ar".
     */
    const val KEY_MULTI_LANGUAGE_VERSION = "key_multi_language_version"

    /**
     * The table is replaced as a whole, never edited in place, and is volatile so that lookups on
     * other threads see the new reference.
     */
    @Volatile
    private var sMap: JSONObject = JSONObject()

    /**
     * Set while init's task runs; further init calls return at once until every exit path clears
     * it.
     */
    @Volatile
    private var isRefresh = false

    @JvmStatic
    fun getLanguageData(keyName: String?): String {
        // optString gives "" for a missing key.
        var text = sMap.optString(keyName)
        return if (isOptEmpty(text)) "" else text
    }

    @JvmStatic
    fun getLanguageDataWithDefault(tid: String): String {
        // Falls back to the id itself, so a missing "gift_send" returns "gift_send".
        var text = sMap.optString(tid)
        if (isOptEmpty(text)) {
            return tid
        }
        return text
    }
    /**
     * Returns true for empty text, and on such a miss with an empty table also starts a load.
     */
    private fun isOptEmpty(optJSONArray: String): Boolean {
        if (!TextUtils.isEmpty(optJSONArray)) {
            return false
        }
        if (sMap.length() == 0) {
            init()
        }
        return true
    }

    /**
     * Replaces the table only with a non-empty object and returns its text for caching; otherwise
     * it leaves the table as it was and returns "", which the caller stores.
     */
    private fun setLiveRoomLanguageView(map: JSONObject?): String {
        if (map != null && map.length() != 0) {
            sMap = map
            return sMap.toString()
        }
        return ""
    }

    /**
     * Loads the cached language table and fetches a newer one in the background
     */
    fun init() {
        if (isRefresh) {
            return
        }
        isRefresh = true
        MoliveThreadUtils.execute(
            ThreadType.Normal, { // Each language is cached under its own key, chosen by the current locale
                val language = LocalManageUtil.getLocaleLanguage()
                // Each table keeps its own version, so a table cached for another language before an
                // update is not taken as current.
                val versionKey = KEY_MULTI_LANGUAGE_VERSION + "_" + (if (language == "ar" || language == "tr" || language == "id") language else "en")
                // -1 means no version has been stored for this language.
                var version = SPUtils.getInstance().getInt(versionKey, -1)
                var slectLanguage : String
                if (language != null) {
                    when (language) {
                        "ar" -> {
                            slectLanguage = SPUtils.getInstance().getString(KEY_MULTI_LANGUAGE_JSON_AR)
                        }
                        "tr" -> {
                            slectLanguage = SPUtils.getInstance().getString(KEY_MULTI_LANGUAGE_JSON_TR)
                        }
                        "id" -> {
                            slectLanguage = SPUtils.getInstance().getString(KEY_MULTI_LANGUAGE_JSON_ID)
                        }
                        else -> {
                            slectLanguage = SPUtils.getInstance().getString(KEY_MULTI_LANGUAGE_JSON_EN)
                        }
                    }
                } else {
                    slectLanguage = SPUtils.getInstance().getString(KEY_MULTI_LANGUAGE_JSON_EN)
                }

                // A cached table that is empty or fails to parse resets the version to -1, so the
                // server's table is not taken as already current.
                if (!TextUtils.isEmpty(slectLanguage)) {
                    try {
                        sMap = JSONObject(slectLanguage)
                    } catch (e: JSONException) {
                        HJLOG.Companion.error(TAG, e.toString())
                        version = -1
                    }
                } else {
                    version = -1
                }
                // A synchronous request, run on this worker thread.
                val str = LanguageTableRequest(version).doBaseRequestSync().body
                // Clearing the flag on each early exit lets a later lookup miss retry the load.
                if (TextUtils.isEmpty(str)) {
                    isRefresh = false
                    HJLOG.Companion.debug(TAG, "str is null")
                    return@execute
                }
                val jsonObject = try {
                    JSONObject(str).optJSONObject("data")
                } catch (e: JSONException) {
                    e.printStackTrace()
                    null
                }
                if (jsonObject == null) {
                    HJLOG.Companion.debug(TAG, "jsonObject is null")
                    isRefresh = false
                    return@execute
                }
                HJLOG.Companion.debug(TAG, "jsonObject = $jsonObject")
                val v = jsonObject.optInt("version")
                // For example, with cached version 5, a server version of 5 and a loaded table,
                // nothing changes; a server version of 6 replaces the table.
                if (version == v && sMap.length() > 0) {
                    isRefresh = false
                    return@execute
                }
                SPUtils.getInstance().put(versionKey, v)
                var baseObj: JSONObject? = null
                if (language != null) {
                    when (language) {
                        "ar" -> {
                            // If the reply has no table for this language, optJSONObject gives
                            // null and the cache receives "".
                            baseObj = jsonObject.optJSONObject("ar_tables")
                            SPUtils.getInstance().put(KEY_MULTI_LANGUAGE_JSON_AR, setLiveRoomLanguageView(baseObj))
                        }
                        "tr" -> {
                            baseObj = jsonObject.optJSONObject("tr_tables")
                            SPUtils.getInstance().put(KEY_MULTI_LANGUAGE_JSON_TR, setLiveRoomLanguageView(baseObj))
                        }
                        "id" -> {
                            baseObj = jsonObject.optJSONObject("id_tables")
                            SPUtils.getInstance().put(KEY_MULTI_LANGUAGE_JSON_ID, setLiveRoomLanguageView(baseObj))
                        }
                        else -> {
                            baseObj = jsonObject.optJSONObject("en_tables")
                            SPUtils.getInstance().put(KEY_MULTI_LANGUAGE_JSON_EN, setLiveRoomLanguageView(baseObj))
                        }
                    }
                } else {
                    baseObj = jsonObject.optJSONObject("en_tables")
                    SPUtils.getInstance().put(KEY_MULTI_LANGUAGE_JSON_EN, setLiveRoomLanguageView(baseObj))
                }
                // Cleared last, after both the table and the cache are written.
                LiveLanguageUtil.isRefresh = false
            })
    }
}
