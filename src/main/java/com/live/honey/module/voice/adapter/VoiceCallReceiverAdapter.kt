package com.live.honey.module.voice.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.live.honey.bean.call.CallCheckInfo
import com.live.honey.module.voice.dialog.VoiceOperationListener
import com.live.honey.module.voice.views.VoiceCallReceiverItemView

/**
 * Adapter with one VoiceCallReceiverItemView row per CallCheckInfo in dataList.
 */
class VoiceCallReceiverAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var operationListener: VoiceOperationListener? = null

    var dataList: ArrayList<CallCheckInfo> = ArrayList()

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The diff compares the old list with a copy of dates taken when this is called.
     */
    fun submitData(dates: ArrayList<CallCheckInfo>) {
        val oldList = dataList
        val newList = ArrayList<CallCheckInfo>().apply {
            addAll(dates)
        }
        val result = DiffUtil.calculateDiff(VoiceCallDiffCallback(oldList, newList))
        this.dataList = dates
        // Only the transition to an empty list is dispatched through the diff
        if (oldList.isNotEmpty() && newList.isEmpty()) {
            result.dispatchUpdatesTo(this)
            return
        }
        // Every other case, including the first fill from empty, rebinds all rows without
        // animation.
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView: VoiceCallReceiverItemView = holder.itemView as VoiceCallReceiverItemView
        itemView.setData(dataList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            VoiceCallReceiverItemView(
                parent.context
            )
        // The listener is read when each view is created, so views that already exist keep
        // whatever value it had then.
        view.setMIOperationListener(operationListener)
        val lp = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.layoutParams = lp;
        // Empty holder subclass; binding relies on the cast in onBindViewHolder.
        return object : RecyclerView.ViewHolder(view) {

        }
    }

}
