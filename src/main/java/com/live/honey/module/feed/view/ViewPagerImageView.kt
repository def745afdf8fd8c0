/*
 * Shows one image full-screen as a pager page, through bigImageView. setImageFile stores the file
 * and starts loading its URL, and saveImage and getCurrentImg both read that stored file. release
 * cancels loading, recycles the view and clears the file, after which saveImage does nothing and
 * getCurrentImg returns an empty string. Tapping the image finishes the host activity with its
 * exit transition, and save results appear as toasts through the callback registered in the
 * constructor.
 */
package com.live.honey.module.feed.view

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.github.piasy.biv.view.ImageSaveCallback
import com.live.honey.R
import com.live.honey.bean.ImageFile
import com.live.honey.databinding.LayoutViewpagerImageviewBinding
import com.live.honey.util.glide.ViewRecycledHelper
import com.live.honey.widget.mediapicker.MediaSaverForPicker
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.ActivityUtils

class ViewPagerImageView : FrameLayout {

    private val binding: LayoutViewpagerImageviewBinding = LayoutViewpagerImageviewBinding.inflate(LayoutInflater.from(context),this)

    private var imageFile : ImageFile? = null

    constructor(context: Context) : this(context,null)

    constructor(context: Context, attrs: AttributeSet?) : this(context,attrs,0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context,attrs,defStyle) {
        binding.bigImageView.setImageSaveCallback(object : ImageSaveCallback {
            override fun onSuccess(uri: String) {
                Toaster.show(R.string.tips_msg_save_photo_succeed)
            }

            override fun onFail(t: Throwable) {
                Toaster.show(R.string.tips_msg_save_photo_failure)
            }
        })

        binding.bigImageView.setOnClickListener {
            (context as Activity?)?.finishAfterTransition()
        }
    }

    fun saveImage() {
        // Saving needs a bound file and a FragmentActivity resolved from the context that is still
        // alive. Otherwise the call returns without doing anything.
        if (imageFile != null && context != null) {
            val activity = ActivityUtils.getActivityByContext(context) as? FragmentActivity
            if (activity != null && ActivityUtils.isActivityAlive(activity)) {
                MediaSaverForPicker.saveImageWithPermission(activity,
                    imageFile?.url, null)
            }
        }
    }

    /**
     * 回收内存
     */
    fun release(){
        // Any exception from these cleanup steps is caught and ignored, so release returns
        // normally even on a view that never loaded an image.
        try {
            binding.bigImageView.cancel()
            ViewRecycledHelper.recycle(binding.bigImageView, ViewPagerImageView::class.java.simpleName)
            binding.bigImageView.removeAllViews()
            this.imageFile = null
        }catch (e:Exception){
        }
    }

    fun getCurrentImg():String{
        // Returns "" instead of null when no file is set or its URL is empty, so callers always
        // get a non-null string.
        return if(imageFile?.url.isNullOrEmpty()) "" else imageFile?.url.orEmpty()
    }

    fun setImageFile(imageFile: ImageFile?){
        this@ViewPagerImageView.imageFile = imageFile
        binding.bigImageView.showImage(Uri.parse(imageFile?.url))
    }

}
