package com.live.honey.live.bean;

/**
 * A goto action the room runs delayTime milliseconds after it opens.
 */
public class DelayConfigBean {
    private String action;
    private long delayTime;

    public String getAction() {
        return action;
    }

    public long getDelayTime() {
        return delayTime;
    }
}
