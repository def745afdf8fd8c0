/*
 * Shows a user's hobby tags in a flow layout, or a guide text in a short collapsed box when there
 * are none. setHobbiesData chooses the state from whether the list is empty and calls
 * setListExpanded. That call swaps the visibility of guideText and hobbiesTagLayout and resizes
 * hobbiesView. Only when tags exist is a new TagAdapter set, which inflates one TextView per tag.
 */
package com.live.honey.module.me.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.live.honey.R
import com.live.honey.bean.Tag
import com.live.honey.databinding.LayoutProfileHobbiesBinding
import com.live.honey.util.UIUtil
import com.live.honey.view.flowlayout.FlowLayout
import com.live.honey.view.flowlayout.TagAdapter

class ProfileHobbiesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout during construction.
     */
    private val binding = LayoutProfileHobbiesBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 是否展开类别列表
     */
    fun setListExpanded(isExpand: Boolean) {
        if (isExpand) {
            binding.guideText.visibility = GONE
            binding.hobbiesTagLayout.visibility = VISIBLE
            // The cast assumes hobbiesView's parent is a ConstraintLayout; assigning layoutParams
            // back is what makes the new height take effect.
            val hobbiesViewLp = binding.hobbiesView.layoutParams as LayoutParams
            hobbiesViewLp.height = LayoutParams.WRAP_CONTENT
            binding.hobbiesView.layoutParams = hobbiesViewLp
        } else {
            binding.guideText.visibility = VISIBLE
            binding.hobbiesTagLayout.visibility = GONE
            val hobbiesViewLp = binding.hobbiesView.layoutParams as LayoutParams
            // Collapsed, the box keeps a fixed height of dpToPx(50) that holds only guideText.
            hobbiesViewLp.height = UIUtil.dpToPx(50)
            binding.hobbiesView.layoutParams = hobbiesViewLp
        }
    }

    /**
     * 更新类别列表数据
     */
    fun setHobbiesData(tags: ArrayList<Tag>) {
        // ifEmpty maps an empty list to null, so one null check covers both cases; an empty list
        // collapses the view and leaves any earlier adapter in place, only hidden.
        val list = tags.ifEmpty { null }
        if (list != null) {
            setListExpanded(true)
            binding.hobbiesTagLayout.adapter = object : TagAdapter<Tag>(list) {
                override fun getView(parent: FlowLayout?, position: Int, t: Tag?): View {
                    // Each tag gets a fresh TextView inflated with a null root; a null tag shows
                    // null text.
                    return (View.inflate(parent?.context, R.layout.layout_register_hobbies_tag_view, null) as TextView).apply {
                        text = t?.title
                    }
                }
            }
        } else {
            setListExpanded(false)
        }
    }


}
