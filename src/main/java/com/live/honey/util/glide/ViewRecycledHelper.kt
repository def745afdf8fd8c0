/*
 * Releases image and animation content from views before they are dropped or reused, and throttles
 * loading while a list scrolls. recycle dispatches on the view's runtime type and walks ViewGroups
 * recursively, so calling it on a layout root reaches every nested ImageView, SVGAImageView and
 * RecyclerView; the from string only labels the debug log. addOnScrollListener pauses ImgLoadUtil
 * and SVGA requests while the list moves and, once it settles, resumes them and rebinds the
 * visible rows.
 */
package com.live.honey.util.glide

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.util.firstVisiblePosition
import com.elmelin.hiui.util.visibleItemCount
import com.tortaria.svgaplayer.setting.SVGAAdapterContainer
import com.tortaria.svgaplayer.view.SVGAImageView
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

object ViewRecycledHelper {

    fun recycle(view: View?, from: String) {
        if (view == null) return
        // Order matters: SVGAImageView is tested before ImageView and RecyclerView before
        // ViewGroup, because each is a subclass of the later type and would otherwise only get the
        // generic handling.
        when (view) {
            is RecyclerView -> recycleRecyclerView(view, from)
            is SVGAImageView -> recycleSvgaImageView(view, from)
            is ImageView -> recycleImageView(view, from)
            is ViewGroup -> {
                // A nested RecyclerView hits its own branch and is detached from its adapter
                // rather than walked child by child.
                for (i in 0 until view.childCount) {
                    recycle(view.getChildAt(i), from)
                }
            }
            else -> ImgLoadUtil.clear(view)
        }
    }

    /**
     * Only the listed child views of the row are recycled; with the default empty list nothing
     * happens.
     */
    fun recycle(
        holder: BaseViewHolder,
        viewIds: List<Int> = listOf(),
        from: String
    ) {
        for (viewId in viewIds) {
            recycle(holder.getView(viewId), from)
        }
    }

    fun failedRecycle(from: String) {
        HJLOG.instance.debug("ViewRecycled", "$from failedRecycle")
    }

    private fun recycleImageView(view: ImageView, from: String) {
        ImgLoadUtil.clear(view)
        view.clearAnimation()
        // Both the drawable and the bitmap are set to null, so the view keeps no reference to the
        // previously shown image.
        view.setImageDrawable(null)
        view.setImageBitmap(null)
        HJLOG.instance.debug("ViewRecycled", "[${from}] recycled ImageView: $view")
    }

    private fun recycleRecyclerView(view: RecyclerView, from: String) {
        view.adapter?.let {
            if (it is BaseQuickAdapter<*, *>) {
                // The adapter's object and click callbacks are cleared before detaching it, so it
                // drops those references even if something else still holds the adapter.
                it.setObject(null)
                it.setOnItemClickListener(null)
                it.setOnItemLongClickListener(null)
                it.setOnItemChildClickListener(null)
                it.setOnItemChildLongClickListener(null)
            }
            view.adapter = null
        }
        HJLOG.instance.debug("ViewRecycled", "[${from}] recycled RecyclerView: $view")
    }

    private fun recycleSvgaImageView(view: SVGAImageView, from: String) {
        ImgLoadUtil.clear(view)
        view.stopAnimCompletely()
        view.clearAnimation()
        view.clearInsertData()
        view.setImageDrawable(null)
        view.setImageBitmap(null)
        HJLOG.instance.debug("ViewRecycled", "[${from}] recycled SvgaView: $view")
    }

    fun addOnScrollListener(target: Any, recyclerView: RecyclerView) {
        // Item animations are turned off, so the range refresh on idle redraws rows without change
        // animations.
        recyclerView.itemAnimator = null
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ImgLoadUtil.resumeRequestsIfNecessary(target)
                    SVGAAdapterContainer.setSVGARequestAllow(true)
                    // Example: with a first visible position of 5 and a visible count of 8, rows 5
                    // through 12 are rebound so images skipped during the scroll load again.
                    val firstVisibleItem = recyclerView.firstVisiblePosition
                    val visibleItemCount = recyclerView.visibleItemCount
                    recyclerView.adapter?.apply {
                        notifyItemRangeChanged(firstVisibleItem, visibleItemCount)
                    }
                } else {
                    // Dragging and settling both land here, blocking new loads for target until
                    // the list is idle.
                    ImgLoadUtil.pauseRequestsIfNecessary(target)
                    SVGAAdapterContainer.setSVGARequestAllow(false)
                }
            }
        })
    }

}
