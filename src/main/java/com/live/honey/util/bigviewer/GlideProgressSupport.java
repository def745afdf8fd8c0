/*
 * Turns OkHttp byte counts into per-URL percentage callbacks for image downloads.
 * OkHttpProgressResponseBody wraps a response and reports cumulative bytes on every read to a
 * ResponseProgressListener. DispatchingProgressListener implements that listener by looking up the
 * ProgressListener registered for the URL with its query removed. It sends onBegin once, sends
 * onProgress only when the whole percent changes, and sends onFinish when all bytes are read, then
 * unregisters the URL. Both maps are static and synchronized, so registrations are shared by every
 * dispatcher and thread.
 */
package com.live.honey.util.bigviewer;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class GlideProgressSupport {

    public interface ProgressListener {
        void onBegin();

        void onProgress(int progress);

        void onFinish();
    }

    public static void addListener(String url, ProgressListener listener) {
        DispatchingProgressListener.register(url, listener);
    }

    public static void removeListener(String url) {
        DispatchingProgressListener.unregister(url);
    }

    public interface ResponseProgressListener {
        void update(HttpUrl url, long bytesRead, long contentLength);
    }

    public static class DispatchingProgressListener implements ResponseProgressListener {

        /**
         * Keyed by URL without its query, so URLs that differ only after '?' share one listener.
         */
        public static final Map<String, ProgressListener> listeners = Collections.synchronizedMap(new HashMap<>());
        /**
         * Last percent sent for each URL; a missing entry is what triggers onBegin.
         */
        public static final Map<String, Integer> progresses = Collections.synchronizedMap(new HashMap<>());

        public static void register(String url, ProgressListener listener) {
            listeners.put(stripQuery(url), listener);
        }

        public static void unregister(String url) {
            listeners.remove(stripQuery(url));
            progresses.remove(stripQuery(url));
        }

        public static String stripQuery(String url) {
            String[] array = url.split("\\?");
            return array[0];
        }

        @Override
        public void update(HttpUrl url, long bytesRead, long contentLength) {
            String realUrl = stripQuery(url.toString());
            ProgressListener listener = listeners.get(realUrl);
            if (listener != null) {
                Integer lastProgress = progresses.get(realUrl);
                if (lastProgress == null) {
                    listener.onBegin();
                }
                // Completion is checked before a percent is computed; with an unknown length of
                // -1, the first update already meets this condition and finishes.
                if (contentLength <= bytesRead) {
                    listener.onFinish();
                    unregister(realUrl);
                    return;
                }
                // Example: 512 of 2048 bytes gives 25, and the next report comes only when the
                // truncated percent differs from 25.
                int progress = (int) ((float) bytesRead / contentLength * 100);
                if (lastProgress == null || progress != lastProgress) {
                    progresses.put(realUrl, progress);
                    listener.onProgress(progress);
                }
            }
        }
    }

    public static class OkHttpProgressResponseBody extends ResponseBody {

        public final HttpUrl url;
        public final ResponseBody delegate;
        public final ResponseProgressListener listener;
        public BufferedSource bufferedSource;

        public OkHttpProgressResponseBody(HttpUrl url, ResponseBody delegate, ResponseProgressListener listener) {
            this.url = url;
            this.delegate = delegate;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() {
            return delegate.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Wrapped once and cached, so every read goes through the same counting source and the
            // total keeps accumulating.
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(source(delegate.source()));
            }
            return bufferedSource;
        }

        public final Source source(Source source) {
            return new ForwardingSource(source) {
                public long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    long contentLength = delegate.contentLength();
                    if (bytesRead == -1) { // this source is exhausted
                        // At end of stream the total is set to the full length, so update sees
                        // bytesRead equal to contentLength and fires onFinish.
                        totalBytesRead = contentLength;
                    } else {
                        totalBytesRead += bytesRead;
                    }
                    listener.update(url, totalBytesRead, contentLength);
                    return bytesRead;
                }
            };
        }
    }
}
