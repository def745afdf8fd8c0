package com.live.honey.module.me.contract;

import com.live.honey.bean.OtherProfileButtonData;
import com.live.honey.bean.match.LiveRoom;

/**
 * 他人信息界面
 */
public interface IOtherInfoView extends IUserInfoView {

    /**
     * 是否展示主播的直播状态
     * @param show
     */
    void showLiveRoom(boolean show, LiveRoom roomBean);

    /**
     * 是否展示主播在线状态：其他用户是否在线
     * @param show
     */
    void showOnlineStatus(boolean show, boolean isOnline);

    /**
     * 是否显示关注按钮
     * @param showFollow
     */
    void showFollowButton(boolean showFollow);

    /**
     * 展示拉黑的按钮
     * @param isBlock
     */
    void showBlockState(boolean isBlock);

    /**
     * 设置拉黑和关注置灰
     */
    void onRequestFailed();

    /**
     * 是否显示顶部的聊天控件
     * @param inLive
     * @param showActionButtons
     */
    void showActionButtons(boolean inLive, boolean showActionButtons);

    /**
     * Receives the remark string for the other user as given.
     */
    void showRemark(String remark);

    /**
     * 展示好友/关注/粉丝数
     * @param data
     */
    void showButtons(OtherProfileButtonData data);

    /**
     * The badge is shown only when showBadge is true.
     */
    void showVipBadge(boolean showBadge);

    /**
     * The distance to the other user, ready to show.
     */
    void showDistance(String distance);

    /**
     * Whether the other user is online now.
     */
    void showOnline(boolean isOnline);
}
