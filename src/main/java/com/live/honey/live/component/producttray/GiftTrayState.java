/*
 * Models one stage of a tray's life; all seven instances share a presenter and differ only in
 * sateCode, which selects their behavior. enter schedules timeouts for the waiting stages, runs
 * the wait-smash-end callback and reports each entry through presenter.onStateChanged; exit
 * records itself as the machine's last state. processMessage first stores new gift data and
 * handles reset and fast end in every state, then dispatches by state and message kind, and
 * reports every message as handled.
 */
package com.live.honey.live.component.producttray;

import android.os.Message;

import com.elmelin.hiui.HJLOG;
import com.live.honey.live.bean.GiftInfoBean;
import com.live.honey.util.state.State;

public class GiftTrayState extends State {

    public static final int STATE_INIT = 0;
    public static final int STATE_SHOW_START = 1;
    public static final int STATE_SHOW_COMBO_START = 2;
    public static final int STATE_SHOW_END = 3;
    public static final int STATE_WAIT_SMASH = 4;
    public static final int STATE_WAIT_SMASH_END = 5;
    public static final int STATE_WAIT_END = 6;

    /**
     * Message codes for msg.what; MSG_SHOW_GIFT carries a GiftInfoBean in msg.obj.
     */
    public static final int MSG_SHOW_COMBO = 0;         //礼物计次
    public static final int MSG_SHOW_END = 1;           //礼物计次播放结束
    public static final int MSG_WAIT_SMASH_END = 3;     //waitSmash最大时长结束
    public static final int MSG_SHOW_SPONSOR = 4;        //Sponsor翻转
    public static final int MSG_WAIT_END = 5;           //计更等待结束
    public static final int MSG_END = 6;                //播放完成
    public static final int MSG_SHOW_GIFT = 7;          //显示礼物，收到此消息后会刷新礼物信息
    public static final int MSG_FAST_END = 8;           //快速播放完当前动画，跳转到下一个动画
    public static final int MSG_RESET = 9;              //重置

    private GiftTrayViewMixPresenter presenter;
    private int sateCode;

    public GiftTrayState(int code, GiftTrayViewMixPresenter p) {
        this.sateCode = code;
        this.presenter = p;
    }

    @Override
    public void enter() {
        String giftTrayId = presenter.getGiftInfo() == null ? "" : presenter.getGiftInfo().giftTrayId;
        HJLOG.INSTANCE.e("GIFT_DATA", "giftId is : " + giftTrayId + ", state " + getStateCode() + ": enter");
        GiftTrayStateMachine stateMachine = presenter.stateMachine();
        switch (sateCode) {
            case STATE_WAIT_SMASH:
                // sendMsgAndClear drops any pending messages first, so entering wait smash leaves
                // only its own max-duration timeout queued.
                stateMachine.sendMsgAndClear(MSG_WAIT_SMASH_END, presenter.getWaitSmashMaxDuration());
                break;
            case STATE_WAIT_SMASH_END:
                presenter.onWaitSmashEnd();
                break;
            case STATE_WAIT_END:
                // STATE_WAIT_END always finishes 500 later with MSG_END, unless another
                // sendMsgAndClear cancels it first.
                stateMachine.sendMsgAndClear(MSG_END, 500);
                break;
        }
        // Reported after the timeouts are queued, so listeners that send messages of their own
        // through sendMsgAndClear will cancel them.
        presenter.onStateChanged(null, sateCode);
    }

    @Override
    public void exit() {
        presenter.stateMachine().setLastState(this);
        String giftTrayId = presenter.getGiftInfo() == null ? "" : presenter.getGiftInfo().giftTrayId;
        HJLOG.INSTANCE.e("GIFT_DATA", "giftId is : " + giftTrayId + ", state " + getStateCode() + ": exit");
    }

    public int getStateCode() {
        return sateCode;
    }

