/*
 * Holds a head-shake effect's angle and duration as plain ints with getters and setters. This
 * class enforces no units or ranges.
 */
package com.live.honey.live.bean;

public class ShakeHeadBean {
    private int shakingHeadAngle;//晃头角度
    private int shakingHeadTime;//晃头时长

    public int getShakingHeadAngle() {
        return shakingHeadAngle;
    }

    public int getShakingHeadTime() {
        return shakingHeadTime;
    }

    public void setShakingHeadAngle(int shakingHeadAngle) {
        this.shakingHeadAngle = shakingHeadAngle;
    }

    public void setShakingHeadTime(int shakingHeadTime) {
        this.shakingHeadTime = shakingHeadTime;
    }
}
