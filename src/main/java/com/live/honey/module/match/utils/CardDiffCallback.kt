/*
 * Compares two CardData lists for DiffUtil by uid alone.
 */
package com.live.honey.module.match.utils

import android.text.TextUtils

import androidx.recyclerview.widget.DiffUtil

import com.live.honey.bean.match.CardData

class CardDiffCallback(
    private val old: List<CardData>,
    private val new: List<CardData>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = old.size

    override fun getNewListSize(): Int = new.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Identity and content use the same uid test, so a card whose other fields change but
        // whose uid stays the same is reported as unchanged and is not rebound.
        return areContentsTheSame(oldItemPosition, newItemPosition)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // TextUtils.equals treats two null uids as equal; an empty list yields null instead of
        // being indexed.
        return TextUtils.equals(
            if (old.isEmpty()) null else old[oldItemPosition].getUid(),
            if (new.isEmpty()) null else new[newItemPosition].getUid()
        )
    }


}
