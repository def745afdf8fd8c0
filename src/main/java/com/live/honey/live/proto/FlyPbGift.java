/*
 * Gift event with two extra mutable fields that the decoder never fills: a vertical offset and a
 * playing flag, starting at 0 and false.
 */
package com.live.honey.live.proto;

public class FlyPbGift extends PbGift {

    private int mOffsetY;

    private boolean isPlaying;

    public int getOffsetY() {
        return mOffsetY;
    }

    public void setOffsetY(int offsetY) {
        this.mOffsetY = offsetY;
    }

    public FlyPbGift(Live.Gift msg) {
        super(msg);
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }
}
