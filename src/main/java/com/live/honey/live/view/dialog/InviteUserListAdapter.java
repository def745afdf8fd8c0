/*
 * Shows online users as invite rows and tracks which of them have been marked invited, in a set
 * kept beside the list data. addUser and setInvited write to that set, and convert reads it each
 * time a row is bound to pick the invited label or a clickable invite button. Set lookups and the
 * indexOf row lookup both depend on OnlineUser's equals and hashCode.
 */
package com.live.honey.live.view.dialog;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.live.honey.R;
import com.live.honey.bean.OnlineUser;
import com.live.honey.live.view.label.LabelsView;
import com.live.honey.module.voice.views.AvatarProxy;
import com.live.honey.util.CommonUtil;
import com.live.honey.util.text.BidiFormatter;

import java.util.HashSet;
import java.util.List;

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter;
import thirdpart.com.chad.library.adapter.base.BaseViewHolder;

public class InviteUserListAdapter extends BaseQuickAdapter<OnlineUser, BaseViewHolder> {


    /**
     * Never cleared when the list data changes, so a user equal to one already invited shows as
     * invited if it appears again.
     */
    private HashSet<OnlineUser> invitedUserSet = new HashSet<>();

    public InviteUserListAdapter(int layoutResId, @Nullable List<OnlineUser> data) {
        // the passed layout id is ignored; this adapter always uses its own item layout
        super(R.layout.list_item_invite_online_user, data);

    }


    public void addUser(OnlineUser user) {
        invitedUserSet.add(user);
    }

    public HashSet<OnlineUser> getInvitedUserSet(){
        return invitedUserSet;
    }

    /**
     * Only updates the set; the row keeps its invited look until something rebinds it.
     */
    public void removeUser(OnlineUser user) {
        invitedUserSet.remove(user);
    }


    /**
     * Returns false without recording anything when the list is null or empty. Otherwise the user
     * is added even if it is not in the list, and true comes back only when a matching row was
     * found and refreshed.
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
        } else {
            return false;
        }
    }

    @Override
    public void convert(BaseViewHolder helper, OnlineUser item) {
        ImageView imageView = helper.getView(R.id.avatar);
        AvatarProxy.setAvatarUrl(mContext, imageView, item.getAvatar());
        helper.setText(R.id.tv_user_name, BidiFormatter.wrapWithDefaultFormatter(item.getName()));


        LabelsView labelsView = helper.getView(R.id.labelsView);
        labelsView.setData(item.getLabels(), 0);
        helper.setVisible(R.id.iv_online_tag, item.isOnMic());
        TextView textView = helper.getView(R.id.tv_invite);

        if (invitedUserSet.contains(item)) {
            helper.setText(R.id.tv_invite, R.string.tv_invited);
            textView.setSelected(true);
        } else {
            // The click listener is registered only while the row is not invited, so a row bound
            // as invited gets no invite listener in that bind.
            helper.addOnClickListener(R.id.tv_invite)
                    .setText(R.id.tv_invite, R.string.text_invite);
            textView.setSelected(false);
        }

        // With no border URL the border view gets false and no image; otherwise it gets true and
        // the border is loaded into it.
        if (TextUtils.isEmpty(item.getAvatarBorder())) {
            helper.setGone(R.id.avatar_border, false);
        } else {
            helper.setGone(R.id.avatar_border, true);
            AvatarProxy.setAvatarBorder(mContext, helper.getView(R.id.avatar_border), item.getAvatarBorder());
        }

    }
}
