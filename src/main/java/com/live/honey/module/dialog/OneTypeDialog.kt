/*
 * A single-button message dialog, 315dp wide with wrap-content height and a 0.5 dim. Title,
 * message and button text are stored first, through the setters or the JvmField fields. loadData
 * copies them into the binding during setupViews, so values changed after the views are set up
 * appear only if loadData runs again.
 */
package com.live.honey.module.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.elmelin.hiui.dialog.fragment.BaseDialogFragment
import com.live.honey.R
import com.live.honey.databinding.OneTypeDialogBinding
import com.live.honey.util.UIUtil

class OneTypeDialog : BaseDialogFragment<OneTypeDialogBinding>(OneTypeDialogBinding::inflate) {

    @JvmField
    var title: String? = null
    @JvmField
    var message: String? = null
    @JvmField
    var buttonText:String?=null

    override fun getDim(): Float = 0.5f

    override fun getWidthAndHeight(): IntArray {
        return intArrayOf(UIUtil.dpToPx(315), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun layoutId(): Int {
        return R.layout.one_type_dialog
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        loadData()
        mViewBinding?.buttonView?.setOnClickListener {
            // Taps that arrive when the dialog is no longer showing or attached are ignored.
            if (isShowing && isAdded) {
                dismiss()
            }
        }
    }

    override fun loadData() {
        mViewBinding?.titleView?.text = title
        mViewBinding?.messageView?.text = message
        mViewBinding?.buttonView?.text = buttonText
    }

    fun setDialogTitle(title: String?) {
        this.title = title
    }

    fun setDialogMessage(message: String?) {
        this.message = message
    }
    fun setButtonText(buttonText:String?){
        this.buttonText = buttonText
    }
}
