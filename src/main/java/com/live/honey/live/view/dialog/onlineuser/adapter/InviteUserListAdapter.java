/*
 * Binds online users into invite rows and keeps a set of users already invited. Each bind checks
 * that set and shows either an active invite button or a selected, non-clickable "invited" state.
 * setInvited adds a user to the set and refreshes that user's row. Both the set lookups and
 * indexOf rely on OnlineUser's equals and hashCode.
 */
package com.live.honey.live.view.dialog.onlineuser.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.honey.R;
import com.live.honey.bean.OnlineUser;
import com.live.honey.live.view.label.LabelsView;
import com.live.honey.util.CommonUtil;
import com.live.honey.util.glide.ImgLoadUtil;
import com.live.honey.util.text.BidiFormatter;

import java.util.HashSet;
import java.util.List;

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter;
import thirdpart.com.chad.library.adapter.base.BaseViewHolder;

public class InviteUserListAdapter extends BaseQuickAdapter<OnlineUser, BaseViewHolder> {

    private HashSet<OnlineUser> invitedUserSet = new HashSet<>();

    public InviteUserListAdapter(int layoutResId, List<OnlineUser> data) {
        super(R.layout.item_invite_list, data);
    }

    /**
     * Rows are recycled, so both branches set the text and the selected state explicitly.
     */
    @Override
    public void convert(BaseViewHolder helper, OnlineUser item) {
        ImgLoadUtil.avatar(mContext, (ImageView) helper.getView(R.id.iv_avatar), item.getAvatar());
        helper.setText(R.id.tv_name, BidiFormatter.wrapWithDefaultFormatter(item.getName()));

        LabelsView labelsView = helper.getView(R.id.item_labels);
        labelsView.setData(item.getLabels(), 0);

        helper.setVisible(R.id.volume_root, item.isOnMic());
        TextView tvInvite = (TextView) helper.getView(R.id.tv_invite);
        // Invited rows clear the button's listener, so it stops reacting. Only rows that are not
        // invited register the button as a child click for the adapter.
        if (invitedUserSet.contains(item)) {
            helper.setText(R.id.tv_invite, R.string.common_invited);
            tvInvite.setOnClickListener(null);
            tvInvite.setSelected(true);
        } else {
            helper.addOnClickListener(R.id.tv_invite);
            helper.setText(R.id.tv_invite, R.string.common_invite);
            tvInvite.setSelected(false);
        }
        // Passing false to setGone hides the border view when the user has no border image.
        if (TextUtils.isEmpty(item.getAvatarBorder())) {
            helper.setGone(R.id.iv_avatar_border, false);
        } else {
            helper.setGone(R.id.iv_avatar_border, true);
            ImgLoadUtil.avatarBorder(mContext, (ImageView)helper.getView(R.id.iv_avatar_border), item.getAvatarBorder());
        }
    }

    /**
     * 设置为已邀请
     */
    public boolean setInvited(OnlineUser user) {
        if (CommonUtil.isNullOrEmpty(mData)) {
            return false;
        }
        addUser(user);
        int index = mData.indexOf(user);
        if (index != -1 && index <= getItemCount() - 1) {
            notifyItemChanged(index);
            return true;
        }
        return false;
    }

    public void addUser(OnlineUser user) {
        invitedUserSet.add(user);
    }

    public void removeUser(OnlineUser user) {
        invitedUserSet.remove(user);
    }

    /**
     * Returns the field itself, so a caller's changes decide which rows show as invited on the
     * next bind.
     */
    public HashSet<OnlineUser> getInvitedUserSet() {
        return invitedUserSet;
    }

}
