/*
 * Drives one gift tray through its display phases by pairing a view with a GiftTrayStateMachine.
 * showGift and fastEnd hand numbered messages straight to the machine's handler. Phase callbacks
 * such as showNew, showCombo, onShowEnd and onWaitSmashEnd update the view, then switch state or
 * schedule the next message. Shared state is the current GiftInfoBean and startTime, which the
 * timing methods compare with the clock so a tray stays up for at least MIN_TOTAL_DURATION or the
 * gift's buyInterval. setGiftInfo must run before the phase callbacks, which read giftInfo without
 * a null check.
 */
package com.live.honey.live.component.producttray;

import android.os.Message;
import android.text.TextUtils;

import com.elmelin.hiui.HJLOG;
import com.live.honey.base.mvp.MVPPresenter;
import com.live.honey.gift.effect.GiftEffectFactory;
import com.live.honey.gift.effect.strategy.GameEffectStrategy;
import com.live.honey.live.bean.GiftInfoBean;

public class GiftTrayViewMixPresenter extends MVPPresenter<IGiftTrayStateView> {
    public static final int SHOW_NEW_COMBO_DURATION = 800;
    public static final int COMBO_DURATION = 400;
    public static final int SMASH_DURATION = 1200;
    public static final int END_DURATION = 500;
    public static final int COMPLETE_SMASH_DELAYED = 200;
    public static final int WAIT_SMASH_MAX_DURATION = 10 * 1000;
    public static final int MIN_TOTAL_DURATION = 2000;
    public static final int SHOW_SPONSOR_COMBO_DURATION = 3000;
    private long startTime;
    private GiftTrayStateMachine stateMachine;
    private GiftInfoBean giftInfo;
    private OnStateChangeListener onStateChangeListener;

    /**
     * For game gifts, the game strategy's version number for the effect becomes the wait limit
     * when it is positive; in every other case the limit is 10,000 ms. Needs giftInfo to be set.
     */
    public long getWaitSmashMaxDuration() {
        if (getGiftInfo().isGameGift()) {
            int version = ((GameEffectStrategy) GiftEffectFactory.getStrategy("game")).getVersion(getGiftInfo().effectId);
            if (version > 0) {
                return version;
            }
        }
        return WAIT_SMASH_MAX_DURATION;
    }

    public GiftTrayViewMixPresenter(GiftTrayViewMix giftTray) {
        attachView(giftTray);
        stateMachine = GiftTrayStateMachine.buildGiftTrayStateMachine(this);
    }

    public void start() {

    }

    /**
     * Removing every pending callback and message on the handler also cancels a sponsor-flip
     * runnable that is still waiting, which would otherwise read the now null giftInfo.
     */
    public void clear() {

        giftInfo = null;
        stateMachine.getHandler().removeCallbacksAndMessages(null);
    }

    /**
     * handleMessage is called directly, so message 8 is processed at once on the calling thread
     * rather than queued behind pending messages.
     */
    public void fastEnd() {
        Message msg = stateMachine.getHandler().obtainMessage(8);
        stateMachine.getHandler().handleMessage(msg);
    }

    public void showNew() {
        if (getMvpView() != null) {
            getMvpView().showNew();
            stateMachine.sendMsgAndClear(0, SHOW_NEW_COMBO_DURATION);
            stateMachine.transitionTo(stateMachine.stateShowStart);
        }
    }

    public void showUserCard() {
        if (getGiftInfo() == null || getMvpView() == null) {
            return;
        }
        if (!TextUtils.isEmpty(getGiftInfo().action)) {

        }
    }

    public void showCombo() {
        if (getMvpView() != null) {
            getMvpView().showCombo();
            // Effect gifts that are not high-face gifts wait in stateWaitSmash for a smash
            // completion. Every other gift starts a combo and, 400 ms later, gets message 4 if a
            // sponsor entry exists for the current count, else message 1.
            if (this.giftInfo.isShowEffectGift()
                    && !this.giftInfo.isHighFaceGift) {
                stateMachine.transitionTo(stateMachine.stateWaitSmash);
            } else {
                stateMachine.transitionTo(stateMachine.stateShowComboStart);
                if (giftInfo.sponsorMaps.get(this.giftInfo.count) != null) {
                    stateMachine.sendMsgAndClear(4, COMBO_DURATION);
                } else {
                    stateMachine.sendMsgAndClear(1, COMBO_DURATION);
                }
            }
        }
    }

    public void onShowEnd() {
        if (getMvpView() != null) {
            if (this.giftInfo.sponsorMaps.get(this.giftInfo.count) != null) {
                stateMachine.sendMsgAndClear(4);
            } else {
                stateMachine.transitionTo(stateMachine.stateShowEnd);
                // Remaining time is the larger of 2000 ms and buyInterval, minus the time since
                // startTime, floored at zero: with buyInterval 1500 and 1200 ms elapsed the wait
                // is 800 ms; with 2500 ms elapsed it is 0.
                long wait = Math.max(MIN_TOTAL_DURATION, this.giftInfo.buyInterval)
                        - (System.currentTimeMillis() - getStartTime());
                stateMachine.sendMsgAndClear(5, Math.max(0, wait));
            }
        }
    }

