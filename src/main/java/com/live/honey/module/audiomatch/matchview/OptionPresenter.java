/*
 * Shows the in-chat option panel, which holds a countdown of the chat's remaining seconds and two
 * switches that mute the local mic or the partner's sound. The switches toggle the flags on the
 * shared ConnectManager and then rebind from them, so the labels follow that state and not fields
 * of this class. onMatched shows the panel and reports result mode. close only hides the panel,
 * while release removes its view so that the next call inflates a new one.
 */
package com.live.honey.module.audiomatch.matchview;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.live.honey.R;
import com.live.honey.live.component.voiceConnection.media.ConnectManager;

/**
 * 对聊中的操作面板：剩余时间倒计时、关麦和关闭对方声音
 */
public class OptionPresenter {

    private final FrameLayout parent;
    private final Context context;
    private final OptionListener listener;
    private View rootView;
    private TextView timeView;
    private TextView muteView;
    private TextView soundView;
    private CountDownTimer timer;

    public OptionPresenter(FrameLayout parent, Context context, OptionListener listener) {
        this.parent = parent;
        this.context = context;
        this.listener = listener;
    }

    private void ensureView() {
        if (rootView != null) {
            return;
        }
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_match_option, parent, false);
        parent.addView(rootView);
        timeView = rootView.findViewById(R.id.tv_match_option_time);
        muteView = rootView.findViewById(R.id.tv_match_option_mute);
        soundView = rootView.findViewById(R.id.tv_match_option_sound);
        // Flips local mute from the manager's current flag, then redraws both switches from the
        // result.
        muteView.setOnClickListener(v -> {
            ConnectManager connectManager = ConnectManager.getConnectManager();
            connectManager.localMute(!connectManager.localMute);
            bindSwitches();
        });
        // Flips the partner's sound the same way.
        soundView.setOnClickListener(v -> {
            ConnectManager connectManager = ConnectManager.getConnectManager();
            connectManager.remoteMute(!connectManager.remoteMute);
            bindSwitches();
        });
    }

    /**
     * Selected state and label follow the flags: a muted mic offers unmute, and a muted partner
     * offers sound on.
     */
    private void bindSwitches() {
        ConnectManager connectManager = ConnectManager.getConnectManager();
        muteView.setSelected(connectManager.localMute);
        muteView.setText(connectManager.localMute ? R.string.match_unmute : R.string.text_mute);
        soundView.setSelected(connectManager.remoteMute);
        soundView.setText(connectManager.remoteMute ? R.string.match_sound_on : R.string.match_sound_off);
    }

    /**
     * A partner was found: the chat options show and the screen is in result mode.
     */
    public void onMatched() {
        ensureView();
        rootView.setVisibility(View.VISIBLE);
        // The time stays blank until startCountdown brings the chat length.
        timeView.setText(null);
        bindSwitches();
        listener.onModeChanged(MatchMode.MODE_RESULT);
    }

    /**
     * Counts the chat's remaining seconds down from state; a later call starts over from its value.
     */
    public void startCountdown(int state) {
        ensureView();
        stopTimer();
        // A state of 30 gives 30000 ms, ticking each second and showing truncated whole seconds.
        timer = new CountDownTimer(state * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeView.setText(context.getString(R.string.match_seconds, (int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                timeView.setText(context.getString(R.string.match_seconds, 0));
            }
        };
        timer.start();
    }

    /**
     * Stops the timer and hides the panel, but keeps the view for the next match.
     */
    public void close() {
        stopTimer();
        if (rootView != null) {
            rootView.setVisibility(View.GONE);
        }
    }

    /**
     * Removes and nulls the view, so ensureView inflates a fresh one next time.
     */
    public void release() {
        stopTimer();
        if (rootView != null) {
            parent.removeView(rootView);
            rootView = null;
        }
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
