/*
 * Entry-message display data: a message CharSequence with a background Drawable and a badge
 * Bitmap, plus three public URL strings for the avatar, its frame and the entrance effect.
 */
package com.live.honey.live.bean;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * The URL fields start as empty strings, not null, so length checks are safe without a null test;
 * the three private fields take whatever the constructor receives, null included.
 */
public class EnterMsgBean {

    public String avatarUrl = "";
    public String avatarBorderUrl = "";//头像框url
    public String entranceEffectUrl = "";//进场特效url
    /**
     * Holds a Drawable even though its name and accessors say Bitmap; the setter and getter take
     * and return Drawable.
     */
    private Drawable backgroundBitmap;
    private Bitmap badgeBitmap;
    private CharSequence message;

    public EnterMsgBean(CharSequence message, Drawable backgroundBitmap, Bitmap badgeBitmap) {
        this.message = message;
        this.backgroundBitmap = backgroundBitmap;
        this.badgeBitmap = badgeBitmap;
    }

    public Drawable getBackgroundBitmap() {
        return backgroundBitmap;
    }

    public Bitmap getBadgeBitmap() {
        return badgeBitmap;
    }

    public CharSequence getMessage() {
        return message;
    }

    public void setBackgroundBitmap(Drawable backgroundBitmap) {
        this.backgroundBitmap = backgroundBitmap;
    }

    public void setBadgeBitmap(Bitmap badgeBitmap) {
        this.badgeBitmap = badgeBitmap;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }
}
