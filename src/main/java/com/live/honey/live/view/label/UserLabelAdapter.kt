/*
 * Binds label beans into one of four item layouts, or into a single large-label layout when the
 * large flag is on. The multi-item base adapter picks each row's layout from its item type, and
 * convert picks the matching bind method. Label height, text size and text start margin come from
 * LabelsView through the setters and are read at bind time. Image-based styles size their
 * ImageView from the bean's w/h ratio scaled to labelHeight.
 */
package com.live.honey.live.view.label

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.elmelin.hiui.textview.TypeCompatTextView
import com.live.honey.R
import com.live.honey.bean.User
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import thirdpart.com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class UserLabelAdapter : BaseMultiItemQuickAdapter<User.LabelsBean, BaseViewHolder>(null) {

    companion object {
        private const val TYPE_ONE = 1
        private const val TYPE_TWO = 2
        private const val TYPE_THREE = 3
        private const val TYPE_FOUR = 4
    }

    private var labelHeight: Int = UIUtil.dpToPx(16)
    private var labelTextSize = 9F
    private var labelTextStartMargin: Int = UIUtil.dpToPx(17)
    /**
     * When true, every row is bound as a large label whatever its item type. The large view is
     * placed into the frame_layout of the row's type layout.
     */
    private var isUseLarge : Boolean = false

    init {
        addItemType(TYPE_ONE, R.layout.holder_label_type_one_view)
        addItemType(TYPE_TWO, R.layout.holder_label_type_two_view)
        addItemType(TYPE_THREE, R.layout.holder_label_type_three_view)
        addItemType(TYPE_FOUR, R.layout.holder_label_type_four_view)
        // Type -404 reuses the type-one layout, but convert has no branch for it, so those rows
        // are inflated but not bound. The default layout is set to the type-one layout as well.
        addItemType(-404, R.layout.holder_label_type_one_view)
        setDefaultViewTypeLayout(R.layout.holder_label_type_one_view)
    }

    /**
     * Image plus title. The text color changes only when fontColor is non-empty; parseColor
     * accepts forms such as #RRGGBB and throws IllegalArgumentException for strings it cannot
     * parse.
     */
    private fun bindFourStyle(holder: BaseViewHolder?, bean: User.LabelsBean?) {
        if (bean == null) return
        ImgLoadUtil.loadIntoViewNone(mContext, holder?.getView<ImageView>(R.id.image_view), bean.url)
        holder?.getView<ImageView>(R.id.image_view)?.let {
            it.layoutParams = getLabelLayoutParams(it, bean)
        }
        val textView: TextView? = holder?.getView<TypeCompatTextView>(R.id.text_view)
        textView?.text = bean.title
        if (!TextUtils.isEmpty(bean.fontColor) && textView != null) {
            textView.setTextColor(Color.parseColor(bean.fontColor))
        }
    }

    private fun bingLargeStyle(holder: BaseViewHolder?, bean: User.LabelsBean?) {
        if (bean == null) return
        // Holders are recycled, so the previous large view is removed before a new one is added at
        // 24dp high with wrap-content width.
        val frameLayout = holder?.getView<RelativeLayout>(R.id.frame_layout)
        frameLayout?.removeAllViews()
        val largeLabelView = LargeLabelItemView(mContext)
        largeLabelView.setData(bean)
        val lp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UIUtil.dpToPx(24))
        frameLayout?.addView(largeLabelView, lp)
    }

    private fun bindOneStyle(holder: BaseViewHolder?, bean: User.LabelsBean?) {
        if (bean == null) return
        ImgLoadUtil.loadIntoViewNone(mContext, holder?.getView<ImageView>(R.id.image_view), bean.url)
        holder?.getView<ImageView>(R.id.image_view)?.let {
            it.layoutParams = getLabelLayoutParams(it, bean)
        }
    }

    /**
     * 快捷文字：bg_color 背景色，font_color字体颜色
     */
    private fun bindThreeStyle(holder: BaseViewHolder?, bean: User.LabelsBean?) {
        // Same image sizing as the other types. The title gets a rounded 8dp background only when
        // bgColor is non-empty; otherwise any background is cleared.
        if (bean == null) return
        ImgLoadUtil.loadIntoViewNone(mContext, holder?.getView<ImageView>(R.id.image_view), bean.url)
        holder?.getView<ImageView>(R.id.image_view)?.let {
            it.layoutParams = getLabelLayoutParams(it, bean)
        }
        val frameLayout = holder?.getView<TypeCompatTextView>(R.id.text_view)
        frameLayout?.text = bean.title
        if (!TextUtils.isEmpty(bean.bgColor)) {
            val gradientDrawable = GradientDrawable()
            gradientDrawable.setColor(Color.parseColor(bean.bgColor))
            gradientDrawable.cornerRadius = UIUtil.dpToPx(8).toFloat()
            frameLayout?.background = gradientDrawable
        } else {
            frameLayout?.background = null
        }
        frameLayout?.setTextSize(TypedValue.COMPLEX_UNIT_SP, labelTextSize)
        if (!TextUtils.isEmpty(bean.fontColor) && frameLayout != null) {
            frameLayout.setTextColor(Color.parseColor(bean.fontColor))
        }
    }

    /**
     * 带文案
     */
    private fun bindTwoStyle(holder: BaseViewHolder?, bean: User.LabelsBean?) {
        if (bean == null) return
        ImgLoadUtil.loadIntoViewNone(mContext, holder?.getView<ImageView>(R.id.image_view), bean.url)
        holder?.getView<ImageView>(R.id.image_view)?.let {
            it.layoutParams = getLabelLayoutParams(it, bean)
        }
        val frameLayout = holder?.getView<RelativeLayout>(R.id.frame_layout)
        val layoutParams = frameLayout?.layoutParams
        // The frame is widened to the image's scaled width. For example, w=60, h=20 and
        // labelHeight=48px gives 60/20*48 = 144px.
        val width = (bean.w.toFloat() / bean.h.toFloat() * labelHeight).toInt()
        // A zero or negative result leaves the frame's current width unchanged.
        if (width > 0) layoutParams?.width = width
        frameLayout?.layoutParams = layoutParams
        val textView = holder?.getView<TypeCompatTextView>(R.id.text_view)
        textView?.text = bean.title
        textView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, labelTextSize)
        // Only the start padding is set, to labelTextStartMargin; top, end and bottom padding are
        // set to zero.
        textView?.setPadding(labelTextStartMargin, 0, 0, 0)
    }

    /**
     * 按图片宽高比和标签高度计算图片尺寸
     */
    private fun getLabelLayoutParams(view: ImageView?, bean: User.LabelsBean): RelativeLayout.LayoutParams {
        // Example: w=30, h=15, labelHeight=32px gives width 64 and height 32. If w is 0, the width
        // is 0 and both sides fall back to WRAP_CONTENT.
        val width = (bean.w.toFloat() / bean.h.toFloat() * labelHeight).toInt()
        val lp = view?.layoutParams
        if (width == 0) {
            lp?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            lp?.width = width
            lp?.height = labelHeight
        }
        // The view's existing params object is changed in place and returned. The cast requires
        // the ImageView to have RelativeLayout params.
        return lp as RelativeLayout.LayoutParams
    }

    /**
     * These setters change only rows bound afterwards; rows already bound are not redrawn.
     */
    fun setLabelHeight(labelHeight: Int) {
        this.labelHeight = labelHeight
    }

    fun setLabelTextSize(labelTextSize: Float) {
        this.labelTextSize = labelTextSize
    }

    fun setLabelTextStartMargin(labelTextStartMargin: Int) {
        this.labelTextStartMargin = labelTextStartMargin
    }

    fun setUseLarge(isUseLarge: Boolean) {
        this.isUseLarge = isUseLarge
    }

    override fun convert(helper: BaseViewHolder?, item: User.LabelsBean?) {
        // The large flag is checked before the item type, so it overrides all four styles. Any
        // type without a branch below, such as -404, binds nothing.
        if (isUseLarge) {
            bingLargeStyle(helper, item)
            return
        }
        when (helper?.itemViewType) {
            TYPE_ONE -> bindOneStyle(helper, item)
            TYPE_TWO -> bindTwoStyle(helper, item)
            TYPE_THREE -> bindThreeStyle(helper, item)
            TYPE_FOUR -> bindFourStyle(helper, item)
        }
    }


}
