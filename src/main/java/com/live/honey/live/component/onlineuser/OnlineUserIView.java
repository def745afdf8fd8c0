/*
 * Defines what the online-user component needs from its view: setup from the room profile, reset
 * and detach, layout changes, room-mode switches, and showing the online count with the user list.
 */
package com.live.honey.live.component.onlineuser;

import com.live.honey.live.base.component.IOrderView;
import com.live.honey.live.bean.OnlineUserBean;
import com.live.honey.live.bean.RoomProfileFullBean;
import com.live.honey.live.bean.RoomShowMode;

import java.util.List;

/**
 * 在线用户
 *
 */

public interface OnlineUserIView extends IOrderView {
    /**
     * 接口初始化
     */
    void init(RoomProfileFullBean data);

    /**
     * 重置视图
     */
    void onReset();

    /**
     * 调整视图位置
     */
    void initLayoutParams(int topMargin);

    /**
     * 更新在线人数
     *
     * @param num  在线人数
     * @param data 在线用户列表
     */
    void updateOnlineNum(long num, List<OnlineUserBean> data);

    /**
     * 房间模式更改
     */
    void changeRoomMode(boolean isPreRoomMode, RoomShowMode roomShowMode);

    /**
     * Receives whether the member count is shown, which the view uses when positioning its bar.
     */
    void handleMemberCountView(boolean isShowMemberCnt);

    /**
     * 释放接口
     */
    void onDetach();


}
