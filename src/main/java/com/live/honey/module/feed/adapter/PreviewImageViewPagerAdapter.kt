/*
 * Pages through a list of ImageFile, one ViewPagerImageView per page inflated from
 * layout_bigimageview_item. Pages sit in viewCache, keyed by position, from instantiateItem until
 * destroyItem releases them. getViewCache gives callers the pages currently alive. setData swaps
 * the whole list, and because getItemPosition always answers POSITION_NONE, the pager rebuilds
 * every page on notifyDataSetChanged.
 */
package com.live.honey.module.feed.adapter

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.live.honey.R
import com.live.honey.bean.ImageFile
import com.live.honey.module.feed.view.ViewPagerImageView

class PreviewImageViewPagerAdapter(private val context: Context) : PagerAdapter() {

    private val inflater = LayoutInflater.from(context)

    /**
     * The adapter's own copy; setData clears it and refills it rather than keeping the caller's
     * list.
     */
    private var imageFiles = arrayListOf<ImageFile>()

    private var viewCache: SparseArray<ViewPagerImageView> = SparseArray()

    fun getViewCache(): SparseArray<ViewPagerImageView> {
        return viewCache
    }

    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        any: Any
    ) {
        // recycle
        val view: View = any as View
        if (view is ViewPagerImageView) {
            // Release failures are swallowed so the page is still taken out of the container and
            // the cache.
            try {
                view.release()
            } catch (exception: Exception) {
            }
        }
        container.removeView(any as View?)
        viewCache.remove(position)
    }

    override fun getCount(): Int {
        return imageFiles.size
    }

    override fun instantiateItem(
        container: ViewGroup,
        position: Int
    ): Any {
        var viewPagerImageView: ViewPagerImageView? = null
        // The cache is checked only when it holds more entries than the position number;
        // otherwise, or on a miss, a new page is inflated and stored under this position.
        if (viewCache.size() > position) {
            viewPagerImageView = viewCache[position]
        }
        if (viewPagerImageView == null) {
            viewPagerImageView = inflater.inflate(
                R.layout.layout_bigimageview_item,
                container,
                false
            ) as ViewPagerImageView
            viewCache.append(position, viewPagerImageView)
        }
        viewPagerImageView.setImageFile(imageFiles[position])
        container.addView(viewPagerImageView)
        return viewPagerImageView
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }

    override fun getItemPosition(any: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    fun setData(list: List<ImageFile>?) {
        this.imageFiles.clear()
        if (list != null) {
            this.imageFiles.addAll(list)
        }
        notifyDataSetChanged()
    }
}
