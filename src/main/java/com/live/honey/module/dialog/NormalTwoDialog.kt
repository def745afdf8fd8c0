/*
 * Shows a fixed two-button prompt: an optional icon and title, a confirm button that may open a
 * link, and a secondary text button that only closes the dialog. The caller passes plain values
 * through newInstance or bindData, which store them in fields through setData. setupViews copies
 * these fields into the binding when the view is created, and onClick handles the two buttons.
 * Nothing is reported and no callback is kept, so the action URL is the only effect of confirming.
 */
package com.live.honey.module.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.elmelin.hiui.util.DisplayUtil
import com.live.honey.R
import com.live.honey.databinding.LayoutDialogTwoNormalBinding
import com.live.honey.view.AbstractBaseDialogFragment
import com.welvavik.core.innergoto.GotoHelper

class NormalTwoDialog : AbstractBaseDialogFragment<LayoutDialogTwoNormalBinding>(
    LayoutDialogTwoNormalBinding::inflate
), View.OnClickListener {
    
    /**
     * Null keeps whatever image the layout declares for iconIv.
     */
    private var iconRes : Int? = null
    private var title : String? = null
    private var buttonText : String? = null
    private var subtitle : String? = null
    private var actionUrl : String? = null

    /**
     * The parameter order is title, subtitle, buttonText, and each one goes to its matching field
     * even though the assignments are written in another order.
     */
    fun setData(iconRes : Int? , title : String? , subtitle : String? , buttonText : String? ,actionUrl : String?){
        this.iconRes = iconRes
        this.title = title
        this.buttonText = buttonText
        this.subtitle = subtitle
        this.actionUrl = actionUrl
    }


    override fun getDim(): Float {
        return 0.5f
    }

    override fun getWidthAndHeight(): IntArray {
        return intArrayOf(DisplayUtil.dp2px(context , 295f), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun layoutId(): Int {
        return R.layout.layout_dialog_two_normal
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.cancel_tv -> {
                // The secondary button only dismisses and never opens actionUrl.
                if (isShowing && isAdded){
                    dismiss()
                    return
                }
            }

            R.id.button_tv -> {
                // An empty or null actionUrl makes confirm a plain close.
                if (!TextUtils.isEmpty(actionUrl)){
                    GotoHelper.openGoto(context , actionUrl)
                }

                if (isShowing && isAdded){
                    dismiss()
                }
            }
        }
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        mViewBinding.cancelTv.setOnClickListener(this)
        mViewBinding.buttonTv.setOnClickListener(this)
        
        iconRes?.let { mViewBinding.iconIv.setImageResource(it) }
        
        if (!TextUtils.isEmpty(title)){
            mViewBinding.titleTv.text = title
            mViewBinding.titleTv.visibility = View.VISIBLE
        }else{
            mViewBinding.titleTv.visibility = View.GONE
        }

        // Set without a check, so null buttonText shows an empty button.
        mViewBinding.buttonTv.text = buttonText

        // The subtitle is the secondary button's label, and without one that button is hidden and
        // confirm is the only in-dialog way to close.
        if (!TextUtils.isEmpty(subtitle)){
            mViewBinding.cancelTv.visibility = View.VISIBLE
            mViewBinding.cancelTv.text= subtitle
        }else{
            mViewBinding.cancelTv.visibility = View.GONE
        }
    }
    
    companion object {
        /**
         * Requires a non-null buttonText, while bindData also accepts null.
         */
        fun newInstance(iconRes : Int? , title : String? , subtitle : String? , buttonText : String , actionUrl : String?): NormalTwoDialog {
            val fragment = NormalTwoDialog()
            bindData(fragment , iconRes, title, subtitle, buttonText, actionUrl)
            return fragment
        }

        fun bindData(fragment: NormalTwoDialog, iconRes : Int? , title : String? , subtitle : String? , buttonText : String? ,actionUrl : String?) {
            fragment.setData(iconRes, title, subtitle, buttonText, actionUrl)
        }
    }
}
