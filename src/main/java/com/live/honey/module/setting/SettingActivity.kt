/*
 * Builds a settings screen of fixed entries that share one click handler, a debug domain switch, a
 * language picker and extra rows fetched from the server and appended to configLayout. A language
 * change runs from the helper into onLanguageSelected. That applies the language locally by
 * clearing cached categories, releasing floating windows and restarting the main screen, then
 * reports it to the server and reloads config on success. Logout goes through a confirmation
 * dialog, which onDestroy dismisses if it is still showing. The source extra is read before
 * onCreate, and a value of "1" skips the server rows.
 */
package com.live.honey.module.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.live.honey.R
import com.live.honey.base.ktx.KtxToolbarActivity
import com.live.honey.bean.SettingItemBean
import com.live.honey.databinding.ActivitySettingNewBinding
import com.live.honey.live.floatWindow.roomStatus.RoomStatusFloatingManager
import com.live.honey.live.floatWindow.screenFloatWindow.ScreenFloatManager
import com.live.honey.module.config.ConfigUtil
import com.live.honey.module.config.IndexUtil
import com.live.honey.module.debug.DebugActivity
import com.live.honey.module.debug.Domain
import com.live.honey.module.login.ConfigRepository
import com.live.honey.module.login.LoginActivity
import com.live.honey.module.login.manager.LoginManager
import com.live.honey.module.main.MainActivity
import com.live.honey.module.me.ui.ProfileEditActivity
import com.live.honey.module.setting.api.ChangeLangRequest
import com.live.honey.module.setting.api.SettingConfigRequest
import com.live.honey.module.setting.helper.LanguageSelectCallback
import com.live.honey.module.setting.helper.LanguageSelectHelper
import com.live.honey.module.voice.screenFloatWindow.ScreenVoiceFloatManager
import com.live.honey.util.ContactsUtils
import com.live.honey.util.UIUtil
import com.live.honey.util.lang.LocalManageUtil
import com.live.honey.view.MaterialDialogFactory
import com.live.honey.view.itemcontainer.SingleItemContainer
import com.welvavik.core.api.base.BaseApiBean
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.SPUtils

/**
 * 设置页
 */
class SettingActivity : KtxToolbarActivity<ActivitySettingNewBinding>(), LanguageSelectCallback, View.OnClickListener {

    companion object {
        /**
         * A null context does nothing, and source defaults to an empty string.
         */
        fun start(context: Context?, source: String? = "") {
            if (context != null) {
                val intent = Intent(context, SettingActivity::class.java)
                intent.putExtra("source", source)
                context.startActivity(intent)
            }
        }
    }

    private lateinit var languageItem: SingleItemContainer

    lateinit var debugView: View

    private var logoutDialog: MaterialDialog? = null
    private var languageHelper: LanguageSelectHelper? = null
    /**
     * Current language code, set by updateLanguageLabel and by each selection. It is used to
     * ignore a reselection and to preselect the picker.
     */
    private var localeLanguage: String? = null

    private lateinit var configLayout: LinearLayout
    private lateinit var debugSwitch: SwitchCompat
    private val domain = Domain("")
    /**
     * Read in initBeforeOnCreate, so it is set before loadSettingConfig checks it in initOnCreate.
     */
    private var source = ""

    override fun initBeforeOnCreate() {
        super.initBeforeOnCreate()
        source = intent.getStringExtra("source") ?: ""
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        super.initOnCreate(savedInstanceState)
        setToolbarTitle(UIUtil.getString(R.string.text_setting))
        debugView = findViewById<View>(R.id.setting_debug)


        debugSwitch = findViewById<SwitchCompat>(R.id.switch_debug)
        debugSwitch.text = Domain("").getTitle()
        // The starting state is set before the listener is attached, so it does not trigger
        // domain.execute.
        debugSwitch.isChecked = Domain.isDevDomain()
        // Each toggle in either direction runs domain.execute and refreshes the label, and
        // isChecked is not read.
        debugSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            domain.execute()
            debugSwitch.text = domain.getTitle()
        }

