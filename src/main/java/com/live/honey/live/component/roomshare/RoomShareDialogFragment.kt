/*
 * Dialog that previews a room and a chat target, then shares the room to that target. Callers
 * supply the target through setShareTargetData and the room through setRoomProfileFull. loadData
 * renders avatar, name, cover, cover border, owner and lock state from those fields, so the
 * setters must run before it. Tapping share reports the click, starts RoomShareRequest with the
 * chat type and id, calls listener and dismisses at once. A success toast appears only if the
 * request succeeds. Cancel just dismisses.
 */
package com.live.honey.live.component.roomshare

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.elmelin.hiui.listener.OnSingleConfirmListener
import com.live.honey.R
import com.live.honey.databinding.DialogRoomShareLayoutBinding
import com.live.honey.live.LiveReport
import com.live.honey.live.bean.RoomProfileFullBean
import com.live.honey.live.request.RoomShareRequest
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.RoomImageLoader
import com.live.honey.util.glide.SvgaLoaderCallback
import com.live.honey.util.glide.UserImageLoader
import com.live.honey.view.AbstractBaseDialogFragment
import com.welvavik.core.api.base.BaseApiBean
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.toast.Toaster

class RoomShareDialogFragment() :
    AbstractBaseDialogFragment<DialogRoomShareLayoutBinding>(DialogRoomShareLayoutBinding::inflate), View.OnClickListener {
    /**
     * Called on every share tap right after the request is started, without waiting for its
     * result.
     */
    var listener: OnSingleConfirmListener? = null
    /**
     * Target chat type and id are passed unchanged to RoomShareRequest; icon and name only fill
     * the preview header.
     */
    private var mChatType: String? = null
    private var mChatId: String? = null
    private var mIcon: String? = null
    private var mName: String? = null

    /**
     * Room profile read by loadData; a null bean leaves the texts empty, hides cover, border and
     * lock, and shows the empty cover placeholder.
     */
    private var mProfileBean: RoomProfileFullBean? = null

    override fun layoutId(): Int {
        return R.layout.dialog_room_share_layout
    }

    override fun getDim(): Float {
        return 0.5f
    }

    /**
     * Width is a fixed 315 dp converted to pixels, and the height wraps the content.
     */
    override fun getWidthAndHeight(): IntArray {
        return intArrayOf(UIUtil.dpToPx(315), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        mViewBinding.cancelTv.setOnClickListener(this)
        mViewBinding.shareTv.setOnClickListener(this)
    }

    override fun loadData() {
        UserImageLoader.avatar(this, mViewBinding.iconIv, mIcon)
        mViewBinding.nameTv.text = mName

        mViewBinding.roomNameTv.text = mProfileBean?.roomInfo?.title
        // A non-empty cover URL shows the real cover, passing 6 dp in pixels to
        // RoomImageLoader.cover; otherwise a placeholder view takes its place.
        if (!TextUtils.isEmpty(mProfileBean?.roomInfo?.cover)) {
            mViewBinding.roomCoverIv.visibility = View.VISIBLE
            mViewBinding.roomCoverEmptyIv.visibility = View.GONE
            RoomImageLoader.cover(this, mViewBinding.roomCoverIv, mProfileBean?.roomInfo?.cover, UIUtil.dpToPx(6))
        } else {
            mViewBinding.roomCoverIv.visibility = View.GONE
            mViewBinding.roomCoverEmptyIv.visibility = View.VISIBLE
        }

        // The cover border is an SVGA animation URL, played only when non-empty and loaded under
        // the room.coverFrame scene.
        if (!TextUtils.isEmpty(mProfileBean?.roomInfo?.roomCoverBorder)) {
            mViewBinding.roomCoverBorderIv.visibility = View.VISIBLE
            mViewBinding.roomCoverBorderIv.startSVGAAnimWithListener(mProfileBean?.roomInfo?.roomCoverBorder,
                0,
                object : SvgaLoaderCallback() {
                    override val scene: String get() = "room.coverFrame"
                })
        } else {
            mViewBinding.roomCoverBorderIv.visibility = View.GONE
        }

        AvatarProxy.setAvatarUrl(this, mViewBinding.roomUserAvatarIv, mProfileBean?.master?.avatar)
        mViewBinding.roomUserNameTv.text = mProfileBean?.master?.nickname
        // The lock icon shows only when isLock is exactly true; false, or a null profile, hides
        // it.
        mViewBinding.lockIv.visibility = if (mProfileBean?.isLock == true) View.VISIBLE else View.GONE
    }

    fun setRoomProfileFull(bean: RoomProfileFullBean?) {
        mProfileBean = bean
    }

    fun setShareTargetData(
        chatType: String?,
        chatId: String?,
        icon: String?,
        name: String?
    ) {
        this.mChatType = chatType
        this.mChatId = chatId
        this.mIcon = icon
        this.mName = name
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.shareTv -> {
                LiveReport.send("click_share_roompopup")
                // The request is held by this fragment, and the toast is shown only from
                // onSuccess.
                RoomShareRequest(mChatType, mChatId)
                    .holdBy(this)
                    .execute(object : RequestCallback<BaseApiBean>() {
                        override fun onSuccess(code: Int, bean: BaseApiBean?) {
                            super.onSuccess(code, bean)
                            Toaster.show(UIUtil.getString(R.string.text_room_share_success_toast))
                        }
                    })
                listener?.onConfirm()
                dismiss()
            }

            // Cancel closes the dialog without sending a request or calling listener.
            R.id.cancelTv -> dismiss()
        }
    }
}
