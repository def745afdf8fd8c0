/*
 * Binds each gem product to a list row that shows its formatted amount and formatted price, the
 * same two fields the grid adapter fills, with no selection state.
 */
package com.live.honey.module.wallet.adapter;

import com.live.honey.R;

import billing.GemsItem;
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter;
import thirdpart.com.chad.library.adapter.base.BaseViewHolder;

import ui.ResUtils;

public class GemsListAdapter extends BaseQuickAdapter<GemsItem, BaseViewHolder> {
    protected GemsListAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, GemsItem gemsItem) {
        baseViewHolder.setText(R.id.num_view, ResUtils.formatAmount(gemsItem.product.getAmount()));
        baseViewHolder.setText(R.id.price_view, ResUtils.formatPrice(gemsItem.product.getSkuDetails().getPrice()));
    }
}
