/*
 * Drives the combo countdown for repeated gift sends: showComboAnim shows the combo layout, pulses
 * the combo count, starts a once-per-second text countdown and a circular countdown, and reports
 * the combo as active. The text countdown runs on mHandler: each message lowers mComboTime by one
 * and calls startTimer, which either shows the new value and schedules the next tick or, at zero,
 * calls stopComboAnim. Callers set the count and duration with setComboNum and setComboTime before
 * showComboAnim, since that method reads both.
 */
package com.live.honey.live.component.productpanel;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.elmelin.hiui.textview.TypeStrokeTextView;
import com.elmelin.hiui.view.CircleCountdownView;
import com.live.honey.R;
import com.live.honey.util.UIUtil;

import java.util.Locale;

public class ComboHelper {

    private final View mComboLayout;
    private final TextView mComboView;
    private final TypeStrokeTextView mComboNumTv;
    private final OnComboListener mComboListener;
    private final View mComboNumView;

    private AnimatorSet animatorSet;

    private final CircleCountdownView mCircleCountdownView;

    /**
     * Created with no Looper argument, so it binds to the looper of the constructing thread; the
     * helper must be built on a thread that has one.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            mComboTime--;
            startTimer();
            return false;
        }
    });

    private int mComboNum;
    private int mComboTime;

    public ComboHelper(View comboLayout, TextView comboView,
                       CircleCountdownView countdownView,
                       View comboNumView,
                       TypeStrokeTextView comboNumTv,
                       OnComboListener comboListener) {
        this.mComboLayout = comboLayout;
        this.mComboView = comboView;
        this.mCircleCountdownView = countdownView;
        this.mComboNumView = comboNumView;
        this.mComboNumTv = comboNumTv;
        this.mComboListener = comboListener;
    }

    private void startTimer() {
        // Clearing first keeps at most one tick pending, so a repeated showComboAnim restarts the
        // countdown instead of running two. Starting from 3: it shows 3, then 2 after one second,
        // 1 after two, and at three seconds the time reaches 0 and the combo stops.
        mHandler.removeCallbacksAndMessages(null);
        if (mComboTime <= 0) {
            stopComboAnim();
            return;
        }

        mComboView.setText(String.format(Locale.ENGLISH, "%d", mComboTime));
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    public void setComboNum(int comboNum) {
        this.mComboNum = comboNum;
    }

    public void setComboTime(int comboTime) {
        this.mComboTime = comboTime;
    }


    /**
     * combo倒计时任务：多久时间内连续送该礼物成立COMBO,
     */
    public void showComboAnim() {
        if (mComboLayout == null) return;
        if (mComboView == null) return;
        // A time of zero shows nothing; a negative time passes this check, but startTimer then
        // stops the combo at once.
        if (mComboTime == 0) return;

        if (animatorSet == null) {
            animatorSet = new AnimatorSet();

        } else if (animatorSet.isStarted()) {
            animatorSet.cancel();
        }
        mComboNumTv.setText(String.format(Locale.ENGLISH, UIUtil.getString(R.string.text_gift_tray_combo), mComboNum));
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mComboNumView, "scaleX", 1.0f, 1.4f, 1.0f).setDuration(160);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mComboNumView, "scaleY", 1.0f, 1.4f, 1.0f).setDuration(160);
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.start();

        mComboLayout.setVisibility(View.VISIBLE);

        startTimer();

        // Seconds are turned into milliseconds, e.g. 5 becomes 5000.
        mCircleCountdownView.startCountdown(mComboTime * 1000L);

        if (mComboListener != null) {
            mComboListener.onComboStatus(true);
        }


    }

    /**
     * 停止倒计时任务
     */
    public void stopComboAnim() {
        if (mComboLayout != null) {
            mComboLayout.clearAnimation();
            mComboLayout.setVisibility(View.GONE);
        }
        if (animatorSet != null && animatorSet.isStarted()) {
            animatorSet.cancel();
        }
        if (mComboListener != null) {
            mComboListener.onComboStatus(false);
        }
        mHandler.removeCallbacksAndMessages(null);
    }

}
