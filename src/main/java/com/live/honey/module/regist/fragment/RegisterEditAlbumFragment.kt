/*
 * Runs a registration step where the user fills a fixed grid of six photo slots, uploads the
 * filled ones and submits the album, or skips it. The slots live in backgrounds, which the adapter
 * and the drag callback share. Tapping an empty slot opens the media picker. Tapping a filled slot
 * offers change or delete. A cropped image comes back through registerAlbumCropListener, which
 * writes its path and Uri into a slot and enables the save button. Saving uploads each filled
 * path, maps the results into uploadList, sends it as JSON, and calls callBack.onNext once the
 * request succeeds.
 */
package com.live.honey.module.regist.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.Gson
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.dialog.fragment.CompatDialogInterface
import com.talvetra.image.imagepicker.internal.utils.ContentUriUtils
import com.live.honey.R
import com.live.honey.base.ktx.KtxLazyFragment
import com.live.honey.base.request.SliceUploadUtil
import com.live.honey.base.request.ZQSliceUploadUtil
import com.live.honey.base.request.ZQUploadCallBackAdapter
import com.live.honey.bean.PersonalInfo
import com.live.honey.bean.UploadBean
import com.live.honey.databinding.FragmentEditAlbumBinding
import com.live.honey.module.config.ConfigUtil
import com.live.honey.module.feed.dialog.BottomListDialogFragment
import com.live.honey.module.login.manager.DeviceOnlyIdManager
import com.live.honey.module.me.adapter.BackgroundAdapter
import com.live.honey.module.regist.RegisterReport
import com.live.honey.module.regist.api.AlbumUploadRequest
import com.live.honey.module.regist.callback.RegisterCallBack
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
import com.live.honey.widget.mediapicker.AppMediaPickerConfig
import com.live.honey.widget.mediapicker.MediaPickerLauncher
import com.live.honey.widget.mediapicker.MediaPickerRouter
import com.welvavik.core.api.base.BaseApiBean
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.ActivityUtils
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter

class RegisterEditAlbumFragment : KtxLazyFragment<FragmentEditAlbumBinding>(FragmentEditAlbumBinding::inflate), View.OnClickListener, IDragListener {

    companion object

    /**
     * Called with onNext after a successful submit, for both save and skip, even if the fragment
     * is no longer added by then.
     */
    var callBack: RegisterCallBack? = null
    /**
     * Rebuilt by buildUploadList from the upload results, with one entry per filled slot in grid
     * order. submitAlbum serializes exactly this list.
     */
    val uploadList = arrayListOf<PersonalInfo.Background>()
    /**
     * An empty url marks an empty slot. loadData pads or trims this list to six entries before the
     * adapter is built on it.
     */
    val backgrounds = arrayListOf<PersonalInfo.Background>()

    private var adapter : BackgroundAdapter? = null

    private var uploadUtil : ZQSliceUploadUtil? = null
    /**
     * Set by a drag, a crop or a delete. It is the only thing that enables the save button, and
     * nothing here resets it.
     */
    private var albumChanged = false
    /**
     * True when the picker was opened for slot 0. It selects the circular dimmed layer in both
     * crop handler builders.
     */
    private var coverMode = false
    /**
     * The slot that a "change picture" action should overwrite, or -1 when there is none. It is
     * cleared after every applied crop.
     */
    private var pendingIndex = -1
    /**
     * Assigned in onViewCreated, so launching the picker before that would hit an uninitialized
     * lateinit property.
     */
    private lateinit var mediaPickerLauncher: MediaPickerLauncher

    override fun loadData() {
        // Normalizes the list to exactly six slots. For example, 2 entries get 4 empty Background
        // objects appended, and 8 entries lose indices 6 and 7.
        if(backgrounds.size < 6){
            for(i in 0  until  6- backgrounds.size){
                backgrounds.add(PersonalInfo.Background())
            }
        }else if(backgrounds.size > 6){
            backgrounds.subList(6, backgrounds.size).clear()
        }
        initView()
    }

