/*
 * Plain holder for a link session: show id, channel id, open uid, invitation string and the linked
 * User. Each field has a getter and a setter with no checks, so any field may be null until it is
 * set.
 */
package com.live.honey.bean.im;

import com.live.honey.bean.User;

public class LinkBean {
    private String showId;
    private String channelId;
    private String openUid;
    private String invitation;
    /**
     * Held by reference; setUser stores the caller's object itself.
     */
    private User user;

    public String getChannelId() {
        return channelId;
    }

    public String getInvitation() {
        return invitation;
    }

    public String getOpenUid() {
        return openUid;
    }

    public String getShowId() {
        return showId;
    }

    public User getUser() {
        return user;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setInvitation(String invitation) {
        this.invitation = invitation;
    }

    public void setOpenUid(String openUid) {
        this.openUid = openUid;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
