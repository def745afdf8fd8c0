/*
 * API result bean holding a list of emotion entries. Each entry describes one emotion by id, name,
 * icon, body text, type, a list of states and two display durations. Both classes expose getters
 * only, so nothing in this code changes the values after they are filled.
 */
package com.live.honey.live.bean;

import com.welvavik.core.api.base.BaseApiBean;

import java.util.List;

public class EmotionListBean extends BaseApiBean {
    private List<Emotion> list;

    public List<Emotion> getList() {
        return list;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing bean instance.
     */
    public class Emotion {
        private String body;

        private String icon;

        private String id;

        private String name;

        private int resultShowTime;

        private int showTime;

        private List<String> states;

        private String type;

        public String getBody() {
            return body;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getResultShowTime() {
            return resultShowTime;
        }

        public int getShowTime() {
            return showTime;
        }

        public List<String> getStates() {
            return states;
        }

        public String getType() {
            return type;
        }
    }
}
