/*
 * Shows a full-screen password prompt for a room and hands the entered code to a caller-supplied
 * IResult. start builds the dialog and stores the callback, room id, master id and room info on
 * it, but does not show it. When the views are set up, the code wires back handling, the
 * four-character watcher, a delayed keyboard and the report button. loadData then fills in the
 * cover and title, and onDestroyView detaches the watcher.
 */
package com.live.honey.live.component.lock

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import cn.dreamtobe.kpswitch.util.KeyboardUtil
import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.live.honey.R
import com.live.honey.databinding.DialogUnlockAudienceBinding
import com.live.honey.live.bean.RoomInfoBean
import com.live.honey.module.report.ReportUtil
import com.live.honey.module.webview.WebViewActivity
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.RoomImageLoader
import com.live.honey.view.AbstractBaseDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class AudienceLockDialog :
    AbstractBaseDialogFragment<DialogUnlockAudienceBinding>(DialogUnlockAudienceBinding::inflate) {
    private var mCallBack: IResult? = null
    private var mRoomId: String? = null
    private var mMasterId: String? = null
    private var mRoomInfo: RoomInfoBean? = null
    private val mTextWatcher: TextWatcher = textWatcher()

    override fun getCancelable(): Boolean {
        return false
    }

    override fun getWidthAndHeight(): IntArray {
        return intArrayOf(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun setupViews(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.setupViews(view, savedInstanceState)
        initView()
    }

    private fun textWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Characters up to the space code are trimmed, so " 1234" counts as four. Once
                // four remain, the field is disabled so later edits cannot fire the callback
                // again; in the shown code only initView enables it again.
                val password = s.toString().trim { it <= ' ' }
                if (password.length == 4) {
                    mViewBinding.editText.isEnabled = false
                    mCallBack?.onPasswordInputOK(password)
                }
            }
        }
    }

    fun initView() {
        // Registered with this dialog as lifecycle owner, so the callback goes away when the
        // dialog is destroyed. Back, like ivBack, dismisses the dialog and also finishes the host
        // activity.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                dismiss()
                activity?.finish()
            }
        })
        mViewBinding.ivBack.setOnClickListener {
            dismiss()
            activity?.finish()
        }
        mViewBinding.editText.isEnabled = true
        mViewBinding.editText.addTextChangedListener(mTextWatcher)
        // The keyboard is requested after 500 ms, and only if the dialog is still attached and
        // showing. lifecycleScope cancels the wait if the fragment is destroyed first.
        lifecycleScope.launch(GlobalCoroutineExceptionHandler(-1, "")) {
            delay(500)
            if (isAdded && isShowing) {
                KeyboardUtil.showKeyboard(mViewBinding.editText)
            }
        }
        mViewBinding.ivReport.setOnClickListener {
            // The report sends the room id inside a JSON extend string and the master id as
            // target. The value ReportUtil passes back is opened in WebViewActivity with a
            // toolbar.
            val extend = JSONObject()
            try {
                extend.put("roomId", mRoomId)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            ReportUtil(ReportUtil.ReportType.ROOM, mMasterId, extend.toString(), null) {
                WebViewActivity.startWithToolbar(context, it, true)
            }
        }
    }


    override fun layoutId(): Int {
        return R.layout.dialog_unlock_audience
    }

    override fun loadData() {
        super.loadData()
        // Cover and title are applied only when present and non-empty; otherwise the layout's own
        // content stays.
        if (mRoomInfo != null) {
            if (!TextUtils.isEmpty(mRoomInfo!!.cover)) {
                RoomImageLoader.cover(
                    context,
                    mViewBinding.roomCover,
                    mRoomInfo?.cover,
                    UIUtil.dpToPx(12)
                )
            }
            if (!TextUtils.isEmpty(mRoomInfo!!.title)) {
                mViewBinding.roomName.text = mRoomInfo?.title
            }
        }
    }

    override fun onDestroyView() {
        // Removed before super so the binding can still be reached.
        mViewBinding.editText.removeTextChangedListener(mTextWatcher)
        super.onDestroyView()
    }

    fun setCallBack(callBack: IResult?) {
        mCallBack = callBack
    }

    interface IResult {
        fun onPasswordInputOK(password: String?)
    }

    companion object {
        /**
         * 创建密码输入弹窗
         */
        @JvmStatic
        fun start(
            context: Context,
            callBack: IResult?,
            roomId: String?,
            masterId: String?,
            bean: RoomInfoBean?,
        ): AudienceLockDialog {
            // Only stores values; the caller must show the returned dialog itself.
            val dialog = AudienceLockDialog()
            dialog.setCallBack(callBack)
            dialog.mRoomId = roomId
            dialog.mMasterId = masterId
            dialog.mRoomInfo = bean
            return dialog
        }
    }
}
