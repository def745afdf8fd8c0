/*
 * Queues upgrade animation JSON strings from PbUpgrade events and hands them to the view one at a
 * time. A playing flag blocks new starts until the view reports the end through endPlay. endPlay
 * clears the flag and pulls the next entry, so entries play in arrival order.
 */
package com.live.honey.live.component.upgrade;

import android.app.Activity;

import com.live.honey.live.base.component.OrderIComponent;
import com.live.honey.live.proto.PbUpgrade;

import java.util.LinkedList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpgradeTipComponent extends OrderIComponent<UpgradeTipView> {
    /**
     * Pending animation JSON, first in first out; three events arriving during one animation wait
     * and then play in the order they came.
     */
    private final LinkedList<String> upgradeList = new LinkedList<>();
    private boolean playUpgrade = false;

    @Override
    public void onAttach() {
        super.onAttach();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public UpgradeTipComponent(Activity activity, UpgradeTipView upgradeTipView) {
        super(activity, upgradeTipView);
    }

    @Override
    public String getName() {
        return "UpgradeTipComponent";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpgrade(PbUpgrade pbUpgrade) {
        userUpgrade(pbUpgrade.getMsg().getAnimationJson());
    }

    public void userUpgrade(String json) {
        upgradeList.addLast(json);
        play();
    }

    /**
     * Returns early while an animation runs or nothing is queued, so a call from userUpgrade
     * during playback only leaves its entry waiting.
     */
    public void play() {
        if (playUpgrade) {
            return;
        }

        if (upgradeList.isEmpty()) {
            return;
        }

        playUpgrade = true;
        String json = upgradeList.removeFirst();
        getView().startPlay(json);
    }

    public void endPlay() {
        playUpgrade = false;
        play();
    }
}
