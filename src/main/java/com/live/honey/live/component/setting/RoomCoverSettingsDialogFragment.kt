/*
 * A bottom-sheet dialog with four pages where the user picks a room background, a seat background,
 * a room-list cover and a cover frame, then saves all four in one settings request. Child pages
 * report picks through the click-listener callbacks, which store them and enable the save button.
 * Saving either sends the chosen ids at once or first uploads a cropped custom image, turns the
 * returned URL into a background id and then sends the settings. Event-bus handlers bring in crop
 * results and custom-background data, and can ask the child pages to reload. The change button and
 * VIP tip are shown according to the outer page, the first page's inner position and the custom
 * background's data.
 */
package com.live.honey.live.component.setting

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.elmelin.hiui.HJLOG
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.base.ktx.KtxBaseFragment
import com.live.honey.base.request.SliceUploadUtil
import com.live.honey.bean.EmptyResult
import com.live.honey.bean.im.ImBaseTypeData
import com.live.honey.databinding.DialogCoverSettingsBinding
import com.live.honey.live.LiveReport
import com.live.honey.live.bean.BackgroundList
import com.live.honey.live.bean.CustomBackgroundIdBean
import com.live.honey.live.component.bottombar.listener.OnRoomCoverClickListener
import com.live.honey.live.event.CustomRoomBgDataEvent
import com.live.honey.live.request.LiveRoomSaveCustomBackgroundIdRequest
import com.live.honey.live.request.LiveRoomSettingRequest
import com.live.honey.module.feed.dialog.MomentPublishPostingDialog
import com.live.honey.module.me.helper.OnUploadResultCallBack
import com.live.honey.module.me.helper.UpdateFamilyCoverHelper
import com.live.honey.module.message.focus.ui.adapter.SectionsPagerAdapter
import com.live.honey.util.UIUtil
import com.live.honey.view.AbstractBottomDialogFragment
import com.live.honey.widget.imagepicker.ImageCropResultEvent
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RoomCoverSettingsDialogFragment : AbstractBottomDialogFragment<DialogCoverSettingsBinding>(DialogCoverSettingsBinding::inflate), OnRoomCoverClickListener, View.OnClickListener,ChangeStatusListener {

    private var fragmentPagerAdapter: SectionsPagerAdapter? = null
    /**
     * Filled in setupViews in the same order as titleList, so a pager index picks both the child
     * page and its tab title.
     */
    private val fragmentList: ArrayList<KtxBaseFragment<*>> = ArrayList()

    private val titleList: ArrayList<String> = arrayListOf(
        UIUtil.getString(R.string.text_room_bg),
        UIUtil.getString(R.string.text_wheat_bg),
        UIUtil.getString(R.string.text_room_cover),
        UIUtil.getString(R.string.text_cover_frame),
    )

    /**
     * 房间背景
     */
    private var mRoomBgDialogFragment: RoomBackgroundDialogFragment? = null

    /**
     * 房间背景-麦位背景
     */
    private var mRoomSeatBgFragment: RoomSeatBgFragment? = null

    /**
     * 房间背景-房间列表封面
     */
    private var mRoomListItemBgFragment: RoomListItemBgFragment? = null

    /**
     * 房间背景-封面边框
     */
    private var mRoomCoverBorderFragment: RoomCoverBorderFragment? = null

    private var progressDialog: MomentPublishPostingDialog? = null

    /**
     * 选中的房间背景
     */
    private var selectRoomBg: BackgroundList.Background? = null

    /**
     * 选中的麦位背景
     */
    private var selectRoomSeatBg: BackgroundList.Background? = null

    /**
     * 选中的房间列表封面
     */
    private var selectRoomListItemBg: BackgroundList.Background? = null

    /**
     * 选中的封面边框
     */
    private var selectRoomCoverBg: BackgroundList.Background? = null

    private var currentRoomBgPosition: Int = 0

    companion object {

        private const val TAG = "RoomCoverSettingsDialogFragment"

        fun newInstance(): RoomCoverSettingsDialogFragment {
            return RoomCoverSettingsDialogFragment()
        }
    }

    /**
     * Keeps the tab highlight and the change-button visibility in step with the outer pager.
     */
    private val onPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            mCurrentPosition = position
            setTextStatus(position)
            // The change button shows only on the first page when its inner position is 2; for
            // example, page 0 with inner position 1 hides it.
            updateChangeBtnStatus(position == 0 && currentRoomBgPosition == 2)
        }

        override fun onPageScrollStateChanged(position: Int) {
        }
    }


    private var mCurrentTextView: TextView? = null

    /**
     * Removes the fake-bold style from the previously highlighted tab, then bolds the tab at
     * position; if that tab is not a TextView, nothing is bolded and no tab is tracked.
     */
    private fun setTextStatus(position: Int) {
        mCurrentTextView?.apply {
            paint?.apply {
                isFakeBoldText = false
            }
        }
        mCurrentTextView = (mViewBinding.tabLayout.getTabAt(position)) as? TextView
        mCurrentTextView?.apply {
            paint?.apply {
                isFakeBoldText = true
            }
        }
    }

    /**
     * Outer pager index, read by refreshData to decide which of pages 1 to 3 to reload.
     */
    private var mCurrentPosition: Int = 0

    /**
     * Also records the type, which decides later whether save uploads a custom image; for "image"
     * or "gif" the pending custom image is skipped.
     */
    override fun onRoomBackgroundClick(type: String, background: BackgroundList.Background?) {
        mRoomBgType = type
        selectRoomBg = background
        selectRoomBgId = background?.id
        mRoomBgDialogFragment?.setSelectItem(type, background?.id)
        updateSaveBtn(true)
    }

    override fun onRWheatBgClick(background: BackgroundList.Background?) {
        selectRoomSeatBg = background
        updateSaveBtn(true)
    }

    override fun onRoomListItemBgClick(background: BackgroundList.Background?) {
        selectRoomListItemBg = background
        updateSaveBtn(true)
    }

    override fun onRoomCoverFrameClick(background: BackgroundList.Background?) {
        selectRoomCoverBg = background
        updateSaveBtn(true)
    }


    override fun getHeight(): Int {
        // 65 percent of ScreenUtils.getScreenHeight(), truncated, e.g. 2000 gives 1300.
        return (ScreenUtils.getScreenHeight() * 0.65f).toInt()
    }

    override fun getDim(): Float {
        return 0.5f
    }

    /**
     * Builds the four child pages, wires each back to this dialog as its click listener (the first
     * also as its status listener), and attaches the pager and tabs; the save button starts
     * disabled until something is picked.
     */
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        BaseEventSubscriber.register(this)

        fragmentPagerAdapter = SectionsPagerAdapter(childFragmentManager, titleList).apply {
            mRoomBgDialogFragment = RoomBackgroundDialogFragment().apply {
                onClickListener = this@RoomCoverSettingsDialogFragment
                changeBtnStatusListener = this@RoomCoverSettingsDialogFragment
            }
            mRoomBgDialogFragment?.let { fragmentList.add(it) }
            mRoomSeatBgFragment = RoomSeatBgFragment().apply {
                onClickListener = this@RoomCoverSettingsDialogFragment
            }
            mRoomSeatBgFragment?.let { fragmentList.add(it) }
            mRoomListItemBgFragment = RoomListItemBgFragment().apply {
                onClickListener = this@RoomCoverSettingsDialogFragment
            }
            mRoomListItemBgFragment?.let { fragmentList.add(it) }
            mRoomCoverBorderFragment = RoomCoverBorderFragment().apply {
                onClickListener = this@RoomCoverSettingsDialogFragment
            }
            mRoomCoverBorderFragment?.let { fragmentList.add(it) }
            setData(fragmentList)
        }
        mViewBinding.viewPager.adapter = fragmentPagerAdapter
        // Keeps every page alive once created, so refreshData can reach pages that are off screen.
        mViewBinding.viewPager.offscreenPageLimit = fragmentList.size
        mViewBinding.tabLayout.setViewPager(mViewBinding.viewPager)
        mViewBinding.viewPager.addOnPageChangeListener(onPageChangeListener)
        // Upload success stores the URL and goes on to request a background id; failure only
        // closes the progress dialog.
        mUpdateCustomBgHelper.setCallback(object : OnUploadResultCallBack<String> {
            override fun onSucceed(data: String) {
                mRoomCustomBgUrl = data
                getCustomBgId()
            }

            override fun onFailed() {
                progressDialogDismiss()
            }
        })
        setTextStatus(0)
        mViewBinding.saveBtn.setOnClickListener(this)
        mViewBinding.changeBtn.setOnClickListener(this)
        updateSaveBtn(false)
    }

    private val mUpdateCustomBgHelper by lazy { UpdateFamilyCoverHelper(context) }

    override fun layoutId(): Int {
        return R.layout.dialog_cover_settings
    }

    /**
     * Save shows progress and disables itself to block a second tap while a request is running.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.saveBtn -> {
                progressDialogShow()
                updateSaveBtn(false)
                // Uploads only when a cropped image is pending, it was not already turned into an
                // id by an earlier failed save, and no server background of type "image" or "gif"
                // is chosen; otherwise the ids are sent directly.
                if (mRoomCustomBgUri != null && !isUploadCustomBg() && !isSelectServerBg()) {
                    uploadRoomCustomBg()
                } else {
                    updateBackground()
                }
            }

            R.id.changeBtn -> {
                mRoomBgDialogFragment?.changeCustomBg()
            }
        }
    }

    /**
     * Tears down in reverse of setup: the pager listener, the bus subscription and the upload
     * helper, then clears custom-image state and any open progress dialog.
     */
    override fun onDestroyView() {
        mViewBinding.viewPager.removeOnPageChangeListener(onPageChangeListener)
        super.onDestroyView()
        BaseEventSubscriber.unregister(this)
        mUpdateCustomBgHelper.release()
        resetCustomBg()
        progressDialogDismiss()
    }

    /**
     * Dismisses only a dialog that is both showing and added, but always drops the reference, so
     * the next show builds a new one.
     */
    private fun progressDialogDismiss() {
        if (progressDialog != null && progressDialog?.isShowing() == true) {
            if (progressDialog?.isAdded() == true) {
                progressDialog?.dismiss()
            }
        }
        progressDialog = null
    }

    /**
     * Does nothing when the host activity is not alive; otherwise reuses or creates the progress
     * dialog and shows it on the activity's fragment manager.
     */
    private fun progressDialogShow() {
        if (ActivityUtils.isActivityAlive(activity)) {
            if (progressDialog == null) {
                progressDialog = MomentPublishPostingDialog()
            }

            if (progressDialog != null && progressDialog?.isShowing() == false) {
                progressDialog?.show(
                    activity?.supportFragmentManager,
                    "MomentPublishPostingDialog"
                )
            }
        }
    }

    /**
     * Id returned for the last uploaded custom image; mLastCustomSelectBgId holds the same id
     * after a settings request fails, so a retry can reuse it.
     */
    private var mCustomSelectBgId: String? = null
    private var mLastCustomSelectBgId: String? = null

    /**
     * 获取自定义背景ID
     */
    private fun getCustomBgId() {
        // An empty URL ends the save here with a failure toast.
        if (TextUtils.isEmpty(mRoomCustomBgUrl)) {
            HJLOG.instance.debug(TAG, "getCustomBgId: mRoomCustomBgUrl is null")
            Toaster.show(com.live.honey.R.string.tips_msg_save_failed)
            progressDialogDismiss()
            return
        }
        LiveRoomSaveCustomBackgroundIdRequest(mRoomCustomBgUrl)
            .holdBy(this)
            .execute(object : RequestCallback<CustomBackgroundIdBean>() {
                override fun onSuccess(code: Int, data: CustomBackgroundIdBean?) {
                    super.onSuccess(code, data)
                    mCustomSelectBgId = data?.backgroundId
                    // The uploaded image's id becomes the room-background id sent by
                    // updateBackground.
                    selectRoomBgId = data?.backgroundId
                    updateBackground()
                }

                override fun onError(code: Int, em: String?) {
                    super.onError(code, em)
                    progressDialogDismiss()
                }
            })
    }


    /**
     * Room-background id sent on save, set either by a list pick or by the custom-upload path.
     */
    private var selectRoomBgId: String? = null
    /**
     * One of "image", "gif" or "custom" as used by this class, or a type passed in by a child
     * page.
     */
    private var mRoomBgType: String? = null


    private fun isSelectServerBg(): Boolean {
        return mRoomBgType == "image" || mRoomBgType == "gif"
    }

    /**
     * True when the current custom id already went through a failed save; for example, after an
     * upload returned id A and the settings request failed, both ids are A, so the next save skips
     * re-uploading.
     */
    private fun isUploadCustomBg(): Boolean {
        return !TextUtils.isEmpty(mLastCustomSelectBgId) && TextUtils.equals(
            mCustomSelectBgId,
            mLastCustomSelectBgId
        )
    }

    /**
     * Returns at once if the host activity is gone.
     */
    private fun updateBackground() {
        if (!ActivityUtils.isActivityAlive(context)) {
            return
        }
        // Sends all four selections together; any one may be null.
        LiveRoomSettingRequest(selectRoomBgId, selectRoomListItemBg?.id, selectRoomCoverBg?.id, selectRoomSeatBg?.id)
            .holdBy(this)
            .execute(object : RequestCallback<EmptyResult>() {
                override fun onSuccess(code: Int, data: EmptyResult) {
                    super.onSuccess(code, data)
                    progressDialogDismiss()
                    reportRoomCoverSave()
                    Toaster.show(R.string.text_room_design_saved)
                    // On success the whole sheet closes after reporting and a toast.
                    dismiss()
                }

                override fun onError(code: Int, em: String) {
                    super.onError(code, em)
                    progressDialogDismiss()
                    updateSaveBtn(true)
                    // Re-enables save and remembers the uploaded id so the retry goes straight to
                    // this request.
                    mLastCustomSelectBgId = mCustomSelectBgId
                }
            })
    }

    /**
     * Each flag is 1 when its id is non-empty, else 0; for example, only a seat background chosen
     * gives 0, 1, 0, 0.
     */
    private fun reportRoomCoverSave() {
        val selectBgId: Int = if (TextUtils.isEmpty(selectRoomBgId)) 0 else 1
        val selectMicId: Int = if (TextUtils.isEmpty(selectRoomSeatBg?.id)) 0 else 1
        val roomBannerId: Int = if (TextUtils.isEmpty(selectRoomListItemBg?.id)) 0 else 1
        val borderId: Int = if (TextUtils.isEmpty(selectRoomCoverBg?.id)) 0 else 1
        LiveReport.reportRoomCoverSave(
            getReportType(),
            selectBgId,
            selectMicId, roomBannerId, borderId
        )

    }

    /**
     * Clears every piece of custom-image state, so the next save cannot reuse an old URL or id.
     */
    private fun resetCustomBg() {
        mRoomCustomBgUri = null
        mCustomSelectBgId = null
        mLastCustomSelectBgId = null
        mRoomCustomBgUrl = null
    }

    /**
     * Maps the background type to a report code: "image" 1, "gif" 2, "custom" 3, anything else
     * including null 0.
     */
    private fun getReportType(): Int {
        return when (mRoomBgType) {
            "image" -> 1
            "gif" -> 2
            "custom" -> 3
            else -> {
                0
            }
        }
    }

    /**
     * Both null and false disable the button and dim it to 40 percent opacity.
     */
    private fun updateSaveBtn(status: Boolean? = false) {
        mViewBinding.apply {
            saveBtn.isEnabled = status == true
            saveBtn.alpha = if (status == true) 1.0f else 0.4f
        }
    }

    /**
     * 上传房间自定义背景
     */
    private fun uploadRoomCustomBg() {
        // The result arrives through the callback set in setupViews.
        mUpdateCustomBgHelper.upload(mRoomCustomBgUri, SliceUploadUtil.Scene.SCENE_ROOM_BACKGROUND)
    }


    /**
     * Local cropped image waiting for upload; mRoomCustomBgUrl is its uploaded address.
     */
    private var mRoomCustomBgUri: Uri? = null
    private var mRoomCustomBgUrl: String? = null

    /**
     * A new crop first wipes earlier custom state so the new image is always uploaded; a null uri
     * leaves everything cleared and the buttons unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventImageCropResult(event: ImageCropResultEvent) {
        resetCustomBg()
        mRoomCustomBgUri = event.uri
        if (mRoomCustomBgUri != null) {
            mRoomBgDialogFragment?.updateCustomBg(event.uri)
            mRoomBgType = "custom"
            updateSaveBtn(true)
            refreshChangeBtnText(true)
        }
    }

    /**
     * Called by the background page with its inner position; only position 2 counts as custom and
     * shows the change button.
     */
    override fun notifyShowFragment(position: Int) {
        currentRoomBgPosition = position
        updateChangeBtnStatus(isCustomBg())
    }

    private fun isCustomBg():Boolean{
        return currentRoomBgPosition == 2
    }


    /**
     * Picks the change-button label: one text when a custom image exists, the upload text
     * otherwise.
     */
    private fun refreshChangeBtnText(isCustom: Boolean) {
        mViewBinding.changeBtn.text = UIUtil.getString(
            if (isCustom) {
                R.string.text_change_avatar
            } else {
                R.string.text_room_cover_upload
            }
        )
    }

    private var customRoomBg: BackgroundList.Background? = null

    /**
     * Stores the custom background so the VIP tip and change-button label follow its tip and
     * thumbnail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventCustomRoomBg(event: CustomRoomBgDataEvent?) {
        customRoomBg = event?.background
        refreshChangeBtnVip()
    }

    /**
     * Only messages whose type equals 9 trigger a reload; null or other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRechargeVipRedDot(data: ImBaseTypeData?) {
        if (data != null) {
            if (data.type == 9) {
                refreshData()
            }
        }
    }

    /**
     * The background page is reloaded whenever it is added and alive; of the other pages, only the
     * one the outer pager currently shows is reloaded.
     */
    private fun refreshData() {
        if (mRoomBgDialogFragment != null && mRoomBgDialogFragment?.isAdded() == true) {
            if (mRoomBgDialogFragment?.isAlive() == true) {
                mRoomBgDialogFragment?.refreshData()
            }
        }
        when (mCurrentPosition) {
            1 -> {
                if (mRoomSeatBgFragment != null && mRoomSeatBgFragment?.isAdded() == true) {
                    if (mRoomSeatBgFragment?.isAlive() == true) {
                        mRoomSeatBgFragment?.refreshData()
                    }
                }
            }

            2 -> {
                if (mRoomListItemBgFragment != null && mRoomListItemBgFragment?.isAdded() == true) {
                    if (mRoomListItemBgFragment?.isAlive() == true) {
                        mRoomListItemBgFragment?.refreshData()
                    }
                }
            }

            3 -> {
                if (mRoomCoverBorderFragment != null && mRoomCoverBorderFragment?.isAdded() == true) {
                    if (mRoomCoverBorderFragment?.isAlive() == true) {
                        mRoomCoverBorderFragment?.refreshData()
                    }
                }
            }

            else -> {

            }
        }
    }

    /**
     * The tip is shown only when a custom background exists and its tip is non-empty; the button
     * label follows whether the thumbnail is non-empty.
     */
    private fun refreshChangeBtnVip(){
        if (customRoomBg != null) {
            val tip = customRoomBg?.tip
            if (!TextUtils.isEmpty(tip)) {
                mViewBinding.vipCoverTv.visibility = View.VISIBLE
                mViewBinding.vipCoverTv.text = tip
            } else {
                mViewBinding.vipCoverTv.visibility = View.GONE
            }
        } else {
            mViewBinding.vipCoverTv.visibility = View.GONE
        }
        refreshChangeBtnText(!TextUtils.isEmpty(customRoomBg?.thumbnail))
    }

    /**
     * Hides with GONE, so the change button's area takes no space when hidden.
     */
    private fun updateChangeBtnStatus(isCustomBg: Boolean){
        if (isCustomBg){
            mViewBinding.changeBtnView.visibility = View.VISIBLE
        }else{
            mViewBinding.changeBtnView.visibility = View.GONE
        }
    }
}
