/*
 * Keeps the nickname style definitions fetched from the server and applies them to shimmer text
 * views. initNameStyleList runs one request at a time, and a non-empty response replaces both an
 * in-memory list and a JSON copy in SharedPreferences. findNameStyleById reads the in-memory list
 * when it is filled and otherwise parses the persisted JSON, so lookups can still succeed before
 * the first fetch of a session. setShimmerStyle looks up a style by id and sets up a single-color
 * or gradient shimmer, clearing the shimmer whenever an input is missing or unusable.
 */
package com.live.honey.module.namestyle

import android.graphics.Color
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.shimmer.ShimmerTextView
import com.live.honey.bean.NameStyleData
import com.live.honey.bean.NameStyleDataBean
import com.live.honey.module.debug.Domain
import com.live.honey.perf.level.RoomLevel
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.app.AppContext
import com.welvavik.core.util.json.JsonUtil
import com.blankj.utilcode.util.SPUtils
import java.lang.ref.WeakReference

object NameStyleManager {
    var spKey = Domain("").title + "_SP_KEY_NAME_STYLE_LIST"
        private set
    /**
     * In-memory copy of the last saved list. It stays empty until saveNameStyleList runs, even
     * when SharedPreferences already holds data.
     */
    private val nameStyleList = arrayListOf<NameStyleData>()
    /**
     * Set while a request is in flight so that repeated initNameStyleList calls do not start a
     * second one.
     */
    private var loading = false

    @JvmStatic
    fun parseColor(color: String?): Int {
        // A null or invalid color string is logged and replaced by a fixed fallback color, so
        // callers always get a usable Int.
        return try {
            Color.parseColor(color)
        } catch (e: Exception) {
            HJLOG.error("NameStyleManager", "parse color failed: $color")
            Color.parseColor("#161822")
        }
    }

    @JvmStatic
    fun setShimmerStyle(textView: WeakReference<ShimmerTextView>?, nameStyleId: String?) {
        // Nothing is styled once the referenced view has been collected.
        if (textView == null || textView.get() == null) return
        val shimmer = textView.get()!!
        // When the room-level user name feature is off, any earlier shimmer is cleared so no stale
        // style is left on the view.
        if (!RoomLevel.instance.isUserNameEnabled()) {
            shimmer.clearShimmer()
            return
        }
        if (TextUtils.isEmpty(nameStyleId)) {
            shimmer.clearShimmer()
            return
        }

        val nameStyle = findNameStyleById(nameStyleId)
        if (nameStyle == null) {
            shimmer.clearShimmer()
            return
        }
        // Direction value for the shimmer: 2 for right-to-left layouts, 0 otherwise.
        val dir = if (UIUtil.isRtl(AppContext.getContext())) {
            2
        } else {
            0
        }

        when (nameStyle.type) {
            1 -> {
                //单色
                if (CommonUtil.isNullOrEmpty(nameStyle.textColors))
                {
                    shimmer.clearShimmer()
                    return
                }
                // Type 1 uses shader type 1 with the first text color as the base color. Any
                // further colors in the list are ignored.
                shimmer.setShimmerEnabled(true).setShaderType(1)
                    .setBaseColor(parseColor(nameStyle.textColors?.get(0)))
                    .setShimmerColor(parseColor(nameStyle.shimmerColor))
                    .setDirection(dir)
                    .build()
                shimmer.setAnimating(true)
            }

            2 -> {
                //多色
                if (CommonUtil.isNullOrEmpty(nameStyle.textColors))
                {
                    shimmer.clearShimmer()
                    return
                }
                val list = arrayListOf<Int>()
                nameStyle.textColors?.forEach {
                    list.add(parseColor(it))
                }
                // parseColor never drops an entry, so this checks the raw count. A style with a
                // single color is cleared, while two invalid strings still produce a gradient of
                // two fallback colors.
                if (list.size < 2) {
                    shimmer.clearShimmer()
                    return
                }
                shimmer.setShimmerEnabled(true).setShaderType(2).setGradientColors(list.toList())
                    .setDirection(dir)
                    .build()
                shimmer.setAnimating(true)

            }

            else -> {
                // Any type other than 1 or 2 clears the shimmer.
                shimmer.clearShimmer()
            }
        }
    }

    /**
     * Clears both copies, so lookups return null until a new fetch succeeds.
     */
    fun clearCache() {
        nameStyleList.clear()
        SPUtils.getInstance().remove(spKey)
    }

    fun findNameStyleById(nameStyleId: String?): NameStyleData? {
        if (TextUtils.isEmpty(nameStyleId)) return null
        if (!CommonUtil.isNullOrEmpty(nameStyleList)) {
            // singleOrNull returns null when no style has this id and also when more than one
            // does, so duplicate ids turn the style off.
            return nameStyleList.singleOrNull {
                it.nicknameStyleId == nameStyleId
            }
        }

        // Parses the persisted JSON again on every call and does not fill the in-memory list.
        return getNameStyleList()?.singleOrNull {
            it.nicknameStyleId == nameStyleId
        }
    }

    fun getNameStyleList(): ArrayList<NameStyleData>? {
        val data = SPUtils.getInstance().getString(spKey)
        // Returns null when nothing has been saved yet or after clearCache.
        if (TextUtils.isEmpty(data)) return null
        return JsonUtil.getInstance().fromJson(data, object : TypeToken<List<NameStyleData?>?>() {}.type)
    }

    fun initNameStyleList() {
        if (loading) {
            return
        }
        loading = true

        NameStyleListRequest().execute(object :
            RequestCallback<NameStyleDataBean?>() {
            override fun onSuccess(code: Int, bean: NameStyleDataBean?) {
                super.onSuccess(code, bean)
                // A null or empty response keeps the previously saved list rather than wiping it.
                if (CommonUtil.isNullOrEmpty(bean?.nicknameStyleList)) {
                    return
                }
                saveNameStyleList(bean?.nicknameStyleList)
            }

            override fun onFinish() {
                super.onFinish()
                // Clearing the flag here lets a later initNameStyleList call start a new request.
                loading = false
            }
        })
    }

    private fun saveNameStyleList(nicknameStyleList: List<NameStyleData>?) {
        if (nicknameStyleList != null) {
            this.nameStyleList.clear()
            this.nameStyleList.addAll(nicknameStyleList)
            // Persists the same list as JSON under spKey so that getNameStyleList can restore it.
            SPUtils.getInstance().put(spKey, JsonUtil.getInstance().toJson(nicknameStyleList))
        }

    }

}
