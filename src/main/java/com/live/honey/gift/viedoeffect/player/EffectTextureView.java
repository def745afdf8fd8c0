/*
 * Hosts an effect player's output on a transparent, hardware-layered TextureView. A player is
 * bound with setPlayer, then attachSurface hands it the current SurfaceTexture; if there is none
 * yet, the surface listener hands it over once the texture becomes available. Detaching from the
 * window releases the player on a low-priority thread, while the public release() does it on the
 * caller's thread. The released flag lets only one of these run, until setPlayer re-arms the view
 * and restores the listener that release cleared.
 */
package com.live.honey.gift.viedoeffect.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

import com.elmelin.hiui.HJLOG;
import com.welvavik.core.thread.MoliveThreadUtils;
import com.welvavik.core.thread.ThreadType;

import java.util.concurrent.atomic.AtomicBoolean;

public class EffectTextureView extends TextureView implements IEffectRenderer {
    /**
     * Set when attachSurface finds no SurfaceTexture yet; cleared once the listener delivers one
     * to the player.
     */
    public boolean pendingSurface = false;
    public IEffectPlayer player;
    /**
     * Lets release run once; setPlayer clears it again so a reused view can be released anew.
     */
    public final AtomicBoolean released = new AtomicBoolean(false);

    public EffectTextureView(Context context) {
        super(context);
        setupSurfaceListener();
    }

    public EffectTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupSurfaceListener();
    }

    public EffectTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupSurfaceListener();
    }


    @Override
    public void setBufferSize(int width, int height) {
        // Resizes only while a texture exists and a player is bound; a zero or negative side, e.g.
        // 0x720, leaves the buffer unchanged.
        if (isAvailable() && player != null) {
            SurfaceTexture surface = getSurfaceTexture();
            if (surface != null && width > 0 && height > 0) {
                // 设置默认缓冲区大小
                surface.setDefaultBufferSize(width, height);
            }
        }
    }

    private void setupSurfaceListener() {
        // Non-opaque so transparent effect pixels let the views underneath show through.
        setOpaque(false);
        setLayerType(LAYER_TYPE_HARDWARE, null);
        setSurfaceTextureListener(new SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                // With no player bound the texture is not passed on here; attachSurface can fetch
                // it later through getSurfaceTexture.
                if (player == null) return;
                player.setSurface(surfaceTexture);
                pendingSurface = false;
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
                if (surfaceTexture != null && width > 0 && height > 0) {
                    // 设置默认缓冲区大小
                    surfaceTexture.setDefaultBufferSize(width, height);
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                // Returning false tells TextureView not to release the SurfaceTexture itself.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

            }
        });
    }

    @Override
    public void setPlayer(IEffectPlayer player) {
        // A prior release removed the surface listener, so binding a new player reinstalls it and
        // resets the flag.
        if (released.getAndSet(false)) setupSurfaceListener();
        this.player = player;
    }

    @Override
    public void attachSurface() {
        if (player != null) {
            SurfaceTexture surface = getSurfaceTexture();
            if (surface != null) {
                player.setSurface(surface);
            } else {
                pendingSurface = true;
            }
        }
    }

    @Override
    public void detachPlayer() {
        player = null;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Passes true so the player is released on the Low thread pool rather than inline.
        this.release(true);
    }

    private void release(boolean useLow) {
        // compareAndSet lets only the first caller continue; later calls return at once until
        // setPlayer resets the flag.
        if (!released.compareAndSet(false, true)) return;
        // The player is copied to a local before the field is cleared, so the deferred runnable
        // still releases it.
        IEffectPlayer player = this.player;
        this.player = null;
        // Removing the listener keeps a later onSurfaceTextureAvailable from reaching this view.
        setSurfaceTextureListener(null);
        if (useLow) {
            Runnable runnable = () -> {
                if (player != null) {
                    try {
                        player.release();
                    } catch (Exception e) {
                        // Errors from the player's release are logged, not rethrown.
                        HJLOG.INSTANCE.logThrowable("GIFT_SHOW", "EffectTextureView onRelease error", e);
                    }
                }
            };
            MoliveThreadUtils.execute(ThreadType.Low, runnable);
        } else {
            if (player != null) {
                try {
                    player.release();
                } catch (Exception e) {
                    HJLOG.INSTANCE.logThrowable("GIFT_SHOW", "EffectTextureView onRelease error", e);
                }
            }
        }

    }

    @Override
    public void release() {
        // Releases on the caller's thread, unlike the detach path.
        this.release(false);
    }

    @Override
    public void setOnBackgroundListener(IEffectPlayer.OnBackgroundListener listener) {
    }
}
