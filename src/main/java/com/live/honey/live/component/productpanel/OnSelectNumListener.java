/*
 * Callback passing the chosen maximum number.
 */
package com.live.honey.live.component.productpanel;

public interface OnSelectNumListener {
    void onSelectNum(int maxNum);
}
