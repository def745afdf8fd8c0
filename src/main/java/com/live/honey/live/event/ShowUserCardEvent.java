/*
 * Event carrying a user id and, optionally, a Context. The single-argument constructor leaves the
 * context null, so getContext() can return null.
 */
package com.live.honey.live.event;

import android.content.Context;

import com.lanritia.eventext.base.BaseEvent;

public class ShowUserCardEvent extends BaseEvent {
    private String remoteId;
    private Context context;

    public Context getContext() {
        return context;
    }

    public ShowUserCardEvent(String userId, Context context) {
        this.remoteId = userId;
        this.context = context;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public ShowUserCardEvent(String userId) {
        this.remoteId = userId;
    }
}
