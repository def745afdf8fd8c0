/*
 * Pairs a ProductListItem.Classify with a mutable selected flag so BarAdapter can draw a category
 * tab and move the selection between tabs; the flag is changed in place by the adapter's click
 * handler.
 */
package com.live.honey.live.component.productpanel;

import com.live.honey.gift.giftdata.bean.ProductListItem;

public class BarItem {

    private boolean isSelected;
    private ProductListItem.Classify classify;


    public BarItem(ProductListItem.Classify classify, boolean isSelected) {
        this.classify = classify;
        this.isSelected = isSelected;
    }

    public ProductListItem.Classify getClassify() {
        return classify;
    }

    public boolean isSelected() {
        return isSelected;
    }


    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String toString() {
        return "BarItem{" +
                "isSelected=" + isSelected +
                ", classify=" + classify +
                '}';
    }
}
