/*
 * Guide overlay for the first sight of super like. The constructors inflate the binding into this
 * layout and then call initView, which wires a close button that hides the overlay and a guide
 * area that absorbs taps.
 */
package com.live.honey.module.match.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.live.honey.databinding.SuperLikeGuideBinding

/**
 * 第一次看到超级喜欢的引导view
 */
class FirstSeeSuperLikeGuideView : ConstraintLayout {
    val binding: SuperLikeGuideBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = SuperLikeGuideBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    fun initView() {
        // The close view is marked selected before any user interaction.
        binding.closeView.isSelected = true
        binding.closeView.setOnClickListener {
            // This only hides the overlay; it stays attached and can be shown again by changing
            // its visibility.
            this.visibility = GONE
        }
        binding.guideLayout.setOnClickListener {
            // 拦截点击，避免穿透到下层
        }
    }
}
