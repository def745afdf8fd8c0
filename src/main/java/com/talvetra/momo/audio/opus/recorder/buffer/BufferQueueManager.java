/*
 * Collects raw audio buffers for each record task id into its own blocking queue, and one worker
 * thread drains the tasks one at a time in the order they arrived. The worker optionally runs each
 * buffer through the noise suppressor, cuts the bytes into fixed-size frames for the Opus encoder
 * and hands each encoded frame to the listener. Callers lock on the queue map, which also guards
 * the task states. The first buffer of an id creates its task, stop lets the worker finish once
 * that queue is drained, and cancel drops the task at once. When no task is left, the worker ends
 * and resets the encoder and buffers, so the next task sets them up again.
 */
package com.talvetra.momo.audio.opus.recorder.buffer;

import android.text.TextUtils;

import com.didiglobal.booster.instrument.ShadowThread;
import com.talvetra.momo.audio.AudioConfig;
import com.talvetra.momo.audio.ns.AudioNS;
import com.talvetra.momo.audio.opus.OpusHelper;
import com.talvetra.momo.audio.opus.utils.Utils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public class BufferQueueManager implements IBufferQueueManager {

    /**
     * A LinkedHashMap keeps tasks in arrival order, so the worker always picks the oldest one. It
     * is not thread-safe, so the code here locks on the map itself before using it.
     */
    private Map<String, BlockingQueue<byte[]>> bufferQueues;
    /**
     * Holds true while a task may still receive buffers. Stop or cancel removes the entry, which
     * lets the worker treat an empty queue as a finished task rather than waiting for more input.
     */
    private Map<String, Boolean> recordingStates;
    /**
     * Guards one-time setup of the encoder and the denoiser. Only reset clears it.
     */
    private boolean started;
    /**
     * Collects input until its 1920 bytes are full, then all of it is passed to writeFrame as one
     * frame.
     */
    private ByteBuffer inputBuffer = null;
    private ByteBuffer outputBuffer = null;
    /**
     * Receives what startRecording2 writes. These bytes are emitted at the start of every task.
     */
    private ByteBuffer recordBuffer = null;
    private BufferQueueListener queueListener;
    private int recordSize;
    private final String TAG = BufferQueueManager.class.getName();
    private AudioNS denoiser;
    private boolean denoiseEnabled = false;
    /**
     * The remainder holds denoiser input left over from one buffer so it can be joined to the
     * next.
     */
    private byte[] denoiseOutput,remainder;
    private BufferQueueThread bufferQueueThread;
    private OpusHelper opusHelper = new OpusHelper();

    public BufferQueueManager() {
        denoiser = new AudioNS();
        opusHelper.debugger(Utils.debugEnabled ? 1 : 0);
        bufferQueues = new LinkedHashMap<>(2);
        recordingStates = new ConcurrentHashMap<>(2);
    }

    @Override
    public void setBufferQueueListener(BufferQueueListener queueListener) {
        this.queueListener = queueListener;
    }

    @Override
    public void onRecordBuffer(String id, byte[] buffer) {
        try {
            synchronized (bufferQueues) {
                if (bufferQueues.containsKey(id)) {
                    bufferQueues.get(id).put(buffer);
                } else {
                    startRecording(id, buffer);
                }
            }
        } catch (Exception e) {
            Utils.logException(TAG, e);
        }
    }

    @Override
    public void onRecordCancel(String id) {
        Utils.logInfo(TAG, "BufferQueueManager onRecordCancel");
        synchronized (bufferQueues) {
            recordingStates.remove(id);
            if (bufferQueues.containsKey(id)) {
                bufferQueues.get(id).clear();
                // Wakes a worker blocked in take on this queue, so that it moves on to the next task.
                bufferQueues.get(id).offer(new byte[0]);
                bufferQueues.remove(id);
            }
            // When this was the last task, the woken worker finds no task left, stops and resets.
            if (bufferQueues.size() == 0 && bufferQueueThread != null) {
                Utils.logInfo(TAG, "BufferQueueManager close is lastone");
            }
        }
        if (queueListener != null) {
            queueListener.onTaskCancelled(id);
        }
    }

    @Override
    public void onRecordStop(String id) {
        Utils.logInfo(TAG, "BufferQueueManager onRecordStop " + id);
        synchronized (bufferQueues) {
            recordingStates.remove(id);
            if (bufferQueues.containsKey(id) && bufferQueues.get(id).size() == 0) {
                Utils.logInfo(TAG, "BufferQueueManager onRecordStop " + bufferQueues.get(id).size());
                try {
                    bufferQueues.get(id).put(new byte[0]);
                } catch (InterruptedException e) {
                }
            }
        }
    }

    /**
     * Called with the bufferQueues lock held. The worker is replaced when it is missing, dead, or
     * has cleared its running flag. The old one is halted first so two workers never drain the
     * queues together.
     */
    private void startRecording(String id, byte[] buffer) throws InterruptedException {
        if (inputBuffer == null) {
            inputBuffer = ByteBuffer.allocateDirect(1920);
            outputBuffer = ByteBuffer.allocateDirect(1920).order(ByteOrder.nativeOrder());
            recordBuffer = ByteBuffer.allocateDirect(1000).order(ByteOrder.nativeOrder());
        }
        BlockingQueue<byte[]> queue = new LinkedBlockingQueue<>();
        queue.put(buffer);
        bufferQueues.put(id, queue);
        recordingStates.put(id, true);
        Utils.logInfo(TAG, "onRecordBuffer begin " + id);
        if (bufferQueueThread == null || !bufferQueueThread.isAlive() || !bufferQueueThread.running) {
            if (bufferQueueThread != null) {
                bufferQueueThread.halt();
            }
            bufferQueueThread = new BufferQueueThread("OpusBufferQueue");
            ShadowThread.setThreadName(bufferQueueThread,
                    "\u200bcom.talvetra.momo.audio.opus.recorder.buffer.BufferQueueManager").start();
        }
        // Setup runs once per worker lifetime. A denoiser init result other than 0 sends status 9,
        // and encoding continues without noise suppression.
        if (!started) {
            recordSize = opusHelper.startRecording2(16000, 1, recordBuffer);
            if (AudioConfig.noiseSuppressionEnabled){
                int initResult = denoiser.init(16000, 16,AudioConfig.nsMode,AudioConfig.nsLevel);
                if ( initResult == 0){
                    denoiseEnabled = true;
                }else{
                    Utils.logInfo(TAG, "降噪Init失败了 ");
                    Utils.notifyStatus(9);
                    denoiseEnabled = false;
                }
            }
            started = true;
        }
        // Sized from the largest first buffer of a task plus 320 so that carried-over denoiser
        // bytes fit. Later buffers are assumed to be no longer.
        if (denoiseOutput == null || denoiseOutput.length < buffer.length + 320) {
            denoiseOutput = new byte[buffer.length + 320];
        }
        Utils.logInfo(TAG, "初始化denoiserBuffer:" + denoiseOutput.length);
        // emitFrame rewinds recordBuffer, so each later task re-emits the same recordSize bytes
        // with first set to true.
        emitFrame(id, recordBuffer, recordSize, true);
    }

    /**
     * Writes a frame only when inputBuffer fills. Example: with 1280 bytes free and size 3000, it
     * copies 1280 and encodes a full 1920-byte frame. It then rewinds, and the 1720 leftover bytes
     * stay buffered because they are fewer than 1920.
     */
    private void writeToOpus(String id, byte[] buffer, int size) {
        // not enough data for a full frame yet: only buffer it
        if (size < inputBuffer.remaining()) {
            inputBuffer.put(buffer, 0, size);
            return;
        }
        int remaining, writeCount, bufferSize = 0;
        do {
            remaining = inputBuffer.remaining();
            inputBuffer.put(buffer, bufferSize, remaining);
            bufferSize += remaining;
            // The length passed is the limit, 1920, because the loop only gets here with the
            // buffer full.
            writeCount = opusHelper.writeFrame(inputBuffer, inputBuffer.limit(), outputBuffer);
            if (writeCount <= 0) {
                if (writeCount == -1 && queueListener != null) {
                    queueListener.onError(id, -8);
                }
                break;
            }
            emitFrame(id, outputBuffer, writeCount, false);
            // Rewind sets the position back to 0 and keeps the limit, so remaining is again the
            // full 1920.
            inputBuffer.rewind();
            int residue = size - bufferSize;
            if (residue == 0) return;
            if (residue < inputBuffer.remaining()) {
                inputBuffer.put(buffer, bufferSize, residue);
                return;
            }
        } while (true);
    }

    /**
     * Copies size bytes into a new array that the listener owns. The direct buffer is rewound even
     * if the listener throws, so the next write starts at position 0.
     */
    private void emitFrame(String id, ByteBuffer buffer, int size, boolean first) {
        try {
            byte[] temp = new byte[size];
            buffer.get(temp, 0, size);
            if (queueListener != null) {
                queueListener.onEncodedBuffer(id, temp, first);
            }
        } catch (Exception e) {
            Utils.logException(TAG, e);
        }
        buffer.rewind();
    }

    /**
     * Called from nextKey, with the lock held, once no task is left. Setting the buffers to null
     * and clearing started makes the next startRecording allocate and set up again.
     */
    private void reset() {
        inputBuffer = null;
        outputBuffer = null;
        recordBuffer = null;
        opusHelper.stopRecording();
        // release the noise suppressor
        if (AudioConfig.noiseSuppressionEnabled)
            denoiser.release();
        denoiseOutput = null;
        remainder=null;
        started = false;
        denoiseEnabled = false;
    }

    public class BufferQueueThread extends Thread {
        /**
         * The number of carried-over bytes held at the front of remainder.
         */
        private int remainderLength;
        private boolean running = true;
        private String currentKey;

        public BufferQueueThread(String name) {
            super(ShadowThread.makeThreadName(name,
                    "\u200bcom.talvetra.momo.audio.opus.recorder.buffer.BufferQueueManager$BufferQueueThread"));
        }

        /**
         * The interrupt wakes a take call, and run then exits through its InterruptedException
         * handler.
         */
        private void halt() {
            running = false;
            try {
                interrupt();
            } catch (Exception ignored) {
            }
        }

        /**
         * Returns the oldest task. An empty map or an empty first key halts this worker and resets
         * shared state, and null then ends run.
         */
        private String nextKey() {
            if (bufferQueues.size() > 0) {
                String tempKey = bufferQueues.keySet().iterator().next();
                if (!TextUtils.isEmpty(tempKey)) {
                    return tempKey;
                }
            }
            Utils.logInfo(TAG, "所有任务都完成了");
            halt();
            reset();
            return null;
        }

        /**
         * Keeps currentKey while its task exists, so one task is encoded fully before the next
         * starts. A task whose queue is empty and which is no longer recording is removed and
         * reported finished, with the lock still held. The next task's queue is then returned.
         */
        private BlockingQueue<byte[]> nextQueue() {
            synchronized (bufferQueues) {
                if (TextUtils.isEmpty(currentKey) || !bufferQueues.containsKey(currentKey)) {
                    currentKey = nextKey();
                }
                if (!TextUtils.isEmpty(currentKey)) {
                    BlockingQueue<byte[]> queue = bufferQueues.get(currentKey);
                    if (queue != null && queue.size() == 0 && (!recordingStates.containsKey(currentKey) || !recordingStates.get(currentKey))) {
                        Utils.logInfo(TAG, "任务编码完成 " + currentKey);
                        bufferQueues.remove(currentKey);
                        if (queueListener != null) {
                            queueListener.onTaskFinished(currentKey);
                        }
                        currentKey = nextKey();
                        if (TextUtils.isEmpty(currentKey)) {
                            return null;
                        } else {
                            return bufferQueues.get(currentKey);
                        }
                    } else {
                        return queue;
                    }
                }
            }
            return null;
        }

        @Override
        public void run() {
            Utils.logInfo(TAG, "bufferQueueThread begin");
            while (running) {
                try {
                    BlockingQueue<byte[]> queue = nextQueue();
                    if (queue == null)
                        break;
                    byte[] buffer = queue.take();
                    if (buffer.length <= 0)
                        continue;
                    try {
                        if (denoiseEnabled) {
                            //noise reduction
                            int denoiserSize = 0;
                            byte[] output = denoiseOutput;
                            // Appends the new buffer after the carried bytes and processes both.
                            // The return value counts both the output bytes and the input
                            // consumed. Example: with 100 carried bytes, a 640-byte buffer and a
                            // return of 640, 100 bytes are moved to the front. The remainder array
                            // must hold the carried bytes plus the new buffer.
                            if (remainderLength > 0) {
                                System.arraycopy(buffer, 0, remainder, remainderLength, buffer.length);
                                denoiserSize = denoiser.process(buffer.length + remainderLength, remainder, output);
                                remainderLength = buffer.length + remainderLength - denoiserSize;
                                if (remainderLength > 0) {
                                    System.arraycopy(remainder, denoiserSize, remainder, 0, remainderLength);
                                }
                            } else if (buffer.length % 320 != 0) {// bytes not processed in this round are kept in remainder for the next one
                                // Example: for 1000 bytes and a return of 960, 40 bytes are saved.
                                // The remainder is sized once, as 320 plus the length of the first
                                // unaligned buffer.
                                denoiserSize = denoiser.process(buffer.length, buffer, output);
                                remainderLength = buffer.length - denoiserSize;
                                if (remainder==null){
                                    remainder = new byte[320 + buffer.length];
                                }
                                System.arraycopy(buffer, denoiserSize, remainder, 0, remainderLength);
                            } else {
                                denoiserSize = denoiser.process(buffer.length, buffer, output);
                            }
                            // A result of -1 sends status 10 and turns denoising off for the rest
                            // of this setup. The buffer as received is then encoded instead.
                            if (denoiserSize == -1) {
                                denoiseEnabled = false;
                                Utils.logInfo(TAG, "降噪Process失败了 ");
                                Utils.notifyStatus(10);
                                writeToOpus(currentKey, buffer, buffer.length);
                            } else {
                                writeToOpus(currentKey, output, denoiserSize);
                            }
                        } else {
                            writeToOpus(currentKey, buffer, buffer.length);
                        }
                    } catch (Exception e) {
                        Utils.logException(TAG, e);
                    }

                } catch (InterruptedException e) {
                    Utils.logException(TAG, e);
                    break;
                }
            }
            Utils.logInfo(TAG, "bufferQueueThread is Dead");
        }
    }

}
