package com.live.honey.live.component.enter;

import com.live.honey.live.base.component.IOrderView;
import com.live.honey.live.bean.EnterMsgBean;

/**
 * 进场信息View契约类
 */
public interface IEnterMsgView extends IOrderView {
    /**
     * 初始化
     */
    void init();
    /**
     * 退出时的界面处理
     */
    void onDetach();
    /**
     * 重置界面
     */
    void onReset();
    /**
     * 进场信息的弹出动画
     * @param enterMsgBean 消息对象
     */
    void showAnim(EnterMsgBean enterMsgBean);
}
