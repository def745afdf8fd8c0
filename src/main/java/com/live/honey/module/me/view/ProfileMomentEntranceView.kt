/*
 * Shows a horizontal strip of moment images and turns touches on it into a click on this whole
 * view. init wires a horizontal LinearLayoutManager, item spacing, a ProfileMomentEntranceAdapter
 * and a touch listener, in that order, onto the recycler. setData fills the adapter and decides
 * two visibilities separately: the strip's from the image list, and this view's from the count.
 * Detaching clears the recycler's adapter.
 */
package com.live.honey.module.me.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmelin.hiui.recyclerview.itemdecoration.HorizontalItemDecoration
import com.live.honey.bean.MomentWall
import com.live.honey.databinding.LayoutProfileMomentEntranceViewBinding
import com.live.honey.module.me.adapter.ProfileMomentEntranceAdapter
import com.live.honey.util.UIUtil

@SuppressLint("ClickableViewAccessibility")
class ProfileMomentEntranceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutProfileMomentEntranceViewBinding.inflate(LayoutInflater.from(context), this)

    private val layoutManager by lazy { createLayoutManager(context) }

    private val mAdapter by lazy { createAdapter() }

    init {
        binding.momentRecycler.addItemDecoration(HorizontalItemDecoration(UIUtil.dpToPx(15), UIUtil.dpToPx(6), true))
        binding.momentRecycler.layoutManager = layoutManager
        binding.momentRecycler.adapter = mAdapter
        binding.momentRecycler.setOnTouchListener { _, event -> onEntryTouch(event) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.momentRecycler.adapter = null
    }

    /**
     * On each ACTION_UP this view's performClick runs, so lifting a finger on the recycler fires
     * this view's click listener, even at the end of a scroll. Returning false leaves the event to
     * the recycler, so scrolling keeps working.
     */
    private fun onEntryTouch(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            performClick()
        }
        return false
    }

    /**
     * The strip shows only for a non-empty imgList, while the whole view shows only when count >
     * 0. For example, count 3 with no images shows the view without the strip, and a null wall
     * hides both.
     */
    fun setData(wall: MomentWall?) {
        wall?.imgList?.takeIf { it.isNotEmpty() }?.let {
            binding.momentRecycler.visibility = VISIBLE
            mAdapter.setNewData(it)
        } ?: run {
            binding.momentRecycler.visibility = GONE
        }

        visibility = if ((wall?.count ?: 0) > 0) VISIBLE else GONE
    }

    companion object {

        private fun createLayoutManager(context: Context) = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        private fun createAdapter() = ProfileMomentEntranceAdapter()

    }

}
