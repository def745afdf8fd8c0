/*
 * Event carrying a gesture type and a view, read through getType and getView; its vertical
 * constant has the same value 1 as LiveGestureIView.LIVE_GESTURE_VERTICAL.
 */
package com.live.honey.live.component.livegesture;

import android.view.View;

import com.lanritia.eventext.base.BaseEvent;

public class OnAddLiveGestureEvent extends BaseEvent {
    private int mType;
    private View mView;
    public static final int LIVE_GESTURE_VERTICAL = 1;

    private OnAddLiveGestureEvent() {}

    public OnAddLiveGestureEvent(int type, View view) {
        mType = type;
        mView = view;
    }


    public int getType() {
        return mType;
    }

    public View getView() {
        return mView;
    }
}
