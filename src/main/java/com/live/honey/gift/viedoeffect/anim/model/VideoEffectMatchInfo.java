package com.live.honey.gift.viedoeffect.anim.model;

/**
 * What fills one element of a video effect: the element id, the image (avatar) url and the text.
 */
public class VideoEffectMatchInfo {

    public final String id;
    public final String imgId;
    public final String text;

    public VideoEffectMatchInfo(String id, String imgId, String text) {
        this.id = id;
        this.imgId = imgId;
        this.text = text;
    }
}
