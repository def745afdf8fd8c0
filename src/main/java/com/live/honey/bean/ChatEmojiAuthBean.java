/*
 * API response bean that maps string keys to authorization entries. Each ChatEmojiAuthItemBean
 * holds an authed flag, an action read from the JSON name "goto" through Gson's SerializedName,
 * and an alert text. The map field is called auth, but its accessors are named getMap and setMap.
 */
package com.live.honey.bean;

import com.google.gson.annotations.SerializedName;
import com.welvavik.core.api.base.BaseApiBean;

import java.util.Map;

public class ChatEmojiAuthBean extends BaseApiBean {

    private Map<String, ChatEmojiAuthItemBean> auth;

    public Map<String, ChatEmojiAuthItemBean> getMap() {
        return auth;
    }

    public void setMap(Map<String, ChatEmojiAuthItemBean> auth) {
        this.auth = auth;
    }

    /**
     * Non-static inner class, so code that constructs one needs an enclosing ChatEmojiAuthBean
     * instance.
     */
    public class ChatEmojiAuthItemBean {

        private boolean authed;
        /**
         * goto is a reserved word in Java and cannot be a field name, so the JSON name is mapped
         * onto the field action instead.
         */
        @SerializedName("goto")
        private String action;
        private String alert;

        public String getAction() {
            return action;
        }

        public String getAlert() {
            return alert;
        }

        public boolean isAuthed() {
            return authed;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setAlert(String alert) {
            this.alert = alert;
        }

        public void setAuthed(boolean authed) {
            this.authed = authed;
        }

        @Override
        public String toString() {
            // Shows all three fields, and the outer toString includes this text for each map
            // entry.
            return "ChatEmojiAuthItemBean{" +
                    "authed=" + authed +
                    ", action='" + action + '\'' +
                    ", alert='" + alert + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "ChatEmojiAuthBean{" +
                "auth=" + auth +
                '}';
    }
}
