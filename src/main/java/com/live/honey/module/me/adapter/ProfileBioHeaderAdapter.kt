/*
 * Single-row header that shows the profile bio or collapses when there is none. The init block
 * seeds one placeholder item so the row exists. convert ignores that item and reads the bio field
 * at bind time, so a change to bio shows only after the row is bound again.
 */
package com.live.honey.module.me.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.live.honey.R

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class ProfileBioHeaderAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.holder_profile_bio) {
    var bio: String? = null

    init {
        setNewData(mutableListOf(""))
    }

    override fun convert(holder: BaseViewHolder, item: String?) {
        val itemView = holder.itemView
        val profileSignTitle = itemView.findViewById<TextView>(R.id.profileSignTitle)
        val profileSign = itemView.findViewById<TextView>(R.id.profileSign)
        if (bio.isNullOrEmpty()) {
            //设置高度0
            val layoutParams = itemView.layoutParams
            // A zero height together with GONE keeps the empty header from taking space in the
            // list.
            layoutParams.height = 0
            itemView.layoutParams = layoutParams
            itemView.visibility = View.GONE
            profileSignTitle.visibility = View.GONE
            profileSign.visibility = View.GONE
        } else {
            // WRAP_CONTENT is restored because this holder may have been collapsed by an earlier
            // bind with no bio.
            val layoutParams = itemView.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            itemView.layoutParams = layoutParams

            itemView.visibility = View.VISIBLE
            profileSign.text = bio
            profileSignTitle.visibility = View.VISIBLE
            profileSign.visibility = View.VISIBLE
        }
    }
}
