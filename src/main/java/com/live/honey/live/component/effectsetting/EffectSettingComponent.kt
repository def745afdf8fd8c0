/*
 * Shows a guide dialog in a room that points the user to the effect settings when any effect
 * switch is off, and at most once per interval. An OnRoomExtEvent checks the switches and the time
 * since the last showing, waits five seconds, then builds a NormalDialog. Its button opens
 * EffectSettingDialog, which a ShowEffectSettingDialogEvent can also open directly. Both dialogs
 * are held in fields that their dismiss listeners clear. onDetach dismisses both dialogs and
 * clears isAttach, so a delayed show that is still pending does nothing.
 */
package com.live.honey.live.component.effectsetting

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.elmelin.hiui.dialog.fragment.CompatDialogInterface
import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.elmelin.hiui.util.getLifecycleOwner
import com.live.honey.R
import com.live.honey.bean.im.alert.ButtonData
import com.live.honey.bean.im.alert.NormalDialogData
import com.live.honey.live.LiveReport
import com.live.honey.live.base.event.OnRoomExtEvent
import com.live.honey.live.component.AbstractComponent
import com.live.honey.live.event.perf.ShowEffectSettingDialogEvent
import com.live.honey.module.dialog.NormalDialog
import com.live.honey.perf.level.QualityLevel
import com.live.honey.util.ContactsUtils
import com.live.honey.util.UIUtil
import com.welvavik.core.common.component.IView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EffectSettingComponent(activity: Activity?) : AbstractComponent<IView?>(activity) {
    private var mNormalDialog: NormalDialog? = null
    /**
     * Set in onAttach and cleared in onDetach; it gates both the event handler and the delayed
     * showNormalDialog call.
     */
    private var isAttach = false

    /**
     * Returns true when at least one effect is disabled. Only an explicit false from
     * getSwitchSetting counts as closed, and the vehicle switch is consulted only when
     * isInfraAnimated() holds.
     */
    private fun checkShowDialogCondition(): Boolean {
        val qualityLevelManager = QualityLevel.instance
        val isGiftClosed = qualityLevelManager.getSwitchSetting("switch_level_gift") == false
        val spUtils = SPUtils.getInstance("SP_NAME_SETTING")
        val isToneClose = spUtils.getBoolean("SP_KEY_SWITCH_EFFECT_SOUND_DISABLE", false)
        if (qualityLevelManager.isInfraAnimated()) {
            val isWealthClosed = qualityLevelManager.getSwitchSetting("switch_level_vehicle") == false
            return isGiftClosed || isToneClose || isWealthClosed
        }

        return isGiftClosed || isToneClose
    }

    /**
     * Dismisses the dialog only if it is showing, but always drops the reference so the next show
     * builds a new instance.
     */
    private fun dismissEffectSettingDialog() {
        if (null != effectSettingDialog) {
            if (effectSettingDialog!!.isShowing) {
                effectSettingDialog!!.dismiss()
            }
            effectSettingDialog = null
        }
    }

    private fun dismissNormalDialog() {
        if (null != mNormalDialog) {
            if (mNormalDialog!!.isShowing) {
                mNormalDialog!!.dismiss()
            }
            mNormalDialog = null
        }
    }

    override fun getName(): String = "EffectSettingComponent"

    override fun onAttach() {
        super.onAttach()
        isAttach = true
    }

    override fun onDetach() {
        super.onDetach()
        // Both dialogs are closed here because a detached component can no longer react to their
        // callbacks.
        dismissEffectSettingDialog()
        dismissNormalDialog()
        isAttach = false
    }

    /**
     * Needs isAttach, a disabled effect and an elapsed interval. It then shows the guide after
     * SHOW_DELAY_MS. Only the delay runs on Dispatchers.Default; showNormalDialog resumes on the
     * main dispatcher.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomExt(event: OnRoomExtEvent) {
        if (isAttach && checkShowDialogCondition() && shouldShowDialog()) {
            val currentActivity: Activity? = activity
            if (currentActivity != null) {
                val lifecycleOwner: LifecycleOwner? = getLifecycleOwner(currentActivity)
                if (lifecycleOwner != null) {
                    lifecycleOwner.lifecycleScope.launch(GlobalCoroutineExceptionHandler(-1, "")) {
                        withContext(Dispatchers.Default) {
                            delay(SHOW_DELAY_MS)
                        }
                        showNormalDialog()
                    }
                } else {
                    // With no LifecycleOwner, a plain main-thread scope is used; the isAttach
                    // check in showNormalDialog still stops a show after detach.
                    val coroutineScope = CoroutineScope(Dispatchers.Main)
                    coroutineScope.launch {
                        withContext(Dispatchers.Default) {
                            delay(SHOW_DELAY_MS)
                        }
                        showNormalDialog()
                    }
                }
            }
        }
    }

    /**
     * Divides the elapsed milliseconds by a day (86,400,000 ms) with integer division. A gap of
     * 4.9 days gives 4, which is false; 5.2 days gives 5, which is true. With no stored time, the
     * gap is measured from 0, so the first check passes. When ContactsUtils.isEnabled(), the unit
     * is 12,000 ms, so 60,000 ms suffices.
     */
    private fun shouldShowDialog(): Boolean {
        val spUtils: SPUtils = SPUtils.getInstance()
        val lastShownTime: Long = spUtils.getLong("SP_KEY_PREF_KEY_LAST_SHOW_TIME", 0L)
        val currentTime: Long = System.currentTimeMillis()
        val daysSinceLastShown =
            (currentTime - lastShownTime) / if (ContactsUtils.isEnabled()) 12000 else DAYS
        return daysSinceLastShown >= SHOW_INTERVAL_DAYS
    }

    private fun showNormalDialog() {
        if (!isAttach) {
            return
        }
        // The dialog attaches to the current top activity, which is looked up after the delay
        // rather than taken from the component.
        val currentActivity: Activity? = ActivityUtils.getTopActivity()
        if (currentActivity == null) {
            return
        }
        if (!ActivityUtils.isActivityAlive(currentActivity)) {
            return
        }
        // The guide is skipped while the settings dialog it leads to is already open.
        if (null != effectSettingDialog && effectSettingDialog!!.isShowing) {
            return
        }
        // A still-visible earlier guide is closed before it is replaced, so only one is on screen.
        if (null != mNormalDialog && mNormalDialog!!.isShowing) {
            mNormalDialog!!.dismiss()
        }
        mNormalDialog = null
        val data = NormalDialogData()
        data.icon =
            "https://s1.cdn.example/20251013/F4/BD/F4BD13CE-DA31-7C8A-8894-B608CCD8683E20251013.webp"
        data.bgResId = R.drawable.bg_000c51_to_7b00b0
        data.title = UIUtil.getString(R.string.text_room_experience_title)
        data.titleColor = "#FFFFFF"
        data.desc = UIUtil.getString(R.string.text_room_experience_desc)
        data.descColor = "#66ffffff"
        data.closeIvAlpha = 0.2f
        data.closeIvColor = "#FFFFFF"
        data.showClose = true
        val buttonData = ButtonData()
        buttonData.text = UIUtil.getString(R.string.text_room_experience_button)
        buttonData.textColor = "#161822"
        buttonData.colors = mutableListOf("#ffffff", "#ccffffff")
        data.button = buttonData

        mNormalDialog = NormalDialog.newInstance(data)
        // On any dismissal, the interval restarts from that moment.
        mNormalDialog?.setOnDismissListener(object : CompatDialogInterface.OnDismissListener {
            override fun onDismiss() {
                mNormalDialog = null
                updateLastShowTime()
            }
        })
        // The button opens the settings dialog and reports the click.
        mNormalDialog?.setListener {
            showEffectSettingDialog()
            LiveReport.send("click_effectsguide_tosettings")
        }
        mNormalDialog?.show(currentActivity as? FragmentActivity)
        LiveReport.send("show_effectsguide")
    }

    private fun updateLastShowTime() {
        SPUtils.getInstance().put("SP_KEY_PREF_KEY_LAST_SHOW_TIME", System.currentTimeMillis())
    }

    /**
     * Kept after dismissal only until its dismiss listener clears it.
     */
    private var effectSettingDialog: EffectSettingDialog? = null

    /**
     * Opens the settings dialog on request from elsewhere, ignoring the event's contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showEffectSettingDialog(event: ShowEffectSettingDialogEvent?) {
        showEffectSettingDialog()
    }

    /**
     * Does nothing unless the component's activity is a FragmentActivity. An existing instance is
     * reused, and it is shown only if not already visible.
     */
    private fun showEffectSettingDialog() {
        val activity = activity as? FragmentActivity
        if (activity != null) {
            if (effectSettingDialog == null) {
                effectSettingDialog = EffectSettingDialog()
            }

            effectSettingDialog?.apply {
                if (!isShowing) {
                    setOnDismissListener(object : CompatDialogInterface.OnDismissListener {
                        override fun onDismiss() {
                            effectSettingDialog = null
                        }
                    })
                    show(activity)
                }
            }
        }
    }

    companion object {
        /**
         * Measured in units of DAYS, or 12,000 ms when ContactsUtils.isEnabled().
         */
        private const val SHOW_INTERVAL_DAYS = 5
        private const val DAYS: Int = 1000 * 60 * 60 * 24
        private const val SHOW_DELAY_MS = 1000L * 5
    }
}
