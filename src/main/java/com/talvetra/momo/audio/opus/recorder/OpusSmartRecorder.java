/*
 * Records 16 kHz mono 16-bit PCM from the microphone on a background thread and hands each chunk
 * to a buffer queue manager for encoding. Encoded output goes to a listener and to a file. start()
 * builds the AudioRecord, sets recordState to 1 and launches RecordThread, which loops in
 * readAudio() while the state stays 1. stop(), cancel() and handleError() all go through
 * releaseInner(), which changes the state, ends the thread and then finishes or cancels the
 * encoding task. The lock keeps listener callbacks from overlapping a listener swap.
 */
package com.talvetra.momo.audio.opus.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.text.TextUtils;

import com.didiglobal.booster.instrument.ShadowThread;
import com.talvetra.momo.audio.IAudioRecorder;
import com.talvetra.momo.audio.opus.recorder.buffer.BufferQueueManager;
import com.talvetra.momo.audio.opus.recorder.buffer.IBufferQueueManager;
import com.talvetra.momo.audio.opus.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 录音主控
 * 对外接口
 */
public class OpusSmartRecorder extends IAudioRecorder {
    private static final String TAG = OpusSmartRecorder.class.getName();

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object; the
     * constructor is public, so other instances can still be created.
     */
    private volatile static OpusSmartRecorder instance;

    /**
     * Largest positive sample seen since the last getMaxAmplitude call; the record thread writes
     * it and callers read and reset it.
     */
    private int maxAmplitude = 0;
    private Lock lock = new ReentrantLock();
    /**
     * Holds the latest temporary encoded chunk per filename; whether an entry is present decides
     * if final chunks get written to disk.
     */
    private Map<String, byte[]> bufferMap = new ConcurrentHashMap<>();
    // 0: initial, 1: recording, 2: cancelled, 3: finished, 5: stopped by error
    private volatile int recordState = 0;
    /**
     * Created in start(); the record thread stops, releases and nulls it in its finally block.
     */
    private AudioRecord audioRecord = null;
    /**
     * One stream shared by all filenames, opened lazily on the first final chunk and closed by
     * clearBuffer.
     */
    private FileOutputStream outputStream;
    private Thread recordThread;

    /**
     * Bytes per read, rounded up in start() to a multiple of one 60 ms frame.
     */
    private int bufferSize = 0;

    /**
     * Set by readAudio and checked by stop(), which rejects a take with no reads and uses
     * recordedBytes for its duration.
     */
    private boolean hasRecordedData;
    private int recordedBytes;

    private IBufferQueueManager bufferQueueManager = new BufferQueueManager();

    public static OpusSmartRecorder getInstance() {
        if (instance == null) {
            synchronized (OpusSmartRecorder.class) {
                if (instance == null) {
                    instance = new OpusSmartRecorder();
                }
            }
        }
        return instance;
    }

    public OpusSmartRecorder() {
        bufferQueueManager.setBufferQueueListener(new IBufferQueueManager.BufferQueueListener() {
            // Forwards each encoded chunk to the listener under the lock, or to the debug
            // notifier, then either caches it or appends it to the file.
            @Override
            public void onEncodedBuffer(String filename, byte[] output, boolean isTempCache) {
                try {
                    lock.lock();
                    if (listener != null) {
                        listener.onOutput(filename, output);
                    } else {
                        if (IAudioRecorder.debug) {
                            Utils.notifyData(filename, output);
                        }
                    }
                } finally {
                    lock.unlock();
                }
                // A temporary chunk replaces any earlier cached one for the same filename.
                if (isTempCache) {
                    bufferMap.put(filename, output);
                } else {
                    // Without a cached entry nothing is written, so final chunks arriving after
                    // clearBuffer removed the entry are dropped.
                    if (!bufferMap.containsKey(filename)) {
                        return;
                    }
                    try {
                        // The first final chunk opens the file and writes the cached temporary
                        // bytes ahead of it, so the file starts with the cache and then the final
                        // chunks in arrival order.
                        if (outputStream == null) {
                            outputStream = new FileOutputStream(Utils.getAudioFile(filename));
                            byte[] bufferCache = bufferMap.get(filename);
                            outputStream.write(bufferCache, 0, bufferCache.length);
                        }
                        outputStream.write(output, 0, output.length);
                    } catch (Exception e) {
                        Utils.logException(TAG, e);
                    }
                }
            }

            // Drops the cache and closes the file, then stops recording with state 5 and reports
            // the code.
            @Override
            public void onError(String filename, int errorCode) {
                clearBuffer(filename);
                handleError(errorCode);
            }

            @Override
            public void onTaskFinished(String filename) {
                try {
                    lock.lock();
                    if (listener != null) {
                        listener.onOutputFinished(filename);
                    } else {
                        if (IAudioRecorder.debug) {
                            Utils.notifyComplete(filename);
                        }
                    }
                } finally {
                    lock.unlock();
                }
                clearBuffer(filename);
            }

            @Override
            public void onTaskCancelled(String filename) {
                clearBuffer(filename);
            }

            // Closes the stream whatever filename is passed, because only one stream exists at a
            // time.
            private void clearBuffer(String filename) {
                try {
                    bufferMap.remove(filename);
                    if (outputStream != null) {
                        outputStream.flush();
                        outputStream.close();
                        outputStream = null;
                    }
                } catch (Exception e) {
                    Utils.logException(TAG, e);
                }
            }
        });
    }

