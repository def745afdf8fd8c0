/*
 * Declares the calls the room makes on the bottom toolbar, in addition to those required by
 * IOrderView. They cover setup with the room profile; updates to PK, host presence, lock, link
 * count, ext data and seat mute; red dot and backpack badge changes; showing the menu and tips;
 * and teardown in onDetach.
 */
package com.live.honey.live.component.bottombar;

import com.live.honey.bean.im.alert.MainTabTipData;
import com.live.honey.live.base.component.IOrderView;
import com.live.honey.live.bean.LiveRoomExtBean;
import com.live.honey.live.bean.RoomProfileFullBean;
import com.live.honey.live.event.BottomGameChangeEvent;

public interface IBottomBarView extends IOrderView {

    /**
     * 初始化信息
     *
     * @param data
     */
    void init(RoomProfileFullBean data);

    /**
     * 设置pk状态
     *
     * @param pkStart pk是否开始
     */
    void setPKState(boolean pkStart);

    /**
     * 底部发送状态根据到底是否是主持人
     */
    void updateBottomBar(boolean isHostOnline);

    /**
     * 更新表情/游戏的显示
     *
     */
    void updateDotState(int type, boolean isShow);

    void updateLock(boolean isLock);

    void updateLinkNum(int num);

    void updateLiveRoomExt(LiveRoomExtBean extBean);

    /**
     * 限制自己麦
     */
    void userSeatMute(boolean isMute);

    /**
     * 显示更多面板
     */
    void showMoreMenu(String roomId);

    /**
     * 显示消息红点
     */
    void showMsgRedDot();

    /**
     * 更新背包红点
     *
     * @param num 数量值
     */
    void updateBackpackNum(int num);

    void onDetach();

    /**
     * Carries the game view height that lifts the bar above the game area.
     */
    void bottomRoomGameChangeEvent(BottomGameChangeEvent event);

    void showMessageTips(MainTabTipData tabTipData);

    /**
     * 设置房间禁言文案
     *
     * @param talkUserRole 角色
     */
    void setChatRole(int talkUserRole);
}
