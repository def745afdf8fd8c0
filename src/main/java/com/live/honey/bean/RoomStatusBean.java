/*
 * Holds a list of users, each with an avatar and a title string, plus an int timer value, all read
 * through getters.
 */
package com.live.honey.bean;

import com.welvavik.core.api.base.BaseApiBean;

import java.util.List;

public class RoomStatusBean extends BaseApiBean {

    private List<RoomStatusUser> list;
    private int                  timer;

    public List<RoomStatusUser> getList() {
        return list;
    }

    public int getTimer() {
        return timer;
    }

    /**
     * Inner, non-static class, so each instance is tied to an enclosing RoomStatusBean instance.
     */
    public class RoomStatusUser {
        private String avatar;
        private String title;

        public String getAvatar() {
            return avatar;
        }

        public String getTitle() {
            return title;
        }

    }
}