    override fun onDrag() {
        // Reordering by drag counts as a change, so save becomes available even with no new photo.
        albumChanged = true
        refreshSaveButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the callback installed by saveAlbum, whose handlers touch the loading dialog and
        // this fragment's state.
        uploadUtil?.clearCallBack()
    }

    private val registerAlbumCropListener = object : ImagePickerHandler.OnImageCropResultListener {
        override fun onSucceed(requestCode: Int, uri: Uri, message: String?) {
            // Only results tagged 275 are applied, the code that launchMediaPicker and both
            // handler builders use. Crop errors are ignored.
            if (requestCode == 275) {
                val path = ContentUriUtils.getPath(context, uri)
                applyCroppedImage(path!!, uri)
                adapter?.notifyDataSetChanged()
            }
        }

        override fun onError(errorMsg: String) {
        }
    }

    private fun applyCroppedImage(path: String, uri: Uri) {
        albumChanged = true
        // Picks the target slot: pendingIndex if a change is pending, else the first empty slot,
        // else slot 0. For example, urls [a, b, "", ...] with nothing pending give index 2, and
        // six filled slots give 0.
        var targetIndex = backgrounds.indexOfFirst { TextUtils.isEmpty(it.url) }
        if (targetIndex == -1) targetIndex = 0
        if (pendingIndex != -1) targetIndex = pendingIndex
        if (backgrounds.size > 0) {
            backgrounds[targetIndex].url = path
            backgrounds[targetIndex].uri = uri
        }
        refreshSaveButton()
        pendingIndex = -1
    }

    private fun refreshSaveButton() {
        // Skips the update once the fragment's view or attachment is gone, since the callers
        // include async picker results.
        if (!isAlive() || !isAdded) return
        mBinding.registerEditAlbumSaveBtn.run {
            isEnabled = albumChanged
            isSelected = albumChanged
        }
    }

    /**
     * Opens the sheet for a filled slot. Its item keys "edit" and "delete" are what
     * onPhotoOptionSelected switches on.
     */
    private fun coverOperate(position: Int) {
        val fragmentActivity = activity ?: return
        if (!ActivityUtils.isActivityAlive(fragmentActivity)) {
            return
        }
        val dialogFragment = BottomListDialogFragment.newInstance()

        val items = mutableListOf<IBottomSheetItem>().apply {
            add(SimpleTextBottomSheetItem("edit", UIUtil.getString(R.string.text_change_picture), R.color.color_161822, 0))
            add(SimpleTextBottomSheetItem("delete", UIUtil.getString(R.string.text_delete_picture), R.color.color_ff3b2f, 0, true))
        }
        dialogFragment.setItems(items)
        dialogFragment.setItemSelectListener { item, _ ->
            onPhotoOptionSelected(position, item)
        }
        dialogFragment.setOnDismissListener(object : CompatDialogInterface.OnDismissListener {
            override fun onDismiss() {
            }
        })
        dialogFragment.show(fragmentActivity.supportFragmentManager, "BottomListDialogFragment")
    }

    private fun onPhotoOptionSelected(position: Int, item: IBottomSheetItem?) {
        val key = item?.key
        when (key) {
            "edit" -> {
                launchPicker(position)
                // The picker result arrives later through the launcher callback, so the index is
                // already set when applyCroppedImage reads it.
                pendingIndex = position
            }
            "delete" -> deletePhoto(position)
            else -> { }
        }
    }

    private fun clearPhoto(position: Int) {
        albumChanged = true
        // Only url is emptied, and the slot's Uri stays. sort() then uses Background's own
        // ordering, so slot positions after a delete follow that comparison.
        backgrounds[position].url = ""
        backgrounds.sort()
        refreshSaveButton()
    }

