package com.live.honey.live.soundeffect;

/**
 * 音效接口
 */
public interface ISoundEffectView {

    /**
     * 标题
     */
    String getTitle();
}
