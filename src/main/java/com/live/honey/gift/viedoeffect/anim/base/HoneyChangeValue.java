/*
 * Receives animated values through setters for scale, X and Y translation, and alpha.
 */
package com.live.honey.gift.viedoeffect.anim.base;

public interface HoneyChangeValue<T> {

    void setScale(float scale);

    void setTranslateY(float y);

    void setTranslateX(float x);

    void setAlpha(float alpha);
}
