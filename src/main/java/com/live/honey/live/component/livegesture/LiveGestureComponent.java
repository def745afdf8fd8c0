/*
 * Receives room events from EventBus on the main thread and forwards them to its gesture view: a
 * room reset hides it, a loaded profile shows it and enables flips, and the host's online state is
 * passed on.
 */
package com.live.honey.live.component.livegesture;

import android.app.Activity;

import com.live.honey.live.base.event.OnRoomProfileInitEvent;
import com.live.honey.live.base.event.OnRoomResetEvent;
import com.live.honey.live.component.AbstractComponent;
import com.live.honey.live.event.HostOnlineEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveGestureComponent extends AbstractComponent<ILiveGestureView> {

    public LiveGestureComponent(Activity activity, LiveGestureIView iview) {
        super(activity, iview);
    }

    @Override
    public String getName() {
        return "LiveGestureComponent";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReset(OnRoomResetEvent event) {
        if (event != null && this.getView() != null) {
            this.getView().onReset();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateProfile(OnRoomProfileInitEvent event) {
        // A profile event without a bean is ignored, so the view stays hidden.
        if (getView() == null || event == null || event.getBean() == null) {
            return;
        }
        this.getView().initProfile();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addLiveGestureList(OnAddLiveGestureEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hostOnlineEvent(HostOnlineEvent event) {
        // LiveGestureIView uses this flag to block vertical flips while the host is online.
        this.getView().isOnline(event.isOnline());
    }
}
