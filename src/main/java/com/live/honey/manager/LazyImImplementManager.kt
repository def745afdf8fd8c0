/*
 * Delivers a first-charge goto string through GotoHelper. It opens the string at once when the top
 * screen is a focused VoiceCallListActivity, or a focused MainActivity showing the tab type found
 * for 5. Otherwise it stores the string in SPUtils, and navigatePendingFirstCharge opens it and
 * removes it later.
 */
package com.live.honey.manager

import android.text.TextUtils
import com.elmelin.hiui.HJLOG
import com.live.honey.module.main.MainActivity
import com.live.honey.module.main.MainTabManager
import com.live.honey.module.voice.list.VoiceCallListActivity
import com.live.honey.util.SPKeyConstants
import com.welvavik.core.innergoto.GotoHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils

object LazyImImplementManager {

    private const val TAG = "LazyImImplementManager"

    fun saveFirstChargePackage(packageName: String?) {
        if (TextUtils.isEmpty(packageName)) {
            return
        }
        HJLOG.debug("LazyImImplementManager", "saveFirstChargePackage: $packageName")

        // An immediate open returns without saving, so nothing is left pending; if the top
        // activity is not alive, the value is dropped.
        if (isMainTabFocusedOnTab5() || isVoiceCallListFocused()) {

            val activityTop = ActivityUtils.getTopActivity()
            if (ActivityUtils.isActivityAlive(activityTop)) {
                GotoHelper.openGoto(activityTop, packageName)
            }
            return
        }
        SPUtils.getInstance().put(SPKeyConstants.FIRST_CHARGE_PACKAGE_KEY, packageName)

    }

    fun navigatePendingFirstCharge() {
        val packageName =
            SPUtils.getInstance().getString(SPKeyConstants.FIRST_CHARGE_PACKAGE_KEY)
        if (TextUtils.isEmpty(packageName)) {
            return
        }

        val activity = ActivityUtils.getTopActivity()
        if (ActivityUtils.isActivityAlive(activity)) {
            HJLOG.debug(TAG, "checkFirstChargePackage: $packageName")
            GotoHelper.openGoto(activity, packageName)
            // The key is removed only after a live activity has received the goto; otherwise it
            // stays for a later call.
            SPUtils.getInstance().remove(SPKeyConstants.FIRST_CHARGE_PACKAGE_KEY)
        }
    }

    fun isMainTabFocusedOnTab5(): Boolean {
        val activity = ActivityUtils.getTopActivity()
        val mainActivity = activity as? MainActivity ?: return false
        // Both the tab match and window focus are required, so any other window holding focus
        // makes this false.
        return mainActivity.currentTab == MainTabManager.findTabType(5) && mainActivity.hasWindowFocus()
    }

    fun isVoiceCallListFocused(): Boolean {
        val activity = ActivityUtils.getTopActivity()
        val voiceCallListActivity = activity as? VoiceCallListActivity ?: return  false
        return voiceCallListActivity.hasWindowFocus()
    }
}
