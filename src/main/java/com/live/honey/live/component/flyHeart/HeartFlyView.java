/*
 * Animates floating hearts for local taps and for other viewers' hearts, keeping a separate
 * pending count for each. Taps reach onUnhandledEvent through the activity's listener, which
 * queues one self heart and batches taps into throttled send requests. toNotifyTimer adds to a
 * count and starts that source's timer chain if idle; each tick spends one heart, spawns it and
 * asks for the next tick until the count is empty, which clears the running flag.
 */
package com.live.honey.live.component.flyHeart;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.live.honey.live.LiveActivity;
import com.live.honey.live.base.component.OrderIView;
import com.live.honey.live.component.keyboard.OnRootUnhandledTouchEventListener;
import com.live.honey.live.request.SendHeartMsgRequest;
import com.live.honey.util.UIUtil;
import com.live.honey.view.heart.NewHeartView;

public class HeartFlyView extends OrderIView implements OnRootUnhandledTouchEventListener {
    private static int HEART_OTHER_INTERVAL = 50; // 处理其它人的心的时间间隔
    private HeartTimerHelper mUpdateTimer;
    private long currentTimeMillis;
    private int otherHeartCount = 0;
    private int selfHeartCount = 0;
    private boolean isSelfRunning = false;
    private boolean isOtherRunning = false;
    private int clickCount=0;
    int mHeartLimit;


    private NewHeartView ksgLikeView;
    public HeartFlyView(FrameLayout parentLayout, int flyViewId) {
        super(parentLayout, flyViewId);
        mUpdateTimer = new HeartTimerHelper(HEART_OTHER_INTERVAL) {
            @Override
            public void handleUpdate(boolean isSelf) {
                // An empty total stops both chains at once, since neither count has anything left
                // to spend.
                if (getTotalCount() <= 0) {
                    otherHeartCount = 0;
                    selfHeartCount = 0;
                    isOtherRunning = false;
                    isSelfRunning = false;
                    return;
                }

                if (isSelf) {
                    if (selfHeartCount <= 0) {
                        selfHeartCount = 0;
                        isSelfRunning = false;
                        return;
                    }
                    // Spends one heart and asks for the next tick, so the chain keeps going until
                    // this count reaches zero.
                    if (selfHeartCount > 0) {
                        selfHeartCount--;
                        triggerShowHeart();
                        notifySelfTimer();
                    }
                }else{
                    if (otherHeartCount <= 0) {
                        otherHeartCount = 0;
                        isOtherRunning = false;
                        return;
                    }
                    if (otherHeartCount > 0) {
                        otherHeartCount--;
                        triggerShowHeart();
                        notifyOtherTimer();
                    }
                }
            }
        };
        init();
    }



    private int getTotalCount() {
        return otherHeartCount + selfHeartCount;
    }

    private void triggerShowHeart() {
        showHeart();
    }



    private void init() {
        Context context = mParentLayout.getContext();
        // Registering here is what routes taps on unhandled areas of the live screen to
        // onUnhandledEvent.
        if (context instanceof LiveActivity) {
            ((LiveActivity) context).setOnUnhandledListener(this);
        }
    }

    private void showHeart() {
        // The heart view is created once, on the first heart, and pinned to the bottom end corner
        // of the parent layout.
        if (ksgLikeView == null) {
            ksgLikeView = new NewHeartView(mParentLayout.getContext());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(UIUtil.dpToPx(85), UIUtil.dpToPx(250));
            layoutParams.gravity = Gravity.BOTTOM | Gravity.END;
            layoutParams.bottomMargin = UIUtil.dpToPx(20);
            ksgLikeView.setLayoutParams(layoutParams);
            addChildView(ksgLikeView);
        }
        ksgLikeView.spawnHeart();
    }
    /**
     * Time in milliseconds over which one broadcast's hearts are spread out.
     */
    private static long SEND_INTERVAL = 2100;
    public void clear() {
        selfHeartCount = 0;
        otherHeartCount = 0;
        isOtherRunning = false;
        isSelfRunning = false;
        mUpdateTimer.reset();
    }

    @Override
    public void onUnhandledEvent() {
        toNotifyTimer(true, 1);
        long currentTime=System.currentTimeMillis();
        clickCount=clickCount+1;
        // Every tap is counted but a request is sent only when more than mHeartLimit ms have
        // passed since the last send; the stored time starts at zero, so the first tap sends. With
        // a limit of 1000, taps 300, 600 and 1100 ms after it send a count of 3 at the last one.
        if(currentTime-currentTimeMillis>mHeartLimit) {
            currentTimeMillis=currentTime;
            new SendHeartMsgRequest(clickCount).execute(null);
            clickCount=0;
        }
    }

    /**
     * 驱动
     *
     * @param isSelf 是否是自己
     * @param count  个数
     */
    public void toNotifyTimer(boolean isSelf, long count) {

        if (!isSelf) {
            // Once more than 30 are pending, a new broadcast is dropped whole.
            if (otherHeartCount > 30) {
                return;
            }
            if(otherHeartCount<0){
                otherHeartCount = 0;
            }
            otherHeartCount += count;
            if(count!=0) {
                // Spreads the hearts over SEND_INTERVAL: a count of 3 gives 2100 / 3 = 700 ms
                // between ticks. A zero count keeps the old interval and avoids dividing by zero.
                long updateInterval = (SEND_INTERVAL / count);
                mUpdateTimer.setUpdateInterval(updateInterval);
            }
            if (otherHeartCount > 30) {
                otherHeartCount = 30;
            }

            // A chain starts only when none is running, so repeated broadcasts don't post parallel
            // ticks.
            if (!isOtherRunning) {
                isOtherRunning = true;
                mUpdateTimer.notifyOtherTimer();
            }

        } else {
            if (selfHeartCount > 50) {
                return;
            }
            if(selfHeartCount<0){
                selfHeartCount = 0;
            }

            selfHeartCount += count;
            // Self hearts are capped at 50 pending, so rapid tapping can't build an unbounded
            // backlog.
            if (selfHeartCount > 50) {
                selfHeartCount = 50;
            }

            if (!isSelfRunning) {
                isSelfRunning = true;
                mUpdateTimer.notifySelfTimer();
            }
        }
    }
}
