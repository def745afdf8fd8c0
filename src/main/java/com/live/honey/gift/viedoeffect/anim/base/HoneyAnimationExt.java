/*
 * Adds per-keyframe interpolators keyed by keyframe time. getInterpolator returns the one
 * registered at a segment's start, or otherwise the shared default.
 */
package com.live.honey.gift.viedoeffect.anim.base;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.LinkedHashMap;

public abstract class HoneyAnimationExt extends HoneyAnimation {

    public LinkedHashMap<Integer, Interpolator> interpolators = new LinkedHashMap<>();

    public HoneyAnimationExt(HoneyChangeValue target, Interpolator interpolator) {
        super(target, interpolator);
    }

    public HoneyAnimationExt() {
        this(null, new LinearInterpolator());
    }

    @Override
    public Interpolator getInterpolator(int index) {
        if (interpolators.containsKey(index)) {
            return interpolators.get(index);
        }
        return super.getInterpolator(index);
    }

    public void addKeyframe(int index, float value, Interpolator interpolator) {
        addKeyframe(index, value);
        // Passing null keeps any interpolator registered earlier for this time instead of removing
        // it.
        if (interpolator != null) {
            interpolators.put(index, interpolator);
        }
    }
}
