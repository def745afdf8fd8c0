/*
 * Records one Opus voice clip at a time through a singleton that wraps OpusSmartRecorder and
 * tracks a numeric state. recordAudio either starts a recording into a new file named by
 * UniqueIDentity or stops the one in progress. finishRecording stops it, cancelling takes shorter
 * than a second first, and cancelRecording discards the file. Recorder callbacks come through one
 * lazily built listener that updates the state, limits volume reports to recordListener to one per
 * 500 ms, and deletes the file on cancel. Each state change is pushed to stateListener.
 */
package com.live.honey.module.audio;

import com.elmelin.hiui.HJLOG;
import com.talvetra.momo.audio.IAudioRecorder;
import com.talvetra.momo.audio.opus.recorder.OpusSmartRecorder;
import com.live.honey.util.FileUtils;
import com.welvavik.core.thread.MainThreadExecutor;
import com.lanritia.im.hani.util.UniqueIDentity;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OpusRecorderManager {
    public volatile static OpusRecorderManager instance = null;

    public String recordFileName = null;
    public File recordFile = null;
    public IAudioRecorder recorder = null;
    public IAudioRecorder.OnStateChangeListener stateChangeListener = null;
    /**
     * Holds one of the values listed on RecordType and starts at 1.
     */
    public int recordState = 1;
    public OnAudioRecordListener recordListener;
    public IRecordStateListener stateListener;
    public long recordStartTime;
    /**
     * Time of the last volume report. Because it starts at 0, the first output while recording
     * reports at once.
     */
    public long amplitudeRefreshTime;

    public static OpusRecorderManager getInstance() {
        if (instance == null) {
            synchronized (OpusRecorderManager.class) {
                if (instance == null) {
                    instance = new OpusRecorderManager();
                }
            }
        }
        return instance;
    }

    public final IAudioRecorder.OnStateChangeListener getStateChangeListener() {
        if (stateChangeListener == null) {
            // This listener is shared by every recording until reset nulls it, and startRecording
            // attaches it to the recorder on each start.
            stateChangeListener = new IAudioRecorder.OnStateChangeListener() {

                @Override
                public void onStart() {
                    setRecordState(2);
                    HJLOG.instance.debug("OpusRecorderManager", "tang----OnStateChangeListener  onStart");
                }

                @Override
                public void onOutput(String key, byte[] datas) {
                    float amplitude = 0f;
                    boolean isRecording = recorder != null && recorder.isRecording();
                    if (isRecording) {
                        // Scales recorder.getMaxAmplitude() down by 0.1 / 255. For example, 255 gives 0.1 and
                        // 128 gives about 0.05.
                        amplitude = recorder.getMaxAmplitude() * 0.1f / 255;

                        HJLOG.instance.debug("OpusRecorderManager", "AMPLITUDE_REFRESH_TIME："+ (System.currentTimeMillis() - amplitudeRefreshTime));
                        // Outputs between reports are skipped: after a report at 1000 ms, an
                        // output at 1200 ms (200 ms later) is dropped and one at 1600 ms (600 ms
                        // later) is reported.
                        if (System.currentTimeMillis() - amplitudeRefreshTime > 500 && recordListener != null) {
                            recordListener.onVolumeChanged(amplitude);
                            amplitudeRefreshTime = System.currentTimeMillis();
                        }
                    }
                    String data = "tang----onRealData  key：" + key + " length:" + datas.length + ", amplitude: " + amplitude;
                    HJLOG.instance.debug("OpusRecorderManager", data);
                }

                @Override
                public void onError(int errCode) {
                    HJLOG.instance.debug("OpusRecorderManager", "tang----OnStateChangeListener  onError errCode："+ errCode);
                    // State 4 is set before stopRecorder is queued through MainThreadExecutor.post.
                    setRecordState(4);
                    MainThreadExecutor.post(this::stopAfterError);
                }

                public final void stopAfterError() {
                    stopRecorder();
                }

                @Override
                public void onOutputFinished(String key) {
                    HJLOG.instance.debug("OpusRecorderManager", "tang----OnStateChangeListener  onRealStop fileName:" + key);
                    // Stopped (3) only replaces states other than cancelled and initial, so a
                    // finish that arrives after onCancel or after cancelRecording's reset keeps
                    // that state.
                    if (getRecordState() != 5 && getRecordState() != 1) {
                        setRecordState(3);
                    }
                }

                @Override
                public void onRecordFinished(File handleFile, String fileName, long duration) {
                    HJLOG.instance.debug("OpusRecorderManager", "tang----OnStateChangeListener  onFakeStop handleFile:" + handleFile + " fileName:" + fileName + " duration:" + duration);
                }

                @Override
                public void onCancel() {
                    HJLOG.instance.debug("OpusRecorderManager", "tang----OnStateChangeListener  onCancel");
                    setRecordState(5);
                    // cancelRecording also deletes this file, and the exists check lets whichever
                    // runs second skip the delete.
                    if (recordFile != null && recordFile.exists()) {
                        recordFile.delete();
                    }
                }

            };
        }
        return stateChangeListener;
    }

    /**
     * Listener references, state and file fields are cleared, but the recorder reference is kept.
     */
    public void reset() {
        stateChangeListener = null;
        setRecordListener(null);
        setStateListener(null);
        resetState();
    }


    /**
     * drop the record audio and delete the cache file
     */
    public void cancelRecording() {
        // Cancels the recorder, deletes the file and resets the state to 1, which stateListener
        // is told about.
        stopRecorder();
        if (recordFile != null && recordFile.exists()) {
            recordFile.delete();
        }
        resetState();
    }

    public File getRecordFile() {
        return recordFile;
    }

    public int getRecordState() {
        return recordState;
    }

    /**
     * This calls cancel, not stop, on the recorder, so both cancelRecording and the error path
     * cancel rather than finish the clip.
     */
    public void stopRecorder() {
        if (recorder != null) {
            recorder.cancel();
        }
    }

    public void finishRecording() {
        long timeDelta = System.currentTimeMillis() - recordStartTime;
        // Recordings shorter than 1000 ms go through stopRecorder() before recorder.stop().
        if (timeDelta < 1000L) {
            stopRecorder();
        }
        if (recorder != null) {
            recorder.stop();
        }
    }

    public void startRecording() {
        try {
            // If file creation throws, the state becomes 4 and the method returns before the
            // recorder is touched, so recordStartTime keeps its previous value.
            recordFileName = UniqueIDentity.nextId();
            recordFile = FileUtils.createAudioFile(recordFileName);

        } catch (Exception e) {
            HJLOG.instance.debug("OpusRecorderManager", "tang----startRecording  create file failed: " + e);
            setRecordState(4);
            return;
        }
        // finishRecording measures its one-second threshold from this timestamp.
        recordStartTime = System.currentTimeMillis();
        recorder = OpusSmartRecorder.getInstance();
        // The debug flag is static on IAudioRecorder, so setting it here affects every recorder,
        // not just this one.
        IAudioRecorder.debug = true;
        recorder.setOnStateChangeListener(getStateChangeListener());
        if (recordFile != null) {
            String recordFilePath = recordFile.getAbsolutePath();
            recorder.start(recordFilePath);
        }
    }

    /**
     * start record audio
     */
    public void recordAudio() {
        // When the existing recorder reports isRecording() as true, it gets stop() instead of a new recording.
        boolean needReset = recorder != null && recorder.isRecording();
        HJLOG.instance.debug("OpusRecorderManager", "tang----recordAudio  needReset %b", needReset);
        if (needReset) {
            recorder.stop();
        } else {
            startRecording();
        }
    }

    public void resetState() {
        setRecordState(1);
        // The file name is reset to an empty string, not null, and the state change to 1 is
        // reported to stateListener.
        recordFile = null;
        recordFileName = "";
    }

    public void setRecordListener(OnAudioRecordListener recordListener) {
        this.recordListener = recordListener;
    }

    public void setRecordState(@RecordType int recordState) {
        this.recordState = recordState;
        // stateListener is notified on every call, even when the new state equals the old one.
        if (stateListener != null) {
            stateListener.onStateChanged(recordState);
        }
    }

    public void setStateListener(IRecordStateListener stateListener) {
        this.stateListener = stateListener;
    }

    // 1 初始，2 录音中，3 停止，4 出错，5 取消
    @Retention(RetentionPolicy.SOURCE)
    public @interface RecordType {

    }

    public interface IRecordStateListener {
        /**
         * 录音状态
         */
        void onStateChanged(int state);

    }
}
