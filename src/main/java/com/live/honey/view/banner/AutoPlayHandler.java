/*
 * Drives banner auto-play by posting message 1 to itself. start() clears any pending message and
 * posts one after startDelay. Each handled message advances the pager one page with animation and
 * reposts after autoPlayInterval. stop() removes whatever is still pending.
 */
package com.live.honey.view.banner;

import android.os.Message;

import androidx.viewpager.widget.ViewPager;

import com.welvavik.core.xwebview.UIHandler;

public class AutoPlayHandler extends UIHandler<ViewPager> {
    public long autoPlayInterval;
    public long startDelay;

    public AutoPlayHandler(ViewPager viewPager) {
        super(viewPager);
    }

    // Message 1 moves the pager to the next page and schedules the following one
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            ViewPager ref = getReference();
            if (ref != null) {
                ref.setCurrentItem(ref.getCurrentItem() + 1, true);
                scheduleNext();
            }
        }
    }

    public void scheduleNext() {
        sendEmptyMessageDelayed(1, autoPlayInterval);
    }

    public void setAutoPlayInterval(long autoPlayInterval) {
        this.autoPlayInterval = autoPlayInterval;
    }

    public void setStartDelay(long startDelay) {
        this.startDelay = startDelay;
    }

    public void start() {
        // Clearing first means calling start twice still queues only one advance.
        stop();
        sendEmptyMessageDelayed(1, startDelay);
    }

    public void stop() {
        removeMessages(1);
    }

}
