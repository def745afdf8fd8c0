/*
 * A horizontal RecyclerView that shows drama posters, each with its name and image. The
 * constructor sets the layout manager, the spacing decoration and the adapter. setData then swaps
 * the list or hides the view.
 */
package com.live.honey.module.voice.list.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmelin.hiui.recyclerview.itemdecoration.HorizontalItemDecoration
import com.live.honey.R
import com.live.honey.bean.DramaPoster
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.OriginImageLoader
import com.live.honey.view.SCLinearLayoutManager
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class VoiceModuleDramaPosterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Lazy, but it is first read in init, so it is built once per view when the view is
     * constructed.
     */
    val mAdapter: DramaEntrancePosterAdapter by lazy { DramaEntrancePosterAdapter() }

    init {
        layoutManager = SCLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL)
        // The spacing is given as 4 dp, converted to pixels.
        addItemDecoration(
            HorizontalItemDecoration(0, UIUtil.dpToPxFloat(4f), false)
        )
        adapter = mAdapter
    }

    fun setData(list: List<DramaPoster>?) {
        // An empty list keeps the view visible with no items. A null list hides the view and
        // leaves the adapter's previous items in place.
        if (list != null) {
            this.visibility = View.VISIBLE
            mAdapter.setNewData(list)
        } else {
            this.visibility = View.GONE
        }
    }

    /**
     * Declared inner so that convert can reach the outer view's context for image loading.
     */
    inner class DramaEntrancePosterAdapter :
        BaseQuickAdapter<DramaPoster, BaseViewHolder>(R.layout.layout_voice_drama_poster) {

        override fun convert(holder: BaseViewHolder, item: DramaPoster) {
            holder.setText(R.id.drama_name_tv, item.dramaName)
            val imgUrl = item.poster;
            // Loads the poster URL into the item's image view. The outer view's context is used
            // because the adapter has none of its own.
            OriginImageLoader.origin(
                this@VoiceModuleDramaPosterView.context,
                holder.getView<ImageView>(R.id.poster_iv),
                imgUrl,
                UIUtil.dpToPx(4)
            )
        }

    }
}
