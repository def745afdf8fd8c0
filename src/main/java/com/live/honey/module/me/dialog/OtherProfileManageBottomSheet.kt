/*
 * Shows a bottom sheet of actions on another user's profile: optional menu entries first, then
 * text rows for report, unfollow (only while following) and block. Callers set following,
 * manageClickListener and optionally setMenuData before the view exists. loadData fills
 * sheetItems, and onViewCreated installs a key-based select listener and then builds the adapters
 * into mergeAdapter. A tap on a text row is mapped back to its place in sheetItems, passed to
 * itemSelectListener and from there to OnManageClickListener, and then the sheet closes.
 * onDestroyView unhooks the adapters and listeners before and after the base teardown.
 */
package com.live.honey.module.me.dialog

import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.elmelin.hiui.recyclerview.RecyclerViewMergeAdapter
import com.elmelin.hiui.recyclerview.itemdecoration.CustomDecoration
import com.live.honey.R
import com.live.honey.bean.im.MenuData
import com.live.honey.databinding.BottomListDialogBinding
import com.live.honey.module.feed.dialog.BottomListDialogAdapter
import com.live.honey.module.me.adapter.MenuAdapter
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.live.honey.view.AbstractBottomDialogFragment
import com.live.honey.view.SCLinearLayoutManager
import com.live.honey.view.dialog.IBottomSheetItem
import com.live.honey.view.dialog.OnListItemSelectListener
import com.live.honey.view.dialog.SimpleTextBottomSheetItem
import com.welvavik.core.innergoto.GotoHelper
import com.welvavik.core.toast.Toaster
import kotlin.jvm.JvmField

