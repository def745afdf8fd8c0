/*
 * Shows a 295dp-wide confirmation dialog on a 0.5 dim that offers to switch stealth off. Building
 * the view sends one report event. Cancel just closes the dialog. Confirm fires
 * SetRoomRightRequest(0), sends a click report and closes the dialog in the same tap without
 * waiting for the reply. A toast confirms only a successful request.
 */
package com.live.honey.live.component.stealth

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.live.honey.R
import com.live.honey.databinding.DialogStealthRemindBinding
import com.live.honey.live.LiveReport
import com.live.honey.live.request.SetRoomRightRequest
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.OriginImageLoader
import com.live.honey.view.AbstractBaseDialogFragment
import com.welvavik.core.api.base.BaseApiBean
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.toast.Toaster

class StealthRemindFragment :
    AbstractBaseDialogFragment<DialogStealthRemindBinding>(DialogStealthRemindBinding::inflate) {

    override fun layoutId(): Int {
        return R.layout.dialog_stealth_remind
    }

    override fun getDim(): Float {
        return 0.5f
    }

    override fun getWidthAndHeight(): IntArray {
        return intArrayOf(
            UIUtil.dpToPx(295), ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        // Loads a fixed remote image into the top view each time the view is set up.
        OriginImageLoader.origin(
            this,
            mViewBinding.topIv,
            "https://s1.cdn.example/2023111401/17/35/17350514-EFD6-9170-0397-404CD6E0142820231114.png"
        )

        mViewBinding.cancelBtn.setOnClickListener {
            dismiss()
        }

        mViewBinding.confirmBtn.setOnClickListener {
            // The request is started before dismiss, so the dialog is already closing while the
            // call is in flight.
            closeRoomStealth()
            LiveReport.send("click_stealthpop_stealthend")
            dismiss()
        }

        // Sent on every setupViews call, so it is sent again each time the view is rebuilt.
        LiveReport.send("show_stealthpop")

    }


    private fun closeRoomStealth() {
        // The request is built with the argument 0 and held by this fragment.
        SetRoomRightRequest(0).holdBy(this)
            .execute(object : RequestCallback<BaseApiBean?>() {
                override fun onSuccess(code: Int, response: BaseApiBean?) {
                    super.onSuccess(code, response)
                    // The toast text comes from a string resource, not from the response body.
                    Toaster.show(UIUtil.getString(R.string.text_room_stealth_dialog_close_toast))

                }

                // A failure shows no toast and only the base error handling runs.
                override fun onError(code: Int, em: String?) {
                    super.onError(code, em)
                }
            })
    }

    companion object {
        private const val TAG = "StealthRemindFragment"
        fun newInstance(): StealthRemindFragment {
            return StealthRemindFragment()
        }
    }
}
