package com.live.honey.view;

import android.view.View;

/**
 * Click listener that drops clicks arriving within clickDelayMillSeconds (500 ms by default) of
 * the last accepted click, and passes the rest to the subclass's OnClick.
 */
public abstract class NoRepeatOnClickListener implements View.OnClickListener {
    public static final long DEFAULT_CLICK_INTERVAL = 500;
    private long clickDelayMillSeconds = DEFAULT_CLICK_INTERVAL;

    private long lastClickTime = 0;

    public NoRepeatOnClickListener() {

    }

    public NoRepeatOnClickListener(long clickMillSeconds) {
        this.clickDelayMillSeconds = clickMillSeconds;
    }

    public abstract void OnClick(View v);

    public boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        // Only accepted clicks update lastClickTime: after an accepted click at 1000, one at 1300
        // is dropped and one at 1500 passes.
        if (currentTime - lastClickTime < clickDelayMillSeconds) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    @Override
    public final void onClick(View view) {
        if (isFastClick()) {
            return;
        }
        OnClick(view);
    }
}
