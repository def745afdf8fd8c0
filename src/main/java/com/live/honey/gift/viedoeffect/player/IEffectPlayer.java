/*
 * Contract for a player that plays an effect media file onto a surface supplied by a renderer. A
 * caller sets the data source, config, listeners, surface, looping and display size, then calls
 * prepareAsync and start, and release when done. Stickers can be added for overlay. The nested
 * listener interfaces report preparation, completion, errors, video size changes, render position
 * and backgrounding.
 */
package com.live.honey.gift.viedoeffect.player;

import com.live.honey.gift.viedoeffect.filter.VideoSticker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IEffectPlayer {
    /**
     * Source-retained marker for int effect type arguments; it declares no allowed values.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface EffectType {
    }

    void setDataSource(String mediaFile, @EffectType int type);

    void setEffectConfig(EffectConfig config);
    void setOnCompletionListener(OnCompletionListener onCompletionListener);
    void setOnPreparedListener(OnPreparedListener onPreparedListener);
    void setOnErrorListener(OnErrorListener onErrorListener);
    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener onVideoSizeChangedListener);
    void setOnRenderPositionChangedListener(RenderPositionChangedListener onRenderPositionChangedListener);
    /**
     * Typed as Object; EffectTextureView passes a SurfaceTexture.
     */
    void setSurface(Object surface);
    void setLooping(boolean looping);
    void setDisplaySize(int width, int height);

    void prepareAsync();
    void start();
    void release();

    void addSticker(VideoSticker sticker);


    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnErrorListener {
        boolean onError(IEffectPlayer player, int what, int extra);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(int width, int height);
    }

    interface RenderPositionChangedListener {
        void onRenderPositionChanged(long pos);
    }

    interface OnBackgroundListener {
        void onBackground();
    }

}
