/*
 * API response bean holding one list of EmoticonClassify entries, which is read and replaced
 * through its getter and setter.
 */
package com.live.honey.bean;

import com.welvavik.core.api.base.BaseApiBean;

import java.util.List;

public class ChatEmotionListBean extends BaseApiBean {
    private List<EmoticonClassify> classify;


    public List<EmoticonClassify> getClassify() {
        return classify;
    }

    public void setClassify(List<EmoticonClassify> classify) {
        this.classify = classify;
    }
}
