/*
 * Shows an entrance row of overlapping horizontal items that opens the voice call list screen when
 * tapped. setData stores the strings, shows a shuffled copy, and with more than three items starts
 * this view as a Runnable that reposts itself every 1600 ms, each time inserting the next stored
 * string at the front of the adapter in stored order. Pending posts are dropped when the view is
 * detached.
 */
package com.live.honey.module.voice.views

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.elmelin.hiui.HJLOG
import com.live.honey.R
import com.live.honey.base.ContainerToolbarActivity
import com.live.honey.databinding.LayoutVoiceCallEntranceBinding
import com.live.honey.module.message.MessageReport
import com.live.honey.module.voice.adapter.VoiceCallEntranceAdapter
import com.live.honey.module.voice.list.VoiceCallListFragment
import com.live.honey.util.UIUtil
import com.live.honey.view.SCLinearLayoutManager
import com.welvavik.core.thread.MainThreadExecutor

class VoiceCallEntranceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), Runnable {

    private val mAdapter: VoiceCallEntranceAdapter by lazy {
        VoiceCallEntranceAdapter()
    }

    private val binding = LayoutVoiceCallEntranceBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Index in items of the next string to insert; it wraps to 0 once it reaches the size.
     */
    private var currentIndex = 0

    private val items = ArrayList<String>()

    private val handler: Handler = Handler(Looper.getMainLooper())

    private companion object {

    }

    init {
        initList()
        binding.containerLayout.setOnClickListener {
            MessageReport.instance.send("click_voicecall")
            val bundle = Bundle()
            ContainerToolbarActivity.launch(context, VoiceCallListFragment::class.java.name, UIUtil.getString(R.string.text_voice_call), bundle)
        }
        // The container has a click listener, so its onTouchEvent returns true; the list therefore
        // consumes every touch without scrolling by hand, and a tap becomes a container click.
        binding.recyclerView.setOnTouchListener { _, event ->
            binding.containerLayout.onTouchEvent(event)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacksAndMessages(null)
    }

    override fun run() {
        // While an item animation is running, the insert is handed to MainThreadExecutor instead
        // of being applied directly; the next tick is scheduled either way.
        if (binding.recyclerView.isAnimating) {
            MainThreadExecutor.execute {
                showNextItem()
            }
        } else {
            showNextItem()
        }
        handler.postDelayed(this, 1600)
    }

    fun setData(data: List<String>?) {
        // A null list keeps the previously stored items but still reshuffles them and restarts the
        // ticker.
        data?.let {
            items.clear()
            items.addAll(it)
        }
        val newList = ArrayList<String>()
        newList.addAll(items)
        newList.shuffle()
        mAdapter.setNewData(newList)
        // The ticker starts only for more than three items. Clearing first keeps two chains from
        // running at once, and stops the chain when the new list is too short.
        handler.removeCallbacksAndMessages(null)
        if (items.size > 3) {
            handler.post(this)
        }
    }

    fun showNextItem() {
        try {
            if (items.isEmpty()) {
                return
            }

            // With 5 items, inserting items[4] moves the index to 5, and the next call resets it
            // to 0; this also covers an index left past the end after setData shortens the list.
            if (currentIndex >= items.size)
                currentIndex = 0

            // Inserting at index 0 puts each new string at the front, so the adapter grows by one
            // item on every tick.
            mAdapter.addData(0, items[currentIndex])
            currentIndex++
        } catch (e: Exception) {
            HJLOG.instance.e("VoiceCallEntranceView", "e: $e")
        }
    }

    private fun initList() {
        binding.voiceCallSvga.startSVGAAnim("voice_call_list_entrance.svga", 0)
        binding.recyclerView.layoutManager = SCLinearLayoutManager(context, RecyclerView.HORIZONTAL)
        // Items after the first overlap the previous one by 12dp
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    // In right-to-left layouts the offset goes on the right edge instead of the
                    // left.
                    if (UIUtil.isRtl(context)) {
                        outRect.right = 0
                    } else {
                        outRect.left = 0
                    }
                } else {
                    if (UIUtil.isRtl(context)) {
                        outRect.right = UIUtil.dpToPx(-12)
                    } else {
                        outRect.left = UIUtil.dpToPx(-12)
                    }
                }
            }
        })
        binding.recyclerView.adapter = mAdapter
    }
}
