/*
 * Binds each FriendBean to an item_room_friends_full row, showing the user's avatar, a check mark
 * taken from User.isSelected, the name and an in-room icon; the picker dialog rebinds single rows
 * after toggling that flag.
 */
package com.live.honey.live.component.roomshare;

import android.view.View;
import android.widget.ImageView;

import com.live.honey.R;
import com.live.honey.bean.FriendBean;
import com.live.honey.bean.User;
import com.live.honey.util.glide.ImgLoadUtil;
import com.live.honey.util.text.BidiFormatter;

import java.util.List;

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter;
import thirdpart.com.chad.library.adapter.base.BaseViewHolder;

public class RoomFriendsFullAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> {

    public RoomFriendsFullAdapter(List<FriendBean> data) {
        super(R.layout.item_room_friends_full, data);
    }

    @Override
    public void convert(BaseViewHolder helper, FriendBean item) {
        User user = item.getUser();
        // With no user, the row's avatar, selection, name and in-room marker are cleared.
        if (null == user) {
            // Every field is reset because row views are reused and would otherwise keep an
            // earlier friend's data.
            ImgLoadUtil.avatar(mContext, (ImageView) helper.getView(R.id.iv_avatar), null);
            helper.getView(R.id.iv_select).setSelected(false);
            helper.setText(R.id.tv_name, "");
            helper.getView(R.id.iv_in_room).setVisibility(View.GONE);
            return;
        }
        ImgLoadUtil.avatar(mContext, (ImageView) helper.getView(R.id.iv_avatar), user.getAvatar());
        ImageView select = helper.getView(R.id.iv_select);
        select.setSelected(user.isSelected);
        // The name is wrapped by BidiFormatter so right-to-left and left-to-right names display in
        // their own direction.
        helper.setText(R.id.tv_name, BidiFormatter.wrapWithDefaultFormatter(user.getName()));
        // The in-room icon shows only while getOnlineStatus is true.
        helper.getView(R.id.iv_in_room).setVisibility(item.getOnlineStatus() ? View.VISIBLE : View.GONE);

    }

}
