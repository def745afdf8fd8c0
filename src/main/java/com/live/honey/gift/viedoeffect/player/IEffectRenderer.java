/*
 * Binds a player to a view that supplies its drawing surface, buffer size and release lifecycle.
 */
package com.live.honey.gift.viedoeffect.player;

/**
 * 特效渲染器组件
 */
public interface IEffectRenderer {
    void release();
    void setPlayer(IEffectPlayer player);
    void setBufferSize(int width, int height);
    void attachSurface();
    void detachPlayer();
    void setOnBackgroundListener(IEffectPlayer.OnBackgroundListener onBackgroundListener);
}
