/*
 * Schedules heart ticks on the main thread through one Handler, with message 0 for self and 1 for
 * other hearts. Each notify call either posts its message now or, if the last tick was too recent,
 * posts it delayed. Delivery stamps the time and calls the subclass's handleUpdate, which may
 * notify again to chain the next tick.
 */
package com.live.honey.live.component.flyHeart;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class HeartTimerHelper {
    /**
     * Fixed gap in ms between self ticks; only the gap for other hearts can be changed.
     */
    private static int HEART_ITEM_INTERVAL= 50;
    private long mUpdateInterval;
    private volatile long mOtherLastUpdateTime;
    private volatile long mSelfLastUpdateTime;
    protected Handler mHandler;
    public HeartTimerHelper(long updateInterval) {
        mUpdateInterval = updateInterval;
        mOtherLastUpdateTime = 0;
        mSelfLastUpdateTime = 0;
        mHandler = new Handler(Looper.getMainLooper(), mHandlerCallback);
    }
    private Handler.Callback mHandlerCallback = new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                // Stamping the time before handleUpdate means a notify made from inside it falls
                // within the gap, so the next tick is posted delayed instead of running at once.
                mSelfLastUpdateTime = System.currentTimeMillis();
                // Exceptions from handleUpdate are caught, so one failed tick leaves the handler
                // running.
                try {
                    mHandler.removeMessages(0);
                    handleUpdate(true);
                }catch (Exception e){

                }
            }else  if (msg.what == 1) {
                mOtherLastUpdateTime= System.currentTimeMillis();
                try {
                    mHandler.removeMessages(1);
                    handleUpdate(false);
                }catch (Exception e){

                }
            }
            return true;
        }
    };

    private void notifyTimerImmediately(int type) {
        mHandler.removeMessages(type);
        mHandler.sendEmptyMessage(type);
        if(type==0){
            mSelfLastUpdateTime= System.currentTimeMillis();
        }else{
            mOtherLastUpdateTime= System.currentTimeMillis();
        }

    }
    public void notifyOtherTimer() {
        if (System.currentTimeMillis() - mOtherLastUpdateTime < mUpdateInterval) {
            // The delay is the full interval, not the remainder: with 700 ms and a tick 300 ms
            // ago, the next tick runs 700 ms later.
            if (!mHandler.hasMessages(1)) {
                mHandler.sendEmptyMessageDelayed(1, mUpdateInterval);
            }
        } else {
            notifyTimerImmediately(1);
        }
    }
    public void notifySelfTimer() {
        if (System.currentTimeMillis() - mSelfLastUpdateTime < HEART_ITEM_INTERVAL) {
            if (!mHandler.hasMessages(0)) {
                mHandler.sendEmptyMessageDelayed(0, HEART_ITEM_INTERVAL);
            }
        } else {
            notifyTimerImmediately(0);
        }
    }
    /**
     * 更新响应
     */
    public abstract void handleUpdate(boolean isSelf);
    public void reset() {
        mSelfLastUpdateTime= 0;
        mOtherLastUpdateTime = 0;
        // Removing all pending messages stops both chains, and the zeroed times let the next
        // notify run at once.
        mHandler.removeCallbacksAndMessages(null);
    }
    /**
     * 设置Item间的间隔
     */
    public void setUpdateInterval(long interval) {
        mUpdateInterval = interval;
    }


}
