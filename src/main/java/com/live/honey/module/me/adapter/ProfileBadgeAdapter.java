/*
 * Binds badge images into SCImageViews, each resized to a size-by-size square before loading. size
 * is read on every bind, and at its default 0 each image view is laid out 0 by 0, so it has to be
 * set before items bind.
 */
package com.live.honey.module.me.adapter;

import android.view.ViewGroup;

import com.live.honey.R;
import com.live.honey.bean.BadgeBean;
import com.live.honey.view.SCImageView;

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter;
import thirdpart.com.chad.library.adapter.base.BaseViewHolder;

public class ProfileBadgeAdapter extends BaseQuickAdapter<BadgeBean, BaseViewHolder> {

    public int size;

    protected ProfileBadgeAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder helper, BadgeBean item) {
        SCImageView imgBadge = helper.getView(R.id.img_badge);
        ViewGroup.LayoutParams layoutParams = imgBadge.getLayoutParams();
        // Overrides whatever size the layout declared, for both width and height.
        layoutParams.width = layoutParams.height = size;
        imgBadge.setLayoutParams(layoutParams);
        imgBadge.loadImage(mContext, item.getImage());
    }
}
