/*
 * Contract for the gift panel view: opening and closing the panel, teardown on detach or reset,
 * and the high-gift, recharge and VIP tip dialogs.
 */
package com.live.honey.live.component.productpanel;

import com.live.honey.bean.User;
import com.live.honey.live.base.component.IOrderView;
import com.live.honey.live.bean.LinkDataBean;
import com.live.honey.live.bean.OnlineUserBean;

import java.util.List;

public interface IProductView extends IOrderView {
    void closeGiftPanel();

    void onDetach();

    void onReset();

    void showGiftPanel(User profileUser, User currentMaster, List<LinkDataBean> linkBeans, List<OnlineUserBean> onlineData, String scene, String handleType);

    void showHighGiftTips();

    void showRechargeTips(int code, String msg);

    void showVipTips();
}
