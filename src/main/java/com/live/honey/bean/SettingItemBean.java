/*
 * Carries a server reply holding a list of setting rows, each a group of string fields plus a
 * label object, readable only through getters.
 */
package com.live.honey.bean;

import com.welvavik.core.api.base.BaseApiBean;

import java.util.List;

/**
 * Setting rows sent by the server.
 */
public class SettingItemBean extends BaseApiBean {

    /**
     * getLists returns this list itself rather than a copy, so changes a caller makes show up in
     * this reply.
     */
    private List<SettingItem> lists;

    public List<SettingItem> getLists() {
        return lists;
    }

    public static class SettingItem {
        private String id;
        private String title;
        private String icon;
        private String action;
        /**
         * id and type are held as strings, so compare them with equals, not ==.
         */
        private String type;
        private String srcVariable;
        private String desc;
        private String descColor;
        private PersonalItemLabel label;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public String getAction() {
            return action;
        }

        public String getType() {
            return type;
        }

        public String getSrcVariable() {
            return srcVariable;
        }

        public String getDesc() {
            return desc;
        }

        public String getDescColor() {
            return descColor;
        }

        public PersonalItemLabel getLabel() {
            return label;
        }
    }
}
