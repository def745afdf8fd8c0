/*
 * Compares two lists of call check results for DiffUtil by callId alone. Items count as the same,
 * and as unchanged, exactly when their callId strings are equal; TextUtils.equals also treats two
 * null ids as equal. So a change in any other field produces no update for that row.
 */
package com.live.honey.module.voice.adapter

import android.text.TextUtils
import androidx.recyclerview.widget.DiffUtil
import com.live.honey.bean.call.CallCheckInfo

class VoiceCallDiffCallback(private val oldList: List<CallCheckInfo>, private val newList: List<CallCheckInfo>) :
    DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areContentsTheSame(oldItemPosition, newItemPosition)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItemId: String? = if (oldList.isNotEmpty()) {
            oldList[oldItemPosition]?.callId
        } else {
            null
        }
        val newItemId: String? = if (newList.isNotEmpty()) {
            newList[newItemPosition]?.callId
        } else {
            null
        }
        return TextUtils.equals(oldItemId, newItemId)
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }
}