open class OtherProfileManageBottomSheet :
    AbstractBottomDialogFragment<BottomListDialogBinding>(BottomListDialogBinding::inflate),
    View.OnClickListener {

    /**
     * Entries for the menu section. setMenuData fills it, initAdapters reads it once, and
     * onDestroyView clears it.
     */
    private val menuData: MutableList<MenuData> = ArrayList()

    /**
     * Holds the menu adapter and then the text-row adapter, in the order initAdapters adds them,
     * so menu rows come before text rows.
     */
    val mergeAdapter by lazy { RecyclerViewMergeAdapter() }

    private var menuAdapter: MenuAdapter? = null
    private var dialogAdapter: BottomListDialogAdapter? = null

    /**
     * Stays null until setItems first runs. Each later call adds to the rows already there.
     */
    private var sheetItems: ArrayList<IBottomSheetItem>? = null
    private var itemSelectListener: OnListItemSelectListener<IBottomSheetItem>? = null

    @JvmField
    var manageClickListener: OnManageClickListener? = null
    /**
     * When true, loadData adds the "follow" (unfollow) row, and the select listener forwards that
     * key only while this is still true.
     */
    @JvmField
    var following:Boolean=false

    override fun layoutId(): Int = R.layout.bottom_list_dialog

    override fun setupViews(contentView: View, savedInstanceState: Bundle?) {
        // The divider drawable is set only when a context and the drawable are both available.
        // Otherwise the decoration keeps its default look.
        val dividerItemDecoration = CustomDecoration(context, RecyclerView.VERTICAL, false)
        context?.let {
            AppCompatResources.getDrawable(it, R.drawable.bg_recyclerview_divider)
                ?.let { drawable -> dividerItemDecoration.setDrawable(drawable) }
        }
        mViewBinding.recyclerView.addItemDecoration(dividerItemDecoration)
        mViewBinding.recyclerView.layoutManager = SCLinearLayoutManager(context, RecyclerView.VERTICAL)
        mViewBinding.recyclerView.setHasFixedSize(true)
        contentView.findViewById<View>(R.id.cancelTv).setOnClickListener(this)
    }

    override fun loadData() {
        val items: ArrayList<IBottomSheetItem> = ArrayList()
        items.add(
            SimpleTextBottomSheetItem(
                "report",
                UIUtil.getString(R.string.text_report),
                R.color.color_161822,
                0
            )
        )
        // The rows are always in this order: report, then unfollow if following, then block.
        if (following) {
            items.add(
                SimpleTextBottomSheetItem(
                    "follow",
                    UIUtil.getString(R.string.text_unfollow),
                    R.color.color_161822,
                    0
                )
            )
        }
        // The block row uses a different color resource and passes one more flag to
        // SimpleTextBottomSheetItem.
        items.add(
            SimpleTextBottomSheetItem(
                "block",
                UIUtil.getString(R.string.text_black_list),
                R.color.color_ff3b2f,
                0,
                true
            )
        )
        setItems(items)
    }

    override fun onClick(v: View) {
        // With no manageClickListener the click is ignored and the sheet stays open, except for the
        // cancel button, which always closes it.
        if (manageClickListener == null && v.id != R.id.cancelTv) return
        when (v.id) {
        }
        if (isAdded) dismiss()
    }

    /**
     * Adapters and click listeners are detached before super.onDestroyView, while mViewBinding is
     * still in use. The callback fields are cleared afterwards.
     */
    override fun onDestroyView() {
        menuData.clear()
        menuAdapter?.let {
            it.onItemChildClickListener = null
            mergeAdapter.removeAdapter(it)
        }
        sheetItems?.clear()
        sheetItems = null
        dialogAdapter?.let {
            it.onItemChildClickListener = null
            mergeAdapter.removeAdapter(it)
        }
        mViewBinding.recyclerView.adapter = null
        mViewBinding.cancelTv.setOnClickListener(null)
        super.onDestroyView()
        manageClickListener = null
        itemSelectListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Installed before initAdapters, so the text-row adapter finds the listener when it is
        // tapped. A null item is ignored, and unknown keys do nothing.
        setOnItemSelectListener(OnListItemSelectListener { item, _ ->
            item ?: return@OnListItemSelectListener
            when (item.key) {
                "follow" -> {
                    if (following){
                        manageClickListener?.onFollowClick()
                    }
                }
                "report" -> manageClickListener?.onReportClick()
                "block" -> manageClickListener?.onBlockClick()
            }
        })
        initAdapters()
    }

    fun setOnItemSelectListener(listener: OnListItemSelectListener<IBottomSheetItem>?) {
        itemSelectListener = listener
    }

    /**
     * A null argument leaves the list empty. The elements are copied, so later changes to the
     * caller's list are not seen. The data appears only if this runs before initAdapters.
     */
    open fun setMenuData(data: List<MenuData>?) {
        menuData.clear()
        data ?: return
        menuData.addAll(data)
    }

    fun initAdapters() {
        // A sub-adapter is created only when its list is non-empty. If both lists are empty, the
        // RecyclerView gets an empty merge adapter.
        if (!CommonUtil.isNullOrEmpty(menuData)) {
            val menuAdapter = MenuAdapter()
            menuAdapter.setNewData(menuData)
            menuAdapter.setOnItemChildClickListener { adapter, view, position ->
                if (adapter!!.data.isNotEmpty() && adapter.data[position] is MenuData) {
                    val data = adapter.data[position] as MenuData
                    GotoHelper.openGoto(context, data.action)
                    Toaster.show(data.title)
                }
                // The sheet closes after any menu tap, even when no entry matched.
                if (isAdded) dismiss()
            }
            mergeAdapter.addAdapter(menuAdapter)
            this.menuAdapter = menuAdapter
        }
        if (!CommonUtil.isNullOrEmpty(sheetItems)) {
            val dialogAdapter = BottomListDialogAdapter()
            dialogAdapter.setNewData(sheetItems)
            dialogAdapter.setEnableLoadMore(false)
            dialogAdapter.setOnItemClickListener { adapter, _, position ->
                // Convert the merged position into a position inside this adapter
                val pos = getSubAdapterPosition(position).let {
                    // Example: with 2 menu entries, the text adapter starts at global position 2.
                    // A tap at merged position 3 gives pos 1, which is the unfollow row when
                    // following is true and the block row otherwise.
                    if (it >= 0) position - it else -1
                }
                if (pos >= 0 && adapter.data.isNotEmpty() && adapter.data[pos] is IBottomSheetItem) {
                    val item = adapter.data[pos] as IBottomSheetItem
                    itemSelectListener?.onItemSelect(item, pos)
                }
                // Dismisses whether or not a listener handled the row.
                if (isAdded) dismiss()
            }
            mergeAdapter.addAdapter(dialogAdapter)
            this.dialogAdapter = dialogAdapter
        }
        mViewBinding.recyclerView.adapter = mergeAdapter
    }

    fun setItems(items: List<IBottomSheetItem>?) {
        if (sheetItems == null) {
            sheetItems = ArrayList()
        }
        items?.let {
            sheetItems?.addAll(it)
        }
    }

    /**
     * Finds the sub-adapter that contains the merged position and returns that sub-adapter's first
     * global position. The click handler subtracts this value to get a local index.
     */
    fun getSubAdapterPosition(position: Int): Int {
        val info = mergeAdapter.getPosSubAdapterInfo(position)
        val adapter = info?.adapter
        return mergeAdapter.getSubAdapterFirstGlobalPosition(adapter)
    }

    /**
     * Dim amount for the window behind the sheet, on a 0 to 1 scale.
     */
    override fun getDim(): Float {
        return 0.5f
    }

    /**
     * Receives the three actions. The unfollow action fires only for the "follow" key while
     * following is true.
     */
    interface OnManageClickListener {
        fun onFollowClick()
        fun onReportClick()
        fun onBlockClick()
    }
}
