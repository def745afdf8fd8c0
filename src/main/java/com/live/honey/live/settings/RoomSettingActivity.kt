/*
 * Shows and edits a live room's settings: the cover, title and description, seat mode and seat
 * count, the roles allowed to take the mic or send private messages, and two seat switches.
 * loadSettingData asks RoomSettingsViewModel for the data. The roomSettingInfo observer stores the
 * result in mLiveRoomSettingInfo and refills every section from it. User changes go back through
 * saveRoomSettingInfo, and the saveStatus observer then moves the selection between the role
 * option views. A new cover goes from the picker to the crop handler, then to a local preview, an
 * upload, and a save with the string the upload returns.
 */
package com.live.honey.live.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.util.ArrayMap
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.elmelin.hiui.util.setOnThrottledClickListener
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.base.ktx.KtxToolbarActivity
import com.live.honey.base.request.SliceUploadUtil
import com.live.honey.bean.im.ImBaseTypeData
import com.live.honey.databinding.ActivityRoomSettingBinding
import com.live.honey.live.LiveReport
import com.live.honey.live.bean.LiveRoomSettingInfo
import com.live.honey.live.bean.RoomMemberSeatRole
import com.live.honey.live.component.ROOM_MODE_NORMAL
import com.live.honey.live.component.ROOM_NORMAL_TYPE_WHEEL
import com.live.honey.live.component.bottombar.listener.OnRoomSettingUpdateListener
import com.live.honey.live.repository.RoomSettingsRepository
import com.live.honey.live.view.MicSettingView
import com.live.honey.live.viewmodel.RoomSettingsViewModel
import com.live.honey.live.viewmodel.RoomViewModelFactory
import com.live.honey.module.me.helper.OnUploadResultCallBack
import com.live.honey.module.me.helper.UpdateFamilyCoverHelper
import com.live.honey.util.DrawableUtils
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.util.glide.RoomImageLoader
import com.live.honey.view.MaterialDialogFactory
import com.live.honey.widget.imagepicker.ImagePickerHandler
import com.live.honey.widget.mediapicker.AppMediaPickerConfig
import com.live.honey.widget.mediapicker.MediaPickerLauncher
import com.live.honey.widget.mediapicker.MediaPickerRouter
import com.welvavik.core.innergoto.GotoHelper
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.ActivityUtils
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RoomSettingActivity : KtxToolbarActivity<ActivityRoomSettingBinding>(), View.OnClickListener,
    OnRoomSettingUpdateListener {

    /**
     * Mic role type currently in force for seat members. It is reset from selectMicRole on every
     * data load and replaced when a tap passes the checks in switchMemberMic, and it is compared
     * against so that tapping the active option does nothing.
     */
    private var mCurrentSelectMemberMicType: Int? = null
    /**
     * Private-message counterpart of the mic type, fed by selectChatRole on load and by
     * switchMemberChat on a tap.
     */
    private var mCurrentSelectMemberChatType: Int? = null

    /**
     * Scoped to this activity and built by RoomViewModelFactory; the observers in setUpViewModel
     * read roomSettingInfo and saveStatus from this instance.
     */
    private val mRoomSettingViewModel by viewModels<RoomSettingsViewModel> {
        RoomViewModelFactory()
    }

    //上一次选中的麦位和私信
    private var mMemberMicSettingArray: Array<MicSettingView?>? = null
    /**
     * Mic option view the user just tapped. It becomes selected only after saveStatus reports
     * success, and it is cleared at the start of every tap so that a rejected or repeated tap
     * leaves the old selection in place.
     */
    private var mCurrentMemberMicSettingView: MicSettingView? = null
    private var mMemberChatSettingArray: Array<MicSettingView?>? = null
    private var mCurrentMemberChatSettingView: MicSettingView? = null

    private var hasMicStar = false //星气泡开关是否开启
    private var hasMicMusic = false //音乐开关是否开启

    // 记录房间封面uri
    private var mFamilyCoverUri: Uri? = null
    /**
     * Latest info from the view model, read by every fill method and by the seat-count click; it
     * stays null until the first load arrives, so all of those paths null-check it.
     */
    private var mLiveRoomSettingInfo: LiveRoomSettingInfo? = null

    //更新群封面
    private val mUpdateFamilyCoverHelper by lazy {
        // Lazy, so it is created by the setCallback call in initOnCreate; onDestroy releases it.
        UpdateFamilyCoverHelper(this)
    }
    /**
     * Assigned first thing in initOnCreate, before initView installs the cover click that calls
     * launch on it.
     */
    private lateinit var mediaPickerLauncher: MediaPickerLauncher

    companion object {
        /**
         * Used by the media picker config and by both crop handlers; the crop success callbacks
         * ignore any other request code.
         */
        const val SETTING_REQUEST_CODE = 1000

        fun start(context: Context?) {
            // A null context returns without starting anything.
            context ?: return
            val starter = Intent(context, RoomSettingActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        super.initOnCreate(savedInstanceState)
        // Created before the views are wired, so the cover click never reaches an uninitialised
        // launcher; each picker result is passed to onPickerResult.
        mediaPickerLauncher = MediaPickerRouter.create(this) {
            onPickerResult(it)
        }
        setToolbarBackgroundColor(UIUtil.getColor(R.color.color_f8f8f8))
        setToolbarTitle(UIUtil.getString(R.string.title_room_setting))
        // initView builds the option arrays before the observers in setUpViewModel can fill them
        // with the first loaded data.
        initView()
        loadSettingData()
        setUpViewModel()
        //设置下更新监听
        RoomSettingsRepository.addUpdateListener(this)

        // Only success is handled: the uploaded value is saved as the room cover, and a failure
        // does nothing.
        mUpdateFamilyCoverHelper.setCallback(object : OnUploadResultCallBack<String> {
            override fun onFailed() {}

            override fun onSucceed(data: String) {
                // The upload can finish after the screen has closed; returning here skips the
                // report and the save for a dead activity.
                if (!ActivityUtils.isActivityAlive(this@RoomSettingActivity)) return
                LiveReport.reportRoomActionScene("status_roomcover_change", "change")
                mRoomSettingViewModel.saveRoomSettingInfo(
                    this@RoomSettingActivity,
                    cover = data
                )
            }
        })
        BaseEventSubscriber.register(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 69: 裁剪结果的请求码
        if (requestCode == 69) {
            // A new crop handler is built for each result with the same options as in
            // onPickerResult. Passing the real request and result codes lets it read the crop
            // output. On success it stores the URI, previews it in roomCoverIv, and starts the
            // upload.
            ImagePickerHandler.create(this)
                .setRequestCode(SETTING_REQUEST_CODE)
                .setCropEnabled(true)
                .setNotifyOnResult(false)
                .setTargetAspectRatio(1f)
                .setOnImageCropResultListener(object : ImagePickerHandler.OnImageCropResultListener {
                    override fun onError(errorMsg: String) {
                        HJLOG.error(TAG, "errorMsg = $errorMsg")
                    }

                    override fun onSucceed(requestCode: Int, uri: Uri, path: String?) {
                        if (requestCode == SETTING_REQUEST_CODE) {
                            mFamilyCoverUri = uri
                            ImgLoadUtil.loadIntoViewFromLocal(
                                this@RoomSettingActivity,
                                mBinding.roomCoverIv,
                                mFamilyCoverUri,
                                UIUtil.dpToPx(8)
                            )
                            uploadRoomCover()
                        }
                    }
                })
                .onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * A null intent or a destroyed activity returns before any crop handling starts.
     */
    private fun onPickerResult(intent: Intent?) {
        if (intent == null) {
            return
        }
        if (isDestroyed) {
            return
        }
        // The picker intent is fed to the crop handler as a RESULT_OK result for
        // SETTING_REQUEST_CODE, with cropping on and a 1:1 target aspect ratio; the success
        // callback previews the image and uploads it as the cover.
        ImagePickerHandler.create(this)
            .setRequestCode(SETTING_REQUEST_CODE)
            .setCropEnabled(true)
            .setNotifyOnResult(false)
            .setTargetAspectRatio(1f)
            .setOnImageCropResultListener(object : ImagePickerHandler.OnImageCropResultListener {
                override fun onError(errorMsg: String) {
                    HJLOG.error(TAG, "errorMsg = $errorMsg")
                }

                override fun onSucceed(requestCode: Int, uri: Uri, path: String?) {
                    if (requestCode == SETTING_REQUEST_CODE) {
                        mFamilyCoverUri = uri
                        ImgLoadUtil.loadIntoViewFromLocal(
                            this@RoomSettingActivity,
                            mBinding.roomCoverIv,
                            mFamilyCoverUri,
                            UIUtil.dpToPx(8)
                        )
                        uploadRoomCover()
                    }
                }
            })
            .onActivityResult(SETTING_REQUEST_CODE, Activity.RESULT_OK, intent)
    }

    private fun initView() {
        mBinding.titleBox.setOnClickListener(this)
        mBinding.roomCoverIv.setOnThrottledClickListener { selectRoomCover() }

        // The order is fixed: index 0 is the first view and index 1 the second.
        // initMemberMicSetting fills the views by the same index as the roles list.
        mMemberMicSettingArray =
            arrayOf<MicSettingView?>(mBinding.memberMicSettingFirst, mBinding.memberMicSettingTwo)
        for (v in mMemberMicSettingArray!!) {
            v?.setOnClickListener(this)
        }
        mMemberChatSettingArray =
            arrayOf<MicSettingView?>(mBinding.memberChatSettingFirst, mBinding.memberChatSettingTwo)
        for (v in mMemberChatSettingArray!!) {
            v?.setOnClickListener(this)
        }

        mBinding.roomModeChangeView.setOnClickListener(this)
        mBinding.roomMicNumChangeView.setOnClickListener(this)
    }

    override fun getViewBinding(): ActivityRoomSettingBinding {
        return ActivityRoomSettingBinding.inflate(layoutInflater)
    }

    /**
     * The mic option views and the chat option views each share one handler, which reads the
     * chosen role from the view's tag rather than from the id.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.titleBox -> RoomTitleSettingActivity.start(this)
            R.id.room_mode_change_view -> {
                val dialog = RoomModeChangeDialog.newInstance()
                // A null mode ends the callback quietly. Otherwise a toast confirms the change,
                // and selectMode decides between closing this screen and reloading it.
                dialog.setOnChangeModeSuccessListener { mode, selectMode ->
                    mode ?: return@setOnChangeModeSuccessListener
                    HJLOG.debug(TAG, "mode = $mode")
                    Toaster.show(R.string.text_room_setting_change_mode_success_toast)
                    // Example: a switch to ROOM_MODE_NORMAL with ROOM_NORMAL_TYPE_WHEEL finishes
                    // the activity; any other successful change, or a null selectMode, waits 1000
                    // ms and then reloads.
                    if (mode.mode == ROOM_MODE_NORMAL
                        && selectMode != null && selectMode == ROOM_NORMAL_TYPE_WHEEL
                    ) {
                        finish()
                    } else {
                        //加载房间数据
                        lifecycleScope.launch(GlobalCoroutineExceptionHandler(-1, "")) {
                            withContext(Dispatchers.Main) {
                                delay(1000)
                            }
                            loadSettingData()
                        }
                    }
                }
                dialog.show(this)
            }
            //房间内的麦位数
            R.id.room_mic_num_change_view -> {
                // Only an explicit true allows the dialog. A null info, seatLayout, roomSeatDetail
                // or canChange counts as false and shows the toast.
                val canChange = mLiveRoomSettingInfo?.seatLayout?.roomSeatDetail?.canChange == true
                if (!canChange) {
                    Toaster.show(R.string.text_room_setting_not_mic_change_toast)
                    return
                }
                // Opens the seat-count dialog for the current show mode, or mode 1 when any part
                // of that chain is null.
                RoomSeatNumSetDialog.newInstance(
                    mLiveRoomSettingInfo?.seatLayout?.roomShowMode?.mode
                        ?: 1
                ).show(this)
            }
            R.id.memberMicSettingFirst, R.id.memberMicSettingTwo -> switchMemberMic(view)
            R.id.memberChatSettingFirst, R.id.memberChatSettingTwo -> switchMemberChat(view)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initOnCreate, so events stop once the screen is gone.
        BaseEventSubscriber.unregister(this)
        mUpdateFamilyCoverHelper.release()
        //移除房间信息更新监听
        RoomSettingsRepository.removeUpdateListener(this)
    }

    /**
     * EventBus calls this on the main thread for every ImBaseTypeData posted; only type 9 triggers
     * a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRechargeVipRedDot(redDotBean: ImBaseTypeData) {
        if (redDotBean.type == 9) {
            //加载房间数据
            loadSettingData()
        }
    }

    /**
     * 加载房间信息
     */
    fun loadSettingData() {
        // Nothing is returned here; the result arrives later through the roomSettingInfo observer.
        mRoomSettingViewModel.getRoomSettingsInfo(this)
    }

    /**
     * 选中房间封面
     */
    private fun selectRoomCover() {
        // Asks for a single item with cropping and without capture; the chosen media comes back to
        // onPickerResult.
        mediaPickerLauncher.launch(
            AppMediaPickerConfig(
                requestScene = "room_setting_cover",
                requestCode = SETTING_REQUEST_CODE,
                maxSelectCount = 1,
                needCrop = true,
                needCapture = false,
                from = "from_room_setting"
            )
        )
    }

    /**
     * 更新成员数
     */
    private fun setMemberCount() {
        mLiveRoomSettingInfo?.let {
            // Locale.ENGLISH keeps the formatted numbers the same whatever the device locale; the
            // template receives the member join and total values.
            mBinding.memberCountTv.text = String.format(
                Locale.ENGLISH,
                UIUtil.getString(R.string.text_card_member),
                it.member?.join,
                it.member?.total
            )
        }
    }

    /**
     * 房间简介
     *
     * @param desc
     */
    private fun setRoomDesc(desc: String?) {
        // A null or empty announcement shows the placeholder text instead of a blank line.
        if (desc != null && desc.isNotEmpty()) {
            mBinding.roomDescTv.text = desc
        } else {
            mBinding.roomDescTv.text = UIUtil.getString(R.string.text_room_settings_title_desc)
        }
    }

    /**
     * 房间标题
     *
     * @param roomTitle
     */
    private fun setRoomTitle(roomTitle: String?) {
        mBinding.roomTitleTv.text = roomTitle
    }

    /**
     * 设置观察者
     *
     */
    private fun setUpViewModel() {
        // Each emission replaces the stored info and then refills all sections in this order.
        // initSwitch runs last and re-attaches the switch listeners only after setting their
        // checked state.
        mRoomSettingViewModel.roomSettingInfo.observe(this@RoomSettingActivity) { settingInfo ->
            mLiveRoomSettingInfo = settingInfo

            setMemberCount()
            initBaseData()
            initMicSetting()
            initMemberMicSetting()
            initMemberChatSetting()
            initSwitch()
        }
        //更新保存结果
        mRoomSettingViewModel.saveStatus.observe(this@RoomSettingActivity) { status ->
            if (status == false) {
                return@observe
            }
            // Skipped when no mic view was chosen, for example when the last tap was rejected, so
            // a save triggered by a switch does not clear the current mic selection.
            mMemberMicSettingArray?.let { views ->
                if (mCurrentMemberMicSettingView == null) {
                    return@let
                }
                for (v in views) {
                    // Identity comparison. Example: the first option is selected and the second is
                    // tapped and saved; the second becomes selected and the first is deselected.
                    v?.isSelected = mCurrentMemberMicSettingView === v
                }
            }

            mMemberChatSettingArray?.let { views ->
                if (mCurrentMemberChatSettingView == null) {
                    return@let
                }
                for (v in views) {
                    v?.isSelected = mCurrentMemberChatSettingView === v
                }
            }
        }
    }

    /**
     * 更新基础数据
     */
    private fun initBaseData() {
        // Every data load redraws the cover from roomInfo.cover, so any local crop preview is
        // replaced by the stored cover once new info arrives.
        RoomImageLoader.cover(
            this@RoomSettingActivity,
            mBinding.roomCoverIv,
            mLiveRoomSettingInfo?.roomInfo?.cover,
            UIUtil.dpToPx(8)
        )
        //更新房间标题,房间描述
        setRoomTitle(mLiveRoomSettingInfo?.roomInfo?.title)
        setRoomDesc(mLiveRoomSettingInfo?.roomInfo?.announce)
    }

    /**
     * 更新麦位数据
     */
    private fun initMicSetting() {
        // When seatLayout is null, the run branch hides the whole seat layout section instead of
        // filling it.
        mLiveRoomSettingInfo?.seatLayout?.let { seatLayout ->
            RoomImageLoader.cover(
                this@RoomSettingActivity,
                mBinding.modeSetIv,
                seatLayout.roomShowMode?.cover,
                UIUtil.dpToPx(8)
            )
            mBinding.modeTitleTv.text = UIUtil.getFormattedString(
                R.string.text_room_setting_set_mode,
                seatLayout.roomShowMode?.title
            )
            RoomImageLoader.cover(
                this@RoomSettingActivity,
                mBinding.seatNumSetIv,
                seatLayout.roomSeatDetail?.cover,
                UIUtil.dpToPx(8)
            )
            mBinding.seatNumTitleTv.text =
                UIUtil.getFormattedString(R.string.text_num_mics, seatLayout.roomSeatDetail?.title)
            //活动标记
            val activeTag = seatLayout.roomShowMode?.activeTag
            // The tag badge is shown only for non-empty text, on a two-colour gradient background.
            if (!activeTag.isNullOrEmpty()) {
                val gradientColors = intArrayOf(
                    UIUtil.getColor(R.color.color_fec529),
                    UIUtil.getColor(R.color.color_fd0294)
                )
                var orientation = GradientDrawable.Orientation.LEFT_RIGHT
                var left = UIUtil.dpToPx(8)
                var top = UIUtil.dpToPx(0)
                var right = UIUtil.dpToPx(8)
                var bottom = UIUtil.dpToPx(0)
                // In right-to-left layouts the gradient direction flips, and the four dp values
                // passed as left, top, right and bottom change from 8, 0, 8, 0 to 0, 8, 0, 8.
                if (UIUtil.isRtl(this@RoomSettingActivity)) {
                    orientation = GradientDrawable.Orientation.RIGHT_LEFT
                    right = UIUtil.dpToPx(0)
                    bottom = UIUtil.dpToPx(8)
                    left = UIUtil.dpToPx(0)
                    top = UIUtil.dpToPx(8)
                }
                val gradientDrawable = DrawableUtils.createOrientedGradientDrawable(
                    gradientColors,
                    orientation,
                    left.toFloat(),
                    top.toFloat(),
                    right.toFloat(),
                    bottom.toFloat()
                )
                mBinding.modeActiveTagTv.background = gradientDrawable
                mBinding.modeActiveTagTv.text = activeTag
                mBinding.modeActiveTagTv.visibility = View.VISIBLE
            } else {
                mBinding.modeActiveTagTv.visibility = View.GONE
            }
            // Here a null canChange reads as true for the selected state of the change label.
            mBinding.seatNumChangeTv.isSelected =
                seatLayout.roomSeatDetail?.canChange ?: true
        } ?: run {
            mBinding.seatLayoutViewTv.visibility = View.GONE
            mBinding.seatLayoutView.visibility = View.GONE
        }
    }

    /**
     * 麦位成员的私信设置
     */
    private fun initMemberChatSetting() {
        // An empty role list is treated like null, so both chat option views are hidden.
        var memberChatSetting = mLiveRoomSettingInfo?.chatRole
        mCurrentSelectMemberChatType = mLiveRoomSettingInfo?.selectChatRole
        if (memberChatSetting == null || memberChatSetting.isEmpty()) {
            memberChatSetting = null
        }
        memberChatSetting?.let {
            // The return leaves the whole method, not just the loop. With three roles, the first
            // two fill the two views and the third stops the fill.
            for (i in it.indices) {
                //控件未找到
                if (i >= (mMemberChatSettingArray?.size ?: 0)) return

                val item = it[i]

                mMemberChatSettingArray?.get(i)?.let { view ->
                    view.visibility = View.VISIBLE
                    view.setText(item?.name)
                    view.setTipText(item?.tip)
                    view.tag = item
                    // The option whose type equals the saved selectChatRole is shown as selected.
                    // The item is stored in the tag for switchMemberChat.
                    view.isSelected = mCurrentSelectMemberChatType == item?.type
                }
            }
        } ?: kotlin.run {
            mMemberChatSettingArray?.let {
                for (v in it) {
                    v?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 麦位成员的麦位设置 1-2
     */
    private fun initMemberMicSetting() {
        // Mirrors initMemberChatSetting for the mic roles: a null or empty micRole hides both mic
        // views, and the roles fill the views by index up to the array size.
        var memberMicSetting = mLiveRoomSettingInfo?.micRole
        mCurrentSelectMemberMicType = mLiveRoomSettingInfo?.selectMicRole
        if (memberMicSetting == null || memberMicSetting.isEmpty()) {
            memberMicSetting = null
        }
        memberMicSetting?.let {
            for (i in it.indices) {
                //控件未找到
                if (i >= (mMemberMicSettingArray?.size ?: 0)) return

                val item = it[i]
                mMemberMicSettingArray?.get(i)?.let { view ->
                    view.visibility = View.VISIBLE
                    view.setText(item?.name)
                    view.setTipText(item?.tip)
                    view.tag = item
                    view.isSelected = mCurrentSelectMemberMicType == item?.type
                }
            }
        } ?: kotlin.run {
            mMemberMicSettingArray?.let {
                for (v in it) {
                    v?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 更新星气泡和音乐开关
     */
    private fun initSwitch() {
        // With no info loaded, the switches keep their previous visibility and listeners.
        mLiveRoomSettingInfo?.let { info ->
            mBinding.micMusicTv.visibility = View.VISIBLE
            mBinding.micMusicSwitch.visibility = View.VISIBLE
            mBinding.micTv.visibility = View.VISIBLE
            mBinding.starsSwitch.visibility = View.VISIBLE

            // Stored so the listeners in initSwitchClickListener and the next refill start from
            // the server's values.
            hasMicStar = info.isShowMicThumb
            hasMicMusic = info.isMicPlayMusic

            // The listeners are removed and the checked state is set before initSwitchClickListener
            // installs them again, so a fill does not trigger a save.
            mBinding.starsSwitch.setOnCheckedChangeListener(null)
            mBinding.micMusicSwitch.setOnCheckedChangeListener(null)
            mBinding.starsSwitch.isChecked = hasMicStar
            mBinding.micMusicSwitch.isChecked = hasMicMusic

            initSwitchClickListener()
        }
    }

    /**
     * 开关事件
     */
    private fun initSwitchClickListener() {
        // Each toggle reports action_type "2" for on and "1" for off, then saves showSeatStarType
        // as 1 or 0. The music switch below does the same with playSeatMusicType.
        mBinding.starsSwitch.setOnCheckedChangeListener { _, isChecked ->
            hasMicStar = isChecked
            val map = ArrayMap<String, Any>()
            map["action_type"] = if (hasMicStar) "2" else "1"
            LiveReport.send("click_switch_showseatstar", map)
            mRoomSettingViewModel.saveRoomSettingInfo(
                this, showSeatStarType = if (hasMicStar) {
                    1
                } else {
                    0
                }
            )
        }
        mBinding.micMusicSwitch.setOnCheckedChangeListener { _, isChecked ->
            hasMicMusic = isChecked
            val map = ArrayMap<String, Any>()
            map["action_type"] = if (hasMicMusic) "2" else "1"
            LiveReport.send("click_switch_playseatmusic", map)
            mRoomSettingViewModel.saveRoomSettingInfo(
                this, playSeatMusicType = if (hasMicMusic) {
                    1
                } else {
                    0
                }
            )
        }
    }

    /**
     * 显示点击sp锁定的弹框
     *
     * @param title
     */
    private fun showDialog(title: String, buttonTitle: String, url: String?) {
        // createDialog may return null, in which case nothing is shown.
        MaterialDialogFactory.createDialog(this)
            ?.apply {
                message(text = title)
                positiveButton(text = buttonTitle) {
                    // The positive button opens the goto target only when the item supplied a
                    // non-empty url.
                    if (!url.isNullOrEmpty()) {
                        GotoHelper.openGoto(this@RoomSettingActivity, url)
                    }
                }
            }
            ?.show()
    }

    /**
     * 麦位成员私信设置
     *
     * @param view
     */
    private fun switchMemberChat(view: View?) {
        view ?: return
        view.tag ?: return

        // Cleared before any check, so an early return leaves the saveStatus observer with no chat
        // view to select.
        mCurrentMemberChatSettingView = null
        val item = view.tag as? RoomMemberSeatRole? ?: return

        val type: Int = item.type
        // Tapping the option already in force is ignored; while no type is known, any option is
        // accepted.
        if (mCurrentSelectMemberChatType != null && type == mCurrentSelectMemberChatType) {
            return
        }
        val title: String = item.popupTip ?: ""
        val url: String? = item.gotoAction
        val buttonTitle = item.popupButtonTip ?: UIUtil.getString(R.string.text_details)
        // A locked role is never saved. Instead a dialog shows popupTip, or empty text if it is
        // null, with popupButtonTip or the details string on the button.
        if (item.isLock == true) {
            showDialog(title, buttonTitle, url)
            return
        }
        // A view that is not a MicSettingView leaves this null, so the saveStatus observer leaves
        // the chat selection alone.
        mCurrentMemberChatSettingView = if (view is MicSettingView) view else null
        mCurrentSelectMemberChatType = type
        HJLOG.debug(TAG, "switch member chat number : $mCurrentSelectMemberChatType")
        // Only the chat type is sent; the tapped view stays unselected until saveStatus reports
        // success.
        mRoomSettingViewModel.saveRoomSettingInfo(
            this,
            memberChatSelectType = mCurrentSelectMemberChatType
        )

        LiveReport.reportRoomSetting("click_roomsetting_speak", mCurrentSelectMemberChatType)
    }

    /**
     * 麦位成员麦位设置
     *
     * @param view
     */
    private fun switchMemberMic(view: View?) {
        view ?: return
        view.tag ?: return

        mCurrentMemberMicSettingView = null

        // Same flow as switchMemberChat for the mic roles: a repeat tap is ignored, a locked role
        // shows the dialog, and anything else is recorded, saved as memberMicSelectType and
        // reported.
        val item = view.tag as? RoomMemberSeatRole ?: return
        val type: Int = item.type

        if (mCurrentSelectMemberMicType != null && type == mCurrentSelectMemberMicType) {
            return
        }

        val title: String = item.popupTip ?: ""
        val url: String? = item.gotoAction
        val buttonTitle: String =
            item.popupButtonTip ?: UIUtil.getString(R.string.text_details)

        if (item.isLock == true) {
            showDialog(title, buttonTitle, url)
            return
        }
        mCurrentMemberMicSettingView = if (view is MicSettingView) view else null
        mCurrentSelectMemberMicType = type
        HJLOG.debug(TAG, "switch member mic number : $mCurrentSelectMemberMicType")
        mRoomSettingViewModel.saveRoomSettingInfo(
            this,
            memberMicSelectType = mCurrentSelectMemberMicType
        )
        //上报
        LiveReport.reportRoomSetting("click_roomsetting_takemic", mCurrentSelectMemberMicType)
    }

    /**
     * 更新群封面
     */
    private fun uploadRoomCover() {
        // Uploads the URI stored by the crop success callback; the result reaches the callback set
        // in initOnCreate, which saves it as the cover.
        mUpdateFamilyCoverHelper.upload(
            mFamilyCoverUri,
            SliceUploadUtil.Scene.SCENE_FAMILY_COVER
        )
    }

    /**
     * 房间信息更新回调
     *
     * @param title 新标题
     * @param desc  新简介
     */
    override fun onRoomSettingUpdate(title: String, desc: String?) {
        // Called by RoomSettingsRepository as an update listener; it writes the new title and
        // description straight into the views without reloading the settings.
        setRoomTitle(title)
        setRoomDesc(desc)
    }
}