        languageItem = findViewById<View>(R.id.setting_language) as SingleItemContainer

        configLayout = findViewById(R.id.config_layout)

        findViewById<View>(R.id.setting_change_profile).setOnClickListener(this)
        findViewById<View>(R.id.setting_notification).setOnClickListener(this)
        languageItem.setOnClickListener(this)

        findViewById<View>(R.id.setting_blacklist).setOnClickListener(this)
        findViewById<View>(R.id.setting_about).setOnClickListener(this)
        findViewById<View>(R.id.setting_logout).setOnClickListener(this)

        debugView.setOnClickListener(this)
        // This activity is both the host and the LanguageSelectCallback receiver.
        languageHelper = LanguageSelectHelper(this, this)

        // Needs languageItem, so it must follow its lookup above.
        updateLanguageLabel()

        debugView.visibility =
            if (ContactsUtils.isEnabled()) View.VISIBLE else View.GONE


        // The language entry is hidden unless LocalManageUtil reports the language package as
        // installed.
        languageItem.visibility =
            if (LocalManageUtil.checkLanguagePackageInstalled()) View.VISIBLE else View.GONE

        // The About entry shows a badge while ConfigUtil.isNeedUpgrade is true.
        findViewById<SingleItemContainer>(R.id.setting_about).setBadgeShown(
            ConfigUtil.isNeedUpgrade
        )

