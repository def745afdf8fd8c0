/*
 * Row of four emoji buttons that report the tapped emoji to onEmojiListener. The available width
 * is computed once, at construction, from the screen width and split evenly among the buttons.
 */
package com.live.honey.module.match.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.live.honey.R
import com.live.honey.databinding.LayoutEmojiViewBinding
import com.live.honey.module.match.listener.OnEmojiClickListener
import com.live.honey.util.UIUtil
import com.blankj.utilcode.util.ScreenUtils

class EmojiLayoutView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutEmojiViewBinding.inflate(LayoutInflater.from(context), this, true)

    private val emojis = arrayOf("👋", "😉", "❤️", "😍")

    var onEmojiListener: OnEmojiClickListener? = null

    // Screen width minus 2 × 36dp and 8 × 7dp, the latter covering the four views' start and end
    // margins. For example, with 1080 px, dpToPx(36)=108 and dpToPx(7)=21, the result is 1080 −
    // 216 − 168 = 696, giving 174 per emoji. Changing this value after construction does not
    // resize existing views.
    var mTvWidth = ScreenUtils.getScreenWidth() - UIUtil.dpToPx(36) * 2 - UIUtil.dpToPx(7) * 8

    init {
        initView()
    }

    private fun initView() {
        // One LayoutParams instance is shared by all four views, so the margins set in
        // createEmojiView apply to each of them.
        val layoutParams = LinearLayout.LayoutParams(mTvWidth/4, ViewGroup.LayoutParams.MATCH_PARENT)
        val space = resources.getDimension(R.dimen.dp7).toInt()
        emojis.indices.forEach { index ->
            binding.rootContainer.addView(createEmojiView(index, layoutParams, space))
        }
    }

    fun createEmojiView(index: Int, layoutParams: LinearLayout.LayoutParams, space: Int): View {
        layoutParams.marginStart = space
        layoutParams.marginEnd = space
        val view = TextView(context).apply {
            setTextColor(UIUtil.getColor(R.color.white))
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            this.layoutParams = layoutParams
            background = resources.getDrawable(R.drawable.bg_emoji_tag_selector, null)
            setPaddingRelative(space, 0, space, 0)
            text = emojis[index]
            var textSize = resources.getDimension(R.dimen.f13)
            // getDimension already returns pixels, so the size is set in px to avoid scaling it
            // twice.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            setOnClickListener {
                // Without a listener the tap is ignored.
                onEmojiListener?.onClick(emojis[index])
            }
        }
        return view
    }
}
