/*
 * Lists gift-wall entries, each with the gift image, name and received count. Each bind sets the
 * parent layout's width to itemWidth and leaves its height as declared; at the default of 0 the
 * parent is 0 wide.
 */
package com.live.honey.module.me.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.live.honey.R;
import com.live.honey.live.bean.GiftWall;
import com.live.honey.util.UIUtil;
import com.live.honey.view.SCImageView;

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter;
import thirdpart.com.chad.library.adapter.base.BaseViewHolder;

public class ProfileGiftAdapter extends BaseQuickAdapter<GiftWall, BaseViewHolder> {

    public int itemWidth;

    protected ProfileGiftAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder helper, GiftWall item) {
        LinearLayout parent = helper.getView(R.id.profile_gift_parent);
        ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
        layoutParams.width = itemWidth;
        parent.setLayoutParams(layoutParams);
        SCImageView giftImg = helper.getView(R.id.profile_gift_img);
        giftImg.loadImage(mContext, item.getProductImgUrl());
        helper.setText(R.id.profile_gift_name, item.getProductName());
        // The count is passed through formatDoubleAsInt before it is shown.
        helper.setText(R.id.profile_gift_count, UIUtil.formatDoubleAsInt(item.getProductCount()));
    }
}
