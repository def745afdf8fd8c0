/*
 * Shows a dialog that plays a bundled SVGA animation and closes itself when the animation
 * finishes. The dialog is non-cancelable and spans the full width. Its height is set to
 * SCREEN_WIDTH.
 */
package com.live.honey.live.component.stealth

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.live.honey.R
import com.live.honey.databinding.DialogStealthAnimBinding
import com.live.honey.live.component.SCREEN_WIDTH
import com.live.honey.util.glide.SvgaLoaderCallback
import com.live.honey.view.AbstractBaseDialogFragment

class StealthFragment :
    AbstractBaseDialogFragment<DialogStealthAnimBinding>(DialogStealthAnimBinding::inflate) {

    override fun layoutId(): Int {
        return R.layout.dialog_stealth_anim
    }

    /**
     * Because this is false, the animation's finish callback is the dialog's own way of closing.
     */
    override fun getCancelable(): Boolean {
        return false
    }

    override fun getWidthAndHeight(): IntArray {
        return intArrayOf(ViewGroup.LayoutParams.MATCH_PARENT, SCREEN_WIDTH)
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        // onFinished is the only place in this class that dismisses the dialog.
        mViewBinding.stealthAnimView.startSVGAAnimWithListener("room_stealth.svga", 1,
            object : SvgaLoaderCallback() {

                override fun onFinished() {
                    dialogDismiss()
                }

            })
    }

    private fun dialogDismiss() {
        // The animation can finish after the dialog was already dismissed or detached, so dismiss
        // runs only while it is still added and showing.
        if (!isAdded || !isShowing) {
            return
        }
        dismiss()
    }

    companion object {
        const val TAG = "StealthFragment"
        fun newInstance(): StealthFragment {
            return StealthFragment()
        }
    }
}
