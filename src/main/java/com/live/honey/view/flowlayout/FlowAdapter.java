package com.live.honey.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Supplies the child views of a FlowLayout, one per item of the list. The list is kept by
 * reference; a null list has no items.
 */
public abstract class FlowAdapter<T> {
    private final List<T> data;

    public FlowAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