    /**
     * 异常处理
     */
    private void handleError(int errorCode) {
        // Code -8 also sends status 7 before the common handling.
        if (errorCode == -8) {
            Utils.notifyStatus(7);
        }

        //异常停止录制
        releaseInner(5);

        //对外回调Error
        Utils.logInfo(TAG, "OpusRecorder has an error:" + errorCode);
        // The listener hears the error only after releaseInner has run.
        if (listener != null) {
            listener.onError(errorCode);
        }
    }

    // little-endian 16-bit PCM sample
    private short toShort(byte b1, byte b2) {
        // The mask keeps sign extension of the low byte from clearing the high bits. For example,
        // b1=0x34 and b2=0x12 give 0x1234 (4660), while b1=0x00 and b2=0xFF give 0xFF00 (-256).
        return (short) (b2 << 8 | (b1 & 0xFF));
    }

    /**
     * 释放录制资源
     */
    private void releaseInner(int state) {
        // Acts only while recording, so a second stop, cancel or error does nothing. The state is
        // changed before the interrupt so readAudio's loop condition fails.
        if (recordState == 1) {
            recordState = state;
            Utils.logInfo(TAG, "releaseInner state:" + recordState);

            if (recordThread != null) {
                recordThread.interrupt();

                try {
                    // Waits at most 100 ms; the thread may still be stopping the AudioRecord after
                    // this returns.
                    recordThread.join(100);
                } catch (Exception e) {
                    Utils.logException(TAG, e);
                }
            }

            // State 3 completes the encoding task; states 2 and 5 cancel it.
            if (recordState == 3) {
                bufferQueueManager.onRecordStop(file.getName());
            } else {
                bufferQueueManager.onRecordCancel(file.getName());
            }
        }
    }

    /**
     * loop function, read audio data
     */
    private void readAudio() {
        if (recordState == 1) {
            // Allocated once per take and reused on every read.
            ByteBuffer audioBuffer = ByteBuffer.allocateDirect(bufferSize);

            while (recordState == 1) {
                ((Buffer) audioBuffer).rewind();
                int size = audioRecord.read(audioBuffer, bufferSize);
                // A negative size is an error code. handleError(-6) then sets state 5 through
                // releaseInner, which ends the loop.
                if (size >= 0) {
                    hasRecordedData = true;
                    recordedBytes += size;

                    // Copied because audioBuffer is overwritten on the next read while the queue
                    // manager may still hold the data.
                    byte[] copyData = new byte[size];
                    audioBuffer.get(copyData, 0, size);

                    try {
                        bufferQueueManager.onRecordBuffer(file.getName(), copyData);
                    } catch (Exception e) {

                    }

                    // Each pair of bytes is one sample, e.g. 1920 bytes give 960 samples. The
                    // signed comparison means only positive peaks raise maxAmplitude.
                    for (int i = 0, len = size / 2; i < len; i++) {
                        int ampNum = i * 2;
                        short s16 = toShort(copyData[ampNum], copyData[ampNum + 1]);
                        if (s16 > maxAmplitude) {
                            maxAmplitude = s16;
                        }
                    }
                } else {
                    if (recordState == 1) {
                        handleError(-6);
                    }
                }
            }

        }
    }

    public class RecordThread implements Runnable {

