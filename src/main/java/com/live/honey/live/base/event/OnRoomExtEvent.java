/*
 * An event that wraps one LiveRoomExtBean, fixed at construction.
 */
package com.live.honey.live.base.event;

import com.lanritia.eventext.base.BaseEvent;
import com.live.honey.live.bean.LiveRoomExtBean;

public class OnRoomExtEvent extends BaseEvent {

    private LiveRoomExtBean mExtBean;

    public OnRoomExtEvent(LiveRoomExtBean extBean) {
        mExtBean = extBean;
    }

    /**
     * The getter keeps the m prefix of the field in its name, so callers must use getmExtBean.
     */
    public LiveRoomExtBean getmExtBean() {
        return mExtBean;
    }
}
