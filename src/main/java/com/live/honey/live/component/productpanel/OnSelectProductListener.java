/*
 * Callback giving the tapped product's view together with its product item.
 */
package com.live.honey.live.component.productpanel;

import android.view.View;

import com.live.honey.gift.giftdata.bean.ProductListItem;

public interface OnSelectProductListener {
    void onSelectProduct(View productItem, ProductListItem.ProductItem item);
}
