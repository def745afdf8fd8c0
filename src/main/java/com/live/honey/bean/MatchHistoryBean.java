/*
 * Holds the API reply for match history: MatchUser entries plus a voice action string and a list
 * of voice avatar strings. Each MatchUser holds the matched user, an icon, a match time and a
 * duration as longs, and a super-like flag.
 */
package com.live.honey.bean;

import com.welvavik.core.api.base.BaseApiBean;

import java.util.List;

public class MatchHistoryBean extends BaseApiBean {
    private List<MatchUser> lists;
    private String voiceAction;
    private List<String> voiceAvatarList;

    public List<MatchUser> getLists() {
        return lists;
    }

    public String getVoiceAction() {
        return voiceAction;
    }

    public List<String> getVoiceAvatarList() {
        return voiceAvatarList;
    }

    public static class MatchUser {
        private boolean canSuperLike;
        private long during;
        private String icon;
        private long matchTime;
        private User user;

        public long getDuring() {
            return during;
        }

        public String getIcon() {
            return icon;
        }

        public long getMatchTime() {
            return matchTime;
        }

        public User getUser() {
            return user;
        }

        public boolean isCanSuperLike() {
            return canSuperLike;
        }

        /**
         * This is the only MatchUser field with a setter, so the flag can be changed in place
         * after the list is loaded while the other fields stay as received.
         */
        public void setCanSuperLike(boolean canSuperLike) {
            this.canSuperLike = canSuperLike;
        }
    }
}