    public void onShowSponsorFlip() {
        if (getMvpView() != null) {
            getMvpView().onShowSponsorFlip();
            stateMachine.transitionTo(stateMachine.stateShowComboStart);
            {
                // count is captured before its sponsor entry is removed, and the removal stops
                // later sponsor checks for the same count from matching again.
                final int count = this.giftInfo.count;
                this.giftInfo.sponsorMaps.remove(Integer.valueOf(this.giftInfo.count));
                // next round
                stateMachine.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        HJLOG.instance.debug("GIFT_TRAY", "mHandler postDelayed -- count : " + count + " mInfo.totalCount : " + getGiftInfo().totalCount);
                        if (count < getGiftInfo().totalCount) {
                            // Pushing startTime 3000 ms later keeps the sponsor display out of the
                            // elapsed time that the minimum-duration waits measure.
                            setStartTime(getStartTime() + SHOW_SPONSOR_COMBO_DURATION);
                            stateMachine.sendMsgAndClear(1);
                        } else {
                            stateMachine.sendMsgAndClear(5);
                        }
                    }
                }, SHOW_SPONSOR_COMBO_DURATION);
            }
        }
    }

    public void onWaitSmashEnd() {
        if (getMvpView() != null) {
            getMvpView().onWaitSmashEnd();
            long wait = 0;
            long duration = GiftTrayViewMixPresenter.MIN_TOTAL_DURATION;
            if (!this.giftInfo.isGameGift()) {
                // Non-game gifts wait at least SMASH_DURATION: with buyInterval 1000 and 1500 ms
                // elapsed, max(1200, 2000 - 1500) gives 1200 ms. Game gifts move on with no delay.
                wait = Math.max(GiftTrayViewMixPresenter.SMASH_DURATION, Math.max(duration, this.giftInfo.buyInterval)
                        - (System.currentTimeMillis() - getStartTime()));
            }
            if (this.giftInfo.sponsorMaps.get(this.giftInfo.count) != null) {
                stateMachine.sendMsgAndClear(4, wait);
            } else {
                stateMachine.sendMsgAndClear(5, wait);
            }
        }
    }

    public void onEnd() {
        HJLOG.instance.debug("GIFT_DATA", "onEnd");
        if (getMvpView() != null) {
            getMvpView().onEnd();
            stateMachine.transitionTo(stateMachine.stateInit);
        }
    }

    /**
     * The giftTrayViewMix argument is ignored; the listener receives the attached view, and
     * nothing is sent once the view is gone.
     */
    public void onStateChanged(GiftTrayViewMix giftTrayViewMix, int state) {
        if (onStateChangeListener != null && getMvpView() != null) {
            onStateChangeListener.onStateChanged((GiftTrayViewMix) getMvpView(), state);
        }
    }

    public void setOnStateChangeListener(
            OnStateChangeListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }

    public void reset() {
        stateMachine.sendMsgAndClear(9);
    }

    public void onWaitEnd() {
        if (getMvpView() != null) {
            stateMachine.transitionTo(stateMachine.stateWaitEnd);
            getMvpView().onWaitEnd();
        }
    }

    public void completeSmash() {
        // Only a machine whose current state code is 4 accepts the completion; calls in any other
        // state are dropped. Message 3 follows after 200 ms.
        if (stateMachine.getCurrentState().getStateCode() == 4) {
            stateMachine.sendMsgAndClear(3, COMPLETE_SMASH_DELAYED);
        }
    }

    public void completeSmashImmediately() {
        if (stateMachine.getCurrentState().getStateCode() == 4) {
            stateMachine.sendMsgAndClear(3);
        }
    }

    public GiftTrayStateMachine stateMachine() {
        return stateMachine;
    }

    public void setGiftInfo(GiftInfoBean giftInfo) {
        this.giftInfo = giftInfo;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStateCode() {
        return stateMachine.getCurrentState().getStateCode();
    }

    public GiftInfoBean getGiftInfo() {
        return giftInfo;
    }

    public void showGift(GiftInfoBean giftInfoBean) {
        HJLOG.instance.debug("GIFT_DATA", "show gift productId = " + giftInfoBean.productId + "effectId = " + giftInfoBean.effectId);
        // A clone of the bean travels in message 7, which is handled synchronously, as in fastEnd.
        Message msg = stateMachine.getHandler().obtainMessage(7, giftInfoBean.clone());
        stateMachine.getHandler().handleMessage(msg);
    }

}
