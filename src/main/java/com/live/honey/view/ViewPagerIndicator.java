package com.live.honey.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Row of dots, one per page of a ViewPager, with the current page's dot highlighted. In loop mode
 * the pager's adapter has an extra copy of the last page before the first and of the first page
 * after the last; those copies get no dot of their own.
 */
public class ViewPagerIndicator extends View {

    private static final int SELECTED_COLOR = Color.WHITE;
    private static final int NORMAL_COLOR = Color.parseColor("#66FFFFFF");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotSize;
    private final float dotSpacing;
    private ViewPager viewPager;
    private boolean loop;
    private int position;

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int page) {
            setPosition(toDot(page));
        }
    };

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        dotSize = 6 * density;
        dotSpacing = 6 * density;
    }

    public void bindViewPager(@NonNull ViewPager viewPager) {
        bindViewPager(viewPager, false);
    }

    /**
     * Follows the pager's page changes from now on, replacing any pager bound before.
     */
    public void bindViewPager(@NonNull ViewPager viewPager, boolean loop) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        this.loop = loop;
        viewPager.addOnPageChangeListener(pageChangeListener);
        position = toDot(viewPager.getCurrentItem());
        requestLayout();
        invalidate();
    }

    public void setViewPager(@NonNull ViewPager viewPager, boolean loop) {
        bindViewPager(viewPager, loop);
    }

    public void setPosition(int position) {
        this.position = position;
        invalidate();
    }

    private int getDotCount() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        return loop && count > 2 ? count - 2 : count;
    }

    /**
     * The dot of a pager page; in loop mode the copies map to the real pages they repeat.
     */
    private int toDot(int page) {
        int count = getDotCount();
        if (!loop || count == 0 || viewPager.getAdapter().getCount() <= 2) {
            return page;
        }
        return ((page - 1) % count + count) % count;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getDotCount();
        int width = (int) (count * dotSize + Math.max(0, count - 1) * dotSpacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) dotSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getDotCount();
        if (count == 0) {
            return;
        }
        float total = count * dotSize + (count - 1) * dotSpacing;
        float startX = (getWidth() + getPaddingLeft() - getPaddingRight() - total) / 2f + dotSize / 2f;
        float centerY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2f;
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        for (int i = 0; i < count; i++) {
            int dot = rtl ? count - 1 - i : i;
            paint.setColor(dot == position ? SELECTED_COLOR : NORMAL_COLOR);
            canvas.drawCircle(startX + i * (dotSize + dotSpacing), centerY, dotSize / 2f, paint);
        }
    }
}
