/*
 * Edits the signed-in user's profile: album photos, avatar, interest tags, bio and basic details,
 * saved through one toolbar action. The photo grid is a fixed set of six slots that the adapter,
 * the drag callback and the upload code all share. Pickers write into these slots or into the
 * avatar fields, then set the edit flags that enable the save button. Saving runs as a chain of
 * async steps: upload photos, then the avatar, then post the album JSON, then call the view model.
 * Its result sets the activity result, sends refresh events and finishes the activity.
 */
package com.live.honey.module.me.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.dialog.fragment.CompatDialogInterface
import com.talvetra.image.imagepicker.MimeType
import com.talvetra.image.imagepicker.internal.entity.SelectionSpec
import com.talvetra.image.imagepicker.internal.utils.ContentUriUtils
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.account.DeviceAccountManager
import com.live.honey.account.SimpleUser
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.base.ktx.IFinishListener
import com.live.honey.base.ktx.KtxLazyFragment
import com.live.honey.base.ktx.ToolbarAction
import com.live.honey.base.ktx.ToolbarActionListener
import com.live.honey.base.ktx.ToolbarActionView
import com.live.honey.base.request.SliceUploadUtil
import com.live.honey.base.request.ZQSliceUploadUtil
import com.live.honey.base.request.ZQUploadCallBackAdapter
import com.live.honey.bean.AnimAvatarSettingData
import com.live.honey.bean.PersonalInfo
import com.live.honey.bean.Tag
import com.live.honey.bean.UploadBean
import com.live.honey.bean.event.ProfileInfoUpdateSuccessEvent
import com.live.honey.databinding.FragmentProfileEditBinding
import com.live.honey.module.feed.dialog.BottomListDialogFragment
import com.live.honey.module.me.ProfileReport
import com.live.honey.module.me.adapter.BackgroundAdapter
import com.live.honey.module.me.listener.BaseInfoChangeListener
import com.live.honey.module.me.viewmodel.ProfileEditViewModel
import com.live.honey.module.me.viewmodel.ProfileViewModel
import com.live.honey.module.regist.api.AlbumUploadRequest
import com.live.honey.module.setting.helper.GridSpacingItemDecoration
import com.live.honey.util.UIUtil
import com.live.honey.util.getAspectRatio
import com.live.honey.util.getBackgroundRatio
import com.live.honey.view.AnimItemTouchHelper
import com.live.honey.view.IDragListener
import com.live.honey.view.MaterialDialogFactory
import com.live.honey.view.OverShootItemAnimator
import com.live.honey.view.SlideRVCallBack
import com.live.honey.view.dialog.IBottomSheetItem
import com.live.honey.view.dialog.SimpleTextBottomSheetItem
import com.live.honey.widget.imagepicker.ImagePickerHandler
import com.live.honey.widget.mediapicker.AppMediaFilter
import com.live.honey.widget.mediapicker.AppMediaPickerConfig
import com.live.honey.widget.mediapicker.MediaPickerLauncher
import com.live.honey.widget.mediapicker.MediaPickerRouter
import com.welvavik.core.api.base.BaseApiBean
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.innergoto.GotoHelper
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.ActivityUtils

/**
 * 个人信息编辑页面
 */

