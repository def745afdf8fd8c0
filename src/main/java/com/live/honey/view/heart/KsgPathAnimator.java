/*
 * Stores the host size and provides two listeners for heart animations that move real views. One
 * listener moves a view to each animated PointF and fades the view out. The other removes the view
 * from its parent when the animation ends. Each listener's public fields must be assigned before
 * it is attached.
 */
package com.live.honey.view.heart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

public class KsgPathAnimator extends BasePathAnimator {
    public int width;
    public int height;


    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public class CurveUpdateLister implements ValueAnimator.AnimatorUpdateListener {
        public View view;

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            PointF pointF = (PointF) animation.getAnimatedValue();
            this.view.setX(pointF.x);
            this.view.setY(pointF.y);
            // Alpha falls linearly as the animation progresses, so an animated fraction of 0.25
            // gives an alpha of 0.75.
            this.view.setAlpha(1.0f - animation.getAnimatedFraction());
        }
    }

    public class AnimationEndListener extends AnimatorListenerAdapter {
        public ViewGroup parent;
        public View view;

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // removeViewInLayout removes the view without requesting a new layout pass.
            this.parent.removeViewInLayout(view);
        }
    }
}
