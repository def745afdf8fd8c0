/*
 * API result bean listing PK users. Each entry pairs a user with a rank and a thumbs count held as
 * a long.
 */
package com.live.honey.live.bean;

import com.live.honey.bean.User;
import com.welvavik.core.api.base.BaseApiBean;

import java.util.List;

public class PKUserBean extends BaseApiBean {
    private List<PKUser> lists;

    public List<PKUser> getLists() {
        return lists;
    }

    /**
     * Non-static inner class, tied to an enclosing bean instance.
     */
    public class PKUser {
        private int rank;
        private long thumbs;
        private User user;

        public int getRank() {
            return rank;
        }

        public long getThumbs() {
            return thumbs;
        }

        public User getUser() {
            return user;
        }
    }
}
