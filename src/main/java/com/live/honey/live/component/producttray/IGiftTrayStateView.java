/*
 * Phase callbacks the tray presenter calls on its view, plus an isAlive query.
 */
package com.live.honey.live.component.producttray;

import com.live.honey.base.mvp.MvpView;

public interface IGiftTrayStateView extends MvpView {
    boolean isAlive();

    void showNew();

    void showCombo();

    void onShowSponsorFlip();

    void onWaitSmashEnd();

    void onWaitEnd();

    void onEnd();
}
