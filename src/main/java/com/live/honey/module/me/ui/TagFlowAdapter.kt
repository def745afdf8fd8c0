/*
 * Renders each Tag as a TextView inside a FlowLayout, with one view per item holding its title.
 */
package com.live.honey.module.me.ui

import android.view.View
import android.widget.TextView

import com.live.honey.R
import com.live.honey.bean.Tag
import com.live.honey.view.flowlayout.FlowAdapter
import com.live.honey.view.flowlayout.FlowLayout

import java.util.ArrayList

internal class TagFlowAdapter(data: ArrayList<Tag>?) :
    FlowAdapter<Tag>(data) {
    override fun getView(parent: FlowLayout?, position: Int, item: Tag?): View {
        // Inflated with no root, so the layout's root must be a TextView for the cast to succeed.
        val itemView = View.inflate(parent?.getContext(), R.layout.item_tag_flow, null) as TextView
        itemView.setText(item?.title)
        return itemView
    }
}
