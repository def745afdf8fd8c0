/*
 * Shows one titled section whose body is a vertical list of banners. The outer adapter holds at
 * most one row, a list of BannerBean. Binding that row hands the list to the shared
 * BottomMoreActivityItemAdapter, which draws each banner.
 */
package com.live.honey.live.component.bottombar.adapter

import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.live.honey.R
import com.live.honey.bean.BannerBean

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class BottomMoreActivityAdapter(title: String, activityAdapter: BottomMoreActivityItemAdapter) : BaseQuickAdapter<List<BannerBean>, BaseViewHolder>(R.layout.dialog_bottom_more_item) {

    private var mTitle = title

    private val activityAdapter=activityAdapter

    /**
     * Any non-empty data becomes exactly one row and empty data becomes none, so only the first
     * list in data is ever bound.
     */
    override fun getItemCount() = if (data.size > 0) {
        1
    } else {
        0
    }

    override fun convert(helper: BaseViewHolder, item: List<BannerBean>?) {
        val recyclerView=helper.getView<RecyclerView>(R.id.recycler_view)
        helper.getView<TextView>(R.id.title_tv)?.text=mTitle
        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(mContext)
            it.adapter=activityAdapter
        }
        item?.let {
            activityAdapter.setNewData(it)
        }
    }

    fun getTitle(): String {
        return mTitle
    }

    fun setTitle(title: String) {
        mTitle = title
    }
}