    @Override
    public boolean processMessage(Message msg) {
        // Captured before MSG_SHOW_GIFT replaces the presenter's gift, so in STATE_SHOW_END
        // giftInfoBean holds the old data and presenter.getGiftInfo() holds the new.
        GiftInfoBean giftInfoBean = presenter.getGiftInfo();
        String giftTrayId = giftInfoBean == null ? "" : presenter.getGiftInfo().giftTrayId;

        GiftTrayStateMachine stateMachine = presenter.stateMachine();
        switch (msg.what) {
            case MSG_SHOW_GIFT:
                // 处理礼物信息更新
                presenter.setGiftInfo((GiftInfoBean) msg.obj);
                break;
        }
        String productId = presenter.getGiftInfo() == null ? "" : presenter.getGiftInfo().productId;
        HJLOG.INSTANCE.e("GIFT_DATA", "product id is: " + productId + ", tray id is : " + giftTrayId + ", state " + getStateCode() + ": processMsg: " + msg.what);
        switch (msg.what) {
            // MSG_RESET and MSG_FAST_END are acted on in every state before the per-state switch
            // runs.
            case MSG_RESET:
                presenter.onEnd();
                break;

            //快速播放完当前动画，跳转到下一个动画
            case MSG_FAST_END:
                presenter.onWaitEnd();
                break;
        }

        switch (sateCode) {
            case STATE_INIT:
                switch (msg.what) {
                    case MSG_SHOW_GIFT:
                        // 从初始状态直接显示新礼物
                        presenter.showNew();
                        break;
                }
                break;

            case STATE_SHOW_START:
                switch (msg.what) {
                    case MSG_SHOW_COMBO:
                        presenter.showCombo();
                        break;
                    case MSG_WAIT_END:
                        presenter.onWaitEnd();
                        break;
                }
                break;

            case STATE_SHOW_COMBO_START:
                switch (msg.what) {
                    case MSG_SHOW_END:
                        presenter.onShowEnd();
                        break;
                    case MSG_SHOW_SPONSOR:
                        presenter.onShowSponsorFlip();
                        break;
                    case MSG_WAIT_END:
                        presenter.onWaitEnd();
                        break;
                }
                break;

            case STATE_SHOW_END:
                switch (msg.what) {
                    case MSG_SHOW_GIFT:
                        // A combo plays only if the count has grown: an old count of 5 with a new
                        // count of 8 restarts the start time and calls showCombo, while a new
                        // count of 5 or less, or a missing gift on either side, ends the show.
                        if (presenter.getGiftInfo() == null || giftInfoBean == null) {
                            //礼物信息为空，不再计更
                            presenter.onShowEnd();
                        } else if (giftInfoBean.count < presenter.getGiftInfo().count) {
                            //刷新下上次的动画开始时间
                            presenter.setStartTime(System.currentTimeMillis());
                            //在等待计更状态收到新礼物数据，直接展示计更
                            presenter.showCombo();
                        } else {
                            presenter.onShowEnd();
                        }
                        break;
                    case MSG_WAIT_END:
                        presenter.onWaitEnd();
                        break;
                }
                break;

            case STATE_WAIT_SMASH:
                switch (msg.what) {
                    case MSG_WAIT_SMASH_END:
                        // The timeout set in enter moves the tray on, and entering that state runs
                        // presenter.onWaitSmashEnd.
                        stateMachine.transitionTo(stateMachine.stateWaitSmashEnd);
                        break;
                }
                break;

            case STATE_WAIT_SMASH_END:
                switch (msg.what) {
                    case MSG_SHOW_SPONSOR:
                        presenter.onShowSponsorFlip();
                        break;
                    case MSG_WAIT_END:
                        presenter.onWaitEnd();
                        break;
                }
                break;

            case STATE_WAIT_END:
                switch (msg.what) {
                    case MSG_END:
                        presenter.onEnd();
                        break;
                }
                break;
        }
        // Returning true reports every message as handled, including codes this state ignores.
        return true;
    }
}
