/*
 * Shows a photo-upload guide screen with a remote guide image. It warms the match card image cache
 * and moves registration forward through RegisterCallBack.onNext when Next is tapped.
 */
package com.live.honey.module.regist.fragment

import android.view.View
import com.live.honey.R
import com.live.honey.base.ktx.KtxLazyFragment
import com.live.honey.databinding.FragmentUploadPhotoGuideBinding
import com.live.honey.module.match.repository.MatchRepository
import com.live.honey.module.regist.callback.RegisterCallBack
import com.live.honey.util.glide.OriginImageLoader

class RegisterUploadPhotoGuideFragment : KtxLazyFragment<FragmentUploadPhotoGuideBinding>(FragmentUploadPhotoGuideBinding::inflate), View.OnClickListener {
    private var callBack: RegisterCallBack? = null
    fun setCallBack(callBack: RegisterCallBack?) {
        this.callBack = callBack
    }

    override fun initOnCreateView() {
        super.initOnCreateView()
        mBinding.registerUploadPhotoGuideNextBtn.setOnClickListener(this)
        val guideImg = "https://s1.cdn.example/2024102502/09/85/09856891-54A0-8775-6563-CE39E429012120241025.webp"
        // The image is fetched into guide00 while the view is being created, before loadData runs.
        OriginImageLoader.origin(this, mBinding.guide00, guideImg)
    }

    override fun loadData() {
        // Preloads match card images while the user reads the guide.
        MatchRepository.preLoadCardImage()
        mBinding.registerUploadPhotoGuideNextBtn.isSelected = true
    }

    override fun onClick(view: View) {
        if (view.id == R.id.registerUploadPhotoGuideNextBtn) {
            // Unlike the hometown step, this calls onNext without arguments.
            callBack?.onNext()
        }
    }

}
