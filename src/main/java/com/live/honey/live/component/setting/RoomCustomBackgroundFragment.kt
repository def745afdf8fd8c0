/*
 * Shows and manages one custom room background slot. refreshData fetches the "custom" background
 * list, keeps its first entry, loads that entry's thumbnail into the slot and broadcasts it.
 * Tapping the slot does one of three things: it opens the album picker or a lock dialog when the
 * slot is empty, does nothing when the slot is already selected, or otherwise reports the choice
 * to onClickListener and dispatches RoomBackgroundChangeEvent. A locally picked image (customUri)
 * takes precedence over the server entry in click, selection and tag logic. openAlbum stores a
 * 9:16 aspect ratio on LiveActivity, and onPickerResult later reads it back as the crop ratio, so
 * the picker must be launched through openAlbum.
 */
package com.live.honey.live.component.setting

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.elmelin.hiui.util.setOnThrottledClickListener
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.databinding.FragmentRoomCustomBackgroundBinding
import com.live.honey.live.LiveActivity
import com.live.honey.live.bean.BackgroundList
import com.live.honey.live.component.bottombar.listener.OnRoomCoverClickListener
import com.live.honey.live.event.CustomRoomBgDataEvent
import com.live.honey.live.event.RoomBackgroundChangeEvent
import com.live.honey.live.request.LiveRoomBackgroundListRequest
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.view.AbstractKtxBaseFragment
import com.live.honey.view.MaterialDialogFactory
import com.live.honey.widget.imagepicker.ImagePickerHandler
import com.live.honey.widget.mediapicker.AppMediaPickerConfig
import com.live.honey.widget.mediapicker.MediaPickerLauncher
import com.live.honey.widget.mediapicker.MediaPickerRouter
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.innergoto.GotoHelper

