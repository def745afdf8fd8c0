/*
 * Describes one emoticon category. It takes id, size and red-dot state from IndicatorTagBean and
 * adds an emotion list, icon, layout, title and type. It is marked Serializable, but its parent is
 * not. Java serialization therefore skips id, size and reddot and rebuilds them through
 * IndicatorTagBean's no-arg constructor, so after deserialization those fields hold their default
 * values.
 */
package com.live.honey.bean;

import com.live.honey.live.bean.NewEmotionListBean;

import java.io.Serializable;
import java.util.List;

public class EmoticonClassify extends IndicatorTagBean implements Serializable {
    /**
     * The type field defaults to 0, so a category is not TYPE_EMOJI until setType(TYPE_EMOJI) is
     * called.
     */
    public static final int TYPE_EMOJI = 1;

    /**
     * Serializing this bean also serializes each Emotion in the list; an element type that is not
     * Serializable throws NotSerializableException.
     */
    private List<NewEmotionListBean.Emotion> emotionList;
    private String icon;
    private int layout;
    private String title;
    private int type = 0;

    public EmoticonClassify() {

    }

    public List<NewEmotionListBean.Emotion> getEmotionList() {
        return emotionList;
    }

    public String getIcon() {
        return icon;
    }

    public int getLayout() {
        return layout;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setEmotionList(List<NewEmotionListBean.Emotion> emotionList) {
        this.emotionList = emotionList;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

}
