/*
 * Shows a sideways-scrolling row of moment tags. The constructors build one inner LinearLayout as
 * the scroll view's only child, and setData fills it with one MomentTagView per tag. The source
 * stored by setSrc is copied into each tag view as it is created, so setSrc must come before
 * setData for new views to carry it.
 */
package com.live.honey.module.hot.view.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.live.honey.bean.MomentTag;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.live.honey.util.UIUtil;

public class HorizontalTagLayout extends HorizontalScrollView {

    public LinearLayout container;
    public ArrayList<TagView> tagViews = new ArrayList<>();

    public HorizontalTagLayout(Context context) {
        super(context);

        initView(context);
    }

    public HorizontalTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public HorizontalTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    @NotNull
    public final LinearLayout.LayoutParams createTagLayoutParams() {
        // Each tag gets its own params: a fixed 32dp height, width wrapped to content, and an 8dp
        // gap on its right.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UIUtil.dpToPx(32));
        params.rightMargin = UIUtil.dpToPx(8);
        return params;
    }

    public final void initView(Context context) {
        setHorizontalScrollBarEnabled(false);
        container = (LinearLayout) View.inflate(context, 2131493254, null);
        container.setGravity(Gravity.CENTER_VERTICAL);

        // A HorizontalScrollView may hold only one child, so any existing child is cleared before
        // the container is added.
        removeAllViews();
        addView(container);
    }

    public void setData(List<MomentTag> tags) {
        // Replaces rather than appends: old tag views are dropped, the row is rebuilt and the
        // scroll resets to the start.
        container.removeAllViews();

        for (MomentTag tag : tags) {
            MomentTagView view = new MomentTagView(getContext());
            view.setData(tag);
            view.setSrc(src);

            container.addView(view, createTagLayoutParams());
        }

        scrollTo(0, 0);
    }

    public String src;

    public void setSrc(String src) {
        this.src = src;
    }
}
