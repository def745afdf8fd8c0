/*
 * Shows a horizontal strip of overlapping avatars and, when there are more than three, keeps
 * inserting one at the head of the list every 1600 ms. setAvatars drives everything: it rebuilds
 * the adapter and spacing for the mode, stores the non-null avatars, shows a shuffled copy and
 * posts the view itself as a Runnable on a main-looper Handler. Each run inserts the next stored
 * avatar and reposts itself, so the loop lasts until reset or the next setAvatars clears the
 * Handler.
 */
package com.live.honey.module.voice.list.view

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elmelin.hiui.HJLOG
import com.live.honey.R
import com.live.honey.databinding.LayoutVoiceCallAvatarBinding
import com.live.honey.util.UIUtil
import com.live.honey.view.SCLinearLayoutManager
import com.welvavik.core.thread.MainThreadExecutor

class VoiceCallAvatarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Runnable {
    
    private var adapter: VoiceCallAvatarAdapter? = null
    
    /**
     * Index into avatars, in stored order, of the next avatar to insert; reset sets it back to 0.
     */
    private var currentIndex = 0
    private val avatars = ArrayList<String>()
    private val binding: LayoutVoiceCallAvatarBinding = LayoutVoiceCallAvatarBinding.inflate(LayoutInflater.from(context), this)
    private val layoutManagerLazy = lazy { createLayoutManager() }
    private val handler: Handler = Handler(Looper.getMainLooper())
    private val layoutManager get() = layoutManagerLazy.value
    private var isRtl = true
    
    private fun createLayoutManager(): SCLinearLayoutManager {
        return SCLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL)
    }
    
    /**
     * Inserts at adapter position 0, so each new avatar enters at the start edge. Exceptions are
     * logged and swallowed, so run still reposts and the loop keeps going.
     */
    private fun addNextAvatar() {
        try {
            if (avatars.isEmpty()) return
            if (currentIndex >= avatars.size - 1) {
                currentIndex = 0
            }
            val avatar = avatars[currentIndex]
            adapter?.addData(0, avatar)
            currentIndex++
        } catch (e: Exception) {
            HJLOG.e("VoiceCallEntranceView", "e: $e")
        }
    }
    
    /**
     * Mode 1 picks the small holder with a -4 dp overlap; any other mode uses the regular holder
     * with -10 dp.
     */
    private fun setupAdapter(mode: Int) {
        isRtl = UIUtil.isRtl(context)
        val layoutId: Int
        // mode 1 uses the small avatar layout with a tighter overlap
        val offset = when (mode) {
            1 -> {
                layoutId = R.layout.holder_voice_chat_small_avatar
                UIUtil.dpToPx(-4)
            }
            else -> {
                layoutId = R.layout.holder_voice_chat_avatar
                UIUtil.dpToPx(-10)
            }
        }
        adapter = VoiceCallAvatarAdapter(layoutId)
        binding.recyclerView.layoutManager = layoutManager
        // The decoration is added only when none exists, so repeated setAvatars calls don't stack
        // offsets.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
                ) {
                    // The first item gets a zero start offset. Every later item gets the negative
                    // offset on its start side (right in RTL, left in LTR) so it overlaps its
                    // neighbour; with mode 0, each one shifts 10 dp toward the previous one.
                    val position = parent.getChildAdapterPosition(view)
                    val marginOffset = 0
                    if (position == 0) {
                        if (isRtl) {
                            outRect.right = marginOffset
                        } else {
                            outRect.left = marginOffset
                        }
                    } else {
                        if (isRtl) {
                            outRect.right = offset
                        } else {
                            outRect.left = offset
                        }
                    }
                }
            })
        }
        binding.recyclerView.adapter = adapter
    }
    
    fun reset() {
        // Passing null drops every pending run, which stops the rotation loop.
        handler.removeCallbacksAndMessages(null)
        currentIndex = 0
        adapter?.setNewData(null)
    }
    
    fun setAvatars(mode: Int, avatars: List<String?>?) {
        setupAdapter(mode)
        // A null list keeps the previously stored avatars; a non-null one replaces them with its
        // nulls dropped.
        if (avatars != null) {
            this.avatars.clear()
            this.avatars.addAll(avatars.filterNotNull())
        }
        // A shuffled copy is shown, so avatars keeps its order for cycling.
        val data = ArrayList<String>()
        data.addAll(this.avatars)
        data.shuffle()
        adapter?.setNewData(data)
        // Clears any earlier loop first, so at most one rotation runs.
        handler.removeCallbacksAndMessages(null)
        // Three or fewer avatars stay static; with four, rotation starts at once.
        if (this.avatars.size > 3) {
            handler.post(this)
        }
    }
    
    override fun run() {
        // While the list animates, the insert goes through MainThreadExecutor instead of running
        // inline.
        if (binding.recyclerView.isAnimating) {
            MainThreadExecutor.execute { addNextAvatar() }
        } else {
            addNextAvatar()
        }
        // Reposts every time; only removing the Handler's callbacks ends the loop.
        handler.postDelayed(this, 1600)
    }
    
    companion object
}
