/*
 * Runs the quick-signup flow: it shows NewRegisterFragment, receives the user's entries as
 * EventBus events, saves the profile, uploads the chosen image and then submits the album before
 * opening MainActivity. onUserRegisterEventData stores the data and either saves at once or swaps
 * in RegisterAreaSelectFragment, whose UserRegisterAreaEventData supplies chatLang and then saves.
 * saveUserInfo calls the view model, and its saveResult observer starts uploadAvatar. Both the
 * upload's success and its failure lead to submitAlbum, whose success finishes the activity.
 * registerEventData and chatLang are shared state set by the events before saveUserInfo reads
 * them. The loading shown in saveUserInfo is hidden on a null save result, on either album
 * outcome, and on an upload without a URL.
 */
package com.live.honey.module.regist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import com.google.gson.Gson
import com.elmelin.hiui.HJLOG
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.account.DeviceAccountManager
import com.live.honey.account.SimpleUser
import com.live.honey.base.FragmentContainerActivity
import com.live.honey.base.request.SliceUploadUtil
import com.live.honey.base.request.ZQSliceUploadUtil
import com.live.honey.base.request.ZQUploadCallBackAdapter
import com.live.honey.bean.PersonalInfo
import com.live.honey.bean.ProfileSaveBean
import com.live.honey.bean.UploadBean
import com.live.honey.module.login.ConfigRepository
import com.live.honey.module.login.LoginReport
import com.live.honey.module.login.manager.DeviceOnlyIdManager
import com.live.honey.module.main.MainActivity
import com.live.honey.module.me.viewmodel.ProfileEditViewModel
import com.live.honey.module.regist.api.AlbumUploadRequest
import com.live.honey.module.regist.fragment.NewRegisterFragment
import com.live.honey.module.regist.fragment.RegisterAreaSelectFragment
import com.live.honey.util.CommonUtil
import com.welvavik.core.api.base.BaseApiBean
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.ActivityUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.GregorianCalendar

