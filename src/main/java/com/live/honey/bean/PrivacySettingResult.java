/*
 * Wraps one PrivacySetting, read through getAntiTracking, whose status and show flags both default
 * to false. PrivacySetting is an inner class, so each instance is tied to an enclosing
 * PrivacySettingResult.
 */
package com.live.honey.bean;

import com.welvavik.core.api.base.BaseApiBean;

public class PrivacySettingResult extends BaseApiBean {

    /**
     * Has no access modifier, so same-package classes may also read it without the getter.
     */
    PrivacySetting antiTracking;

    public PrivacySetting getAntiTracking() {
        return antiTracking;
    }

    public void setAntiTracking(PrivacySetting antiTracking) {
        this.antiTracking = antiTracking;
    }

    public class PrivacySetting{
        private boolean status;
        private boolean show;

        public boolean isShow() {
            return show;
        }

        public boolean isStatus() {
            return status;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
