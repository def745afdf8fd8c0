/*
 * Shows up to nine picture thumbnails of a moment in a fixed set of image views and opens a
 * preview screen when one is tapped. onItemAction hides the whole view when there is no moment or
 * its image list is null or empty; otherwise it records the source type and calls bindImages.
 * bindImages first resets every slot to hidden at the shared square size with a click handler,
 * then reveals slots by image count. Taps map the slot back to an image index and report the click
 * with the recorded source.
 */
package com.live.honey.module.feed.view.feed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.live.honey.bean.ImageFile
import com.live.honey.bean.MomentBean
import com.live.honey.bean.User
import com.live.honey.databinding.LayoutMomentImageViewBinding
import com.live.honey.module.feed.MomentReport
import com.live.honey.module.feed.listener.MomentContentImpl
import com.live.honey.module.feed.ui.MomentPreviewImagesActivity
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.MomentImageLoader
import com.blankj.utilcode.util.ScreenUtils
import com.welvavik.core.util.utilcode.util.ViewUtils

class MomentImagesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MomentContentImpl {

    private val binding = LayoutMomentImageViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The nine slots in layout order; a slot's index here is the number used by clicks and by the
     * four-image mapping.
     */
    private val imageViews = ArrayList<ImageView>()

    /**
     * The type from the last onItemAction, 0 when it was null, passed to the preview screen and to
     * the click report.
     */
    private var mSource: Int = 0
    init {
        imageViews.addAll(
            listOf(
                binding.imageView, binding.imageView1, binding.imageView2,
                binding.imageView3, binding.imageView4, binding.imageView5,
                binding.imageView6, binding.imageView7, binding.imageView8
            )
        )
    }

    override fun onItemAction(bean: MomentBean?, momentUser: User?, type: Int?) {
        mSource = type ?: 0
        val images = bean?.moment?.imgList?.takeIf { it.isNotEmpty() }
        if (bean == null || images == null) {
            this.visibility = View.GONE
        } else {
            this.visibility = View.VISIBLE
            bindImages(images, bean, momentUser)
        }
    }

    fun bindImages(images: List<ImageFile>, bean: MomentBean, momentUser: User?) {
        // Resetting every slot keeps a reused view from showing slots left visible by an earlier
        // bind, and it restores slot 0's square size after a single-image bind.
        for (i in imageViews.indices) {
            imageViews[i].visibility = View.GONE
            setViewSize(imageViews[i], imageSize, imageSize)
            // Each handler captures this bind's images; slots left GONE receive no taps.
            imageViews[i].setOnClickListener { onImageClick(i, images, bean, momentUser) }
        }
        when (images.size) {
            1 -> {
                var width = UIUtil.dpToPx(200)
                var height = UIUtil.dpToPx(200)
                val image = images[0]
                // Fits the image inside 200dp on its longer side. For 400x200, height becomes
                // 200/400 × 200dp = 100dp. For 300x600, width becomes 100dp. A square image takes
                // the else branch and stays 200dp by 200dp.
                if (image.width > image.height) {
                    height = (image.height.toFloat() / image.width * width).toInt()
                } else {
                    width = (image.width.toFloat() / image.height * height).toInt()
                }
                binding.imageView.visibility = View.VISIBLE
                setViewSize(binding.imageView, width, height)
                loadImage(binding.imageView, images[0].url)
            }

            // Fills slots 0, 1, 3 and 4 and leaves slot 2 hidden, which is why onImageClick shifts
            // slots 3 and 4 back by one.
            4 -> {
                ViewUtils.setVisible(
                    true,
                    binding.imageView, binding.imageView1, binding.imageView3, binding.imageView4
                )
                loadImage(binding.imageView, images[0].url)
                loadImage(binding.imageView1, images[1].url)
                loadImage(binding.imageView3, images[2].url)
                loadImage(binding.imageView4, images[3].url)
            }

            else -> {
                // With more than nine images only the first nine are shown.
                for (i in images.indices) {
                    if (i >= imageViews.size) break
                    imageViews[i].visibility = View.VISIBLE
                    loadImage(imageViews[i], images[i].url)
                }
            }
        }

    }

    fun getImageViewList(): List<ImageView> = imageViews

    fun loadImage(imageView: ImageView, url: String?) {
        MomentImageLoader.feedList(context, imageView, url)
    }

    /**
     * Changes the view's existing layout params in place and assigns them back so the new size
     * takes effect.
     */
    fun setViewSize(imageView: ImageView, width: Int, height: Int) {
        val params = imageView.layoutParams
        params.width = width
        params.height = height
        imageView.layoutParams = params
    }

    private fun onImageClick(slot: Int, images: List<ImageFile>, bean: MomentBean, momentUser: User?) {
        var realIndex = slot
        // Four images fill slots 0, 1, 3 and 4, so the last two slots map back by one
        if (images.size == 4 && (slot == 3 || slot == 4)) {
            realIndex = slot - 1
        }
        // realIndex is always below the image count, because only slots that were given an image
        // are visible.
        MomentPreviewImagesActivity.start(context, bean, momentUser, images[realIndex], mSource)
        MomentReport.reportAction(
            "click_moment_picture",
            bean.moment?.type,
            mSource
        )
    }

    companion object {
        /**
         * Computed once, when the companion is first used. On a 1080px-wide screen where 104dp is
         * 312px, each thumbnail side is (1080 − 312) / 3 = 256px.
         */
        val imageSize = (ScreenUtils.getScreenWidth() - UIUtil.dpToPx(104)) / 3
    }

}
