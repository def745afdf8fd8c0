/*
 * Edits a live room's title, description and cover image. On create it asks the view model for the
 * current settings. The observed result fills the edit fields and becomes the baseline that text
 * watchers and crop results compare against to enable the toolbar save action. With a newly
 * cropped cover, saving takes two stages: the local Uri goes to the upload helper, and its
 * callback then calls saveRoomSettingInfo. Without one, saving happens directly. A successful save
 * status dispatches a notification and closes the screen.
 */
package com.live.honey.live.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.filter.collapseWhitespace
import com.elmelin.hiui.linkmovement.TextOffsetSkipChecker
import com.elmelin.hiui.util.setOnThrottledClickListener
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.base.ktx.KtxToolbarActivity
import com.live.honey.base.ktx.ToolbarAction
import com.live.honey.base.ktx.ToolbarActionListener
import com.live.honey.base.ktx.ToolbarActionView
import com.live.honey.base.request.SliceUploadUtil
import com.live.honey.bean.im.ImBaseTypeData
import com.live.honey.databinding.ActivityRoomTitleSettingBinding
import com.live.honey.live.LiveReport
import com.live.honey.live.bean.LiveRoomSettingInfo
import com.live.honey.live.viewmodel.RoomSettingsViewModel
import com.live.honey.live.viewmodel.RoomViewModelFactory
import com.live.honey.module.me.helper.OnUploadResultCallBack
import com.live.honey.module.me.helper.UpdateFamilyCoverHelper
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.util.glide.RoomImageLoader
import com.live.honey.widget.imagepicker.ImagePickerHandler
import com.live.honey.widget.mediapicker.AppMediaPickerConfig
import com.live.honey.widget.mediapicker.MediaPickerLauncher
import com.live.honey.widget.mediapicker.MediaPickerRouter
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.ActivityUtils
import java.util.Locale

class RoomTitleSettingActivity : KtxToolbarActivity<ActivityRoomTitleSettingBinding>() {
    companion object {
        /**
         * Used both to launch the picker and to tag crop results; roomCoverCropListener reacts
         * only to this code.
         */
        const val SETTING_TITLE_REQUEST_CODE = 1001
        /**
         * Serves as the input filter cap, the total shown in the counter text and the threshold
         * for the over-limit color.
         */
        const val DESC_MAX_LENGTH = 300
        private const val ACTION_SAVE = "save"

        /**
         * A null context starts nothing.
         */
        fun start(context: Context?) {
            context?.let {
                it.startActivity(Intent(it, RoomTitleSettingActivity::class.java))
            }
        }
    }

    private val mRoomSettingViewModel: RoomSettingsViewModel by viewModels { RoomViewModelFactory() }
    private lateinit var mediaPickerLauncher: MediaPickerLauncher
    /**
     * mRoomTitle and mRoomDesc are the baseline from the server; the change checks compare them
     * with the trimmed field text.
     */
    private var mRoomTitle: String? = null
    private var mRoomDesc: String? = null
    /**
     * Set only by a successful crop; non-null means the cover counts as changed and the save goes
     * through the upload first.
     */
    private var mRoomCoverUri: Uri? = null
    /**
     * Filled only by a successful upload; while null, the save passes cover = null.
     */
    private var mRoomCoverUrl: String? = null
    /**
     * Tracks the counter's current color so that setTextColor runs only when the length crosses
     * the limit, not on every keystroke.
     */
    private var isAlreadyOverMaxLimit = false
    private var mLiveRoomSettingInfo: LiveRoomSettingInfo? = null
    /**
     * Stays null until the toolbar inflates the save action, so enableTitleSaveActionButton does
     * nothing before then.
     */
    private var titleSaveActionButton: View? = null

    private val mUpdateFamilyCoverHelper: UpdateFamilyCoverHelper by lazy {
        UpdateFamilyCoverHelper(this)
    }

