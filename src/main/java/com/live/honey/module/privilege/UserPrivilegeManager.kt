/*
 * Caches the user's feature switches as JSON in SharedPreferences and answers on/off checks from
 * that cache. fetchPrivileges loads them through UserPrivilegesRequest and saves any non-null
 * result, and getData parses the JSON back for the checks. While registered with the event bus, an
 * IM event of type 16 triggers a refetch, and every check returns false while no data is cached.
 */
package com.live.honey.module.privilege

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.bean.PrivilegeData
import com.live.honey.bean.PrivilegeDataBean
import com.live.honey.bean.im.ImBaseTypeData
import com.live.honey.module.debug.Domain
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.util.json.JsonUtil
import com.blankj.utilcode.util.SPUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 描述：功能开关控制
 */
object UserPrivilegeManager {
    /**
     * The prefs key joins a Domain title with a fixed suffix, so each title keeps its own cached
     * switches.
     */
    private val spKey = Domain("").getTitle() + "_SP_KEY_USER_PRIVILEGE"
    /**
     * Set while a fetch is in flight so repeated calls do not start overlapping requests.
     */
    private var loading = false

    fun register() {
        BaseEventSubscriber.register(this)
    }

    fun unregister() {
        BaseEventSubscriber.unregister(this)
    }

    fun clear() {
        SPUtils.getInstance().remove(spKey)
    }

    fun saveData(data: PrivilegeDataBean) {
        SPUtils.getInstance().put(spKey, JsonUtil.getInstance().toJson(data))
    }

    fun getData(): PrivilegeDataBean? {
        val json = SPUtils.getInstance().getString(spKey);
        return if (TextUtils.isEmpty(json)) {
            null
        } else {
            JsonUtil.getInstance().fromJson(json, object : TypeToken<PrivilegeDataBean?>() {}.type)
        }
    }

    fun getPrivileges(): PrivilegeData? {
        return getData()?.privileges
    }

    fun fetchPrivileges() {
        if (loading) {
            return
        }
        loading = true
        UserPrivilegesRequest().execute(object : RequestCallback<PrivilegeDataBean?>() {
            override fun onSuccess(code: Int, bean: PrivilegeDataBean?) {
                super.onSuccess(code, bean)
                // A null body keeps the previous cache rather than clearing it.
                if (null == bean) {
                    return
                }
                saveData(bean)
            }

            // Reset here, not in onSuccess, so a null result returning early does not leave the
            // guard stuck.
            override fun onFinish() {
                super.onFinish()
                loading = false
            }
        })
    }

    //recall 是否开启
    fun isImRecallEnabled(): Boolean {
        val data = getPrivileges()
        // False when nothing is cached or the flag holds any value other than 1, such as 0.
        return null != data && data.imRecall == 1
    }

    //是否开启悄悄关注
    fun isQuietlyFollowEnabled(): Boolean {
        val data = getPrivileges()
        return null != data && data.quietlyFollow == 1
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRefreshPrivilege(data: ImBaseTypeData?) {
        if (null != data && data.type == 16) {
            fetchPrivileges()
        }
    }
}
