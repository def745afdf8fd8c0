/*
 * Groups animations and drives them all with one shared progress value, in the order they were
 * added.
 */
package com.live.honey.gift.viedoeffect.anim.base;

import java.util.ArrayList;
import java.util.List;

public class HoneyAnimationSet {

    public List<HoneyAnimation> animations = new ArrayList<>();

    public void add(HoneyAnimation animation) {
        animations.add(animation);
    }

    public void applyAll(float progress) {
        for (HoneyAnimation animation : animations) {
            animation.applyProgress(progress);
        }
    }
}
