/*
 * Shows a loading dialog with content-sized width and height and no background dim, and it reports
 * itself as non-cancelable. Its text comes from setDesc.
 */
package com.live.honey.module.group.dialog

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.live.honey.R
import com.live.honey.databinding.DialogLoadingTwoLayoutBinding
import com.live.honey.view.AbstractBaseDialogFragment

class LoadingTwoDialog : AbstractBaseDialogFragment<DialogLoadingTwoLayoutBinding>(DialogLoadingTwoLayoutBinding::inflate) {

    private var desc: String? = null

    /**
     * Call this before the views are set up, because setupViews reads desc only once and later
     * calls do not update the shown text.
     */
    fun setDesc(desc: String) {
        this.desc = desc
    }

    override fun getCancelable() = false
    override fun getDim() = 0.0f

    override fun getWidthAndHeight(): IntArray {
        return intArrayOf(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun layoutId(): Int = R.layout.dialog_loading_two_layout

    override fun setupViews(view: View, savedViewState: Bundle?) {
        super.setupViews(view, savedViewState)
        mViewBinding.descTv.text = desc
    }
}
