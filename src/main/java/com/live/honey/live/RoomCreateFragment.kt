/*
 * Runs the room-creation screen, where the user edits a room name, can pick and crop a cover
 * image, and picks a background from a three-column grid filled from the activity-scoped
 * RoomCreateViewModel. Pressing create either uploads the cropped cover first, and that upload's
 * success callback stores the returned path and posts createRoom, or it posts createRoom after a
 * short delay when no cover was picked. createRoom sends the trimmed name, the cover path and the
 * selected background id through the view model. The createRoomInfo observer then hides the
 * progress indicator and either switches LiveActivity to the new room or shows a failure toast.
 * isCreating, written by showProgress, blocks repeat creation and closing while a request is
 * pending.
 */
package com.live.honey.live

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.elmelin.hiui.filter.collapseWhitespace
import com.elmelin.hiui.util.setOnThrottledClickListener
import com.lanritia.eventext.NotifyDispatcher
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.base.request.SliceUploadUtil
import com.live.honey.databinding.FragmentLiveCreateBinding
import com.live.honey.live.base.AbsLiveComponentFragment
import com.live.honey.live.base.component.RootComponent
import com.live.honey.live.bean.BackgroundList
import com.live.honey.live.event.CreateRoomSucceedEvent
import com.live.honey.live.viewmodel.RoomCreateViewModel
import com.live.honey.live.viewmodel.RoomViewModelFactory
import com.live.honey.module.config.ConfigUtil
import com.live.honey.module.me.helper.OnUploadResultCallBack
import com.live.honey.module.me.helper.UpdateFamilyCoverHelper
import com.live.honey.module.setting.helper.GridSpacingItemDecoration
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.util.glide.RoomImageLoader
import com.live.honey.widget.imagepicker.ImageCropResultEvent
import com.live.honey.widget.imagepicker.ImagePickerHandler
import com.live.honey.widget.mediapicker.AppMediaPickerConfig
import com.live.honey.widget.mediapicker.MediaPickerLauncher
import com.live.honey.widget.mediapicker.MediaPickerRouter
import com.welvavik.core.common.component.dispatcher.CmpDispatcher
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import java.lang.reflect.Proxy
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RoomCreateFragment : AbsLiveComponentFragment<FragmentLiveCreateBinding>(FragmentLiveCreateBinding::inflate),
    View.OnClickListener {

    /**
     * Id of the chosen background, sent with the create request; it is written only through
     * setSelectBgId so the adapter's highlight matches it.
     */
    private var mSelectedBgId: String? = null
    /**
     * Cropped image URI from ImageCropResultEvent; when it is non-null, the create button uploads
     * the cover before creating the room.
     */
    private var mFamilyCoverUri: Uri? = null
    /**
     * Value returned by a successful cover upload; it stays null when no cover was picked, and
     * createRoom then passes null.
     */
    private var mCoverPath: String? = null
    /**
     * Passed to switchFragment together with the created room data.
     */
    private var mBgUrl: String? = null
    private var isCreating = false
    private var mRootComponent: RootComponent? = null
    private val mUpdateFamilyCoverHelper: UpdateFamilyCoverHelper by lazy { UpdateFamilyCoverHelper(context) }
    private val mRoomInitInfoViewModel by activityViewModels<RoomCreateViewModel> { RoomViewModelFactory() }
    private val mBackgroundAdapter by lazy { RoomInitInfoBackgroundAdapter() }
    /**
     * Kept as a single instance so onDestroyView can remove every pending post of it from
     * etRoomName.
     */
    private val createRoomRunnable = Runnable { createRoom() }
    /**
     * Kept as a single lazy instance so the watcher removed in onDestroyView is the same object
     * that onViewCreated added.
     */
    private val mTextWatcher: TextWatcher by lazy { textWatcher() }
    /**
     * Assigned in onViewCreated; selectRoomCover throws if it runs before that assignment.
     */
    private lateinit var mediaPickerLauncher: MediaPickerLauncher
    /**
     * Marks NAME_DISPATCHER_START as the current dispatcher on every call, but builds the root
     * component only once, attaching its UI, trace root and dispatcher; later calls return that
     * same instance.
     */
    override fun getRootComponent(): RootComponent {
        CmpDispatcher.setCurrentDispatcher(NAME_DISPATCHER_START)
        if (mRootComponent == null) {
            // Throws ClassCastException if mContext is not an Activity.
            mRootComponent = RootComponent(mContext as Activity)
            mRootComponent!!.attachRootUi(TAG)
            mRootComponent!!.attachTraceRoot(mComponentTraceRoot)
            mRootComponent!!.attachToDispatcher(CmpDispatcher.obtain(NAME_DISPATCHER_START))
        }
        return mRootComponent!!
    }

    override fun getRootComponentIfExist(): RootComponent? {
        return mRootComponent
    }

    /**
     * hide the keyboard
     */
    private fun hideSoftInput() {
        KeyboardUtils.hideSoftInput(mBinding.etRoomName)
    }

    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        return super.getSystemUiConfiguration().apply {
            marginNavigationBarWindowInsetsViews.add(mBinding.layoutCreateRoom)
        }
    }

    override fun initOnCreateView() {
        super.initOnCreateView()

        // Needed for the @Subscribe crop-result handler; unregistered in onDestroyView.
        BaseEventSubscriber.register(this)
        mBinding.roomBgRv.setLayoutManager(GridLayoutManager(context, 3))
        mBinding.roomBgRv.addItemDecoration(
            GridSpacingItemDecoration(
                3, UIUtil.dpToPx(6),
                false
            )
        )
        mBackgroundAdapter.setObject(this)
        mBinding.roomBgRv.setAdapter(mBackgroundAdapter)
        AvatarProxy.setAvatarWithDefault(this, mBinding.roomAvatar, SimpleUser.getUser()?.avatar, UIUtil.dpToPx(5))
        mBinding.btnCreateRoom.setOnClickListener(this)
        mBinding.closeIv.setOnClickListener(this)
        mBinding.roomAvatar.setOnThrottledClickListener {   selectRoomCover() }
        mBinding.scrollRl.setOnClickListener(this)
        mBinding.rootLayout.setOnClickListener(this)
        // Results arrive through the roomInitInfo observer set up in onViewCreated.
        mRoomInitInfoViewModel.getRoomInitInfo(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.scroll_rl, R.id.root_layout -> {
                hideSoftInput()
            }
            R.id.close_iv -> {
                onCloseClick()
            }
            R.id.btn_create_room -> {
                hideSoftInput()
                // With a cropped cover, creation waits for the upload callback; without one,
                // createRoom runs 225 ms later through etRoomName's handler, after the keyboard
                // was asked to hide.
                if (mFamilyCoverUri != null) {
                    LiveReport.reportRoomActionScene("status_roomcover_change","createroom")
                    uploadRoomCover()
                } else {
                    mBinding.etRoomName.postDelayed(createRoomRunnable, 225)
                }
            }
            else -> {
            }
        }
    }

    private fun onCloseClick() {
        // Closing is ignored while a create request is in flight.
        if (!isCreating) {
            if (activity != null) {
                activity!!.finish()
            }
        }
    }

    override fun onDestroyView() {
        // Drops the watcher and any pending createRoomRunnable so neither fires after the view is
        // gone; afterwards the root component leaves its dispatcher, the event subscription ends
        // and the upload helper is released.
        mBinding.etRoomName.removeTextChangedListener(mTextWatcher)
        mBinding.etRoomName.removeCallbacks(createRoomRunnable)
        super.onDestroyView()
        if (mRootComponent != null) {
            mRootComponent!!.detachFromDispatcher()
        }
        BaseEventSubscriber.unregister(this)
        mUpdateFamilyCoverHelper.release()
    }

    /**
     * Runs on the main thread; storing the URI makes the next create press upload this cover, and
     * the image is previewed in roomAvatar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventImageCropResult(imageCropResultEvent: ImageCropResultEvent) {
        mFamilyCoverUri = imageCropResultEvent.uri
        ImgLoadUtil.loadIntoViewFromLocal(
            this,
            mBinding.roomAvatar,
            mFamilyCoverUri,
            UIUtil.dpToPx(5)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mediaPickerLauncher = MediaPickerRouter.create(this) { onPickerResult(it) }
        // Caps input at MAX_LENGTH (33) characters; the watcher shows a toast once the trimmed
        // length reaches that cap.
        mBinding.etRoomName.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_LENGTH)))
        mBinding.etRoomName.addTextChangedListener(mTextWatcher)
        KeyboardUtils.showSoftInput(mBinding.etRoomName)

        // Both callbacks return early if the activity is no longer alive. A success stores the
        // path and posts createRoom with no delay, while a failure only shows a toast, because
        // progress has not been shown yet.
        mUpdateFamilyCoverHelper.setCallback(object : OnUploadResultCallBack<String> {
            override fun onSucceed(data: String) {
                if (!ActivityUtils.isActivityAlive(context)) {
                    return
                }
                mCoverPath = data
                mBinding.etRoomName.postDelayed(createRoomRunnable, 0)
            }

            override fun onFailed() {
                if (!ActivityUtils.isActivityAlive(context)) {
                    return
                }
                Toaster.show(R.string.create_room_failed)
            }
        })
        // Fills the grid and preselects the first background when the list is non-empty; the
        // default title is set even when data is null, and the cursor is moved to the end.
        mRoomInitInfoViewModel.roomInitInfo.observe(viewLifecycleOwner, Observer { data ->
            data?.let {
                mBackgroundAdapter.setNewData(data.backgroundList)
                if (!CommonUtil.isNullOrEmpty(data.backgroundList)) {
                    setSelectBg(data.backgroundList?.firstOrNull())
                }
            }
            mBinding.etRoomName.setText(data?.defaultTitle)
            mBinding.etRoomName.setSelection(mBinding.etRoomName.length())
        })

        // A null value means the creation failed; progress is cleared in both cases before the
        // outcome is handled.
        mRoomInitInfoViewModel.createRoomInfo.observe(viewLifecycleOwner, Observer { data ->
            showProgress(false)
            if (data != null) {
                val roomId = data.roomId
                ConfigUtil.setRoomId(roomId)
                // switch to the created room
                (mContext as? LiveActivity)?.switchFragment(
                    2,
                    roomId,
                    data,
                    mBgUrl
                )
                // create room event
                NotifyDispatcher.dispatchEvent(CreateRoomSucceedEvent(roomId))
                LiveReport.reportCreateRoom(1, "useractions")
            } else {
                Toaster.show(R.string.create_room_failed)
                LiveReport.reportCreateRoom(2, "useractions")
            }
        })

        // Null items and the already-selected position are ignored, so tapping the current
        // background again does not reload it.
        mBackgroundAdapter.setOnItemClickListener { adapter, view, position ->
            hideSoftInput()
            val item = mBackgroundAdapter.getItem(position)
            if (item == null || mBackgroundAdapter.isItemSelected(position)) {
                return@setOnItemClickListener
            }
            setSelectBg(item)
        }
    }

    private fun onPickerResult(data: Intent?) {
        // Returns when nothing was picked or the fragment is detached.
        if (data == null || !isAdded) {
            return
        }
        // Hands the picked media to ImagePickerHandler as result code RESULT_OK with request code
        // 24, the same code given to the picker config, with cropping enabled; the aspect ratio
        // comes from LiveActivity and falls back to 1f.
        ImagePickerHandler.create(activity)
            .useDefaultRequestCode()
            .setCropEnabled(true)
            .setNotifyOnResult(true)
            .setTargetAspectRatio((activity as? LiveActivity)?.targetAspectRatio ?: 1f)
            .onActivityResult(24, Activity.RESULT_OK, data)
    }

    private fun selectRoomCover() {
        (activity as? LiveActivity)?.let {
            // Set before launching so that onPickerResult reads the same ratio back for the crop.
            it.targetAspectRatio = 1f
        }
        mediaPickerLauncher.launch(
            AppMediaPickerConfig(
                "room_create_cover",
                24,
                1,
                true,
                false,
                "from_room_setting",
            )
        )
    }

    /**
     * The isCreating guard drops duplicate calls: a double tap with no cover posts two runnables,
     * the first sets isCreating through showProgress(true), and the second returns here.
     */
    private fun createRoom() {
        if (isCreating || !isAlive() || !isAdded) {
            return
        }
        showProgress(true)
        // create room
        val roomName = mBinding.etRoomName.text.toString().trim { it <= ' ' }
        mRoomInitInfoViewModel.createRoom(this, collapseWhitespace(roomName), mCoverPath, mSelectedBgId)
    }

    /**
     * A null background clears both the id and the URL, and the loader then receives a null URL.
     */
    private fun setSelectBg(bg: BackgroundList.Background?) {
        setSelectBgId(bg?.id)
        mBgUrl = bg?.url
        RoomImageLoader.background(this, mBinding.bgView, mBgUrl)
    }

    private fun setSelectBgId(id: String?) {
        mSelectedBgId = id
        mBackgroundAdapter.setSelectItem(mSelectedBgId)
    }

    /**
     * isCreating mirrors the progress bar; when the fragment is not alive, neither the flag nor
     * the button changes.
     */
    private fun showProgress(show: Boolean) {
        if (!isAlive()) {
            return
        }
        isCreating = show
        mBinding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            mBinding.btnCreateRoom.isEnabled = false
            mBinding.btnCreateRoom.text = ""
            mBinding.btnCreateRoom.alpha = 0.4f
        } else {
            mBinding.btnCreateRoom.isEnabled = true
            mBinding.btnCreateRoom.setText(R.string.text_create_room)
            mBinding.btnCreateRoom.alpha = 1.0f
        }
    }

    /**
     * Delegates to a dynamic Proxy whose handler returns null for every call, so beforeTextChanged
     * and onTextChanged do nothing; only afterTextChanged is overridden.
     */
    private fun textWatcher(): TextWatcher {
        // methods other than afterTextChanged go to a no-op proxy
        return object : TextWatcher by (Proxy.newProxyInstance(
            TextWatcher::class.java.classLoader,
            arrayOf(TextWatcher::class.java)
        ) { _, _, _ -> } as TextWatcher) {
            override fun afterTextChanged(s: Editable?) {
                if (!isAlive() || !isAdded) {
                    return
                }
                s?.let {
                    // Uses the trimmed length, so "  ab " counts as 2 and enables the button,
                    // while all spaces count as 0 and disable it at alpha 0.4.
                    val length = it.toString().trim { it <= ' ' }.length
                    if (length >= MAX_LENGTH) {
                        Toaster.show(
                            String.format(
                                Locale.ENGLISH,
                                UIUtil.getString(R.string.tips_msg_create_room_max_length),
                                MAX_LENGTH
                            )
                        )
                    }
                    mBinding.btnCreateRoom.isEnabled = (length > 0)
                    mBinding.btnCreateRoom.alpha = if (length > 0) 1.0f else 0.4f
                }
            }
        }
    }

    private fun uploadRoomCover() {
        // The result comes back through the callback registered in onViewCreated.
        mUpdateFamilyCoverHelper.upload(mFamilyCoverUri, SliceUploadUtil.Scene.SCENE_FAMILY_COVER)
    }

    companion object {
        /**
         * Used both by the input LengthFilter and by the watcher's toast check.
         */
        const val MAX_LENGTH = 33
        private const val NAME_DISPATCHER_START = "NAME_DISPATCHER_START"
    }
}
