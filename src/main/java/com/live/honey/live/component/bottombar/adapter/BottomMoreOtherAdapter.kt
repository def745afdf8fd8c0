/*
 * Shows one titled section wrapping a four-column grid of BottomMoreBean entries, which are drawn
 * by the shared BottomMoreAdapter. The section also has a clickable right-side view with a
 * game-coin count and a description. notifyRightViewData only stores those two values, so they
 * reach the screen only when the section is next bound.
 */
package com.live.honey.live.component.bottombar.adapter

import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.live.honey.R
import com.live.honey.live.bean.BottomMoreBean
import com.live.honey.module.setting.helper.GridSpacingItemDecoration
import com.live.honey.util.UIUtil

import java.util.Locale

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class BottomMoreOtherAdapter(title: String, rightViewShow:Boolean, otherAdapter: BottomMoreAdapter) : BaseQuickAdapter<List<BottomMoreBean>, BaseViewHolder>(R.layout.dialog_bottom_more_item) {

    private var mTitle = title

    private val otherAdapter=otherAdapter

    private var rightViewShow=rightViewShow

    private var mGameCoins:Double?=0.00

    private var mDesc:String?=null

    override fun getItemCount() = if (data.size > 0) {
        1
    } else {
        0
    }

    override fun convert(helper: BaseViewHolder, item: List<BottomMoreBean>?) {
        mGameCoins?.run {
            // Rounds to a whole number with English digits; for example, 1234.6 becomes "1235".
            val formatCoins = String.format(Locale.ENGLISH, "%.0f", this)
            helper.setText(R.id.gamecoins_tv, formatCoins)
        }
        helper.setText(R.id.desc_tv,mDesc)
        val recyclerView=helper.getView<RecyclerView>(R.id.recycler_view)
        helper.getView<TextView>(R.id.title_tv)?.text=mTitle
        // A true rightViewShow shows the view, and false removes it from the layout.
        helper.setGone(R.id.right_view,rightViewShow)
        helper.addOnClickListener(R.id.right_view)
        recyclerView?.let {
            it.layoutManager = GridLayoutManager(mContext, 4)
            // The check stops a new spacing decoration from stacking up on each rebind of the same
            // RecyclerView.
            if (it.itemDecorationCount == 0) {
                it.addItemDecoration(GridSpacingItemDecoration(4, UIUtil.dpToPx(5), false))
            }
            it.adapter=otherAdapter
        }
        item?.let {
            otherAdapter.setNewData(it)
        }
    }

    fun getTitle(): String {
        return mTitle
    }

    fun setTitle(title: String) {
        mTitle = title
    }

    fun notifyRightViewData(mGameCoins: Double?=0.0, mDesc: String?) {
        this.mGameCoins=mGameCoins
        this.mDesc=mDesc
    }
}
