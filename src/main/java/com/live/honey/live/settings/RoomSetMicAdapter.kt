/*
 * Shows mic slots as MicSettingView rows and keeps at most one unlocked slot selected.
 * setSelectItem finds the row by mic number, clears the old selection and sets the new one. It
 * then redraws the affected rows with notifyItemChanged. When a row is redrawn, convert asks
 * isSelected, which compares the row with mCurrentSelectMicNum, so that field and
 * mLastSelectedPosition must change before each notify call.
 */
package com.live.honey.live.settings

import android.text.TextUtils
import com.live.honey.R
import com.live.honey.live.bean.LiveRoomSettingInfo
import com.live.honey.live.view.MicSettingView
import java.util.Locale
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil

class RoomSetMicAdapter : BaseQuickAdapter<LiveRoomSettingInfo.MicConfig, BaseViewHolder>(R.layout.item_room_privacy_setting_mic, null) {
    private var mLastSelectedPosition = -1
    private var mCurrentSelectMicNum: String? = null // 当前选中的mic序号

    /**
     * A null item gives false, because its null isLock is not equal to false; a locked slot is
     * never shown as selected.
     */
    private fun isSelected(item: LiveRoomSettingInfo.MicConfig?): Boolean {
        return TextUtils.equals(item?.micNum, mCurrentSelectMicNum) && (item?.isLock == false)
    }

    /**
     * Scans the rows in order and returns the first position whose micNum matches, or -1 when none
     * does.
     */
    private fun getIndex(micNum: String?): Int {
        mData.forEachIndexed { index, item ->
            if (TextUtils.equals(item.micNum, micNum)) {
                return index
            }
        }
        return -1
    }

    /**
     * 取消之前选择的，并选中新选择的
     *
     * @param micNum 设置选中的mic状态
     */
    fun setSelectItem(micNum: String?) {
        if (CommonUtil.isNullOrEmpty(mData)) return
        var mSelectedPosition = this.getIndex(micNum)
        // An unknown mic number clears the selection and redraws the row that was selected before.
        if (mSelectedPosition == -1) {
            this.mCurrentSelectMicNum = ""
            notifyItemChanged(mLastSelectedPosition)
            mLastSelectedPosition = -1
            return
        }
        // Blanking the current number before the redraw makes convert draw the old row as
        // unselected.
        if (mLastSelectedPosition != -1) { // 之前有选中的条目，取消之前选中的状态并刷新该条
            this.mCurrentSelectMicNum = ""
            notifyItemChanged(mLastSelectedPosition)
        }
        val micConfig = getItem(mSelectedPosition)
        // For example, picking "3" at unlocked position 2 sets the current number to "3", redraws
        // row 2 and records 2 as the last selected position.
        if (micConfig != null && !micConfig.isLock) {
            this.mCurrentSelectMicNum = micNum
            notifyItemChanged(mSelectedPosition) // 刷新被选中条目
            mLastSelectedPosition = mSelectedPosition
        }
    }

    override fun convert(holder: BaseViewHolder, item: LiveRoomSettingInfo.MicConfig) {
        // A row whose itemView is not a MicSettingView is left unbound.
        val micSettingView = if (holder.itemView is MicSettingView)(holder.itemView as MicSettingView) else null
        if(micSettingView == null)return
        micSettingView.setText(String.format(Locale.getDefault(), UIUtil.getString(R.string.xs_mic_setting_mic_text), item.micNum))
        micSettingView.setTipText(item.tip)
        // Keeps the bound MicConfig on the view so it can be read back from the view itself.
        micSettingView.tag = item
        micSettingView.isSelected = isSelected(item)
    }
}