        loadSettingConfig()

    }

    /**
     * Rows are appended after any existing children, and a null list adds nothing. Location is 2
     * for each row except the last of a list longer than one, which gets -1. For example, three
     * items give 2, 2, -1, and one item gives 2.
     */
    fun addSettingItems(lists: List<SettingItemBean.SettingItem>?) {
        lists?.forEachIndexed { index, item ->
            val itemContainer = SingleItemContainer(this)
            itemContainer.setTitleMargin(UIUtil.dpToPx(10))
            itemContainer.setItemName(item.title)
            itemContainer.setIcon(0)
            itemContainer.setClickAction(item.action, item.type, null)
            itemContainer.setLineMargins(UIUtil.dpToPx(10), 0)
            var loc = 2
            if ((lists.size > 1) && (index == lists.size - 1)) {
                loc = -1
            }
            itemContainer.setLocation(loc)
            itemContainer.setContentPadding(UIUtil.dpToPx(10), UIUtil.dpToPx(8))
            itemContainer.setItemLabel(item.label)
            configLayout.addView(itemContainer, createItemLayoutParams())
        }
    }

    /**
     * A new params object is built for each row, with full width and the height taken from the
     * single-item dimension resource.
     */
    fun createItemLayoutParams(): LinearLayout.LayoutParams {
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            UIUtil.getDimension(R.dimen.personal_center_single_item_height)
        )
        return layoutParams
    }

    override fun getViewBinding(): ActivitySettingNewBinding {
        return ActivitySettingNewBinding.inflate(layoutInflater)
    }


    override fun onLanguageSelected(language: String?) {
        // Example: if the picker returns "en" while localeLanguage is "en", nothing happens.
        if (TextUtils.isEmpty(language) || TextUtils.equals(localeLanguage, language)) {
            return
        }
        // The local switch happens before and regardless of the request, and only success triggers
        // the config reload, since there is no onError override here.
        localeLanguage = language
        changeLanguage(language)

        ChangeLangRequest(language).holdBy(this).execute(object : RequestCallback<BaseApiBean?>() {
            override fun onSuccess(code: Int, bean: BaseApiBean?) {
                super.onSuccess(code, bean)
                ConfigRepository.getConfigData()
            }
        })
    }

    fun updateLanguageLabel() {
        localeLanguage = LocalManageUtil.getLocaleLanguage()
        // Codes without a case, like an explicit "en", fall back to the English label.
        val label = when (localeLanguage) {
            "ar"
            -> UIUtil.getString(R.string.text_lang_arabic)

            "id"
            -> UIUtil.getString(R.string.text_lang_id)

            "en"
            -> UIUtil.getString(R.string.text_lang_english)

            "tr"
            -> UIUtil.getString(R.string.text_lang_tr)

            else -> UIUtil.getString(R.string.text_lang_english)
        }

        languageItem.setItemContent(label)
    }

    /**
     * Floating windows are released and the logout is reported before the login state is cleared
     * and the login screen opens.
     */
    fun logout() {
        ScreenFloatManager.getInstance().release()
        RoomStatusFloatingManager.getInstance().release()
        ScreenVoiceFloatManager.getInstance().releaseWithReason("setting")
        SettingReport.send("click_personpage_button_logout")
        LoginManager.logout(1)
        LoginActivity.launch(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.setting_change_profile -> {
                ProfileEditActivity.start(this, 4)
            }
            R.id.setting_about -> {
                AboutActivity.start(this)
            }
            R.id.setting_blacklist -> {
                SettingReport.send("click_personPage_button_blocklist")

                BlackListActivity.start(this)
            }
            R.id.setting_notification -> {
                NotificationActivity.start(this)
            }
            R.id.setting_logout -> {
                showLogoutDialog()
            }
            R.id.setting_language -> {
                // The picker is blocked while a room float or a voice float is showing, and each
                // case has its own toast.
                if (ScreenFloatManager.getInstance().isShowFloat()) {
                    Toaster.show(UIUtil.getString(R.string.text_in_room_start_voice_call))
                    return
                }
                if (ScreenVoiceFloatManager.getInstance().isShowing()) {
                    Toaster.show(UIUtil.getString(R.string.text_in_call_start_voice_call))
                    return
                }
                languageHelper?.show(localeLanguage)
            }
            R.id.setting_debug -> {
                DebugActivity.start(this)
            }
            else -> {

            }
        }
    }

    override fun onDestroy() {
        languageHelper?.release()

        // Keeps the dialog only if it is showing, dismisses it, then drops the reference.
        logoutDialog = logoutDialog?.takeIf { it.isShowing }
        logoutDialog?.dismiss()
        logoutDialog = null
        super.onDestroy()
    }

    fun changeLanguage(language: String?) {
        //language 变化，清空缓存数据
        IndexUtil.clearCateLists()
        //切换语言要退出轰趴
        RoomStatusFloatingManager.getInstance().release()
        // MainActivity.start runs last, after caches are cleared and floating windows are
        // released.
        LocalManageUtil.selectLanguage(language)
        ScreenFloatManager.getInstance().release()
        ScreenVoiceFloatManager.getInstance().releaseWithReason("setting")
        // Overwrites the stored video float view position.
        SPUtils.getInstance().put("KEY_VIDEO_FLOAT_VIEW_POSITION", "")
        MainActivity.start(this)
    }

    fun loadSettingConfig() {
        // A source of "1" keeps the server-provided rows off this screen.
        if (TextUtils.equals(source, "1")) {
            return
        }
        SettingConfigRequest().holdBy(this).execute(object : RequestCallback<SettingItemBean?>() {
            override fun onSuccess(code: Int, bean: SettingItemBean?) {
                super.onSuccess(code, bean)
                addSettingItems(bean?.lists)
            }

            // Only the base handling runs, so on failure no extra rows are added.
            override fun onError(code: Int, em: String) {
                super.onError(code, em)
            }
        })
    }

    fun showLogoutDialog() {
        // The dialog argument is unused, and confirming runs logout. If createDialog returns null,
        // nothing is shown and logoutDialog ends up null.
        val dialog = MaterialDialogFactory.createDialog(this) { dlg ->
            logout()
        }
        dialog?.let {
            it.message(R.string.text_logout_tips)
            it.show()
        }
        logoutDialog = dialog
    }
}
