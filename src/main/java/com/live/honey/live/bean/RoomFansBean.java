/*
 * Holds one page of a room's fan list together with hasNext and nextOffset paging values. Each fan
 * carries a uid, avatar, sex, sign, labels, a seat flag and a selection flag.
 */
package com.live.honey.live.bean;

import com.live.honey.bean.User;
import com.welvavik.core.api.base.BaseApiBean;

import java.util.List;

// 直播间粉丝列表

public class RoomFansBean extends BaseApiBean {

    private List<RoomFan> lists;
    private boolean hasNext;
    private int nextOffset;

    /**
     * Returns the field named lists as stored, or null if it was never filled.
     */
    public List<RoomFan> getList() {
        return lists;
    }

    public int getNextOffset() {
        return nextOffset;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public static class RoomFan {
        private String uid;
        private String avatar;
        private String sex;
        private String sign;
        private List<User.LabelsBean> labels;
        /**
         * onMic has no getter or setter in this class.
         */
        private boolean onMic;

        /**
         * Starts false and changes only through setSelected.
         */
        private boolean selected = false;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getAvatar() {
            return avatar;
        }

        public List<User.LabelsBean> getLabels() {
            return labels;
        }

        public String getSex() {
            return sex;
        }

        public String getSign() {
            return sign;
        }

        public String getUid() {
            return uid;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
