/*
 * Builds the recipient header of the gift panel inside the parent layout and reports recipient
 * changes through OnSelectUserListener. Callers set the sender, master, seat and online data and
 * the listener first, then call initView, which rebuilds the header from that state. A set sender
 * user gives a one-user header. Non-idle seat users give an avatar list with an all-select text
 * and a whole-room toggle. Any other case gives a one-user header for the master. The click
 * handlers share selectUserBeans, mSelectUserList and mSendGiftScope, and each change is pushed to
 * the listener as a uid list plus a scope number.
 */
package com.live.honey.live.component.productpanel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.honey.R;
import com.live.honey.bean.User;
import com.live.honey.live.bean.LinkDataBean;
import com.live.honey.live.bean.OnlineUserBean;
import com.live.honey.live.bean.SelectUserBean;
import com.live.honey.live.utils.RoomAnimUtilsKt;
import com.live.honey.util.UIUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HeaderHelper {
    /**
     * Header modes used by openCheckHeaderMode; mLastHeaderMode starts in list mode, so the first
     * one-user header also sends an empty selection.
     */
    private static final int HEADER_SHOW_LIST = 2;
    private static final int HEADER_SHOW_ONE = 1;

    public Context mContext;

    public FrameLayout mParentLayout;
    /**
     * Seat users shown as avatars, rebuilt from mSeatDataList whenever initView has seat data; the
     * click handlers flip their selected flags in place.
     */
    private List<SelectUserBean> selectUserBeans = new ArrayList<>();
    private List<LinkDataBean> mSeatDataList = new ArrayList<>();

    private List<OnlineUserBean> mOnlineDataList = new ArrayList<>();
    private User mSenderUser;

    private User mMasterUser;
    /**
     * Scope reported to the listener: 0 after whole-room mode is turned off, 1 while it is on, and
     * 2 after all-select is tapped or a tap leaves every avatar selected.
     */
    private int mSendGiftScope = 0;

    private int mLastHeaderMode = HEADER_SHOW_LIST;

    private OnSelectUserListener mSelectListener;
    /**
     * Last uids picked in the avatar list, sent again when whole-room mode is switched off so the
     * earlier pick comes back.
     */
    private List<String> mSelectUserList = new ArrayList<>();


    public HeaderHelper(Context context, FrameLayout parentLayout) {
        this.mContext = context;
        this.mParentLayout = parentLayout;
    }

    /**
     * Seat uids first, then online uids, with no de-duplication, so a user who is both seated and
     * online appears twice.
     */
    private List<String> getRoomAllUser() {
        List<String> list = new ArrayList<>();

        for (SelectUserBean selectUserBean : selectUserBeans) {
            list.add(selectUserBean.getUid());
        }

        for (OnlineUserBean onlineUserBean : mOnlineDataList) {
            list.add(onlineUserBean.getUid());
        }

        return list;
    }

    private List<String> getSelectUser(List<SelectUserBean> list) {
        List<String> stringList = new ArrayList<>();

        for (SelectUserBean userBean : list) {
            if (userBean.isSelected()) {
                stringList.add(userBean.getUid());
            }
        }

        return stringList;
    }

    /**
     * Sends an empty selection only when the mode actually changes, so a selection made under the
     * old layout is not carried into the new one.
     */
    private void openCheckHeaderMode(int headerMode) {
        if (mLastHeaderMode != headerMode) {
            mLastHeaderMode = headerMode;

            if (mSelectListener != null) {
                mSelectListener.onSelectUser(new ArrayList<>());
            }
        }
    }

    private void refreshSendGiftScope() {
        if (mSelectListener != null) {
            mSelectListener.onSendGiftScope(mSendGiftScope);
        }
    }

    public void initView() {
        // Clears the old header first so each call leaves exactly one header view in the parent.
        mParentLayout.removeAllViewsInLayout();

        // A sender user wins over seat data and returns early, so seat and online lists are not
        // looked at in this case.
        if (mSenderUser != null) {
            openCheckHeaderMode(HEADER_SHOW_ONE);
            ProductPanelOneHeaderView headerOneView = new ProductPanelOneHeaderView(mContext, mSelectListener);
            headerOneView.setSendGiftObject(1);
            headerOneView.setUser(mSenderUser);
            mParentLayout.addView(headerOneView);
            return;
        } else if (mSeatDataList != null && !mSeatDataList.isEmpty()) {
            // Cleared before the rebuild so repeated initView calls do not stack duplicate
            // entries.
            selectUserBeans.clear();

            for (LinkDataBean linkData : mSeatDataList) {
                // With no master user nothing is listed; a seat without a user is skipped without
                // ending the scan.
                if (mMasterUser == null || linkData.getUser() == null) {
                    continue;
                }

                if (linkData.isIdle()) {
                    continue;
                }

                SelectUserBean userBean = new SelectUserBean();
                // Marks the entry whose uid matches the master's uid as host.
                userBean.setHost(TextUtils.equals(linkData.getUser().getUid(), mMasterUser.getUid()));
                userBean.setAvatar(linkData.getUser().getAvatar());
                userBean.setSeat(linkData.getSeatNo());
                userBean.setUid(linkData.getUser().getUid());
                userBean.setSelected(false);
                selectUserBeans.add(userBean);
            }

            // All rebuilt entries start unselected, so the listener is told the selection is now
            // empty.
            if (mSelectListener != null) {
                mSelectListener.onSelectUser(new ArrayList<>());
            }
        }

        if (!selectUserBeans.isEmpty()) {
            openCheckHeaderMode(HEADER_SHOW_LIST);

            View headerView = UIUtil.inflateLayout(mContext, R.layout.layout_product_header);
            FrameLayout sendGiftView = headerView.findViewById(R.id.normal_send_gift_view); // 普通礼物赠送模式
            RecyclerView headerRv = headerView.findViewById(R.id.product_header_rv);
            TextView headerAllText = headerView.findViewById(R.id.product_header_all_text);
            LinearLayout sendGiftModeView = headerView.findViewById(R.id.send_gift_mode_view); // 切换全麦的view
            ImageView sendGiftModeIv = headerView.findViewById(R.id.send_gift_mode_iv); // 切换全麦图标
            TextView roomAllSendGiftTv = headerView.findViewById(R.id.room_all_send_gift_tv);

            sendGiftModeIv.setSelected(false);
            headerAllText.setSelected(false);

            // Counts seat users plus online users, the same number of uids getRoomAllUser returns;
            // for example, 3 listed seat users and 5 online users give 8.
            roomAllSendGiftTv.setText(String.format(Locale.ENGLISH, UIUtil.getString(R.string.text_all_send_gift), selectUserBeans.size() + mOnlineDataList.size()));

            headerRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            HeaderAvatarAdapter headerAvatarAdapter = new HeaderAvatarAdapter(mContext, mSelectListener);
            headerAvatarAdapter.setData(selectUserBeans);
            headerRv.setAdapter(headerAvatarAdapter);

            // Whole-room toggle; the icon's selected state means whole-room mode is on. Turning it
            // on sets scope 1, sends every room uid and slides the normal view up by 32dp while
            // the whole-room text slides in. Turning it off sets scope 0, resends mSelectUserList
            // and reverses the slide.
            sendGiftModeView.setOnClickListener(v -> {
                if (mSelectListener == null) {
                    return;
                }

                boolean sendGiftModeSelected = sendGiftModeIv.isSelected();

                if (sendGiftModeSelected) {
                    mSendGiftScope = 0;
                    mSelectListener.onSelectUser(mSelectUserList);

                    RoomAnimUtilsKt.viewTranslate(roomAllSendGiftTv, 150, false, 0, UIUtil.dpToPx(32));
                    RoomAnimUtilsKt.viewTranslate(sendGiftView, 150, true, -UIUtil.dpToPx(32), 0);
                } else {
                    mSendGiftScope = 1;
                    mSelectListener.onSelectUser(getRoomAllUser());
                    RoomAnimUtilsKt.viewTranslate(sendGiftView, 150, false, 0, -UIUtil.dpToPx(32));
                    RoomAnimUtilsKt.viewTranslate(roomAllSendGiftTv, 150, true, UIUtil.dpToPx(32), 0);
                }

                // Flipped only after the branch, so the branch above reads the state from before
                // the click.
                sendGiftModeIv.setSelected(!sendGiftModeSelected);
                refreshSendGiftScope();
            });

            // The target state is the opposite of the all-select text's current state. If it is
            // unselected now, every bean becomes selected and all their uids are sent; if it is
            // selected, every bean is cleared and an empty list is sent. In both cases scope 2 is
            // reported first.
            headerAllText.setOnClickListener(v -> {
                if (mSelectListener == null) {
                    return;
                }

                mSendGiftScope = 2;
                refreshSendGiftScope();

                List<String> selectedUids = new ArrayList<>();
                for (SelectUserBean bean : selectUserBeans) {
                    bean.setSelected(!headerAllText.isSelected());
                    if (bean.isSelected()) {
                        selectedUids.add(bean.getUid());
                    }
                }

                headerAvatarAdapter.notifyDataSetChanged();
                headerAllText.setSelected(!headerAllText.isSelected());
                mSelectListener.onSelectUser(selectedUids);

                // The result is kept so that leaving whole-room mode later restores it.
                mSelectUserList.clear();
                mSelectUserList.addAll(selectedUids);
            });

            // Item clicks toggle one avatar and recompute the selection from every bean's flag. A
            // position past the end of the list is ignored.
            headerAvatarAdapter.setItemClickListener(position -> {
                if (mSelectListener == null || selectUserBeans.size() <= position) {
                    return;
                }

                SelectUserBean bean = selectUserBeans.get(position);
                bean.setSelected(!bean.isSelected());

                List<String> selectedUids = getSelectUser(selectUserBeans);

                mSelectListener.onSelectUser(selectedUids);

                // All-select lights up only when every avatar is selected; for example, 3 of 3
                // selected turns it on, and 2 of 3 turns it off.
                headerAllText.setSelected(selectedUids.size() == selectUserBeans.size());
                headerAvatarAdapter.notifyDataSetChanged();

                mSelectUserList.clear();
                mSelectUserList.addAll(selectedUids);

                // Scope becomes 2 only when all avatars are selected; otherwise the scope from the
                // previous action is reported unchanged.
                if (headerAllText.isSelected()) {
                    mSendGiftScope = 2;
                }

                refreshSendGiftScope();
            });

            mParentLayout.addView(headerView);
        } else {
            // No seat entries, so the master gets a one-user header carrying every room uid;
            // handleSeatEmpty receives true here because this branch runs only when
            // selectUserBeans is empty.
            openCheckHeaderMode(HEADER_SHOW_ONE);

            ProductPanelOneHeaderView headerOneView = new ProductPanelOneHeaderView(mContext, mSelectListener);
            headerOneView.handleSeatEmpty(selectUserBeans.isEmpty());
            headerOneView.setSendGiftObject(2);
            headerOneView.setUser(mMasterUser);
            headerOneView.setRoomAllUser(getRoomAllUser());
            mParentLayout.addView(headerOneView);
        }
    }

    /**
     * Drops the listener and the lists but keeps mSenderUser and mMasterUser, so those survive
     * into the next initView.
     */
    public void resetData() {
        mSelectListener = null;
        mSelectUserList.clear();
        selectUserBeans.clear();
        mSeatDataList.clear();
        mOnlineDataList.clear();
    }

    public void setMasterUser(User masterUser) {
        mMasterUser = masterUser;
    }

    /**
     * Copies into the helper's own list; null is treated as no online users.
     */
    public void setOnlineUser(List<OnlineUserBean> onlineData) {
        mOnlineDataList.clear();

        if (onlineData != null) {
            mOnlineDataList.addAll(onlineData);
        }
    }

    public void setSeatUser(List<LinkDataBean> seatData) {
        mSeatDataList.clear();

        if (seatData != null) {
            mSeatDataList.addAll(seatData);
        }
    }

    public void setSelectedListener(OnSelectUserListener selectListener) {
        this.mSelectListener = selectListener;
    }

    /**
     * The sender is not stored when there is no parent layout to draw into.
     */
    public void setSendUser(User senderUser) {
        if (mParentLayout == null) {
            return;
        }

        mSenderUser = senderUser;
    }
}
