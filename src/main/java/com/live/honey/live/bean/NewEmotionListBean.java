/*
 * Holds one emoticon list response: the categories, and a map from category id to the emotions of
 * that category. Lookups go through the map by category id. Both fields stay null until a response
 * fills them. Emotion is Serializable, so a single emotion can travel in a Bundle or an Intent.
 */
package com.live.honey.live.bean;

import com.live.honey.bean.EmoticonClassify;
import com.welvavik.core.api.base.BaseApiBean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Emoticon list of the new version: the categories and, keyed by category id, their emotions.
 */
public class NewEmotionListBean extends BaseApiBean {
    private List<EmoticonClassify> classify;
    private Map<String, List<Emotion>> emoticonList;

    public List<EmoticonClassify> getClassify() {
        return classify;
    }

    public Map<String, List<Emotion>> getEmoticonList() {
        return emoticonList;
    }

    /**
     * None of the nine fields is transient, so all of them are serialized. With no explicit
     * serialVersionUID, Java computes one from the class shape, so adding or removing a field
     * stops older serialized copies from being read.
     */
    public static class Emotion implements Serializable {
        private String id;
        private String name;
        private String icon;
        private String body;
        private String type;
        /**
         * showTime and resultShowTime are plain ints, and each keeps its default 0 when the
         * response leaves it out.
         */
        private int showTime;
        private int resultShowTime;
        private String tagUrl;
        private String authKey;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getShowTime() {
            return showTime;
        }

        public void setShowTime(int showTime) {
            this.showTime = showTime;
        }

        public int getResultShowTime() {
            return resultShowTime;
        }

        public void setResultShowTime(int resultShowTime) {
            this.resultShowTime = resultShowTime;
        }

        public String getTagUrl() {
            return tagUrl;
        }

        public void setTagUrl(String tagUrl) {
            this.tagUrl = tagUrl;
        }

        public String getAuthKey() {
            return authKey;
        }

        public void setAuthKey(String authKey) {
            this.authKey = authKey;
        }
    }
}
