/*
 * Lets the user pick one time option for a target user, then dispatches the event that matches the
 * dialog type. setData must run before the views are set up, because initView reads the stored
 * type, list and description once. The type code picks the title and event: 10 is kick-out, 17 is
 * prohibition time, and 1000 is ban-join-room, which also shows the description. selectId is
 * shared by the dialog and its inner adapter. It starts from the list's preselected item, changes
 * when a row is tapped, and is read on confirm.
 */
package com.live.honey.live.component.usercard

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.databinding.DialogTimeScopeBinding
import com.live.honey.live.bean.LiveUserCard
import com.live.honey.live.event.BanJoinRoomTimeEvent
import com.live.honey.live.event.KickOutEvent
import com.live.honey.live.event.ProhibitionTimeEvent
import com.live.honey.util.UIUtil
import com.live.honey.view.AbstractBaseDialogFragment

class TimeScopeSetDialog :
    AbstractBaseDialogFragment<DialogTimeScopeBinding>(DialogTimeScopeBinding::inflate) {
    /**
     * Any value other than 10, 17 or 1000 leaves the layout's default title, and confirm then only
     * dismisses.
     */
    private var mType: Int? = null
    /**
     * Stays null until an item arrives flagged as selected or a row is tapped.
     */
    private var selectId: String? = null
    private var mTimeScopeList : List<LiveUserCard.TimeScopeBean> = emptyList()
    private var remoteId = ""
    private var mDesc: String? = ""

    override fun getWidthAndHeight(): IntArray {
        return intArrayOf(UIUtil.dpToPx(295), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun layoutId(): Int {
        return R.layout.dialog_time_scope
    }

    fun setData(
        type: Int,
        remoteId: String?,
        mData: List<LiveUserCard.TimeScopeBean>?,
        desc: String?,
    ) {
        // A null list becomes empty, so the adapter shows zero rows.
        this.mTimeScopeList = mData ?: emptyList()
        this.remoteId = remoteId ?: ""
        this.mType = type
        this.mDesc = desc
    }

    private fun initView() {
        when (mType) {
            // kick out
            10 -> {
                mViewBinding.titleTv.text = UIUtil.getString(R.string.text_choose_kick_out)
            }
            // prohibition time
            17 -> {
                mViewBinding.titleTv.text =
                    UIUtil.getString(R.string.text_choose_prohibition_time)
            }

            // ban join room time
            1000 -> {
                mViewBinding.titleTv.text =
                    UIUtil.getString(R.string.text_choose_disable_join_room_time)
                mViewBinding.descTv.visibility = View.VISIBLE
                mViewBinding.descTv.text = mDesc
            }
        }
        // If several items are flagged as selected, the last one wins; if none are, selectId stays
        // null.
        for (item in mTimeScopeList) {
            if (item.isSelected) {
                selectId = item.id
            }
        }
        val adapter = KickOutAdapter()
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mViewBinding.kickOutRecyclerview.layoutManager = linearLayoutManager
        mViewBinding.kickOutRecyclerview.adapter = adapter
        mViewBinding.cancelView.setOnClickListener {
            dismiss()
        }
        // Type 10 dispatches a KickOutEvent even with a null selectId, while 17 and 1000 dispatch
        // only when something is selected; the dialog dismisses in every case.
        mViewBinding.confirmView.setOnClickListener {
            when (mType) {
                10 -> {
                    NotifyDispatcher.dispatchEvent(
                        KickOutEvent(
                            remoteId,
                            selectId
                        )
                    )
                }
                17 -> {
                    selectId?.let {
                        NotifyDispatcher.dispatchEvent(
                            ProhibitionTimeEvent(
                                remoteId,
                                it
                            )
                        )
                    }
                }

                1000 -> {
                    selectId?.let {
                        NotifyDispatcher.dispatchEvent(
                            BanJoinRoomTimeEvent(remoteId,
                                it
                            )
                        )
                    }
                }
            }
            dismiss()
        }
    }

    /**
     * initView needs the bound views from the base setup, so it runs after the super call.
     */
    override fun setupViews(v: View, savedInstanceState: Bundle?) {
        super.setupViews(v, savedInstanceState)
        initView()
    }

    /**
     * Renders one row per time option as a single-choice list keyed on selectId.
     */
    inner class KickOutAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_kick_out, null, false)
            view.layoutParams =
                RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dpToPxFloat(50f))
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val itemView = holder.itemView
            val titleTv = itemView.findViewById<TextView>(R.id.title_view)
            val selectIv = itemView.findViewById<ImageView>(R.id.select_view)

            val item = mTimeScopeList[position]
            titleTv.text = item.title
            // The check mark shows only on the row whose id equals a non-empty selectId.
            if (!TextUtils.isEmpty(selectId) && item.id == selectId) {
                selectIv.isSelected = true
            } else {
                selectIv.isSelected = false
            }
            // Tapping a row that is not selected moves selectId to it and rebinds every row, so
            // the old mark clears; tapping the selected row does nothing. The listener uses the
            // position captured at bind time.
            selectIv.setOnClickListener {
                if (TextUtils.isEmpty(selectId) || mTimeScopeList[position].id != selectId) {
                    selectId = mTimeScopeList[position].id
                    notifyDataSetChanged()
                }
            }
        }

        override fun getItemCount(): Int {
            return if (mTimeScopeList == null) 0 else mTimeScopeList.size
        }
    }
}
