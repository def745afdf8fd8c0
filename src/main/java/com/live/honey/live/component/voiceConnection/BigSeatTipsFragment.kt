/*
 * Shows a bottom dialog with a title, description, image and button text stored beforehand, above
 * a fixed header image, and closes when either the close icon or the button is tapped. setupViews
 * copies the stored fields into the views, so setData has to be called before the views are set
 * up, or the texts and image get null. A report event is sent each time the views are set up.
 */
package com.live.honey.live.component.voiceConnection

import android.os.Bundle
import android.view.View
import com.live.honey.R
import com.live.honey.databinding.DialogBigSeatTipsBinding
import com.live.honey.live.LiveReport
import com.live.honey.util.glide.OriginImageLoader
import com.live.honey.view.AbstractBottomDialogFragment

class BigSeatTipsFragment :
    AbstractBottomDialogFragment<DialogBigSeatTipsBinding>(DialogBigSeatTipsBinding::inflate) {

    companion object {
        const val TAG = "BigSeatTipsFragment"

        fun newInstance() = BigSeatTipsFragment()
    }

    private var mTitle: String? = null
    private var mContent: String? = null
    private var mBtnText: String? = null
    private var mImage: String? = null

    override fun layoutId() = R.layout.dialog_big_seat_tips

    /**
     * Only stores the values and redraws nothing, so it has to run before the dialog is shown.
     */
    fun setData(title: String, content: String, btnText: String, image: String) {
        mTitle = title
        mContent = content
        mBtnText = btnText
        mImage = image
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        mViewBinding.titleTv.text = mTitle
        mViewBinding.descTv.text = mContent
        OriginImageLoader.origin(
            this,
            mViewBinding.topIv,
            "https://s1.cdn.example/2023110201/9B/0A/9B0ADA4E-B872-8942-8950-1204DDF25DDA20231102.png"
        )
        OriginImageLoader.origin(this, mViewBinding.imageIv, mImage)
        mViewBinding.btnTv.text = mBtnText
        // Both the close icon and the action button only dismiss the dialog, and the button does
        // nothing else.
        mViewBinding.closeIv.setOnClickListener {
            dismiss()
        }
        mViewBinding.btnTv.setOnClickListener {
            dismiss()
        }

        // Runs on every setupViews call, so a recreated view sends the event again.
        LiveReport.send("show_bigmic_illustrate")
    }
}
