/*
 * Binds ShareChannelBean items to item_share_channel rows, loading the icon into iv_icon and
 * writing the name into tv_name. The constructor passes no data, so items must be supplied through
 * the base adapter afterward.
 */
package com.live.honey.live.component.roomshare;

import android.widget.ImageView;

import com.live.honey.R;
import com.live.honey.live.bean.ShareChannelBean;
import com.live.honey.util.glide.ImgLoadUtil;

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter;
import thirdpart.com.chad.library.adapter.base.BaseViewHolder;

public class ShareChannelAdapter extends BaseQuickAdapter<ShareChannelBean, BaseViewHolder> {

    public ShareChannelAdapter() {
        super(R.layout.item_share_channel);
    }

    @Override
    public void convert(BaseViewHolder helper, ShareChannelBean item) {
        ImgLoadUtil.loadIntoView(mContext, (ImageView) helper.getView(R.id.iv_icon), item.getIcon(), true);
        helper.setText(R.id.tv_name, item.getName());
    }
}
