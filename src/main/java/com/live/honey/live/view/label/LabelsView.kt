/*
 * Shows a user's labels as a wrapping, row-direction flexbox list inside a RecyclerView,
 * configured once from XML attributes. init reads the attributes for gap, label height, text size,
 * text start margin, justify mode and max lines. It then builds the layout manager and a gap-sized
 * item decoration and passes the sizing values on to UserLabelAdapter. setData stores the source
 * value that the click handler reports, then either fills the adapter and shows the view or hides
 * it. The three-argument setData sets the adapter's large-style flag before handing over the data,
 * so the new rows are bound with it.
 */
package com.live.honey.live.view.label

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxItemDecoration
import com.live.honey.R
import com.live.honey.bean.User
import com.live.honey.databinding.LayoutLabelsListViewBinding
import com.live.honey.module.me.ProfileReport
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.welvavik.core.innergoto.GotoHelper

/**
 * 标签列表显示控件
 *
 */
class LabelsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val viewBinding = LayoutLabelsListViewBinding.inflate(LayoutInflater.from(context), this)
    private val mAdapter by lazy { UserLabelAdapter() }
    private var source: Int? = 0
    init {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.LabelsView)
        // A maxLine of 0 (the default) means no line limit is applied to the layout manager.
        val maxLine = typeArray.getInt(R.styleable.LabelsView_flexbox_max_line, 0)
        val labelGap = typeArray.getDimensionPixelSize(R.styleable.LabelsView_labelGap, UIUtil.dpToPx(2))
        val labelHeight = typeArray.getDimensionPixelSize(R.styleable.LabelsView_labelHeight, UIUtil.dpToPx(16))
        val textSize = typeArray.getFloat(R.styleable.LabelsView_labelTextSize, 9F)
        val labelTextStartMargin = typeArray.getDimensionPixelSize(R.styleable.LabelsView_labelTextStartMargin, UIUtil.dpToPx(17))
        val justifyContent = typeArray.getInt(R.styleable.LabelsView_justifyContent, 0)
        typeArray.recycle()
        val layoutManager = CustomFlexBoxLayoutManager(context)
        layoutManager.setFlexDirection (FlexDirection.ROW)
        layoutManager.setFlexWrap(FlexWrap.WRAP)
        layoutManager.justifyContent = justifyContent
        if (maxLine > 0) {
            layoutManager.setCustomMaxLines(maxLine)
        }
        viewBinding.recyclerView.layoutManager = layoutManager
        // With no item animator, list updates appear immediately, without add, remove or change
        // animations.
        viewBinding.recyclerView.itemAnimator = null
        val decoration: FlexboxItemDecoration = FixFlexboxItemDecoration(context)
        val drawable = GradientDrawable()
        // The drawable's size is the gap, and BOTH orientation uses it between items horizontally
        // and between lines vertically; with the defaults that is 2dp each way.
        drawable.setSize(labelGap, labelGap)
        decoration.setDrawable(drawable)
        decoration.setOrientation(FlexboxItemDecoration.BOTH)
        viewBinding.recyclerView.addItemDecoration(decoration)
        viewBinding.recyclerView.adapter = mAdapter
        mAdapter.setLabelHeight(labelHeight)
        mAdapter.setLabelTextSize(textSize)
        mAdapter.setLabelTextStartMargin(labelTextStartMargin)

        // Rows with a null item or an empty action do nothing. Otherwise the click is reported
        // with the item's actionType and the source held at click time, which is the value from
        // the latest setData call, and then the action is opened.
        mAdapter.setOnItemClickListener { _, _, pos ->
            val item = mAdapter.getItem(pos)
            if (item == null || TextUtils.isEmpty(item.action)) return@setOnItemClickListener
            ProfileReport.clickListTag(item.actionType, source)
            GotoHelper.openGoto(context, item.action)
        }
    }

    /**
     * 更新数据源
     */
    fun setData(list: List<User.LabelsBean>?, source: Int? = 0) {
        // source is stored even when the list is empty and the view ends up hidden.
        this.source = source
        // The explicit null check also lets the compiler treat list as non-null for setNewData. On
        // the hidden branch the adapter keeps its previous rows.
        if (list != null && !CommonUtil.isNullOrEmpty(list)) {
            mAdapter.setNewData(list)
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    /**
     * A null useLarge counts as false. The flag stays set on the adapter, so later two-argument
     * setData calls still bind in whichever style was last chosen.
     */
    fun setData(list: List<User.LabelsBean>?, source: Int? = 0, useLarge: Boolean? = false) {
        mAdapter.setUseLarge(useLarge?: false)
        setData(list, source)
    }
}