    private val descWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            updateSaveButton()
            // The count uses the trimmed length, so characters <= ' ' at either end are not
            // counted: "  ab " shows 2.
            updateLimitText(editable?.toString()?.trim { it <= ' ' }?.length ?: 0)
        }
    }

    private val roomNameWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            updateSaveButton()
            val len = editable?.toString()?.trim { it <= ' ' }?.length ?: 0
            // LengthFilter(33) caps the raw text, so the trimmed length reaches 33 only when the
            // field is full with no trimmable ends; the toast then repeats on every edit that
            // keeps it at 33.
            if (len >= 33) {
                var format = UIUtil.getString(R.string.tips_msg_create_room_max_length)
                format = String.format(Locale.ENGLISH, format, 33)
                Toaster.show(format)
            }
        }
    }

    private fun setDescCount(count: Int? = 0) {
        // Formats the current count and DESC_MAX_LENGTH into the counter string with
        // English-locale digits.
        mBinding.descTextCount.text = String.format(
            Locale.ENGLISH,
            UIUtil.getString(R.string.feed_content_length_limit_with_args), count, DESC_MAX_LENGTH
        )

    }

    /**
     * The container and its inner text view get the same enabled and selected state, so the
     * selector resources on the save action follow it.
     */
    private fun enableTitleSaveActionButton(enable: Boolean) {
        titleSaveActionButton?.let { actionView ->
            actionView.isEnabled = enable
            actionView.findViewById<TextView>(R.id.action_text_view)?.isEnabled = enable
            actionView.isSelected = enable
            actionView.findViewById<TextView>(R.id.action_text_view)?.isSelected = enable
        }
    }

    /**
     * Runs from initOnCreate and again when the save action inflates, so the button starts
     * disabled once it exists.
     */
    private fun initBaseInfo() {
        mBinding.roomTitleEditView.clearFocus()
        mBinding.roomDescEditView.clearFocus()

        enableTitleSaveActionButton(false)
    }

    private fun updateSaveButton() {
        enableTitleSaveActionButton(isSettingChanged())
    }

    private fun initEditListener() {
        // The 33-character cap matches the toast threshold in roomNameWatcher.
        mBinding.roomTitleEditView.filters = arrayOf(InputFilter.LengthFilter(33))
        mBinding.roomTitleEditView.addTextChangedListener(roomNameWatcher)

        mBinding.roomDescEditView.filters = arrayOf(InputFilter.LengthFilter(DESC_MAX_LENGTH))
        mBinding.roomDescEditView.addTextChangedListener(descWatcher)
    }

    /**
     * At 300 the counter switches to the over-limit color once; dropping to 299 restores the
     * normal color. The count text is updated on every call.
     */
    private fun updateLimitText(wordLength: Int) {
        if (wordLength >= DESC_MAX_LENGTH) {
            if (!isAlreadyOverMaxLimit) {
                mBinding.descTextCount.setTextColor(
                    UIUtil.getColor(R.color.text_color_content_over_limit)
                )
                isAlreadyOverMaxLimit = true
            }
        } else {
            if (isAlreadyOverMaxLimit) {
                mBinding.descTextCount.setTextColor(UIUtil.getColor(R.color.color_d0d1d3))
                isAlreadyOverMaxLimit = false
            }
        }
        setDescCount(wordLength)
    }

    private fun isSettingChanged(): Boolean {
        // Any successful crop counts as a change, even if it picks the same image again.
        return isRoomNameChanged() || isRoomDescChanged() || mRoomCoverUri != null
    }

    private fun isRoomNameChanged(): Boolean {
        // A null baseline never equals the field text, not even an empty field, so a room with no
        // title reads as changed.
        return !TextUtils.equals(
            mRoomTitle,
            mBinding.roomTitleEditView.text.toString().trim { it <= ' ' }
        )
    }

    private fun isRoomDescChanged(): Boolean {
        return !TextUtils.equals(
                mRoomDesc,
                mBinding.roomDescEditView.text.toString().trim { it <= ' ' }
        )
    }

    private fun selectRoomCover() {
        // Allows one image, requires a crop and does not offer the camera; the result returns
        // through the launcher callback to onPickerResult.
        mediaPickerLauncher.launch(
            AppMediaPickerConfig(
                requestScene = "room_title_cover",
                requestCode = SETTING_TITLE_REQUEST_CODE,
                maxSelectCount = 1,
                needCrop = true,
                needCapture = false,
                from = "from_room_setting",
            )
        )
    }

    private val roomCoverCropListener: ImagePickerHandler.OnImageCropResultListener = object : ImagePickerHandler.OnImageCropResultListener {
        // A crop error is only logged; the cover Uri and the save button stay as they were.
        override fun onError(errorMsg: String) {
            HJLOG.error(TAG, "errorMsg = $errorMsg")
        }

        override fun onSucceed(requestCode: Int, targetUri: Uri, outputImagePath: String?) {
            when (requestCode) {
                SETTING_TITLE_REQUEST_CODE -> {
                    mRoomCoverUri = targetUri
                    // Shows the local cropped file with 8dp rounding before any upload happens.
                    ImgLoadUtil.loadIntoViewFromLocal(this@RoomTitleSettingActivity, mBinding.roomCoverIv, mRoomCoverUri, UIUtil.dpToPx(8))
                    updateSaveButton()
                }
            }
        }
    }

    private fun onPickerResult(data: Intent?) {
        // Ignores an empty result or one arriving after the activity is destroyed.
        if (data == null || isDestroyed) {
            return
        }
        // Feeds the picker intent to the handler as if it were an activity result, asking for a
        // square crop that reports to roomCoverCropListener.
        ImagePickerHandler.create(this)
            .setRequestCode(SETTING_TITLE_REQUEST_CODE)
            .setCropEnabled(true)
            .setNotifyOnResult(false)
            .setTargetAspectRatio(1f)
            .setOnImageCropResultListener(roomCoverCropListener)
            .onActivityResult(SETTING_TITLE_REQUEST_CODE, RESULT_OK, data)
    }

    private fun saveRoomSettingInfo() {
        val roomTitle = collapseWhitespace(mBinding.roomTitleEditView.text.toString().trim { it <= ' ' })
        val roomDesc = collapseWhitespace(mBinding.roomDescEditView.text.toString().trim { it <= ' ' })
        // Only the title is checked. This return must hide the loading itself, because no
        // saveStatus will arrive to do it.
        if (TextOffsetSkipChecker.containsHighRiskChars(roomTitle)) {
            Toaster.show(R.string.text_inappropriate_words)
            hideLoading()
            return
        }
        // Reported only when an upload has produced a URL.
        if (!TextUtils.isEmpty(mRoomCoverUrl)) {
            LiveReport.reportRoomActionScene("status_roomcover_change", "change")
        }
        // Loading stays visible until the saveStatus observer receives the result.
        mRoomSettingViewModel.saveRoomSettingInfo(this, roomTitle, roomDesc, cover = mRoomCoverUrl)
    }

    private fun uploadRoomCover() {
        mUpdateFamilyCoverHelper.upload(mRoomCoverUri, SliceUploadUtil.Scene.SCENE_FAMILY_COVER)
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        super.initOnCreate(savedInstanceState)
        mediaPickerLauncher = MediaPickerRouter.create(this) { intent ->
            onPickerResult(intent)
        }
        setToolbarBackgroundColor(UIUtil.getColor(R.color.color_f8f8f8))
        setToolbarTitle(UIUtil.getString(R.string.text_room_settings_title_and_desc_title))

        getToolbarEndActionView()?.let {
            val saveLabel = UIUtil.getString(R.string.save)
            val saveTextColor = UIUtil.getColorStateList(R.color.text_color_selector_save)
            it.addAction(
                ToolbarAction.ImageTextAction(
                    ACTION_SAVE,
                    R.drawable.selector_save_button,
                    0,
                    text = saveLabel,
                    tintList = saveTextColor
                )
            ).setActionListener(object : ToolbarActionListener {
                override fun onActionViewClicked(
                    actionView: ToolbarActionView,
                    targetView: View,
                    toolbarAction: ToolbarAction
                ) {
                    if (toolbarAction.actionType == ACTION_SAVE) {
                        // Loading shows before either path; it ends in saveRoomSettingInfo's early
                        // return or in the saveStatus observer.
                        showLoading()
                        if (mRoomCoverUri != null) {
                            uploadRoomCover()
                        } else {
                            saveRoomSettingInfo()
                        }
                    }
                }

                override fun onActionViewInflated(
                    actionView: ToolbarActionView,
                    targetView: View,
                    toolbarAction: ToolbarAction
                ) {
                    if (toolbarAction.actionType == ACTION_SAVE) {
                        titleSaveActionButton = targetView
                        initBaseInfo()
                    }
                }
            })
            it.refresh()
        }

        // Both callbacks stop once the activity is no longer alive. A failed upload still saves
        // the text, with mRoomCoverUrl as it stands: null unless an earlier upload succeeded.
        mUpdateFamilyCoverHelper.setCallback(object : OnUploadResultCallBack<String> {
            override fun onSucceed(data: String) {
                if (!ActivityUtils.isActivityAlive(this@RoomTitleSettingActivity)) {
                    return
                }
                mRoomCoverUrl = data
                saveRoomSettingInfo()
            }

            override fun onFailed() {
                if (!ActivityUtils.isActivityAlive(this@RoomTitleSettingActivity)) {
                    return
                }
                saveRoomSettingInfo()
            }
        })

        initEditListener()
        // The settings request is made before observers are attached; the observer still receives
        // the latest value once attached.
        mRoomSettingViewModel.getRoomSettingsInfo(this)
        initBaseInfo()

        mRoomSettingViewModel.roomSettingInfo.observe(this) { roomSettingInfo ->
            mLiveRoomSettingInfo = roomSettingInfo
            // The baseline is assigned before setText, so the watchers fired by setText find no
            // change and keep the save button disabled.
            mRoomTitle = mLiveRoomSettingInfo?.roomInfo?.title
            mRoomDesc = mLiveRoomSettingInfo?.roomInfo?.announce
            mBinding.roomTitleEditView.setText(mRoomTitle)
            mBinding.roomDescEditView.setText(mRoomDesc)
            RoomImageLoader.cover(this, mBinding.roomCoverIv, mLiveRoomSettingInfo?.roomInfo?.cover, UIUtil.dpToPx(8))
        }

        // Only true finishes the screen; false or null just hides the loading so the user can
        // retry.
        mRoomSettingViewModel.saveStatus.observe(this) { isSuccess ->
            hideLoading()
            if (isSuccess == true) {
                NotifyDispatcher.dispatchObject(ImBaseTypeData(9))
                finish()
            }
        }

        // Throttled so that quick repeated taps do not open several pickers.
        mBinding.roomCoverBgView.setOnThrottledClickListener {
            selectRoomCover()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are ignored; the crop result goes through the same handler setup as
        // onPickerResult, so roomCoverCropListener receives it.
        when (requestCode) {
            // crop result
            69 -> {
                ImagePickerHandler.create(this)
                    .setRequestCode(SETTING_TITLE_REQUEST_CODE)
                    .setCropEnabled(true)
                    .setNotifyOnResult(false)
                    .setTargetAspectRatio(1f)
                    .setOnImageCropResultListener(roomCoverCropListener)
                    .onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun getViewBinding(): ActivityRoomTitleSettingBinding {
        return ActivityRoomTitleSettingBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        // The watchers are detached before the base teardown, and the upload helper is released
        // last.
        mBinding.roomTitleEditView.removeTextChangedListener(roomNameWatcher)
        mBinding.roomDescEditView.removeTextChangedListener(descWatcher)
        super.onDestroy()
        mUpdateFamilyCoverHelper.release()
    }
}
