/*
 * Extends User with one onMic flag, which stays false until setOnMic changes it.
 */
package com.live.honey.bean;

public class OnlineUser extends User {
    private boolean onMic;

    public boolean isOnMic() {
        return onMic;
    }

    public void setOnMic(boolean onMic) {
        this.onMic = onMic;
    }
}
