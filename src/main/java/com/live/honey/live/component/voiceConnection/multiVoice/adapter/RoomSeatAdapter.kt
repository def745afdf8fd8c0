/*
 * Shows the room's seats in a diffing RecyclerView adapter and treats list position as the seat
 * number. A full bind sets up each SmallSeatView from the item and the adapter's state. Narrower
 * updates send a Pair of a refresh key and a value as the change payload, so only that part of the
 * seat is redrawn. Width, room mode, mic role and the save flag are kept here and read at bind
 * time, so setSeatWidth must be called before items are bound for the width to apply.
 */
package com.live.honey.live.component.voiceConnection.multiVoice.adapter

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseDifferAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.elmelin.hiui.HJLOG
import com.live.honey.R
import com.live.honey.live.bean.EmoticonBean
import com.live.honey.live.bean.LinkDataBean
import com.live.honey.live.bean.RoomShowMode
import com.live.honey.live.component.*
import com.live.honey.live.component.voiceConnection.baseView.SmallSeatView
import com.live.honey.live.repository.RoomModeRepository
import com.live.honey.util.CommonUtil

/**
 *房间麦位列表
 */

class RoomSeatAdapter :
    BaseDifferAdapter<LinkDataBean, QuickViewHolder>(object : DiffUtil.ItemCallback<LinkDataBean>() {
        /**
         * Seats are matched by seat number, so a seat that changes user counts as a content
         * change, not a move.
         */
        override fun areItemsTheSame(oldItem: LinkDataBean, newItem: LinkDataBean): Boolean {
            return oldItem.seatNo == newItem.seatNo
        }

        override fun areContentsTheSame(oldItem: LinkDataBean, newItem: LinkDataBean): Boolean {
            return oldItem.isContentSame(newItem)
        }
    }) {

    companion object {
        private const val REFRESH_SEAT_VOLUME = "refresh_seat_volume"
        private const val REFRESH_SEAT_IMG = "refresh_seat_img"
        private const val REFRESH_MIC_ROLE = "refresh_mic_role"
        private const val REFRESH_SEAT_EMOJI = "refresh_seat_emoji"
    }

    // This flag is kept from the last updateSeatImg call and passed with every image refresh.
    private var isSave = false
    private var mWidth = SEAT_SMALL_WIDTH
    private var mRoomMode: RoomShowMode? = null
    private var mMicRole = 0


    fun applySuccess(linkDataBean: LinkDataBean) {
        // The list index is taken as the seat number, and a number outside the list is only
        // logged.
        if (linkDataBean.seatNo >= 0 && linkDataBean.seatNo < items.size) {
            set(linkDataBean.seatNo, linkDataBean)
        } else {
            HJLOG.instance.verbose("RoomSeatAdapter", "applySuccess ignored: seatNo=${linkDataBean.seatNo}, size=${items.size}")
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Stops the seat's ripple before the holder is reused.
        val view = (holder as QuickViewHolder).getView<SmallSeatView>(R.id.seat_view)
        view.release()
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.holder_room_seat_view, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: LinkDataBean?) {
        if (item == null) return
        HJLOG.instance.debug("RoomSeatAdapter", "onBindViewHolder position = $position")
        val view = holder.getView<SmallSeatView>(R.id.seat_view)
        //初始化view
        val params = view.layoutParams
        // The width comes from setSeatWidth, and the other layout params stay as inflated.
        params.width = mWidth
        view.setLayoutParams(params)
        view.setClipChildren(false)
        view.setIndex(item.seatNo)
        view.setSeatMemberUrl(mRoomMode?.seatMemberUrl)
        view.setMicRole(mMicRole)
        view.setSeatMessage(item)
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: LinkDataBean?,
        payloads: List<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position, item)
            return
        }

        val view = holder.getView<SmallSeatView>(R.id.seat_view)
        payloads.forEach {
            // Every payload must be a Pair, and a value whose type does not match its key is
            // skipped.
            val pair = it as Pair<*, *>
            if (pair.first == REFRESH_SEAT_IMG) {
                if (pair.second is String) {
                    view.updateSeatImg(isSave, pair.second as String)
                }
            } else if (pair.first == REFRESH_MIC_ROLE) {
                if (pair.second is Int) {
                    view.setMicRole(pair.second as Int)
                }
            } else if (pair.first == REFRESH_SEAT_VOLUME) {
                if (pair.second is Float) {
                    view.setVoiceVolume(pair.second as Float)
                }
            } else if (pair.first == REFRESH_SEAT_EMOJI) {
                if (pair.second is EmoticonBean) {
                    view.showEmoji(pair.second as EmoticonBean)
                }
            } else {
                // An unknown key falls back to a full bind.
                onBindViewHolder(holder, position, item)
            }
        }
    }

    fun showEmoji(emoticonBean: EmoticonBean): Boolean {
        var pos = -1
        // The labelled run lets the lambda stop at the first seat whose non-empty uid matches.
        run foreach@{
            items.forEachIndexed { index, item ->
                if (!TextUtils.isEmpty(item.user?.uid) && item.user?.uid == emoticonBean.uid) {
                    pos = index
                    return@foreach
                }
            }
        }
        // If no seated user has that uid, the caller gets false and nothing is redrawn.
        if (pos == -1) {
            return false
        }
        notifyItemChanged(pos, Pair(REFRESH_SEAT_EMOJI, emoticonBean))
        return true
    }

    fun setVoiceVolume(volumeMap: Map<String, Float>) {
        // Each uid in the map updates the first seat that holds it, and a uid with no seat is
        // ignored.
        volumeMap.forEach { map ->
            var pos = -1
            run foreach@{
                items.forEachIndexed { index, item ->
                    if (!TextUtils.isEmpty(item.user?.uid) && item.user?.uid == map.key) {
                        pos = index
                        return@foreach
                    }
                }
            }
            if (pos != -1) {
                notifyItemChanged(pos, Pair(REFRESH_SEAT_VOLUME, map.value))
            }
        }
    }

    fun setMicRole(micRole: Int) {
        // The role is stored for later full binds and also sent to every current seat as a
        // payload.
        mMicRole = micRole
        items.forEachIndexed { index, user ->
            notifyItemChanged(index, Pair(REFRESH_MIC_ROLE, micRole))
        }
    }

    fun setSeatWidth(width: Int) {
        mWidth = width
        // The room mode is read from the repository here, so seat member URLs follow the mode at
        // the last width change.
        mRoomMode = RoomModeRepository.roomMode
    }

    fun updateSeatImg(isSave: Boolean, seatImg: List<String>?) {
        this.isSave = isSave
        var pos = 0
        // Given images are applied in order, the first to position 0, and with a null or empty
        // list each seat is redrawn with its own seatImg.
        if (!CommonUtil.isNullOrEmpty(seatImg)) {
            seatImg?.forEach {
                notifyItemChanged(pos, Pair(REFRESH_SEAT_IMG, it))
                pos += 1
            }
        } else {
            items.forEach {
                notifyItemChanged(pos, Pair(REFRESH_SEAT_IMG, it.seatImg))
                pos += 1
            }
        }
    }


}