class NewRegisterActivity : FragmentContainerActivity() {

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, NewRegisterActivity::class.java))
        }
    }

    /**
     * Set only by onUserRegisterEventData and read by saveUserInfo and uploadAvatar; while null,
     * every profile field is sent as null and no image is uploaded.
     */
    var registerEventData: UserRegisterEventData? = null
        private set

    /**
     * Set only by the area-step event; it stays null when the area step is skipped and is then
     * sent as a null district.
     */
    private var chatLang: String? = null

    /**
     * Created on first access; onDestroy also reads it, so it is created there even if no upload
     * ever ran.
     */
    private val avatarUploadUtilLazy by lazy {
        createAvatarUploadUtil()
    }

    /**
     * Slice uploader bound to the media upload path, the JPG type and the personal-avatar scene.
     */
    private fun createAvatarUploadUtil(): ZQSliceUploadUtil {
        return ZQSliceUploadUtil.getInstance(
            "/rawapi/media/upload",
            SliceUploadUtil.MediaType.MediaType_JPG,
            SliceUploadUtil.Scene.SCENE_PERSONAL_AVATAR
        )
    }

    private val profileViewModelLazy by viewModels<ProfileEditViewModel>()

    /**
     * Album entries sent as JSON by submitAlbum; uploadAvatar clears them, and a successful upload
     * adds one entry. If the list is empty, the finish report says "default".
     */
    private val backgrounds = arrayListOf<PersonalInfo.Background>()

    /**
     * Month 0 is January, so this is 1 January 2001 in the device time zone; it is used only when
     * the birthday string fails to parse.
     */
    private val defaultBirthday =
        GregorianCalendar(
            2001,
            0,
            1
        )

    private fun observeProfileSave() {
        profileViewModelLazy.saveResult.observe(this) { onProfileSaved(it) }
    }

    /**
     * A non-null result marks the user as initialize 1, reports the data and keeps loading visible
     * through the upload. A null result only hides loading and leaves the user on this screen.
     */
    private fun onProfileSaved(bean: ProfileSaveBean?) {
        if (bean != null) {
            ConfigRepository.getConfigData()
            SimpleUser.setInitialize(1)
            LoginReport.reportUserData(bean.user)
            uploadAvatar()
        } else {
            hideLoading()
        }
    }

    /**
     * The observer and the event subscription are set up before the first fragment is shown, so
     * neither a save result nor a posted event can be missed.
     */
    override fun initOnCreate(savedInstanceState: Bundle?) {
        BaseEventSubscriber.register(this)
        observeProfileSave()
        val fragment = NewRegisterFragment.newInstance()
        replaceFragment(fragmentContainerViewId, fragment)
        RegisterReport.send("show_quicksignup")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result to every fragment attached at this moment, after the activity's own
        // handling.
        supportFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BaseEventSubscriber.unregister(this)
        // Dropping the callback keeps a late upload result from reaching this destroyed activity.
        avatarUploadUtilLazy.clearCallBack()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserRegisterAreaEventData(eventData: UserRegisterAreaEventData) {
        this.chatLang = eventData.chatLang
        // An empty chatLang is only logged; the save still goes ahead with it.
        if (TextUtils.isEmpty(this.chatLang)) {
            HJLOG.instance.error(TAG,"mChatLang is null")
        }

        saveUserInfo()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserRegisterEventData(eventData: UserRegisterEventData) {
        registerEventData = eventData
        // An empty area list means no area step, so the profile is saved at once. Otherwise the
        // area fragment is shown, and its event triggers the save later.
        if (CommonUtil.isNullOrEmpty(eventData.areaLists)) {
            saveUserInfo()
        } else {

            // Replacing a fragment after the state is saved would throw, so the event is dropped
            // here; registerEventData has already been stored.
            if (lifecycle.currentState != Lifecycle.State.RESUMED) {
                HJLOG.instance.error(TAG,"Activity Can not perform this action after onSaveInstanceState")
                return
            }
            val fragment = RegisterAreaSelectFragment.newInstance()
            replaceFragment(fragmentContainerViewId, fragment)
        }
    }


    /**
     * type is "1" when there is no image or the upload failed, and stays null after a successful
     * upload. If Gson throws, the background is sent as an empty string.
     */
    private fun submitAlbum(type: String? = null) {
        val background = try {
            Gson().toJson(backgrounds)
        } catch (e: Exception) {
            HJLOG.instance.error(TAG,"$e")
            ""
        }
        val deviceId = DeviceOnlyIdManager.deviceId
        val openUDID = DeviceOnlyIdManager.openAnmsId
        AlbumUploadRequest(background, type, deviceId, openUDID).holdBy(this)
            .execute(object : RequestCallback<BaseApiBean>() {
                // On error only loading is hidden, so the user stays here with the profile already
                // saved.
                override fun onError(code: Int, em: String) {
                    super.onError(code, em)
                    hideLoading()

                }

                override fun onSuccess(code: Int, bean: BaseApiBean?) {
                    super.onSuccess(code, bean)
                    hideLoading()
                    // Marks the user as initialize 2 (after 1 in onProfileSaved) and then replaces
                    // this screen with MainActivity.
                    SimpleUser.setInitialize(2)
                    DeviceAccountManager.instance.refreshQuickAccountBindInfo()
                    val backgroundType =
                        if (CommonUtil.isNullOrEmpty(backgrounds)) "default" else "custom"
                    LoginReport.reportQuickSignupFinish(backgroundType)
                    MainActivity.start(this@NewRegisterActivity)
                    finish()
                }
            })
    }


    //提交基本用户信息
    private fun saveUserInfo() {
        val name = registerEventData?.name
        // The value is taken as milliseconds and converted to seconds, so "978307200000" becomes
        // "978307200". A non-numeric value falls back to defaultBirthday, and a null birthday
        // stays null.
        val birthday = registerEventData?.birthday?.let {
            try {
                (it.toLong() / 1000).toString()
            } catch (e: Exception) {
                HJLOG.instance.debug("ProfileBaseInformationView", "e = $e")
                (defaultBirthday.time.time / 1000).toString()
            }
        }
        showLoading()

        val gender = registerEventData?.gender
        val countryCode = registerEventData?.countryCode
        HJLOG.instance.info(TAG,
            "saveUserInfo: mGender=$gender, mName=$name, mBirthday=$birthday, mCountryCode=$countryCode, mChatLang=$chatLang"
        )
        // The named arguments map the country code to homeCountry and chatLang to district; the
        // result arrives through saveResult.
        profileViewModelLazy.saveProfile(
            "1",
            gender,
            name,
            birthday,
            homeCountry = countryCode,
            district = chatLang
        )

    }

    protected fun uploadAvatar() {
        // Cleared first so that a repeated call never resends an older entry.
        backgrounds.clear()
        val filePath = registerEventData?.albumFilePath.orEmpty()
        // With no image chosen, the album is submitted at once with type "1".
        if (TextUtils.isEmpty(filePath)) {
            submitAlbum("1")
            return
        }
        avatarUploadUtilLazy.callBack = object : ZQUploadCallBackAdapter() {
            override fun onFail() {
                super.onFail()
                submitAlbum("1")
                HJLOG.instance.error(TAG,"zqSliceAvatarUploadUtil failed")
            }

            override fun onUploadSuccess(originFilePath: String?, bean: UploadBean?) {
                super.onUploadSuccess(originFilePath, bean)
                // The result is ignored once this activity is no longer alive.
                if (!ActivityUtils.isActivityAlive(this@NewRegisterActivity)) {
                    return
                }

                if (bean != null && !TextUtils.isEmpty(bean.url)) {
                    backgrounds.add(
                        avatarUploadUtilLazy.getImageSize(filePath)?.let {
                            PersonalInfo.Background(
                                bean.url,
                                it.first.toInt(),
                                it.second.toInt()
                            )
                        } ?: PersonalInfo.Background(bean.url)
                    )
                    submitAlbum()
                } else {
                    // A result without a URL stops the flow here: there is no album submission,
                    // only a toast.
                    hideLoading()
                    Toaster.show(R.string.tips_msg_save_failed)
                }
            }
        }

        // Started only after the callback is assigned, so its result cannot be missed.
        avatarUploadUtilLazy.startUpload(filePath)
    }
}
