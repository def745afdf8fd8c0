/*
 * A help panel for the wheel game, inflated from its own binding directly into this
 * RelativeLayout. Tapping the back view hides the whole panel and then notifies the optional
 * listener, so the listener sees it already gone.
 */
package com.live.honey.live.component.game.wheel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import com.live.honey.R
import com.live.honey.databinding.LayoutWheelQuestionBinding
import com.live.honey.util.UIUtil

class WheelQuestionView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val viewBinding = LayoutWheelQuestionBinding.inflate(LayoutInflater.from(context), this)

    var onBackViewListener: OnBackViewListener? = null

    init {
        viewBinding.questionBackView.setOnClickListener {
            this.visibility = GONE
            onBackViewListener?.onBackClick()
        }
    }

    fun setWheelView(){
        viewBinding.backgroundView.background = AppCompatResources.getDrawable(context, R.drawable.bg_wheel_game)
        // The cast requires the back view's params to be RelativeLayout.LayoutParams; assigning
        // them back is what makes the new 10 dp top margin take effect in layout.
        val layoutParams = viewBinding.questionBackView.layoutParams as LayoutParams
        layoutParams.topMargin = UIUtil.dpToPx(10)
        viewBinding.questionBackView.layoutParams = layoutParams
    }

    interface OnBackViewListener {
        fun onBackClick()
    }
}
