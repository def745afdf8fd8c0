/*
 * Registration step that shows a guide picture, and in some cases an animation, then lets the user
 * continue through the RegisterCallBack's onNext. The host supplies content by calling showGuide
 * with a PredictionAreaBean. That call works only once the fragment is added and visible.
 */
package com.live.honey.module.regist.fragment

import android.text.TextUtils
import android.view.View
import com.live.honey.R
import com.live.honey.base.ktx.KtxLazyFragment
import com.live.honey.bean.PredictionAreaBean
import com.live.honey.databinding.FragmentGuideBinding
import com.live.honey.module.regist.callback.RegisterCallBack
import com.live.honey.util.glide.OriginImageLoader

class RegisterGuideFragment :
    KtxLazyFragment<FragmentGuideBinding>(FragmentGuideBinding::inflate), View.OnClickListener {

    private var callBack: RegisterCallBack? = null

    fun setCallBack(callBack: RegisterCallBack?) {
        this.callBack = callBack
    }

    override fun initOnCreateView() {
        super.initOnCreateView()
        mBinding.nextButton.setOnClickListener(this)
    }

    override fun loadData() {
    }

    fun showGuide(bean: PredictionAreaBean?) {
        // When the fragment is not attached or not visible, the call is dropped and nothing is
        // kept for a later retry.
        if (!(isAdded && mIsVisible)) {
            return
        }
        // With no bean, both the bundled guide image and the animation are shown.
        if (bean == null) {
            mBinding.guideImage.setImageResource(R.drawable.icon_register_guide)
            mBinding.guideSvgaView.startSVGAAnim("register_guide.svga", 0)
            return
        }
        // An empty guideImage falls back to the bundled drawable instead of loading from the bean.
        if (!TextUtils.isEmpty(bean.guideImage)) {
            OriginImageLoader.origin(this, mBinding.guideImage, bean.guideImage)
        } else {
            mBinding.guideImage.setImageResource(R.drawable.icon_register_guide)
        }
        // A null or false flag leaves the animation unstarted.
        if (bean.needSelectCountry == true) {
            mBinding.guideSvgaView.startSVGAAnim("register_guide.svga", 0)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.next_btn -> {
                callBack?.onNext()
            }

            else -> {}
        }
    }
}
