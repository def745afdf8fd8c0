/*
 * Callbacks through which the panel helper reports the selected product, its status and its
 * series; the constants tag the refresh source.
 */
package com.live.honey.live.component.productpanel;

public interface ProductPanelHelperListener {
    String INIT = "init";
    String TAB_CLICK = "tab_click";
    String PRODUCT_CLICK = "product_click";

    void onSelectProduct(String productId, String tabId, boolean isChange, int channel);

    void refreshProductSeries(String productId, String tabId, String from);

    void refreshProductStatus(String productId, String tabId, String source, boolean isLuckGift);
}
