package com.live.honey.live.component.game.roulette;

import android.content.Context;
import android.media.SoundPool;

import com.live.honey.R;
import com.live.honey.util.RouletteSoundPoolUtil;
import com.welvavik.core.app.AppContext;

/**
 * Loads the seat roulette sounds into one SoundPool, once per process, and keeps their sound ids
 * in RouletteSoundPoolUtil under their raw resource ids.
 */
public class ResourcePreloader {

    private static final ResourcePreloader INSTANCE = new ResourcePreloader();

    private SoundPool soundPool;

    public static ResourcePreloader getInstance() {
        return INSTANCE;
    }

    public synchronized void preload() {
        if (soundPool != null) {
            return;
        }
        soundPool = new SoundPool.Builder().setMaxStreams(2).build();
        Context context = AppContext.getContext();
        RouletteSoundPoolUtil.soundIds.put(R.raw.voiceconnet_seat_spotlight_sound,
                soundPool.load(context, R.raw.voiceconnet_seat_spotlight_sound, 1));
        RouletteSoundPoolUtil.soundIds.put(R.raw.voiceconnet_seat_spotlight_sound_end,
                soundPool.load(context, R.raw.voiceconnet_seat_spotlight_sound_end, 1));
    }
}
