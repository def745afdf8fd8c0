/*
 * Renders one label in the large style: a nine-patch background, an icon and a title taken from
 * the label's full* fields, plus an optional lighting animation. UserLabelAdapter creates a new
 * instance for every large row it binds and calls setData once on it.
 */
package com.live.honey.live.view.label

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.live.honey.bean.User
import com.live.honey.databinding.LayoutLargeLabelViewBinding
import com.live.honey.util.glide.ImgLoadUtil
import java.lang.ref.WeakReference

class LargeLabelItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val viewBinding = LayoutLargeLabelViewBinding.inflate(LayoutInflater.from(context), this)

    fun setData(data: User.LabelsBean) {
        ImgLoadUtil.loadNinePatchBackground(context, WeakReference<View>(viewBinding.bgIv), data.fullBg)
        ImgLoadUtil.loadIntoViewNone(context, viewBinding.iconIv, data.fullIcon)
        viewBinding.titleTv.text = data.fullTitle
        // When fullFlash is false, the animation view is hidden. When it is true, the view is
        // shown and startAnimation is queued with post, so it runs on the UI thread after this
        // method returns.
        if (data.fullFlash) {
            viewBinding.lightingAnimationView.visibility = View.VISIBLE
            viewBinding.lightingAnimationView.post {
                viewBinding.lightingAnimationView.startAnimation()
            }
        } else {
            viewBinding.lightingAnimationView.visibility = View.GONE
        }

    }
}
