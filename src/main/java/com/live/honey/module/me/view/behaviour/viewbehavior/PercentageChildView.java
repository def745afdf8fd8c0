/*
 * Lets a child view receive each progress fraction its percentage behavior computes.
 */
package com.live.honey.module.me.view.behaviour.viewbehavior;

public interface PercentageChildView {
    void onProgressChanged(PercentageViewBehavior behavior, float percentage);
}
