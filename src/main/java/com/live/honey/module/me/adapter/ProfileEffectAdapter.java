/*
 * Shows entrance-effect images as squares of side size, loading each through ImgLoadUtil with 8dp
 * rounded corners. size is read on every bind, and its default of 0 collapses each image to 0 by
 * 0.
 */
package com.live.honey.module.me.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.live.honey.R;
import com.live.honey.bean.EntranceEffect;
import com.live.honey.util.UIUtil;
import com.live.honey.util.glide.ImgLoadUtil;

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter;
import thirdpart.com.chad.library.adapter.base.BaseViewHolder;

public class ProfileEffectAdapter extends BaseQuickAdapter<EntranceEffect, BaseViewHolder> {

    /**
     * Side length in pixels, applied to both width and height of the image view on each bind.
     */
    public int size;

    protected ProfileEffectAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder helper, EntranceEffect item) {
        ImageView imgEffect = helper.getView(R.id.profile_effect_img);
        ViewGroup.LayoutParams layoutParams = imgEffect.getLayoutParams();
        layoutParams.width = layoutParams.height = size;
        imgEffect.setLayoutParams(layoutParams);

        ImgLoadUtil.loadIntoViewWithCorner(mContext,
                imgEffect,
                0,
                item.getImage(),
                UIUtil.dpToPx(8));
    }
}