    /**
     * The adapter and SlideRVCallBack both receive backgrounds, so a drag reorders the same list
     * that saveAlbum later reads.
     */
    private fun initView() {
        mBinding.registerEditAlbumSaveBtn.setOnClickListener(this)

        mBinding.editAlbumRecycleView.layoutManager = GridLayoutManager(context,3)
        mBinding.editAlbumRecycleView.addItemDecoration(GridSpacingItemDecoration(3, UIUtil.dpToPx(8),true))
        adapter = BackgroundAdapter(backgrounds).apply {
            setEditable(true)
        }
        mBinding.editAlbumRecycleView.adapter = adapter
        mBinding.editAlbumRecycleView.itemAnimator = OverShootItemAnimator()
        val callBack = SlideRVCallBack(context, adapter, backgrounds)
        val itemTouchHelper = AnimItemTouchHelper(callBack)
        itemTouchHelper.attachToRecyclerView(mBinding.editAlbumRecycleView)
        callBack.setDragListener(this)
        adapter?.setOnItemChildClickListener { adapter, view, position -> onItemChildClick(adapter, view, position) }

        // The skip button is shown only when ConfigUtil.isCanSkipPhoto is true.
        mBinding.registerEditAlbumSkipBtn.visibility = if(ConfigUtil.isCanSkipPhoto) View.VISIBLE else View.GONE
        mBinding.registerEditAlbumSkipBtn.setOnClickListener(this)
    }


