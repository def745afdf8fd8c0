/*
 * Lays out a RecyclerView of operation items inside a ConstraintLayout and reports taps on them.
 * setupList configures everything at once: orientation, divider, list size, an optional top margin
 * and the adapter with its data. Taps go through the inner ListAdapter's click hook to
 * onItemClick, which looks up the item and passes it to the ListPanelListener.
 */
package com.live.honey.module.message.panel

import android.content.Context
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmelin.hiui.recyclerview.itemdecoration.CustomDecoration
import com.live.honey.R
import com.live.honey.databinding.LayoutChatOperateBinding
import com.live.honey.live.bean.ChatOperateData
import com.live.honey.util.UIUtil
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class ListPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BaseQuickAdapter.OnItemClickListener {

    /**
     * Inflated with this view as parent and attached to it, so the binding's views are children of
     * this layout.
     */
    private val binding: LayoutChatOperateBinding =
        LayoutChatOperateBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Created at construction anyway, because init registers the click listener on it.
     */
    private val adapter by lazy { ListAdapter() }

    var layoutManager: LinearLayoutManager? = null
    var listener: ListPanelListener? = null

    init {
        adapter.setOnItemClickListener(this)
    }

    /**
     * Each call creates a new layout manager and adds one more divider decoration, because
     * addItemDecoration appends, so repeated calls stack dividers. The width and height take
     * effect only when positive: 0, MATCH_PARENT (-1) and WRAP_CONTENT (-2) keep the values from
     * XML.
     */
    fun setupList(
        list: List<ChatOperateData>,
        orientation: Int,
        listener: ListPanelListener?,
        width: Int,
        height: Int,
        recyclerMargin: Int,
        itemHeight: Int,
        textColorRes: Int
    ) {
        this.listener = listener
        this.adapter.setTextColorRes(textColorRes)
        this.adapter.setItemHeight(itemHeight)
        layoutManager = LinearLayoutManager(context, orientation, false)
        binding.recyclerView.layoutManager = layoutManager
        val itemDecoration = CustomDecoration(context, orientation, false)
        AppCompatResources.getDrawable(context, R.drawable.bg_recyclerview_divider)
            ?.let { itemDecoration.setDrawable(it) }
        binding.recyclerView.addItemDecoration(itemDecoration)

        val layoutParams = binding.recyclerView.layoutParams
        if (width > 0) {
            layoutParams.width = width
        }
        if (height > 0) {
            layoutParams.height = height
        }
        binding.recyclerView.layoutParams = layoutParams

        // A top margin is applied only to vertical lists with a positive margin; the transition
        // animates the constraint change.
        if (recyclerMargin > 0 && orientation == RecyclerView.VERTICAL) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.containerLayout)
            constraintSet.setMargin(R.id.recycler_view, ConstraintSet.TOP, recyclerMargin)
            TransitionManager.beginDelayedTransition(binding.containerLayout)
            constraintSet.applyTo(binding.containerLayout)
        }

        // The adapter is attached after the layout is configured, and setNewData replaces any
        // items from an earlier call.
        binding.recyclerView.adapter = adapter
        adapter.setNewData(list)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Nothing is reported when getItem yields null for the position or when no listener is
        // set.
        this.adapter.getItem(position)?.let { listener?.onOperateClick(it) }
    }

    fun release() {
        // Clears only the listener; the adapter and its data stay in place.
        listener = null
    }

    inner class ListAdapter :
        BaseQuickAdapter<ChatOperateData, BaseViewHolder>(R.layout.holder_message_operate_text_view) {

        private var textColorRes: Int = R.color.color_161822
        private var itemHeight: Int = 0

        /**
         * With a positive itemHeight, each row gets that height, full width and a 5dp start
         * margin; otherwise its layout params keep their XML values.
         */
        override fun convert(helper: BaseViewHolder, item: ChatOperateData) {
            val llView = helper.getView<LinearLayout>(R.id.ll_view)
            val layoutParams = llView.layoutParams
            val marginLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams
            if (itemHeight > 0) {
                marginLayoutParams?.height = itemHeight
                marginLayoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                marginLayoutParams?.marginStart = UIUtil.dpToPx(5)
            }
            llView.layoutParams = marginLayoutParams

            helper.setText(R.id.text_view, item.content)
            // textColorRes is a resource id resolved on each bind, so a change applies to rows
            // bound after it.
            helper.setTextColor(R.id.text_view, UIUtil.getColor(textColorRes))
        }

        fun setTextColorRes(colorRes: Int) {
            textColorRes = colorRes
        }

        fun setItemHeight(height: Int) {
            itemHeight = height
        }
    }
}
