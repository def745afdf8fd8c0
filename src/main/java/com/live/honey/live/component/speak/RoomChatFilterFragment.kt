/*
 * Shows a bottom dialog of chat block options, each row with a switch icon whose on state comes
 * from RoomChatFilterManager. Pass the options through setItems before the views are set up,
 * because setupViews closes the dialog when the list is empty. Tapping a switch flips its icon,
 * saves or deletes that row's message types in the manager, and reports each type.
 */
package com.live.honey.live.component.speak

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.live.honey.R
import com.live.honey.databinding.DialogRoomChatFilterBinding
import com.live.honey.live.LiveReport
import com.live.honey.live.bean.RoomChatBlockData
import com.live.honey.util.CommonUtil
import com.live.honey.view.AbstractBottomDialogFragment
import com.live.honey.view.SCLinearLayoutManager
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class RoomChatFilterFragment : AbstractBottomDialogFragment<DialogRoomChatFilterBinding>(
    {
        layoutInflater, viewGroup, attach -> DialogRoomChatFilterBinding.inflate(layoutInflater, viewGroup, attach)
    }
), BaseQuickAdapter.OnItemChildClickListener {
    // This is a private copy of the options, and onDestroyView empties it and sets it to null, so
    // a dialog opened again needs setItems called again.
    private var mChatBlocklist: MutableList<RoomChatBlockData>? = null

    private var mAdapter: BaseQuickAdapter<RoomChatBlockData, BaseViewHolder>? = null

    // Replaces the contents instead of keeping the caller's list, so later changes to that list
    // don't reach the dialog; null items leave it empty.
    fun setItems(items: MutableList<RoomChatBlockData>?) {
        if (mChatBlocklist == null) mChatBlocklist = mutableListOf()
        mChatBlocklist?.clear()
        items?.let { mChatBlocklist?.addAll(it) }
    }

    override fun layoutId(): Int {
        return R.layout.dialog_room_chat_filter
    }

    override fun getDim(): Float {
        return 0.5f
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        mViewBinding.recyclerView.layoutManager = SCLinearLayoutManager(context)
        mViewBinding.recyclerView.setHasFixedSize(true)
        mAdapter = object : BaseQuickAdapter<RoomChatBlockData, BaseViewHolder>(R.layout.dialog_room_chat_filter_item) {
            override fun convert(holder: BaseViewHolder, item: RoomChatBlockData) {
                holder.setText(R.id.switch_filter_tv, item.content)
                holder.addOnClickListener(R.id.switch_filter_iv)
                // A row shows as on only when every one of its types is already stored.
                holder.setSelected(R.id.switch_filter_iv, RoomChatFilterManager.isFilter(item.msgCtrlType))
            }
        }
        mAdapter?.setEnableLoadMore(false)
        mAdapter?.onItemChildClickListener = this
        mViewBinding.recyclerView.adapter = mAdapter

        // With nothing to show, the dialog closes at once instead of opening empty.
        if (CommonUtil.isNullOrEmpty(mChatBlocklist)) {
            dismiss()
        } else {
            mAdapter?.setNewData(mChatBlocklist)
        }
    }

    override fun onDestroyView() {
        // Removes the adapter's link back to this fragment, and the adapter from the RecyclerView,
        // before the view is torn down.
        mAdapter?.onItemChildClickListener = null
        mViewBinding.recyclerView.adapter = null
        super.onDestroyView()
        mChatBlocklist?.clear()
        mChatBlocklist = null
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // A missing row gives an empty list, which still flips the icon but stores nothing and
        // reports nothing.
        val msgCtrlType = mAdapter?.getItem(position)?.msgCtrlType ?: mutableListOf()

        // The state is read before it is flipped: a row that was on is switched off and its types
        // deleted, and a row that was off is switched on and its types saved.
        val selected = (view as? ImageView)?.isSelected ?: false
        (view as? ImageView)?.isSelected = !selected
        if (selected) RoomChatFilterManager.deleteData(msgCtrlType)
        else RoomChatFilterManager.saveData(msgCtrlType)

        // 1 when the block was switched on, 0 when switched off
        msgCtrlType.forEach { LiveReport.clickChatSettingsBlock(if (selected) 0 else 1, it) }
    }

    companion object {
        fun newInstance(): RoomChatFilterFragment {
            return RoomChatFilterFragment()
        }

        const val TAG = "RoomChatFilterFragment"
    }
}
