/*
 * Shows a fixed-size dialog holding a user-info view for one gift effect. setData stores the gift
 * info, and setupViews passes it to animUserInfoView. The dialog cannot be cancelled and has no
 * background dim.
 */
package com.live.honey.live.component.productanim

import android.os.Bundle
import android.view.View

import com.live.honey.R
import com.live.honey.databinding.LayoutEffectUserViewBinding
import com.live.honey.live.bean.GiftInfoBean
import com.live.honey.util.UIUtil
import com.live.honey.view.AbstractBaseDialogFragment

class ProductAnimUserDialog :
    AbstractBaseDialogFragment<LayoutEffectUserViewBinding>(LayoutEffectUserViewBinding::inflate) {

    private var mGiftInfoBean: GiftInfoBean? = null

    /**
     * Must be called before the views are set up; otherwise animUserInfoView receives null.
     */
    fun setData(giftInfoBean: GiftInfoBean) {
        mGiftInfoBean = giftInfoBean
    }

    override fun layoutId(): Int {
        return R.layout.layout_effect_user_view
    }

    override fun getCancelable(): Boolean {
        return false
    }

    override fun getDim(): Float {
        return 0f
    }

    /**
     * A fixed 180dp square, converted to pixels.
     */
    override fun getWidthAndHeight(): IntArray {
        return intArrayOf(UIUtil.dpToPx(180), UIUtil.dpToPx(180))
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        mViewBinding.animUserInfoView.setData(mGiftInfoBean)
    }
}
