/*
 * Sets up the audio library by passing Utils.init a callback that ignores completion and data
 * events, resolves audio names to files through FileUtils and logs status codes.
 */
package com.live.honey.module.audio;

import android.content.Context;

import com.talvetra.momo.audio.AudioCallback;
import com.talvetra.momo.audio.opus.utils.Utils;
import com.live.honey.util.FileUtils;

import java.io.File;

public class AudioIniter {
    /**
     * Each call hands Utils.init a new AppAudioCallback along with the debug flag.
     */
    public static void initialize(Context context, boolean debug) {
        Utils.init(context, debug, new AppAudioCallback());
    }

    public static class AppAudioCallback implements AudioCallback {
        public boolean enabled = false;
        @Override
        public void onComplete(String audioFileName) {
        }

        @Override
        public void onData(String audioFileName, byte[] content) {
        }

        @Override
        public File getAudioFile(String audioFileName) {
            // Audio names from the library are resolved by FileUtils.createAudioFile, the same
            // helper OpusRecorderManager uses to create its recording file.
            return FileUtils.createAudioFile(audioFileName);
        }

        @Override
        public void onStatus(int type) {
            // Status codes are only logged, so a status change has no other effect here.
            Utils.logInfo("AppAudioCallback", "type = " + type);
        }
    }
}
