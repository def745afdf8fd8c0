package com.live.honey.view.dialog;

/**
 * Told which item of a list dialog was chosen, and its position.
 */
public interface OnListItemSelectListener<T> {
    void onItemSelect(T item, int position);
}