class ProfileEditFragment : KtxLazyFragment<FragmentProfileEditBinding>(FragmentProfileEditBinding::inflate),
    View.OnClickListener, IDragListener, BaseInfoChangeListener {

    /**
     * Lives from initView until the view is gone; each change to the slot list is followed by a
     * notifyDataSetChanged on it.
     */
    private var backgroundAdapter: BackgroundAdapter? = null
    /**
     * Created on the first save that has album edits, then reused by later saves. Its callback is
     * replaced on each save.
     */
    private var backgroundUploader: ZQSliceUploadUtil? = null
    private var avatarUploader: ZQSliceUploadUtil? = null
    /**
     * Assigned in onViewCreated, so no picker may be launched before then.
     */
    private lateinit var mediaPickerLauncher: MediaPickerLauncher

    /**
     * Only the value "match_card" changes behaviour: after a successful save it also sends
     * ProfileInfoUpdateSuccessEvent.
     */
    private var sourceTag: String? = null
    /**
     * Drives the circular dimmed crop layer: true for both avatar pickers, false for the album
     * picker.
     */
    private var cropEnabled = false
    /**
     * Local file path of the cropped avatar. When it is empty, saving skips the avatar upload and
     * avatarUploadedUrl stays null.
     */
    private var avatarPath: String? = null
    /**
     * Path as reported by the crop handler, kept apart from avatarPath so that GIF detection looks
     * at the picked file and not the cropped output.
     */
    private var rawAvatarPath: String? = null
    /**
     * Remote avatar URL, filled only after a successful avatar upload and then passed to
     * saveProfile.
     */
    private var avatarUploadedUrl: String? = null
    /** 标签或基本信息是否修改 */
    private var hobbiesEdited: Boolean = false
    /** 相册或头像是否修改 */
    private var infoEdited: Boolean = false
    /**
     * Comes from the observed profile. While it is null, choosing the dynamic-avatar option does
     * nothing.
     */
    private var animAvatarSetting: AnimAvatarSettingData? = null
    /**
     * Toolbar save button, captured on inflation. Until then, enable and disable calls are
     * ignored.
     */
    private var saveActionView: View? = null

    /**
     * Server-side form of the album, rebuilt by collectUploadedBackgrounds on each save. It is
     * posted as JSON and returned to the caller under "imgData".
     */
    private val uploadedBackgrounds = ArrayList<PersonalInfo.Background>()
    /**
     * Slot list padded or trimmed to MAX_BACKGROUND_COUNT in loadData. An empty url marks a free
     * slot, and isServer marks a photo that is already remote.
     */
    private var backgrounds = ArrayList<PersonalInfo.Background>()
    private var hobbyTags = ArrayList<Tag>()
    /**
     * Slot to overwrite with the next album pick; -1 means the first empty slot is filled instead.
     */
    private var pendingReplaceIndex: Int = -1
    private var cropAspectX: Float = getAspectRatio()
    private var cropAspectY: Float = getBackgroundRatio()
    /**
     * Remembered between launching a picker and getting its result, because launchImageCrop routes
     * on this value and not on the code it is handed.
     */
    private var pickRequestCode: Int = REQUEST_CODE_CHOOSE_PHOTO
    private val editViewModel: ProfileEditViewModel by activityViewModels()
    private val profileViewModel: ProfileViewModel by activityViewModels()

    /**
     * Enabled and selected are both set on the container and on its text view, so any state-based
     * drawable or colour list on either view follows the same flag.
     */
    private fun applySaveButtonEnabled(enabled: Boolean) {
        saveActionView?.let {
            it.isEnabled = enabled
            it.findViewById<TextView>(R.id.action_text_view)?.isEnabled = enabled
            it.isSelected = enabled
            it.findViewById<TextView>(R.id.action_text_view)?.isSelected = enabled
        }
    }

    /**
     * Turns the upload result map into server backgrounds, in slot order. Each non-empty slot
     * takes the uploaded URL (with width and height when the uploader reports a size for that
     * path), or is kept as is when it is already a server photo. A local photo with no upload
     * entry makes the whole call return false. Example: slots [local a, server b, "", …] with a in
     * the map give [uploaded a, b].
     */
    private fun collectUploadedBackgrounds(map: Map<String, UploadBean>): Boolean {
        uploadedBackgrounds.clear()
        for (i in backgrounds.indices) {
            val path = backgrounds[i].url
            if (!TextUtils.isEmpty(path)) {
                val uploadBean = path?.let { map[it] }
                if (uploadBean != null) {
                    val size = backgroundUploader?.getImageSize(path)
                    val bg = if (size != null) {
                        PersonalInfo.Background(
                            uploadBean.url,
                            size.first,
                            size.second
                        )
                    } else {
                        PersonalInfo.Background(uploadBean.url)
                    }
                    uploadedBackgrounds.add(bg)
                } else if (backgrounds[i].isServer) {
                    uploadedBackgrounds.add(backgrounds[i])
                } else {
                    // A local photo missing from the map means the album cannot be saved as shown,
                    // so the caller aborts the save.
                    return false
                }
            }
        }
        return true
    }

    private fun bindClickListeners() {
        mBinding.profileHobbies.setOnClickListener(this)
        mBinding.avatarEditView.setOnClickListener(this)
    }

    /**
     * True once anything has been edited. Both flags only ever become true while the fragment
     * lives; no code resets them.
     */
    fun hasPendingChanges(): Boolean {
        return hobbiesEdited || infoEdited
    }

    /**
     * Reports the kind of change: "GIF" or "static" when an avatar was picked and album edits
     * exist, "0" in every other case, including an avatar change without album edits.
     */
    private fun reportChangeInfo() {
        if (infoEdited) {
            if (TextUtils.isEmpty(avatarPath).not()) {
                // Counted as GIF only when the raw file is a GIF and the picker spec allows GIFs;
                // this is the same test uploadAvatar uses to pick the upload type.
                if (MimeType.isGif(rawAvatarPath) && SelectionSpec.getInstance().isGifEnabled()) {
                    ProfileReport.send("click_changeinfo", "GIF")
                } else {
                    ProfileReport.send("click_changeinfo", "static")
                }
            } else {
                ProfileReport.send("click_changeinfo", "0")
            }
        } else {
            ProfileReport.send("click_changeinfo", "0")
        }
    }

    /**
     * Third step of the save chain. It posts the album as JSON and, only on success, continues to
     * saveProfile. On a serialisation or request error it just hides the loading dialog and the
     * save stops.
     */
    private fun uploadAlbumData() {
        val imgListJson: String
        try {
            imgListJson = Gson().toJson(uploadedBackgrounds)
            HJLOG.instance.debug(TAG, "saveAlbumData: imgListJson = $imgListJson")
        } catch (e: Exception) {
            HJLOG.instance.error(TAG, e.toString())
            hideDialogLoading()
            return
        }
        val request = AlbumUploadRequest(imgListJson)
        request.execute(object : RequestCallback<BaseApiBean>() {
            override fun onError(
                code: Int,
                em: String
            ) {
                super.onError(code, em)
                hideDialogLoading()
            }

            override fun onSuccess(
                code: Int,
                response: BaseApiBean?
            ) {
                super.onSuccess(code, response)
                saveProfile()
            }
        })
    }

    /**
     * Last step of the save chain. The result arrives through editViewModel.saveResult, observed
     * in initViewModel, which hides the loading dialog and finishes the activity.
     */
    private fun saveProfile() {
        // Guard for the request callback, which can fire after the fragment is gone, before it
        // reads the bindings.
        if (this.isAlive().not()) return
        val bio = mBinding.profileBio.bioText
        val userName = mBinding.profileBaseInformation.userNameText


        val age = mBinding.profileBaseInformation.ageText
        val country = mBinding.profileBaseInformation.countryCodeText

        // The gender sent is always this fixed value, whatever the user has on screen.
        val gender = "2"

        editViewModel.saveProfile(gender, null,
            userName, age, country, bio, hobbyTags, avatarUploadedUrl, null)
    }

    /**
     * Starts the async save and reports right away; the report does not wait for the save to
     * finish.
     */
    private fun submitProfileChanges() {
        uploadBackgrounds()
        reportChangeInfo()
    }

    /**
     * Forwards picker output into the crop handler as RESULT_OK, under the request code stored
     * when the picker was launched.
     */
    private fun onPickerResult(intent: Intent?) {
        if (intent == null || !isAdded) return
        launchImageCrop(pickRequestCode, Activity.RESULT_OK, intent)
    }

    /**
     * Resets crop and slot state for an album pick. Callers that replace a photo must set
     * pendingReplaceIndex after this call, because this call clears it.
     */
    private fun openAlbumPicker() {
        cropEnabled = false
        pendingReplaceIndex = -1
        pickRequestCode = REQUEST_CODE_CHOOSE_PHOTO
        cropAspectX = getAspectRatio()
        cropAspectY = getBackgroundRatio()
        mediaPickerLauncher.launch(
            AppMediaPickerConfig(
                requestScene = "profile_album",
                requestCode = REQUEST_CODE_CHOOSE_PHOTO,
                maxSelectCount = 1,
                needCrop = true,
                needCapture = false,
                from = "from_profile",
            )
        )
    }

    /**
     * A null list keeps the current slots. The list must be set before loadData pads it to the
     * slot count.
     */
    fun setBackgrounds(imageArray: ArrayList<PersonalInfo.Background>?) {
        if (imageArray != null) {
            backgrounds.clear()
            backgrounds.addAll(imageArray)
        }
    }

    fun setSourceTag(sourceTag: String?) {
        this.sourceTag = sourceTag
    }

    /**
     * Offers a static or a dynamic avatar change. The dynamic option needs animAvatarSetting to be
     * loaded: a supporting account gets the GIF picker, any other account gets the guide dialog.
     */
    private fun showAvatarEditSheet() {
        val activity = this.activity
        if (!ActivityUtils.isActivityAlive(activity)) return
        val dialog = BottomListDialogFragment.newInstance()
        val datas = ArrayList<IBottomSheetItem>()
        datas.add(
            SimpleTextBottomSheetItem(
                "edit",
                UIUtil.getString(R.string.text_change_static_avatar),
                R.color.color_161822,
                0
            )
        )
        datas.add(
            SimpleTextBottomSheetItem(
                "edit_dynamic_avatar",
                UIUtil.getString(R.string.text_change_dynamic_avatar),
                R.color.color_161822,
                R.drawable.icon_change_dynamic_avatar
            )
        )
        dialog.setItems(datas)
        dialog.setItemSelectListener { item, _ ->
            when (item?.getKey()) {
                "edit" -> {
                    pickStaticAvatar()
                    ProfileReport.send("click_changeinfo_avatar", "static")
                }
                "edit_dynamic_avatar" -> {
                    animAvatarSetting?.also {
                        if (it.isSupportAnimAvatar == true) {
                            pickAnimAvatar()
                            ProfileReport.send("click_changeinfo_avatar", "GIF")
                        } else {
                            showDynamicAvatarGuide(it)
                        }
                    }
                }
            }

        }
        dialog.show(activity?.supportFragmentManager, "BottomListDialogFragment")
    }

    /**
     * Shows the dynamic-avatar guide with the tip text. Its button runs the configured goto action
     * only when one is set, and its label falls back to the generic details string.
     */
    private fun showDynamicAvatarGuide(data: AnimAvatarSettingData) {
        val activity = this.activity
        if (!ActivityUtils.isActivityAlive(activity)) return

        // 取出数据并确保非null
        val content = data.popupTip ?: ""
        val goUrl = data.animAction.orEmpty()
        val goTitle = data.popupButtonTip ?: UIUtil.getString(R.string.text_details)

        val dialog = MaterialDialogFactory.createDialog(activity)
        dialog?.message(text = content)
        dialog?.positiveButton(text = goTitle) {
            // 跳转
            if (TextUtils.isEmpty(goUrl).not()) {
                GotoHelper.openGoto(activity, goUrl)
            }
        }
        dialog?.show()
    }

    /**
     * Same crop setup as pickStaticAvatar, but with the picker limited to GIF images and reported
     * under its own scene.
     */
    private fun pickAnimAvatar() {
        cropEnabled = true
        pickRequestCode = REQUEST_CODE_SET_AVATOR
        cropAspectX = 1f
        // Both avatar pickers pass 1 and 0 as the two aspect values to the crop handler, where the
        // album picker uses the app's ratio helpers.
        cropAspectY = 0f
        mediaPickerLauncher.launch(
            AppMediaPickerConfig(
                requestScene = "profile_anim_avatar",
                requestCode = REQUEST_CODE_SET_AVATOR,
                maxSelectCount = 1,
                needCrop = true,
                needCapture = false,
                from = "from_profile",
                appMediaFilter = AppMediaFilter.imageGif
            )
        )
    }

    private fun pickStaticAvatar() {
        cropEnabled = true
        pickRequestCode = REQUEST_CODE_SET_AVATOR
        cropAspectX = 1f
        cropAspectY = 0f
        mediaPickerLauncher.launch(
            AppMediaPickerConfig(
                requestScene = "profile_avatar",
                requestCode = REQUEST_CODE_SET_AVATOR,
                maxSelectCount = 1,
                needCrop = true,
                needCapture = false,
                from = "from_profile",
            )
        )
    }

    /**
     * Replaces the tags and redraws the tag view; null clears all of them.
     */
    private fun setHobbies(hobbies: ArrayList<Tag>?) {
        hobbyTags.clear()
        if (hobbies != null) {
            hobbyTags.addAll(hobbies)
        }
        mBinding.profileHobbies.setHobbiesData(hobbyTags)
    }

    /**
     * Second step of the save chain. With no new avatar it goes straight to the album post.
     * Otherwise it uploads the avatar first, as GIF or JPG by the same rule as reportChangeInfo,
     * and continues only when the upload returns a bean.
     */
    private fun uploadAvatar() {
        if (TextUtils.isEmpty(avatarPath)) {
            uploadAlbumData()
            return
        }

        val type: SliceUploadUtil.MediaType = if (MimeType.isGif(rawAvatarPath) && SelectionSpec.getInstance().isGifEnabled()) {
            SliceUploadUtil.MediaType.MediaType_GIF
        } else {
            SliceUploadUtil.MediaType.MediaType_JPG
        }
        // A new uploader is made for each avatar save, because the media type can differ between
        // saves.
        avatarUploader = ZQSliceUploadUtil.getInstance(
            "/rawapi/media/upload",
            type, SliceUploadUtil.Scene.SCENE_PERSONAL_AVATAR
        )
        avatarUploader?.setCallBack(object : ZQUploadCallBackAdapter() {
            override fun onFail() {
                super.onFail()
                hideDialogLoading()
                HJLOG.instance.error(TAG, "zqSliceUploadUtil faild")
            }

            override fun onUploadSuccess(
                path: String?,
                bean: UploadBean?
            ) {
                super.onUploadSuccess(path, bean)
                // The upload may finish after the screen closes, so nothing more runs once the
                // activity is gone.
                if (!ActivityUtils.isActivityAlive(activity)) return
                if (bean != null) {
                    avatarUploadedUrl = bean.url
                    uploadAlbumData()
                } else {
                    hideDialogLoading()
                    Toaster.show(R.string.tips_msg_save_failed)
                }
            }
        })
        avatarUploader?.startUpload(avatarPath)
    }

    /**
     * First step of the save chain. Without album or avatar edits it saves the profile fields
     * straight away. Otherwise it needs at least one photo, uploads every non-empty slot,
     * including server ones, and hands the path map to collectUploadedBackgrounds.
     */
    private fun uploadBackgrounds() {
        if (!infoEdited) { // 背景未修改
            saveProfile()
            return
        }
        val localImgs: MutableList<String> = ArrayList()
        for (background in backgrounds) {
            val imagePath = background.url
            if (!TextUtils.isEmpty(imagePath)) {
                imagePath?.let {
                    localImgs.add(it)
                }
            }
        }
        // An album with every slot empty is refused before any upload starts, and no loading
        // dialog is shown.
        if (localImgs.size < 1) {
            Toaster.show(UIUtil.getString(R.string.text_min_album))
            return
        }
        showDialogLoading()
        if (backgroundUploader == null) {
            backgroundUploader = ZQSliceUploadUtil.getInstance(
                "/rawapi/media/upload",
                SliceUploadUtil.MediaType.MediaType_JPG, SliceUploadUtil.Scene.SCENE_PERSONAL_AVATAR
            )
        }
        backgroundUploader?.setCallBack(object : ZQUploadCallBackAdapter() {
            override fun onFail() {
                super.onFail()
                hideDialogLoading()
                HJLOG.instance.error(TAG, "zqSliceUploadUtil faild")
            }

            override fun onAllUploaded(pathMap: Map<String, UploadBean>) {
                super.onAllUploaded(pathMap)
                if (!ActivityUtils.isActivityAlive(activity)) return
                if (collectUploadedBackgrounds(pathMap)) {
                    uploadAvatar()
                } else {
                    hideDialogLoading()
                    Toaster.show(R.string.tips_msg_save_failed)
                }
            }
        })
        backgroundUploader?.uploadFiles(localImgs)
    }

    /**
     * Adds navigation-bar inset padding to the scroll view so the bottom of the form is not
     * covered.
     */
    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        val systemUiConfiguration = super.getSystemUiConfiguration()
        systemUiConfiguration.paddingNavigationBarWindowInsetsViews.add(mBinding.scrollView)
        return systemUiConfiguration
    }

    /**
     * Reordering photos counts as an album edit.
     */
    override fun onDrag() {
        infoEdited = true
        updateSaveButtonState()
    }

    /**
     * Asks for fresh profile and album data, then fixes the slot list at MAX_BACKGROUND_COUNT.
     * Example: 2 preset photos gain 4 empty slots, and 8 are cut to the first 6.
     */
    override fun loadData() {
        profileViewModel.refreshSelfProfileInfo()
        profileViewModel.loadAlbums()
        var emptyCount = 0
        if (backgrounds.size < MAX_BACKGROUND_COUNT) {
            emptyCount = MAX_BACKGROUND_COUNT - backgrounds.size
            for (i in 0 until emptyCount) {
                backgrounds.add(PersonalInfo.Background())
            }
        } else if (backgrounds.size > MAX_BACKGROUND_COUNT) {
            backgrounds.subList(MAX_BACKGROUND_COUNT, backgrounds.size).clear()
        }
        mBinding.avatarEditView.setEditViewVisible(true)
        mBinding.avatarEditView.setData(SimpleUser.getUser()?.avatar)
    }

    override fun needSupportActionBar(): Boolean {
        return true
    }

    /**
     * The tag editor returns its tags under "hobbies_result_tags". A null list, such as on cancel,
     * changes nothing. Every other request code goes to the crop handler.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CHOOSE_TAGS) {
            val resultHobbies = data?.getParcelableArrayListExtra<Tag>("hobbies_result_tags")
            if (resultHobbies != null) {
                setHobbies(resultHobbies)
                onInfoChanged()
            }
        } else {
            launchImageCrop(requestCode, resultCode, data)
        }
    }

    /**
     * The tag editor is started through the activity with the current tags, so its result comes
     * back through onActivityResult.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.profileHobbies -> {
                ProfileEditHobbiesActivity.start(getActivity(), hobbyTags, REQUEST_CODE_CHOOSE_TAGS)
            }
            R.id.avatarEditView -> { // 修改头像
                showAvatarEditSheet()
            }
        }
    }

    /**
     * Only the background uploader's callback is cleared here; that callback calls into this
     * fragment and its views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        backgroundUploader?.let {
            it.clearCallBack()
        }
    }

    /**
     * The picker launcher must be registered before any click can launch a picker, so it is
     * created first. The save action is added to the toolbar here, and its button starts disabled
     * once it is inflated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mediaPickerLauncher = MediaPickerRouter.create(this) { result ->
            onPickerResult(result)
        }
        setToolbarTitle(UIUtil.getString(R.string.text_profile_edit_title))
        val actionView = getToolbarEndActionView()
        if (actionView != null) {
            val saveText = UIUtil.getString(R.string.save)
            val colorStateList = UIUtil.getColorStateList(R.color.text_color_selector_register_next)
            actionView.addAction(
                ToolbarAction.ImageTextAction(
                    ACTION_TYPE_PROFILE_SAVE,
                    R.drawable.selector_next_button,
                    0,
                    text = saveText,
                    tintList = colorStateList
                )
            ).setActionListener(object : ToolbarActionListener {
                override fun onActionViewClicked(
                    view: ToolbarActionView,
                    actionView: View,
                    action: ToolbarAction
                ) {
                    if (action.actionType == ACTION_TYPE_PROFILE_SAVE) {
                        submitProfileChanges()
                    }
                }

                override fun onActionViewInflated(
                    view: ToolbarActionView,
                    actionView: View,
                    action: ToolbarAction
                ) {
                    if (action.actionType == ACTION_TYPE_PROFILE_SAVE) {
                        saveActionView = actionView
                        applySaveButtonEnabled(false)
                    }
                }

            })
            actionView.refresh()
        }
        setFinishListener(object : IFinishListener {
            override fun finish() {
                // Closing goes through the back-press dispatcher, so any back handlers the host
                // registered also run.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        })
        initView()
        bindClickListeners()
        initViewModel()
    }

    /**
     * Called by the bio and basic-info views and after tag changes; it marks the text and tag
     * edits, not the album edits.
     */
    override fun onInfoChanged() {
        this.hobbiesEdited = true
        updateSaveButtonState()
    }

    /**
     * Picks the target slot: pendingReplaceIndex when it is set, otherwise the first slot with an
     * empty url, and slot 0 when none is empty. Example: urls [a, "", ""] put the new photo in
     * slot 1. The photo is marked local so that the next save uploads it.
     */
    private fun fillBackgroundSlot(path: String, uri: Uri) {
        var backgroundIndex = 0
        for (i in 0 until backgrounds.size) {
            if (TextUtils.isEmpty(backgrounds[i].url)) {
                backgroundIndex = i
                break
            }
        }

        if (pendingReplaceIndex != -1) { // 更改照片
            backgroundIndex = pendingReplaceIndex
        }

        if (backgrounds.isNotEmpty()) {
            backgrounds[backgroundIndex].url = path
            backgrounds[backgroundIndex].uri = uri
            backgrounds[backgroundIndex].isServer = false
        }
        pendingReplaceIndex = -1
    }

    /**
     * Feeds an activity or picker result into the crop handler, configured from the state the
     * picker launch left behind. On success it stores the photo in a slot or stores the avatar,
     * then marks album edits.
     */
    private fun launchImageCrop(requestCode: Int, resultCode: Int, data: Intent?) {
        ImagePickerHandler.create(context)
            .setCropEnabled(true)
            .setCircleDimmedLayer(cropEnabled)
            .setTargetAspectRatio(cropAspectX)
            .setTargetCropAspectRatio(cropAspectY)
            .setNotifyOnResult(false)
            .setRequestCode(pickRequestCode)
            .setOnImageCropResultListener(object : ImagePickerHandler.OnImageCropResultListener {
                override fun onSucceed(requestCode: Int, uri: Uri, path: String?) {
                    when (requestCode) {
                        REQUEST_CODE_CHOOSE_PHOTO -> {
                            // Slots keep a file-system path because the uploader takes paths,
                            // while the uri is kept for display.
                            val real = ContentUriUtils.getPath(context, uri)
                            fillBackgroundSlot(real!!, uri)
                            backgroundAdapter?.notifyDataSetChanged()
                        }
                        REQUEST_CODE_SET_AVATOR -> {
                            rawAvatarPath = path
                            avatarPath = ContentUriUtils.getPath(context, uri)
                            mBinding.avatarEditView.setData(uri)
                        }
                    }
                    infoEdited = true
                    updateSaveButtonState()
                }

                override fun onError(errorMsg: String) {
                }

            })
            .onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Shows the slots in a 3-column grid with 8dp spacing. Adapter and drag callback share the
     * same list as the save code. Editing stays off until the server album arrives, and tapping an
     * empty slot opens the picker while a filled one offers change or delete.
     */
    private fun initView() {
        mBinding.editAlbumRecycleView.layoutManager = GridLayoutManager(context, 3)
        mBinding.editAlbumRecycleView.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                UIUtil.dpToPx(8), true
            )
        )
        backgroundAdapter = BackgroundAdapter(backgrounds).apply {
            setEditable(false)
        }

        mBinding.editAlbumRecycleView.adapter = backgroundAdapter
        mBinding.editAlbumRecycleView.itemAnimator = OverShootItemAnimator()

        val rvCallBack = SlideRVCallBack(context, backgroundAdapter, backgrounds)
        val rvTouchHelper = AnimItemTouchHelper(rvCallBack)
        rvTouchHelper.attachToRecyclerView(mBinding.editAlbumRecycleView)
        rvCallBack.setDragListener(this)
        backgroundAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (position <= (backgroundAdapter?.getData()
                    ?.size ?: 1) - 1
            ) {
                val entity =
                    backgroundAdapter?.getData()?.get(position) as PersonalInfo.Background?
                if (view.id == R.id.bottom_btn || view.id == R.id.imageview) {
                    if (TextUtils.isEmpty(entity?.url)) {
                        openAlbumPicker()
                    } else {
                        showBackgroundOptions(position)
                    }
                }
            }
        }
        mBinding.profileBio.listener = this
        mBinding.profileBaseInformation.listener = this
        // Sets the initial state, which is disabled because no edit flag is set yet.
        updateSaveButtonState()
    }

    /**
     * Connects three streams: the profile fills tags, bio, lock state and the avatar settings; the
     * album fills the slots; the save result ends the screen.
     */
    private fun initViewModel() {
        val personalLiveData = profileViewModel.personalInfo
        personalLiveData.observe(viewLifecycleOwner) { personalInfo: PersonalInfo ->
            animAvatarSetting = personalInfo.animAvatarSetting
            val tagList = personalInfo.tagList
            SimpleUser.setLocalTags(tagList)
            setHobbies(tagList)
            val user = SimpleUser.getUser()
            // The bio is read from the cached user, not from the observed profile.
            mBinding.profileBio.setData(user?.sign)

            mBinding.profileBaseInformation.setEditOptions(
                personalInfo.lockEditTime,
                personalInfo.lockEditStatus
            )
        }
        // Server photos fill the slots from the start, but never beyond the slot count; slots past
        // the list length keep their current content.
        val backGroundsLiveData = profileViewModel.backgrounds
        backGroundsLiveData.observe(viewLifecycleOwner, Observer { list ->
            if (list != null) {
                for (i in 0 until list.size) {
                    if (i < backgrounds.size) {
                        backgrounds[i].url = list[i].url
                        backgrounds[i].isServer = true
                    }
                }
                backgroundAdapter?.setEditable(true)
                backgroundAdapter?.notifyDataSetChanged()
            }
        })

        // A non-null result means the save succeeded. Null only hides the loading dialog, so the
        // user stays on the screen.
        val saveLiveData = editViewModel.saveResult
        saveLiveData.observe(viewLifecycleOwner) {
            hideDialogLoading()
            if (it != null) {
                val data = Intent()
                val bundle = Bundle()
                // Without album edits this list was never rebuilt on this save, so the caller
                // receives it empty.
                bundle.putParcelableArrayList("imgData", uploadedBackgrounds)
                data.putExtra("data", bundle)
                activity?.setResult(Activity.RESULT_OK, data)
                if (TextUtils.equals(sourceTag, "match_card")) {
                    NotifyDispatcher.dispatchEvent(ProfileInfoUpdateSuccessEvent())
                }
                NotifyDispatcher.dispatchEvent(UserInfoRefreshEvent())
                DeviceAccountManager.instance.refreshQuickAccountBindInfo()
                activity?.finish()
            }
        }
    }

    private fun updateSaveButtonState() {
        applySaveButtonEnabled(hasPendingChanges())
    }


    /**
     * Offers change or delete for a filled slot.
     */
    private fun showBackgroundOptions(position: Int) {
        val activity = this.activity
        if (activity == null || !ActivityUtils.isActivityAlive(activity)) return
        val dialog = BottomListDialogFragment.newInstance()
        val datas = ArrayList<IBottomSheetItem>()

        datas.add(SimpleTextBottomSheetItem("edit", UIUtil.getString(R.string.text_change_picture), R.color.color_161822, 0))
        datas.add(SimpleTextBottomSheetItem("delete", UIUtil.getString(R.string.text_delete_picture), R.color.color_ff3b2f, 0, true))
        dialog.setItems(datas)
        dialog.setItemSelectListener { item, _ ->
            when (item?.getKey()) {
                "edit" -> {
                    openAlbumPicker()
                    // Must follow openAlbumPicker, which resets pendingReplaceIndex to -1.
                    pendingReplaceIndex = position
                }
                "delete" -> {
                    deleteBackground(position)
                }
            }
        }

        dialog.setOnDismissListener(object : CompatDialogInterface.OnDismissListener {
            override fun onDismiss() {

            }

        })
        dialog.show(activity.supportFragmentManager, "BottomListDialogFragment")
    }

    private fun deleteBackground(position: Int) {
        removeBackgroundAt(position)
        backgroundAdapter?.notifyDataSetChanged()
    }

    /**
     * The slot is cleared, not removed, so the grid keeps its fixed count and the slot can be
     * filled again. An emptied slot is skipped by the next upload.
     */
    private fun removeBackgroundAt(position: Int) {
        infoEdited = true
        backgrounds[position].url = ""

        backgrounds.distinct()
        updateSaveButtonState()
    }

    companion object {
        private const val ACTION_TYPE_PROFILE_SAVE = "profile_save"
        /**
         * These codes tell apart the tag editor result, an album photo and an avatar in both
         * result paths.
         */
        private const val REQUEST_CODE_CHOOSE_TAGS = 256
        private const val REQUEST_CODE_CHOOSE_PHOTO = 257
        private const val REQUEST_CODE_SET_AVATOR = 258
        /**
         * Fixed number of album slots, matched by loadData padding and trimming.
         */
        private const val MAX_BACKGROUND_COUNT = 6
    }

}
