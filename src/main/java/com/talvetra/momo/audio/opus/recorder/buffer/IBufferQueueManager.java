package com.talvetra.momo.audio.opus.recorder.buffer;

/**
 * Receives record buffers per task id and reports the encoded output through BufferQueueListener.
 */
public interface IBufferQueueManager {

    interface BufferQueueListener {
        /**
         * first is true only for the header frame that opens each task.
         */
        void onEncodedBuffer(String key, byte[] buffer, boolean first);

        void onError(String key, int code);

        void onTaskFinished(String key);

        void onTaskCancelled(String key);
    }

    void setBufferQueueListener(BufferQueueListener listener);

    // notify buffer for record task
    void onRecordBuffer(String id, byte[] buffer);

    // notify record task cancel
    void onRecordCancel(String id);

    // notify record task stop
    void onRecordStop(String id);
}
