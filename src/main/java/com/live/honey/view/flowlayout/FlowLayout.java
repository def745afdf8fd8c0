/*
 * Measures and places children row by row: onMeasure and onLayout walk the children in the same
 * order with the same fit test, so the row breaks chosen while measuring match those used when
 * laying out at that width. Children come from addView or from setAdapter, which rebuilds them
 * from a FlowAdapter and passes each through wrapItemView so a subclass can wrap it. GONE children
 * take no space. Layout params are always MarginLayoutParams, which both passes cast to.
 */
package com.live.honey.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in rows, starting a new row when the next child no longer fits the width.
 * Rows run from the start edge, so right to left in RTL. Child margins are honoured.
 */
public class FlowLayout extends ViewGroup {

    private FlowAdapter<?> adapter;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FlowAdapter<?> getAdapter() {
        return adapter;
    }

    /**
     * Replaces all children with one view per adapter item.
     */
    public void setAdapter(FlowAdapter<?> adapter) {
        this.adapter = adapter;
        // Old children go even when the new adapter is null, which leaves the layout empty.
        removeAllViews();
        if (adapter != null) {
            addItemViews(adapter);
        }
    }

    /**
     * A generic helper, so getView receives each item typed as the adapter's own T, which the
     * FlowAdapter<?> field alone could not supply.
     */
    private <T> void addItemViews(FlowAdapter<T> adapter) {
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(wrapItemView(i, adapter.getView(this, i, adapter.getItem(i))));
        }
    }

    /**
     * The view added for the item at position; subclasses may wrap it.
     */
    protected View wrapItemView(int position, View itemView) {
        return itemView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Room for a row without padding; under UNSPECIFIED wrap is false and every child sits on
        // one row.
        int maxLineWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean wrap = widthMode != MeasureSpec.UNSPECIFIED;

        int lineWidth = 0;
        int lineHeight = 0;
        int widest = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 test keeps a child wider than the whole row from first leaving an
            // empty row behind. E.g. max 100 with children 60, 50, 30: 60 fits, 60+50 breaks, and
            // the next row holds 50+30 = 80.
            if (wrap && lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                widest = Math.max(widest, lineWidth);
                totalHeight += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // Closes the last row, which the loop itself never flushes.
        widest = Math.max(widest, lineWidth);
        totalHeight += lineHeight;

        int width = widest + getPaddingLeft() + getPaddingRight();
        int height = totalHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        // Breaks here use the final width, so rows match onMeasure's only when the parent kept the
        // width measured against.
        int maxLineWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                top += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            // In RTL the child's margin box ends lineWidth from the right padding edge; e.g. width
            // 300, right padding 10, lineWidth 50, childWidth 40 and left margin 5 give left = 300
            // - 10 - 50 - 40 + 5 = 205.
            int left = rtl
                    ? getWidth() - getPaddingRight() - lineWidth - childWidth + lp.leftMargin
                    : getPaddingLeft() + lineWidth + lp.leftMargin;
            int childTop = top + lp.topMargin;
            child.layout(left, childTop, left + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML get margin params, so their layout_margin attributes take
        // effect.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Other params are converted through generateLayoutParams(LayoutParams), which keeps the
        // casts in onMeasure and onLayout valid.
        return p instanceof MarginLayoutParams;
    }
}
