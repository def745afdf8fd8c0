package com.live.honey.view;

import android.view.animation.OvershootInterpolator;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item animator whose moves overshoot their target slightly and settle back.
 */
public class OverShootItemAnimator extends DefaultItemAnimator {

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        boolean scheduled = super.animateMove(holder, fromX, fromY, toX, toY);
        // super resets the view's animator to the default interpolator; the move itself runs
        // later on that same animator, so it picks this one up.
        holder.itemView.animate().setInterpolator(new OvershootInterpolator());
        return scheduled;
    }
}
