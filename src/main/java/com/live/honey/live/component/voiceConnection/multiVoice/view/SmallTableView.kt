/*
 * Displays the seats of a multi-voice room as a RecyclerView backed by a RoomSeatAdapter, and
 * forwards seat data, volumes, emoji, role, seat images and seat width straight to the adapter. A
 * debounced tap on an occupied seat broadcasts a request to show that user's card. A tap on an
 * empty seat goes to the registered IMultiVoiceListener. release drops that listener, after which
 * taps on empty seats do nothing.
 */
package com.live.honey.live.component.voiceConnection.multiVoice.view

import android.content.Context
import android.graphics.Canvas
import android.text.TextUtils
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.elmelin.hiui.HJLOG
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.live.bean.EmoticonBean
import com.live.honey.live.bean.LinkDataBean
import com.live.honey.live.component.voiceConnection.multiVoice.IMultiVoiceListener
import com.live.honey.live.component.voiceConnection.multiVoice.adapter.RoomSeatAdapter
import com.live.honey.live.event.ShowUserCardEvent

class SmallTableView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val mAdapter by lazy {
        RoomSeatAdapter()
    }

    private var mMultiVoiceListener: IMultiVoiceListener? = null

    init {
        adapter = mAdapter
        // A position with no item is ignored. A seat counts as occupied only when its user has a
        // non-empty uid, so a null user counts as empty.
        mAdapter.setOnDebouncedItemClick { adapter, view, position ->
            mAdapter.getItem(position)?.let {
                if (!TextUtils.isEmpty(it.user?.uid)) {
                    val userId = it.user?.uid
                    NotifyDispatcher.dispatchEvent(ShowUserCardEvent(userId))
                } else {
                    mMultiVoiceListener?.clickEmptySeat(it.seatNo, 0)
                }
            }
        }
    }

    fun applySuccess(linkDataBean: LinkDataBean) {
        mAdapter.applySuccess(linkDataBean)
    }

    fun initLinkUser(linkDataBeanList: List<LinkDataBean>) {
        // toList copies the caller's list, so the adapter gets its own list that later changes to
        // the caller's list do not touch.
        mAdapter.submitList(linkDataBeanList.toList())
    }

    override fun onDrawForeground(canvas: Canvas) {
        // Any exception thrown while drawing the foreground is logged with its message and
        // swallowed, so that frame skips its foreground instead of crashing.
        try {
            super.onDrawForeground(canvas)
        } catch (e: Exception) {
            HJLOG.instance.error("SmallTableView", "onDrawForeground Exception: ${e.message}")
        }
    }

    fun release() {
        mMultiVoiceListener = null
    }

    fun setMicRole(micRole: Int) {
        mAdapter.setMicRole(micRole)
    }

    fun setMultiVoiceListener(mMultiVoiceListener: IMultiVoiceListener?) {
        this.mMultiVoiceListener = mMultiVoiceListener
    }

    fun setSeatWidth(width: Int) {
        mAdapter.setSeatWidth(width)
    }

    fun setVoiceVolume(infoMap: Map<String, Float>) {
        mAdapter.setVoiceVolume(infoMap)
    }

    fun showEmoji(emoticonBean: EmoticonBean): Boolean {
        return mAdapter.showEmoji(emoticonBean)
    }

    fun updateLinkUser(linkDataBeanList: List<LinkDataBean>) {
        mAdapter.submitList(linkDataBeanList.toList())
    }

    fun updateSeatImg(isUser: Boolean, imgList: List<String>?) {
        mAdapter.updateSeatImg(isUser, imgList)
    }
}
