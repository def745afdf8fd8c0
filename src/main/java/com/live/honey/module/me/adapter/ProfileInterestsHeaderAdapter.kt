/*
 * Single-row header that shows the user's interest tags in a TagFlowLayout, or collapses when
 * there are none. As in the bio header, init seeds one placeholder item, and convert reads the
 * tags and showSelected fields at bind time, so both should be set before the row is bound or
 * rebound. Each bind installs a fresh TagAdapter that inflates one TextView per tag and sets its
 * title.
 */
package com.live.honey.module.me.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.live.honey.R
import com.live.honey.bean.Tag
import com.live.honey.view.flowlayout.FlowLayout
import com.live.honey.view.flowlayout.TagAdapter
import com.live.honey.view.flowlayout.TagFlowLayout
import com.live.honey.view.flowlayout.TagView

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class ProfileInterestsHeaderAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.holder_profile_interests) {
    var tags: ArrayList<Tag>? = null
    /**
     * When true, tags whose isSelected is set are checked in the layout after the adapter is
     * installed.
     */
    var showSelected: Boolean = false

    init {
        setNewData(mutableListOf(""))
    }

    override fun convert(holder: BaseViewHolder, item: String?) {
        val itemView = holder.itemView
        val hobbiesTitleTv = itemView.findViewById<TextView>(R.id.hobbiesTitleTv)
        val profileInfoHobbies = itemView.findViewById<TagFlowLayout>(R.id.profileInfoHobbies)
        // Null and empty lists both collapse the header.
        if (tags.isNullOrEmpty()) {
            //设置高度0
            val layoutParams = itemView.layoutParams
            layoutParams.height = 0
            itemView.layoutParams = layoutParams
            itemView.visibility = View.GONE

            hobbiesTitleTv.visibility = View.GONE
            profileInfoHobbies.visibility = View.GONE
        } else {
            //恢复高度
            val layoutParams = itemView.layoutParams
            // Undoes a collapse left by an earlier bind with no tags.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            itemView.layoutParams = layoutParams
            itemView.visibility = View.VISIBLE

            hobbiesTitleTv.visibility = View.VISIBLE
            profileInfoHobbies.visibility = View.VISIBLE
            if (showSelected) {
                profileInfoHobbies.adapter = object : TagAdapter<Tag>(tags) {
                    override fun getView(parent: FlowLayout?, position: Int, t: Tag?): View {
                        val tv = View.inflate(parent?.context, R.layout.layout_register_hobbies_tag_view, null) as TextView
                        tv.text = t?.title
                        return tv
                    }
                }

                // The child at each index is assumed to belong to the tag at the same index, and
                // as? passes null when that child is missing or not a TagView. With tags A, B, C
                // where only B is selected, only child 1 is checked.
                for (index in 0 until tags!!.size) {
                    if (tags!![index].isSelected) {
                        val tv = profileInfoHobbies.getChildAt(index)
                        profileInfoHobbies.setChildChecked(index, tv as? TagView)
                    }
                }
            } else {
                profileInfoHobbies.adapter = object : TagAdapter<Tag>(tags) {
                    override fun getView(parent: FlowLayout?, position: Int, t: Tag?): View {
                        val tv = View.inflate(parent?.context, R.layout.layout_register_hobbies_tag_view, null) as TextView
                        tv.text = t?.title
                        return tv
                    }
                }
            }
        }
    }
}
