/*
 * Holds an audio match IM message, made up of a link payload and an integer type, with plain
 * getters and setters.
 */
package com.live.honey.bean.im;

/**
 * 音频速配IM消息
 */
public class AudioMatchBean {
    private LinkBean link;
    private int type;

    public LinkBean getLink() {
        return link;
    }

    public int getType() {
        return type;
    }

    public void setLink(LinkBean link) {
        this.link = link;
    }

    public void setType(int type) {
        this.type = type;
    }
}
