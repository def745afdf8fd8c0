/*
 * Groups animations so that a single start() and update(playTime) drive them all with the same
 * timestamp.
 */
package com.live.honey.gift.viedoeffect.anim.base.ext;

import java.util.ArrayList;
import java.util.List;

public class ExtAnimationSet {
    public List<ExtAnimation> animations = new ArrayList<>();

    public void add(ExtAnimation animation) {
        animations.add(animation);
    }

    /**
     * Each member's own update result is ignored, so members that are finished or not started just
     * skip the frame.
     */
    public void update(long playTime) {
        for (ExtAnimation animation : animations) {
            animation.update(playTime);
        }
    }

    public void start() {
        for (ExtAnimation animation : animations) {
            animation.start();
        }
    }
}
