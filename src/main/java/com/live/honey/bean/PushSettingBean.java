/*
 * Holds the list of push switches; each switch carries a title, a subtitle, a type string and an
 * int status read through isOpen. The list has no setter, and PushSwitch is an inner class.
 */
package com.live.honey.bean;

import com.welvavik.core.api.base.BaseApiBean;

import java.util.List;

public class PushSettingBean extends BaseApiBean {

    private List<PushSwitch> pushSwitchs;

    public List<PushSwitch> getPushSwitchs() {
        return pushSwitchs;
    }


    public class PushSwitch {
        private String title;
        private String subTitle;
        private String type;
        private int status;//0-未打开 1-打开

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        /**
         * Only 1 counts as open; 0, a status left unset at 0, or any other number reads as closed.
         */
        public boolean isOpen() {
            return status == 1;
        }
    }
}
