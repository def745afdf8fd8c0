/*
 * Binds each gem product to a grid cell that shows its formatted amount and price. The cell whose
 * SKU matches selectedSku is marked selected and gets a light yellow bottom bar, and every other
 * cell gets a grey bar.
 */
package com.live.honey.module.wallet.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.live.honey.R;

import billing.GemsItem;
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter;
import thirdpart.com.chad.library.adapter.base.BaseViewHolder;

import ui.ResUtils;

public class GemsGridAdapter extends BaseQuickAdapter<GemsItem, BaseViewHolder> {

    /**
     * Assigning this does not rebind any cells by itself, so visible cells keep their old look
     * until they are bound again.
     */
    public String selectedSku;

    protected GemsGridAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, GemsItem gemsItem) {
        baseViewHolder.setText(R.id.num_view, ResUtils.formatAmount(gemsItem.product.getAmount()));
        baseViewHolder.setText(R.id.price_view, ResUtils.formatPrice(gemsItem.product.getSkuDetails().getPrice()));
        baseViewHolder.getView(R.id.gem).setSelected(isSelectedItem(gemsItem));
        baseViewHolder.getView(R.id.bottom_bar).setBackgroundColor(Color.parseColor(isSelectedItem(gemsItem) ? "#f5eda7" : "#e6e6e6"));

    }

    public final boolean isSelectedItem(GemsItem item) {
        // TextUtils.equals treats two nulls as equal, so a null selectedSku matches an item whose
        // SKU is null.
        return TextUtils.equals(item.getSku(), selectedSku);
    }
}
