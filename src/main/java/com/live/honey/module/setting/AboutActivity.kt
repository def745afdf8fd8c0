/*
 * Shows the About screen: a version label, an update badge driven by ConfigUtil.isNeedUpgrade, and
 * rows for rating, updating, the two policy pages and log upload. initOnCreate points every row at
 * the single onClick dispatcher, which branches on the view id. A long press on the version label
 * reveals the hidden log-upload item, swaps in a longer build string and shows the device-level
 * row unless ContactsUtils.isEnabled() is true. Tapping that row opens showQualityDialog, which
 * hands the choice to InReleaseDebugger and then echoes it into the row through applyQualityLevel.
 */
package com.live.honey.module.setting

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.live.honey.R
import com.live.honey.base.ktx.KtxToolbarActivity
import com.live.honey.databinding.ActivityAboutBinding
import com.live.honey.debugger.InReleaseDebugger
import com.live.honey.logger.picker.LoganUploadActivity
import com.live.honey.module.config.ConfigUtil
import com.live.honey.module.webview.WebViewActivity
import com.live.honey.perf.level.QualityLevel
import com.live.honey.util.ContactsUtils
import com.live.honey.util.UIUtil
import com.welvavik.core.innergoto.GotoHelper
import com.welvavik.core.xwebview.XUtil

class AboutActivity : KtxToolbarActivity<ActivityAboutBinding>(), View.OnClickListener {

    override fun initOnCreate(savedInstanceState: Bundle?) {
        super.initOnCreate(savedInstanceState)
        setToolbarTitle(UIUtil.getString(R.string.text_about_title))

        // A bare %s format returns the literal unchanged, so the label shows the hard-coded
        // version text.
        val version = String.format("%s", "1.52.7")
        mBinding!!.textVersion.text = version
        // The badge state is read once here, when the screen is created.
        mBinding!!.aboutUpdate.setBadgeShown(ConfigUtil.isNeedUpgrade)

        mBinding!!.aboutRate.setOnClickListener(this)
        mBinding!!.aboutUpdate.setOnClickListener(this)
        mBinding!!.privacyAgreement.setOnClickListener(this)
        mBinding!!.userAgreement.setOnClickListener(this)
        mBinding!!.uploadLogs.setOnClickListener(this)
        mBinding!!.uploadAgoraLogs.setOnClickListener(this)

        mBinding!!.setDeviceLevel.setOnClickListener(this)
        // Long press on the version reveals the hidden debug items
        mBinding!!.textVersion.setOnLongClickListener(View.OnLongClickListener { v: View? ->
            mBinding!!.settingItemLoganUpload.visibility = View.VISIBLE
            val version = String.format("1.52.7(1744) - 1038")
            mBinding!!.textVersion.text = version
            // Shows the current performance level's enum name, the same name the dialog uses to
            // preselect an entry.
            mBinding!!.setDeviceLevel.setItemContent(QualityLevel.getPerformanceLevel().name)
            // The device-level row stays hidden when ContactsUtils.isEnabled() is true, even after
            // the long press.
            mBinding!!.setDeviceLevel.visibility =
                if (ContactsUtils.isEnabled()) View.GONE else View.VISIBLE
            // Returning false leaves the long press unconsumed, so the view's default long-click
            // handling can still run.
            false
        })
    }

    override fun getViewBinding(): ActivityAboutBinding {
        return ActivityAboutBinding.inflate(layoutInflater)
    }

    fun openWebPage(url: String?) {
        WebViewActivity.startWithToolbar(this, url, true)
    }

    /**
     * The current level is preselected by matching QualityLevel.getPerformanceLevel().name against
     * these strings. If nothing matches, indexOf gives -1 and no item is checked, and pressing Ok
     * without picking one changes nothing.
     */
    fun showQualityDialog(onSelected: ((String) -> Unit)?) {
        val qualities = arrayOf(
            "LOWER", "LOW", "NORMAL", "HIGH", "HIGHER"
        )
        var selectedIndex = listOf(*qualities).indexOf(QualityLevel.getPerformanceLevel().name)
        val builder = AlertDialog.Builder(this)
        // selectedIndex is captured by both lambdas: item taps overwrite it and the Ok handler
        // reads it.
        builder.setTitle("set " + "integrated" + " level")
            .setSingleChoiceItems(
                qualities,
                selectedIndex
            ) { dialogInterface: DialogInterface?, which: Int -> selectedIndex = which }
            .setPositiveButton(
                "Ok"
            ) { dialog: DialogInterface, which: Int ->
                if (selectedIndex != -1) {
                    // The chosen name goes to InReleaseDebugger.setReleaseDeviceLevel before the
                    // optional callback updates the row.
                    val selected = qualities[selectedIndex]
                    InReleaseDebugger.setReleaseDeviceLevel(selected)
                    if (onSelected != null) {
                        onSelected.invoke(selected)
                    }
                }
                dialog.dismiss()
            }
            .setNegativeButton(
                "Cancel"
            ) { dialog: DialogInterface, which: Int -> dialog.dismiss() }

        val alert = builder.create()
        alert.show()
    }

    /**
     * Dispatches by view id. Only the rate and update branches send a SettingReport event before
     * navigating.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.about_rate) {
            SettingReport.send("click_personPage_button_rate")
            XUtil.openGooglePlay(this)
        } else if (id == R.id.about_update) {
            SettingReport.send("click_personpage_button_update")
            val url = ConfigUtil.upgradeAction
            // A non-empty upgrade action from config opens as an in-app goto link. A null or empty
            // one makes TextUtils.isEmpty true, so the store page opens instead.
            if (!TextUtils.isEmpty(url)) GotoHelper.openGoto(this, url) else XUtil.openGooglePlay(this)
        } else if (id == R.id.privacy_agreement) {
            openWebPage(ConfigUtil.privacyPolicyUrl)
        } else if (id == R.id.user_agreement) {
            openWebPage(ConfigUtil.userPolicyUrl)
        } else if (id == R.id.upload_logs) {
            // Both log rows open the same upload screen and differ only in the ui_kit extra.
            val bd = Bundle()
            bd.putString("ui_kit", "logger")
            LoganUploadActivity.start(this, bd)
        } else if (id == R.id.upload_agora_logs) {
            val bd = Bundle()
            bd.putString("ui_kit", "agora")
            LoganUploadActivity.start(this, bd)
        } else if (id == R.id.set_device_level) {
            showQualityDialog { level ->
                applyQualityLevel(
                    level
                )
            }
        }
    }

    /**
     * Only updates the displayed text. The level was already handed over inside the dialog's Ok
     * handler.
     */
    private fun applyQualityLevel(level: String?) {
        mBinding!!.setDeviceLevel.setItemContent(level)
    }

    companion object {
        /**
         * Launches the screen with no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, AboutActivity::class.java))
        }
    }
}
