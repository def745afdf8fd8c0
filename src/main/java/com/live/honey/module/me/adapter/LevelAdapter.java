/*
 * Binds level entries: a description, a grade label built from the text_grade string resource with
 * the entry's level filled in, and a background image loaded into an SCImageView. The base
 * constructor receives layout id 0.
 */
package com.live.honey.module.me.adapter;

import com.live.honey.R;
import com.live.honey.live.bean.LiveUserCard;
import com.live.honey.view.SCImageView;

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter;
import thirdpart.com.chad.library.adapter.base.BaseViewHolder;

public class LevelAdapter extends BaseQuickAdapter<LiveUserCard.Level, BaseViewHolder> {

    protected LevelAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder helper, LiveUserCard.Level item) {
        helper.setText(R.id.tv_desc, item.desc);
        String levelText = mContext.getResources().getString(R.string.text_grade, item.level);
        helper.setText(R.id.tv_level, levelText);
        SCImageView levelContainer = helper.getView(R.id.container);
        levelContainer.loadImage(mContext, item.backgroundUrl);
    }

}
