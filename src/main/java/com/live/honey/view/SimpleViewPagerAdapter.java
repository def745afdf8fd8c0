/*
 * Serves a fixed list of ready-made views as pager pages: each page's key object is its own view,
 * so instantiateItem adds that view to the container and destroyItem removes it again.
 */
package com.live.honey.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * One page per view of the list, which is kept by reference. A null list has no pages.
 */
public class SimpleViewPagerAdapter extends PagerAdapter {
    private final List<? extends View> pageViews;

    public SimpleViewPagerAdapter(List<? extends View> pageViews) {
        this.pageViews = pageViews;
    }

    public View getPositionView(int position) {
        // Throws for a position outside the list, and for any position when the list is null.
        return pageViews.get(position);
    }

    @Override
    public int getCount() {
        return pageViews == null ? 0 : pageViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key returned by instantiateItem is the view itself, so identity is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = getPositionView(position);
        // A view can have only one parent, so each view must be detached when its page is created.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
