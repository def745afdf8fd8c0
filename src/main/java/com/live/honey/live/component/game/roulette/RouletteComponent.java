/*
 * Connects room events to the roulette panel and to the roulette server requests. A
 * ShowRouletteEvent with show set creates the panel dialog if needed, makes this component its
 * listener and shows it. The panel's start button then calls onStart, which sends
 * StartRouletteRequest. A RouletteStopGameEvent carrying a game id sends StopRouletteRequest, and
 * a room reset or a detach dismisses the panel.
 */
package com.live.honey.live.component.game.roulette;

import android.app.Activity;
import android.text.TextUtils;

import com.growingio.android.sdk.autotrack.inject.WindowShowInjector;
import com.live.honey.live.base.event.OnRoomResetEvent;
import com.live.honey.live.event.RouletteStopGameEvent;
import com.live.honey.live.event.ShowRouletteEvent;
import com.live.honey.live.request.StartRouletteRequest;
import com.live.honey.live.request.StopRouletteRequest;
import com.welvavik.core.api.base.RequestCallback;
import com.welvavik.core.common.component.AbsComponent;
import com.welvavik.core.common.component.IView;
import com.welvavik.core.common.component.evet.annotation.OnCmpEvent;

public class RouletteComponent extends AbsComponent<IView> implements RoulettePanelDialog.RoulettePanelListener {

    private RoulettePanelDialog mRoulettePanel;


    public RouletteComponent(Activity context) {
        super(context);
        // Starts resource preloading as soon as the component is built, before any panel is shown.
        ResourcePreloader.getInstance().preload();
    }


    @Override
    public String getName() {
        return "RouletteComponent";
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (!getActivity().isFinishing()) {
            if (mRoulettePanel != null && mRoulettePanel.isShowing()) {
                mRoulettePanel.dismiss();
            }
        }
    }


    @OnCmpEvent
    public void onReset(OnRoomResetEvent event) {
        if (null != mRoulettePanel) {
            mRoulettePanel.dismiss();
        }
    }


    @Override
    public void onStart() {
        new StartRouletteRequest()
                .holdBy(this)
                .execute(new RequestCallback<>());
    }


    @OnCmpEvent
    public void showPanelEvent(ShowRouletteEvent event) {
        // The panel's own dismiss broadcasts ShowRouletteEvent(false). That event arrives here and
        // is ignored, so closing the panel never triggers another show or dismiss.
        if (!event.isShow()) {
            return;
        }

        if (mRoulettePanel == null) {
            mRoulettePanel = new RoulettePanelDialog(getActivity());
        }

        // This is set again on every show because the panel's dismiss clears its listener.
        mRoulettePanel.setListener(this);
        if (getActivity() != null && !getActivity().isFinishing() && !mRoulettePanel.isShowing()) {
            WindowShowInjector.dialogShow(mRoulettePanel);
            mRoulettePanel.show();
        }
    }


    @OnCmpEvent
    public void stopRoletteEvent(RouletteStopGameEvent event) {
        // Events without a game id are dropped, and the stop request is sent with no callback.
        if (event == null || TextUtils.isEmpty(event.getGameId())) {
            return;
        }
        new StopRouletteRequest(event.getGameId())
                .holdBy(this)
                .execute(null);
    }
}