    private fun deletePhoto(position: Int) {
        clearPhoto(position)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Returns false as soon as a filled slot's path has no entry in the map, leaving uploadList
     * partly built. For urls [a, "", b] with a→A and b→B, the result is [A, B]. When getImageSize
     * returns a pair, both of its values go into the Background.
     */
    private fun buildUploadList(uploadPathMap: Map<String,UploadBean>): Boolean{
        uploadList.clear()
        for(i in backgrounds.indices){
            if(!TextUtils.isEmpty(backgrounds[i].url)){
                val path = uploadPathMap[backgrounds[i].url] ?: return false
                val size = uploadUtil?.getImageSize(backgrounds[i].url)
                val background = if (size != null)
                    PersonalInfo.Background(path.url,size.first,size.second)
                else
                    PersonalInfo.Background(path.url)
                uploadList.add(background)
            }
        }
        return true
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // With no adapter, lastIndex falls back to 0, and taps beyond the data are ignored.
        val lastIndex = this.adapter?.data?.size?.minus(1) ?: 0
        if (position > lastIndex) return
        val background = this.adapter?.data?.get(position)
        // The button and the image behave the same way: the picker for an empty slot, the option
        // sheet for a filled one.
        when (view.id) {
            R.id.bottom_btn -> {
                if (TextUtils.isEmpty(background?.url)) {
                    launchPicker(position)
                } else {
                    coverOperate(position)
                }
            }
            R.id.imageview -> {
                if (TextUtils.isEmpty(background?.url)) {
                    launchPicker(position)
                } else {
                    coverOperate(position)
                }
            }
            else -> { }
        }
    }

    /**
     * skip is null for a normal save and "1" from onSkipConfirmed. If serialization throws, the
     * request is still sent with an empty albumJson.
     */
    fun submitAlbum(skip: String? = null) {
        var albumJson = ""
        try {
            val gson = Gson()
            albumJson = gson.toJson(uploadList)
        }catch (e: Exception){
            HJLOG.error(TAG,e.toString())
        }
        val request = AlbumUploadRequest(albumJson,skip,DeviceOnlyIdManager.deviceId, DeviceOnlyIdManager.openAnmsId)
        request.execute(object : RequestCallback<BaseApiBean>(){
            override fun onError(code: Int, em: String) {
                super.onError(code, em)
                // The toast and the loading dialog are touched only while the fragment is added.
                if(isAdded) {
                    Toaster.show(em)
                    hideDialogLoading()
                }
            }

            override fun onSuccess(code: Int, resp: BaseApiBean?) {
                super.onSuccess(code, resp)
                if(isAdded)
                    hideDialogLoading()
                callBack?.onNext()
            }

        })
    }


    override fun onClick(view: View) {
        when (view.id) {
            R.id.registerEditAlbumSaveBtn -> saveAlbum()
            R.id.registerEditAlbumSkipBtn -> {
                if(!ActivityUtils.isActivityAlive(activity)) return
                val confirmDialog = MaterialDialogFactory.createSkipDialog(activity) { dialog ->
                    onSkipConfirmed(dialog)
                }
                confirmDialog?.message(R.string.text_skip_album_tips)
                confirmDialog?.show()
            }
        }
    }

    /**
     * Collects the filled paths in slot order and requires at least one, showing a toast
     * otherwise. The uploader is created once and reused, but its callback is replaced on every
     * save.
     */
    private fun saveAlbum() {
        val imagePathList = ArrayList<String>()
        backgrounds.forEach {
            if(!TextUtils.isEmpty(it.url)){
                imagePathList.add(it.url)
            }
        }
        if(imagePathList.size < 1){
            Toaster.show(UIUtil.getString(R.string.text_min_album))
            return
        }
        showDialogLoading()
        if(uploadUtil == null) {
            uploadUtil = ZQSliceUploadUtil.getInstance("/rawapi/media/upload", SliceUploadUtil.MediaType.MediaType_JPG, SliceUploadUtil.Scene.SCENE_PERSONAL_AVATAR)
        }
        uploadUtil?.setCallBack(object : ZQUploadCallBackAdapter(){
            override fun onFail() {
                super.onFail()
                hideDialogLoading()
            }
            override fun onAllUploaded(pathMap: Map<String, UploadBean>) {
                super.onAllUploaded(pathMap)
                // If the activity is gone, this returns without hiding the loading dialog or
                // submitting.
                if(!ActivityUtils.isActivityAlive(activity)) return
                // Submits only when every local path resolved to an uploaded URL. Otherwise it
                // stops loading and reports a save failure.
                if(buildUploadList(pathMap)){
                    submitAlbum()
                    RegisterReport.send("status_finish_pic")
                } else {
                    hideDialogLoading()
                    Toaster.show(R.string.tips_msg_save_failed)
                }
            }
        })
        uploadUtil?.uploadFiles(imagePathList)
    }

    fun launchPicker(position: Int) {
        if(!ActivityUtils.isActivityAlive(activity)) return
        // Remembers whether the cover slot is being replaced, so the crop step can use the
        // circular layer.
        coverMode = position == 0
        launchMediaPicker()
    }

    private fun launchMediaPicker() {
        // Allows one image with crop and no camera capture. Request code 275 must match the check
        // in registerAlbumCropListener.
        mediaPickerLauncher.launch(
            AppMediaPickerConfig(
                requestScene = "register_edit_album",
                requestCode = 275,
                maxSelectCount = 1,
                needCrop = true,
                needCapture = false,
                from = "from_register"
            )
        )
    }

    /**
     * Submits whatever uploadList holds, which is empty unless an earlier save reached
     * onAllUploaded.
     */
    private fun onSkipConfirmed(dialog: MaterialDialog) {
        showDialogLoading()
        submitAlbum("1")
        RegisterReport.send("click_login_skippic")
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // hand the crop screen's result back to the picker handler
        if (requestCode == 69) {
            // Uses the same builder settings as onPickerResult, so a result arriving here with
            // code 69 still reaches registerAlbumCropListener tagged 275.
            ImagePickerHandler.create(context)
                .setCropEnabled(true)
                .setCircleDimmedLayer(coverMode)
                .setTargetAspectRatio(getAspectRatio())
                .setTargetCropAspectRatio(getBackgroundRatio())
                .setNotifyOnResult(false)
                .setRequestCode(275)
                .setOnImageCropResultListener(registerAlbumCropListener)
                .onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun onPickerResult(data: Intent?) {
        // A null result or a detached fragment is ignored. Otherwise the picked data is fed to the
        // handler as an OK result for 275, with crop enabled.
        if (data == null || !isAdded) return
        ImagePickerHandler.create(context)
            .setCropEnabled(true)
            .setCircleDimmedLayer(coverMode)
            .setTargetAspectRatio(getAspectRatio())
            .setTargetCropAspectRatio(getBackgroundRatio())
            .setNotifyOnResult(false)
            .setRequestCode(275)
            .setOnImageCropResultListener(registerAlbumCropListener)
            .onActivityResult(275, Activity.RESULT_OK, data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the launcher whose result feeds onPickerResult. It must run before any
        // launchPicker call can reach mediaPickerLauncher.
        mediaPickerLauncher = MediaPickerRouter.create(this) { data ->
            onPickerResult(data)
        }
    }
}
