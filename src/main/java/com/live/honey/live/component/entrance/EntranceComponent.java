/*
 * Links the entrance view to room events: as an EventBus subscriber on the main thread, it passes
 * each room-profile init event to the view's init, and does nothing while no view is attached.
 */
package com.live.honey.live.component.entrance;

import android.app.Activity;

import com.live.honey.live.base.component.OrderIComponent;
import com.live.honey.live.base.event.OnRoomProfileInitEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EntranceComponent extends OrderIComponent<IEntranceView> {

    public EntranceComponent(Activity activity, IEntranceView iEntranceView) {
        super(activity, iEntranceView);
    }

    @Override
    public String getName() {
        return "EntranceComponent";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateProfile(OnRoomProfileInitEvent event) {
        if (getView() == null) {
            return;
        }
        getView().init(event);
    }
}
