package com.talvetra.momo.audio;

import java.io.File;

/**
 * Base of the recorders: records into file and reports to one listener.
 */
public abstract class IAudioRecorder {

    /**
     * While set, encoded output with no listener goes to the AudioCallback given to Utils.init.
     */
    public static boolean debug = false;

    public interface OnStateChangeListener {
        void onStart();

        void onOutput(String fileName, byte[] output);

        void onOutputFinished(String fileName);

        void onRecordFinished(File file, String fileName, long duration);

        void onError(int errorCode);

        void onCancel();
    }

    public OnStateChangeListener listener;
    public File file;

    public abstract void start(String path);

    public abstract void stop();

    public abstract void cancel();

    public abstract boolean isRecording();

    public abstract int getMaxAmplitude();

    public abstract void setOnStateChangeListener(OnStateChangeListener listener);

    /**
     * Runs before the record thread starts.
     */
    public void beforeRecord() {
    }

    /**
     * Runs on the record thread once the device is released.
     */
    public void afterRecord() {
    }
}
