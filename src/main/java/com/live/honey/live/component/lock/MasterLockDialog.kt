/*
 * Shows a dialog that cannot be cancelled, where the room owner enters a four-character password
 * to lock a room. start packs the room id and cover into fragment arguments, and onCreate reads
 * them back. loadData shows the cover, and setupViews wires both buttons to onClick and opens the
 * keyboard after a short delay. Pressing done sends a LockRoomRequest. On success it dispatches a
 * room-lock event for the stored room id, reports it and closes; on error it only closes.
 */
package com.live.honey.live.component.lock

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import cn.dreamtobe.kpswitch.util.KeyboardUtil

import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.databinding.DialogMasterLockBinding
import com.live.honey.live.LiveReport
import com.live.honey.live.proto.Live
import com.live.honey.live.proto.PbRoomLock
import com.live.honey.live.proto.PbRoomMessage
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.RoomImageLoader
import com.live.honey.view.AbstractBaseDialogFragment
import com.welvavik.core.api.base.BaseApiBean
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.ActivityUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 房主设置房间密码弹框
 */
class MasterLockDialog :
    AbstractBaseDialogFragment<DialogMasterLockBinding>(DialogMasterLockBinding::inflate), View.OnClickListener {

    /**
     * Filled from the arguments in onCreate. It stays null when there are no arguments or no such
     * key, and is then passed unchanged to the lock message.
     */
    private var mRoomId: String? = null
    /**
     * Cover image URL; loadData shows it only when it is non-empty.
     */
    private var mCover: String? = null

    override fun layoutId(): Int {
        return R.layout.dialog_master_lock
    }

    override fun getCancelable(): Boolean {
        return false
    }

    /**
     * Dismisses only while the hosting activity is alive and the fragment is added. Request
     * callbacks can arrive after either is gone.
     */
    private fun dismissDialog() {
        if (ActivityUtils.isActivityAlive(activity) && isAdded) {
            dismiss()
        }
    }

    override fun loadData() {
        super.loadData()
        if (!TextUtils.isEmpty(mCover)) {
            RoomImageLoader.cover(this, mViewBinding.roomCover, mCover, UIUtil.dpToPx(12))
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_cancel -> {
                dismissDialog()
            }

            R.id.tv_done -> {
                // The trim drops every character at or below a space from both ends. For example,
                // " 1234 " becomes "1234", which has length 4 and passes, while "12" fails and
                // shows a toast.
                val password = mViewBinding.editText.text.toString().trim { it <= ' ' }
                if (TextUtils.isEmpty(password) || password.length != 4) {
                    Toaster.show(R.string.lock_inform)
                    return
                }

                LockRoomRequest(password).execute(object : RequestCallback<BaseApiBean>() {
                    override fun onSuccess(code: Int, bean: BaseApiBean?) {
                        Toaster.show(R.string.lock_success)
                        // 发送房间加锁通知
                        val lockMessage: PbRoomMessage<Live.roomLockMessage> = PbRoomLock(
                            Live.roomLockMessage
                                .newBuilder()
                                .setIsLock(true)
                                .build()
                        )
                        // Attaches the room id from the arguments so listeners of the dispatched
                        // event know which room was locked.
                        lockMessage.setRoomId(mRoomId)
                        NotifyDispatcher.dispatchEvent(lockMessage)

                        LiveReport.send("lockroom_success")
                        dismissDialog()
                    }

                    // The base error handling runs first, then the dialog closes, so a retry means
                    // opening it again.
                    override fun onError(errorCode: Int, errorMessage: String) {
                        super.onError(errorCode, errorMessage)
                        dismissDialog()
                    }
                })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            mRoomId = bundle.getString(KEY_ROOM_ID)
            mCover = bundle.getString(KEY_ROOM_COVER)
        }
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        mViewBinding.tvCancel.setOnClickListener(this)
        mViewBinding.tvDone.setOnClickListener(this)
        // Waits 500 ms on the IO dispatcher, then resumes on the lifecycle scope. It opens the
        // keyboard only if the dialog is still added and showing, since it may have been closed
        // during the wait.
        lifecycleScope.launch(GlobalCoroutineExceptionHandler(-1, "")) {
            withContext(Dispatchers.IO) {
                delay(500)
            }
            if (isAdded && isShowing) {
                KeyboardUtil.showKeyboard(mViewBinding.editText)
            }
        }
    }

    companion object {

        const val KEY_ROOM_ID = "key_room_id"
        const val KEY_ROOM_COVER = "key_room_cover"

        /**
         * Does nothing when the activity is null. The dialog is shown under its class name as the
         * fragment tag.
         */
        @JvmStatic
        fun start(activity: FragmentActivity?, roomId: String?, cover: String?) {
            activity?.let {
                val dialog = MasterLockDialog()
                val bundle = Bundle()
                bundle.putString(KEY_ROOM_ID, roomId)
                bundle.putString(KEY_ROOM_COVER, cover)
                dialog.arguments = bundle
                dialog.show(it.supportFragmentManager, MasterLockDialog::class.java.name)
            }
        }
    }
}
