/*
 * Drives the countdown match panel inside a given parent. Each server answer either counts down
 * its wait, or, when the answer names another mode, hides the panel and reports that mode.
 * finishMatch switches the same panel to its end view. Both update and finishMatch pass through
 * ensureView, so either may come first. Taps go out through CountdownListener as actions,
 * restarts, selections, URL opens or a close. At most one CountDownTimer runs at a time. The show
 * id of the last finished match is kept and is sent by both the again and the select buttons.
 */
package com.live.honey.module.audiomatch.matchview;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.live.honey.R;
import com.live.honey.bean.AudioMatchStartBean;
import com.live.honey.bean.MatchInfoBean;
import com.live.honey.bean.PriorMatchBean;
import com.live.honey.module.audiomatch.MatchController;

/**
 * 倒计时匹配面板：倒计时等待、优先匹配及规则；匹配结束后显示结束状态、再聊一次和重新匹配
 */
public class CountdownPresenter {

    private final FrameLayout parent;
    private final Context context;
    private final CountdownListener listener;
    private View rootView;
    private View countingView;
    private View endView;
    private TextView timeView;
    private TextView tipsView;
    private TextView priorView;
    private TextView ruleView;
    private TextView endTextView;
    private TextView selectView;
    private CountDownTimer timer;
    private String priorUrl;
    private String matchNo;

    public CountdownPresenter(FrameLayout parent, Context context, CountdownListener listener) {
        this.parent = parent;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Inflates and wires the panel on first use; every later call returns at once, so the views
     * are added to the parent only once.
     */
    private void ensureView() {
        if (rootView != null) {
            return;
        }
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_match_countdown, parent, false);
        parent.addView(rootView);
        countingView = rootView.findViewById(R.id.ll_match_countdown_counting);
        endView = rootView.findViewById(R.id.ll_match_countdown_end);
        timeView = rootView.findViewById(R.id.tv_match_countdown_time);
        tipsView = rootView.findViewById(R.id.tv_match_countdown_tips);
        priorView = rootView.findViewById(R.id.tv_match_countdown_prior);
        ruleView = rootView.findViewById(R.id.tv_match_countdown_rule);
        endTextView = rootView.findViewById(R.id.tv_match_countdown_end);
        selectView = rootView.findViewById(R.id.tv_match_countdown_select);
        // The prior button sends ACTION_PRIOR with no value, while the rule text opens whatever
        // action URL the last update stored.
        priorView.setOnClickListener(v -> listener.onAction(MatchController.ACTION_PRIOR, null));
        ruleView.setOnClickListener(v -> listener.onOpenUrl(priorUrl));
        // Select and again both send matchNo. Only finishMatch sets it, so before any finished
        // match they send null.
        selectView.setOnClickListener(v -> listener.onSelect(matchNo));
        rootView.findViewById(R.id.tv_match_countdown_again).setOnClickListener(v -> listener.onRestart(matchNo));
        rootView.findViewById(R.id.tv_match_countdown_close).setOnClickListener(v -> listener.onClose());
    }

    /**
     * Counts down the answer's wait seconds in countdown mode. Any other mode the server names is
     * reported and this panel hides.
     */
    public void update(AudioMatchStartBean data) {
        ensureView();
        String mode = data.getMatchMode();
        // An empty or missing mode counts as countdown, so only a named other mode hands over. The
        // timer stops first so it no longer writes to the hidden panel.
        if (!TextUtils.isEmpty(mode) && !TextUtils.equals(mode, MatchMode.MODE_COUNTDOWN)) {
            stopTimer();
            rootView.setVisibility(View.GONE);
            listener.onModeChanged(mode);
            return;
        }
        rootView.setVisibility(View.VISIBLE);
        countingView.setVisibility(View.VISIBLE);
        endView.setVisibility(View.GONE);
        // Tips are joined one per line; a null list clears the text.
        tipsView.setText(data.getTips() != null ? TextUtils.join("\n", data.getTips()) : null);
        PriorMatchBean priorMatch = data.getPriorMatch();
        priorUrl = priorMatch != null ? priorMatch.getAction() : null;
        // The prior button is offered only when the server sends a prior match and this match is
        // not already a priority one.
        if (priorMatch != null && !data.isProiorMatch()) {
            priorView.setVisibility(View.VISIBLE);
            priorView.setText(context.getString(R.string.match_prior, priorMatch.getPrice()));
        } else {
            priorView.setVisibility(View.GONE);
        }
        // The rule link shows only when the stored action URL is non-empty.
        ruleView.setVisibility(TextUtils.isEmpty(priorUrl) ? View.GONE : View.VISIBLE);
        // Restarts the countdown from this answer's wait, replacing any timer that is running.
        startTimer(data.getWait());
    }

    /**
     * Shows the end of a match. pending tells that a chat was running; with the match info the
     * same partner can be picked again by its show id.
     */
    public void finishMatch(MatchInfoBean info, boolean pending) {
        ensureView();
        stopTimer();
        // Null match info gives a null matchNo, which hides the select button below.
        matchNo = info != null ? info.getmShowId() : null;
        rootView.setVisibility(View.VISIBLE);
        countingView.setVisibility(View.GONE);
        endView.setVisibility(View.VISIBLE);
        // pending picks the chat-ended text over the plain match-ended text.
        endTextView.setText(pending ? R.string.match_chat_ended : R.string.match_ended);
        selectView.setVisibility(TextUtils.isEmpty(matchNo) ? View.GONE : View.VISIBLE);
        // Reports countdown mode even though the end view, not the counter, is what shows.
        listener.onModeChanged(MatchMode.MODE_COUNTDOWN);
    }

    private void startTimer(int seconds) {
        stopTimer();
        // Ticks once a second for seconds times 1000 ms. A wait of 0 or less finishes at once and
        // shows 0.
        timer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 9400 ms left shows 9.
                timeView.setText(context.getString(R.string.match_seconds, (int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                // Sets 0 itself, since the last tick does not land exactly at zero.
                timeView.setText(context.getString(R.string.match_seconds, 0));
            }
        };
        timer.start();
    }

    /**
     * Cancels and drops the timer; does nothing when none runs.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
