package com.live.honey.live.component.setting.adapter

import android.text.TextUtils

import com.live.honey.live.bean.BackgroundList
import com.live.honey.util.CommonUtil

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

/**
 * Single selection, tracked both by id (backgroundId) and by position (mLastSelectedPosition). A
 * position of -1 means nothing is selected.
 */
abstract class RoomBackgroundBaseAdapter(layoutResId: Int) :
    BaseQuickAdapter<BackgroundList.Background, BaseViewHolder>(layoutResId, null) {

    private var backgroundId: String? = null
    private var mLastSelectedPosition = -1

    /**
     * Returns the first item whose id matches, or -1. TextUtils.equals treats two nulls as equal,
     * so a null id matches an item with a null id.
     */
    fun getIndex(id: String?): Int {
        mData.forEachIndexed { index, background ->
            if (TextUtils.equals(
                    background.id,
                    id
                )
            ) {
                return index
            }
        }
        return -1
    }

    fun setSelectItem(id: String?) {
        // With no data, the current selection is left unchanged.
        if (CommonUtil.isNullOrEmpty(mData)) {
            return
        }
        val selectedIndex = getIndex(id)
        // An id not found in the list clears the selection.
        if (selectedIndex == -1) {
            backgroundId = ""
            notifyItemChanged(mLastSelectedPosition)
            mLastSelectedPosition = -1
            return
        }
        // backgroundId is blanked before the old row is notified, so that row rebinds as
        // unselected.
        if (mLastSelectedPosition != -1) {
            backgroundId = ""
            notifyItemChanged(mLastSelectedPosition)
        }


        val item = getItem(selectedIndex)
        // Only an unlocked item becomes the new selection.
        if (item != null && !item.isLock()) {
            notifyItemChanged(
                selectedIndex
            )
            mLastSelectedPosition = selectedIndex
            backgroundId = id
        }
    }

    fun getSelectedItem(): BackgroundList.Background? {
        if (mLastSelectedPosition == -1) {
            return null
        }
        if (getItem(mLastSelectedPosition) != null) {
            return getItem(mLastSelectedPosition)
        }
        return null
    }

    fun isItemSelected(position: Int): Boolean {
        return position == mLastSelectedPosition
    }

    fun isSelected(item: BackgroundList.Background?): Boolean {
        // Also requires the item to be unlocked, so a locked item with a matching id never reports
        // as selected.
        return (TextUtils.equals(item?.getId(), backgroundId) && item != null && !item.isLock())
    }
}
