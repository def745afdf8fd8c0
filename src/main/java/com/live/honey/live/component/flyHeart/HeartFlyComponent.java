/*
 * Bridges room events to the heart view on the main thread: heart broadcasts queue other viewers'
 * hearts, room resets and detaching empty the queues, and room extension data sets the send
 * throttle.
 */
package com.live.honey.live.component.flyHeart;

import android.app.Activity;

import com.live.honey.live.base.component.OrderIComponent;
import com.live.honey.live.base.event.OnRoomExtEvent;
import com.live.honey.live.base.event.OnRoomResetEvent;
import com.live.honey.live.proto.PbHeart;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HeartFlyComponent extends OrderIComponent<HeartFlyView> {
    public HeartFlyComponent(Activity activity, HeartFlyView view) {
        super(activity, view);
    }

    @Override
    public String getName() {
        return "HeartFlyComponent";
    }

    @Override
    public void onAttach() {
        super.onAttach();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        getView().clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHeart(PbHeart pbHeart) {
        // Queues the broadcast's count as other viewers' hearts; the view drops broadcasts once
        // more than 30 are pending.
        getView().toNotifyTimer(false, pbHeart.getMsg().getCount());
    }
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onRoomReset(OnRoomResetEvent roomResetEvent){
        getView().clear();
    }
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void updateProfile(OnRoomExtEvent roomExtEvent) {
        if(getView()!=null && roomExtEvent !=null && roomExtEvent.getmExtBean()!=null) {
            // Sets the minimum gap in milliseconds between heart send requests from local taps.
            getView().mHeartLimit =  roomExtEvent.getmExtBean().getHeartLimit();
        }
    }
}