class RoomCustomBackgroundFragment : AbstractKtxBaseFragment<FragmentRoomCustomBackgroundBinding>(FragmentRoomCustomBackgroundBinding::inflate), View.OnClickListener {
    /**
     * First entry of the server's custom list; stays null until refreshData succeeds with a
     * non-empty list.
     */
    private var customRoomBg: BackgroundList.Background? = null
    private var selectedImg: View? = null
    private var updateCustomImage: ImageView? = null
    private var customTagIv: ImageView? = null
    private var isSelected: Boolean = false
    /**
     * Locally picked image; when set it overrides customRoomBg, and onDestroyView clears it so a
     * new view starts from the server state.
     */
    private var customUri: Uri? = null
    /**
     * Assigned in initOnCreateView, so calling openAlbum before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mediaPickerLauncher: MediaPickerLauncher

    var onClickListener: OnRoomCoverClickListener? = null

    override fun initOnCreateView() {
        super.initOnCreateView()
        // The picker's result Intent is routed to onPickerResult.
        mediaPickerLauncher = MediaPickerRouter.create(this) { data ->
            onPickerResult(data)
        }
        val root = mBinding.root
        selectedImg = root.findViewById(R.id.selected_iv)
        updateCustomImage = root.findViewById(R.id.update_custom_image)
        customTagIv = root.findViewById(R.id.custom_tag_iv)
        updateCustomImage?.setOnThrottledClickListener {
            handleCustomImageClick()
        }
        refreshData()
    }

    private fun handleCustomImageClick() {
        // The slot is empty when there is neither a local image nor a server thumbnail, so the tap
        // goes to the lock dialog or the album instead of selecting.
        if (customUri == null && TextUtils.isEmpty(customRoomBg?.thumbnail)) {
            changeCustomBg()
            return
        }
        // Tapping an already selected slot does nothing; otherwise the local Uri is sent in
        // preference to the server URL.
        if (!isSelected) {
            onClickListener?.onRoomBackgroundClick("custom", customRoomBg)
            if (null != customUri) {
                NotifyDispatcher.dispatchEvent(RoomBackgroundChangeEvent(false, "", customUri))
            } else {
                NotifyDispatcher.dispatchEvent(RoomBackgroundChangeEvent(false, customRoomBg?.url))
            }
        }
    }

    override fun onClick(v: View?) {
    }

    private fun isSelected(data: BackgroundList?): Boolean {
        customRoomBg?.let {
            // Selected only when the entry is unlocked and its id equals the list's selected id; a
            // null entry gives false.
            if (!it.isLock && TextUtils.equals(it.id, data?.getSelected())) {
                return true
            }
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onClickListener = null
        customUri = null
    }

    fun refreshData() {
        LiveRoomBackgroundListRequest("custom").holdBy(this).execute(object : RequestCallback<BackgroundList>() {
            override fun onSuccess(code: Int, response: BackgroundList?) {
                super.onSuccess(code, response)
                // Only the first list entry is used; a null or empty response leaves the previous
                // state untouched.
                if (response != null && !response.getList().isNullOrEmpty()) {
                    customRoomBg = response.getList()?.get(0)
                    setSelected(isSelected(response))
                    if (!TextUtils.isEmpty(customRoomBg?.thumbnail)) {
                        ImgLoadUtil.loadIntoView(this@RoomCustomBackgroundFragment, updateCustomImage, customRoomBg?.thumbnail, UIUtil.dpToPx(8))
                    }
                    // Other components receive the entry even when it has no thumbnail.
                    NotifyDispatcher.dispatchObject(CustomRoomBgDataEvent(customRoomBg))
                }
            }

            override fun onError(code: Int, em: String) {
                super.onError(code, em)
            }
        })
    }

    private fun setSelected(selected: Boolean) {
        isSelected = selected
        if (isSelected) {
            customTagIv?.visibility = View.VISIBLE
            customTagIv?.setImageResource(R.drawable.ic_background_selected)
            selectedImg?.setBackgroundResource(R.drawable.bg_oval_background_selected)

        } else {
            // When unselected, the tag shows the "add custom" icon only for an empty slot;
            // otherwise it is hidden so the thumbnail shows uncovered.
            if (null == customUri && TextUtils.isEmpty(customRoomBg?.thumbnail)) {
                customTagIv?.visibility = View.VISIBLE
                customTagIv?.setImageResource(R.drawable.icon_room_custom_background)
            } else {
                customTagIv?.visibility = View.GONE
            }

            // Resource 0 removes the selection ring.
            selectedImg?.setBackgroundResource(0)
        }
    }

    fun setSelectItem(type: String, id: String?) {
        if (customUri == null) {
            // Without a local image, the slot is selected only if ids match and the entry is
            // unlocked, e.g. id "5" vs "5" unlocked gives true, locked gives false.
            setSelected(TextUtils.equals(customRoomBg?.getId(), id) && customRoomBg != null && !customRoomBg!!.isLock())
        } else {
            // With a local image, the slot is deselected by any "gif" type or by an "image" type
            // with a non-empty id, while for example "image" with a null id selects it.
            if (!TextUtils.isEmpty(id) && "image" == type || "gif" == type) {
                setSelected(false)
            } else {
                setSelected(true)
            }
        }
    }

    fun updateCustomBg(uri: Uri?) {
        // A null uri is ignored; otherwise the local image becomes the selected background and is
        // broadcast with an empty URL.
        if (uri != null) {
            this.customUri = uri
            setSelected(true)
            ImgLoadUtil.loadIntoViewUri(this, updateCustomImage, uri, UIUtil.dpToPx(8))
            NotifyDispatcher.dispatchEvent(RoomBackgroundChangeEvent(false, "", customUri))
        }
    }

    fun changeCustomBg() {
        // For a locked entry, a dialog shows popupTip with a button labelled popupButtonTip or,
        // failing that, confirm, and the button opens gotoAction if it is non-empty; if no dialog
        // can be created, nothing is shown.
        if (customRoomBg != null && customRoomBg!!.isLock) {
            val dialog = MaterialDialogFactory.createDialog(context)
            if (dialog != null) {
                dialog.message(text = customRoomBg?.popupTip)
                val buttonText = customRoomBg?.popupButtonTip ?: UIUtil.getString(R.string.confirm)
                dialog.positiveButton(text = buttonText) { _ ->
                    if (!TextUtils.isEmpty(customRoomBg?.gotoAction)) {
                        GotoHelper.openGoto(dialog.context, customRoomBg?.gotoAction)
                    }
                }
                dialog.show()
            }
        } else {
            openAlbum()
        }
    }

    private fun onPickerResult(data: Intent?) {
        // A null Intent, such as from a cancelled pick, is ignored, and results that arrive while
        // the fragment is detached are dropped because activity would be null.
        data ?: return
        if (isAdded) {
            ImagePickerHandler.create(activity)
                .useDefaultRequestCode()
                .setCropEnabled(true)
                .setNotifyOnResult(true)
                .setTargetAspectRatio((activity as? LiveActivity)?.targetAspectRatio ?: 1.0f)
                .onActivityResult(24, Activity.RESULT_OK, data)
        }
    }

    private fun openAlbum() {
        (activity as? LiveActivity)?.targetAspectRatio = 9f / 16f
        mediaPickerLauncher.launch(
            AppMediaPickerConfig("room_background", 24, 1, true, false, "from_room_background")
        )
    }

    companion object {
        const val DEFAULT_CUSTOM_ID = "1"
    }
}