        @Override
        public void run() {
            try {
                try {
                    // If cancel() interrupts this sleep, the state check below makes the thread
                    // return without starting capture.
                    Thread.sleep(300);
                } catch (Exception e) {
                }
                if (recordState != 1 || audioRecord == null) {
                    return;
                }
                audioRecord.startRecording();
                Utils.logInfo(TAG, "OpusSmartRecorder start: " + audioRecord.getState());

                readAudio();
            } catch (Throwable e) {
                Utils.logException(TAG, e);
                handleError(-4);
            } finally {
                // Runs on every exit, including the early return, so the recorder is always
                // released and afterRecord always called.
                try {
                    if (audioRecord != null) {
                        audioRecord.stop();
                        audioRecord.release();
                        audioRecord = null;
                    }
                } catch (Throwable e) {
                    Utils.logException(TAG, e);
                }
                afterRecord();
            }
        }
    }

    @Override
    public void start(String path) {
        // A start while already recording is ignored.
        if (recordState == 1) {
            return;
        }

        // These are reset after the recording check, so a repeated start keeps the counters
        // of the running take.
        hasRecordedData = false;
        recordedBytes = 0;

        // An empty path reports -1; releaseInner does nothing here because the state is not 1.
        if (TextUtils.isEmpty(path)) {
            handleError(-1);
            return;
        }

        //starting device
        try {
            file = new File(path);

            int sampleRate = 16000;
            // 60 ms at 16 kHz is 960 samples, which is 1920 bytes at 2 bytes per sample.
            int sampleNum = 60 * sampleRate / 1000;
            int channel = AudioFormat.CHANNEL_IN_MONO;
            int encode = AudioFormat.ENCODING_PCM_16BIT;
            bufferSize = AudioRecord.getMinBufferSize(sampleRate, channel, encode);
            // Rounds up to whole frames, always adding one. For example, a minimum of 1280 becomes
            // 1920, and 3840 becomes 5760.
            bufferSize = (bufferSize / (sampleNum * 2) + 1) * (sampleNum * 2);
            Utils.logInfo(TAG, "OpusSmartRecorder start " + bufferSize);
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            int retCode = audioRecord.getState();
            // Any state other than initialized is reported as the error code after the recorder is
            // released.
            if (retCode != AudioRecord.STATE_INITIALIZED) {
                audioRecord.release();
                audioRecord = null;
                handleError(retCode);
                return;
            }
            // Set before the thread starts so RecordThread's state check passes.
            recordState = 1;
            if (listener != null) {
                listener.onStart();
            }
        } catch (Exception e) {
            handleError(-2);
            return;
        }

        beforeRecord();
        recordThread = new ShadowThread(new RecordThread(), "OpusRecord",
                "\u200bcom.talvetra.momo.audio.opus.recorder.OpusSmartRecorder");
        ShadowThread.setThreadName(recordThread,
                "\u200bcom.talvetra.momo.audio.opus.recorder.OpusSmartRecorder").start();
    }

    @Override
    public void stop() {
        Utils.logInfo(TAG, "OpusSmartRecorder stop");

        // A stop before any read completes, e.g. during the 300 ms delay, reports -7 and releases
        // with state 5.
        if (!hasRecordedData) {
            handleError(-7);
            return;
        }

        // 16 kHz mono 16-bit PCM: bytes per millisecond
        int duration = recordedBytes / (16 * 1000 / 1000 * 2);

        // Duration is in milliseconds at 32 bytes per ms, e.g. 96000 bytes give 3000. The listener
        // is told before releaseInner runs.
        if (listener != null) {
            listener.onRecordFinished(file, file.getName(), duration);
        }

        //结束录制
        releaseInner(3);
    }

    /**
     * The listener receives onCancel even when nothing was recording.
     */
    @Override
    public void cancel() {
        //取消录制
        releaseInner(2);

        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public boolean isRecording() {
        return recordState == 1;
    }

    @Override
    public int getMaxAmplitude() {
        // Returns the peak since the previous call and resets it; returns 0 when not recording.
        int maxAmp = 0;
        if (recordState == 1) {
            maxAmp = maxAmplitude;
            maxAmplitude = 0;
        }
        return maxAmp;
    }

    @Override
    public void setOnStateChangeListener(OnStateChangeListener listener) {
        // Takes the same lock as the callbacks, so a swap never interleaves with a running
        // notification.
        try {
            lock.lock();
            this.listener = listener;
        } finally {
            lock.unlock();
        }
    }
}
