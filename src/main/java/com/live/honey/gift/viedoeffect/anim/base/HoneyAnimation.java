/*
 * The base for keyframe animations. keyframes maps times to values. applyProgress converts
 * progress into a time (duration × progress), finds the keyframes on either side of it,
 * interpolates between them and passes the result to onValueChanged. The scan follows insertion
 * order, so keyframes must be added in ascending time. Subclasses choose which property of target
 * receives the value.
 */
package com.live.honey.gift.viedoeffect.anim.base;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public abstract class HoneyAnimation {

    /**
     * Keys use the same time unit as duration; adding an existing time replaces its value but
     * keeps its original position.
     */
    public LinkedHashMap<Integer, Float> keyframes = new LinkedHashMap<>();
    public HoneyChangeValue target;
    public int duration;
    public Interpolator interpolator;

    public HoneyAnimation(HoneyChangeValue target, Interpolator interpolator) {
        this.target = target;
        this.interpolator = interpolator;
    }

    public HoneyAnimation() {
        this(null, new LinearInterpolator());
    }

    public void addKeyframe(int index, float value) {
        keyframes.put(index, value);
    }

    public Interpolator getInterpolator(int index) {
        return interpolator;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void applyProgress(float progress) {
        if (target == null) {
            return;
        }

        float current = -1;
        float next = -1;

        int currentTime = -1;
        int nextTime = -1;

        ArrayList<Integer> keys = new ArrayList<>(keyframes.keySet());


        for (int i = 0; i < keyframes.size(); i++) {
            // With keyframes 0→0 and 500→1, a duration of 1000 and progress 0.25, current is 0 at
            // time 0 and next is 1 at time 500; the local progress is 250 / 500 = 0.5.
            if (keys.get(i) <= duration * progress) {
                currentTime = keys.get(i);
                current = keyframes.get(keys.get(i));
            }
            if (keys.get(i) > duration * progress) {
                nextTime = keys.get(i);
                next = keyframes.get(keys.get(i));
                break;
            }
        }

        // 超出边界
        if (currentTime < 0 || nextTime < 0) {
            if (currentTime < 0 && nextTime >= 0) {
                current = 0;
            } else if (currentTime >= 0 && nextTime < 0) {
                // past the last keyframe: keep its value
            } else {
                current = 0;
            }
        } else {
            float dura = nextTime - currentTime;
            progress = (progress * duration - currentTime) / dura;
            // The segment's interpolator is looked up by the time of its starting keyframe.
            Interpolator inte = getInterpolator(currentTime);
            if (inte != null) {
                progress = inte.getInterpolation(progress);
            }
            float value = (next - current) * progress + current;
            current = value;
        }
        onValueChanged(current);
    }

    public abstract void onValueChanged(float value);
}
