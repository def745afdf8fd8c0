/*
 * Shows a dimmed bottom sheet that lists IBottomSheetItem rows through one lazily created
 * BottomListDialogAdapter, with a cancel button below the list. Callers should call setItems and
 * setItemSelectListener before the view is built, because setupViews hands the stored list to the
 * adapter only at that point. Tapping a row reports the item and its position to the listener and
 * then dismisses the dialog. Tapping cancel only dismisses it. onDestroyView detaches the adapter
 * and the listeners and drops the stored list.
 */
package com.live.honey.module.feed.dialog

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager

import com.elmelin.hiui.recyclerview.itemdecoration.CustomDecoration
import com.live.honey.R
import com.live.honey.databinding.BottomListDialogBinding
import com.live.honey.util.CommonUtil
import com.live.honey.view.AbstractBottomDialogFragment
import com.live.honey.view.dialog.IBottomSheetItem
import com.live.honey.view.dialog.OnListItemSelectListener

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter

open class BottomListDialogFragment :
    AbstractBottomDialogFragment<BottomListDialogBinding>(BottomListDialogBinding::inflate),
    BaseQuickAdapter.OnItemClickListener,
    View.OnClickListener {

    companion object {

        fun newInstance(): BottomListDialogFragment {
            return BottomListDialogFragment()
        }
    }

    /**
     * Rows collected by setItems; null until setItems first runs, and set back to null when the
     * view is destroyed.
     */
    private var items: ArrayList<IBottomSheetItem>? = null
    private var itemSelectListener: OnListItemSelectListener<IBottomSheetItem>? = null
    /**
     * Created once per fragment instance, so the same adapter outlives a recreated view and is
     * reattached in setupViews.
     */
    private val listAdapter by lazy { BottomListDialogAdapter() }

    fun getAdapter(): BottomListDialogAdapter {
        return listAdapter
    }

    fun setItemSelectListener(itemSelectListener: OnListItemSelectListener<IBottomSheetItem>?) {
        this.itemSelectListener = itemSelectListener
    }

    override fun getDim(): Float {
        return 0.5f
    }

    override fun layoutId(): Int {
        return com.live.honey.R.layout.bottom_list_dialog
    }

    /**
     * Only the cancel button is handled, and dismiss is called only while the fragment is added.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            com.live.honey.R.id.cancelTv -> {
                if (isAdded) {
                    dismiss()
                }
            }
        }
    }

    override fun onDestroyView() {
        // The item listener, the RecyclerView adapter and the cancel listener are cleared before
        // super.onDestroyView, while mViewBinding is still used here to reach the views.
        getAdapter()?.onItemClickListener = null
        mViewBinding.recyclerView.adapter=null
        mViewBinding.cancelTv.setOnClickListener(null)
        super.onDestroyView()
        itemSelectListener = null
        items?.clear()
        items = null
    }

    /**
     * Reads the item at this position from the adapter's current data and notifies the listener
     * before dismiss is requested.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        itemSelectListener?.onItemSelect(getAdapter()?.getItem(position), position)
        if (isAdded) {
            dismiss()
        }
    }

    /**
     * Appends rather than replaces: calling it twice with the same three items leaves six rows. A
     * null argument only creates the empty backing list.
     */
    fun setItems(items: List<IBottomSheetItem>?) {
        if (this.items == null) {
            this.items = ArrayList()
        }
        items?.let { this.items?.addAll(it) }
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        mViewBinding.dividerView.visibility = View.VISIBLE
        mViewBinding.cancelTv.visibility = View.VISIBLE
        mViewBinding.cancelTv.setOnClickListener(this)
        // The divider drawable is set only when a context is available. Otherwise the decoration
        // is added without setDrawable.
        val decoration = CustomDecoration(context, LinearLayout.VERTICAL, false)
        val drawable = context?.let {
            AppCompatResources.getDrawable(it, R.drawable.bg_recyclerview_divider)
        }
        drawable?.let {
            decoration.setDrawable(it)
        }
        mViewBinding.recyclerView.addItemDecoration(decoration)
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mViewBinding.recyclerView.setHasFixedSize(true)
        getAdapter().setEnableLoadMore(false)
        getAdapter().onItemClickListener = this
        mViewBinding.recyclerView.adapter = getAdapter()
        // With no stored rows, nothing is passed to the adapter, and it keeps whatever data it
        // already holds.
        if (CommonUtil.isNullOrEmpty(items)) {
            return
        }
        getAdapter().setNewData(items)
    }
}
