/*
 * Describes a box as an opened flag, an action string and two nested views of the box: one for the
 * unopened state (countdown, total, user, rewards) and one for the opened state (titles, hit flag,
 * rewards and winners). Reward is shared by both views and by Winner. The nested types are inner
 * classes, not static ones, so each instance is tied to an enclosing BoxInfoBean. The only mutator
 * is setOpened, which changes the boolean flag.
 */
package com.live.honey.live.bean;

import com.live.honey.bean.ImageFile;
import com.live.honey.bean.User;
import com.welvavik.core.api.base.BaseApiBean;

import java.util.List;

/**
 * 宝箱信息bean类
 */
public class BoxInfoBean extends BaseApiBean {
    /**
     * Read through isOpened() and written by setOpened(boolean); that setter touches this flag,
     * not the opened field of type OpenedBox.
     */
    private boolean isOpened;
    private String action;
    private OpenedBox opened;
    private UnOpenBox unOpen;

    public String getAction() {
        return action;
    }

    public OpenedBox getOpened() {
        return opened;
    }

    public UnOpenBox getUnOpen() {
        return unOpen;
    }

    public boolean isOpened() {
        return isOpened;
    }

    /**
     * Only flips the flag; the opened and unOpen objects stay as they were, so both may still be
     * non-null after the call.
     */
    public void setOpened(boolean opened) {
        isOpened = opened;
    }

    /**
     * Non-static inner class: building one needs an enclosing BoxInfoBean instance, for example
     * outer.new OpenedBox().
     */
    public class OpenedBox {
        private String title;
        private String subTitle;
        private List<Reward> rewardList;
        private List<Winner> winnerList;
        private boolean isHit;

        public List<Reward> getRewardList() {
            return rewardList;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public List<Winner> getWinnerList() {
            return winnerList;
        }

        public boolean isHit() {
            return isHit;
        }
    }

    /**
     * Inner class with getters only, so its count, total and user values come from whatever filled
     * the fields and cannot be changed through this class.
     */
    public class UnOpenBox {

        private String title;
        private String subTitle;
        private int total;
        private int countdown;
        private User user;
        private List<Reward> rewardList;

        public int getCountdown() {
            return countdown;
        }

        public List<Reward> getRewardList() {
            return rewardList;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public int getTotal() {
            return total;
        }

        public User getUser() {
            return user;
        }
    }

    /**
     * Used by OpenedBox, UnOpenBox and Winner alike; each holds an image and a count.
     */
    public class Reward {
        private ImageFile image;
        private int count;

        public int getCount() {
            return count;
        }

        public ImageFile getImage() {
            return image;
        }
    }

    /**
     * 开奖后中奖的人
     */
    public class Winner {
        private String avatar;
        private String sign;
        private List<Reward> rewardList;

        public String getAvatar() {
            return avatar;
        }

        public List<Reward> getRewardList() {
            return rewardList;
        }

        public String getSign() {
            return sign;
        }
    }
}
