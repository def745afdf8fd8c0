/*
 * Event carrying the connection bean whose release has finished.
 */
package com.live.honey.live.event;

import com.lanritia.eventext.base.BaseEvent;
import com.live.honey.bean.ConnectionBean;

public class ReleaseFinishEvent extends BaseEvent {
    private ConnectionBean connectionBean;

    public ReleaseFinishEvent(ConnectionBean connectionBean) {
        this.connectionBean = connectionBean;
    }

    public ConnectionBean getConnectionBean() {
        return connectionBean;
    }
}
