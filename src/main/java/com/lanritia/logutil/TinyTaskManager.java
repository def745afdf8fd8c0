/*
 * Batches log lines in memory and writes them to disk on a background HandlerThread. enqueue adds
 * lines to a shared list from any thread. A task posted on the handler runs every 30 seconds,
 * joins the pending lines into one block, appends it to a file named for the current day in the
 * default ACache, and then removes the lines it wrote. The instance is a lazily created singleton,
 * and creating it starts the thread and the timer.
 */
package com.lanritia.logutil;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

class TinyTaskManager {

    public HandlerThread thread;

    public Handler handler;

    public volatile boolean running;

    public SimpleDateFormat dayFormat;

    /**
     * Copy-on-write list: enqueue callers and the handler thread can touch it at the same time,
     * and iterating over it works on a snapshot.
     */
    public final CopyOnWriteArrayList<String> pending = new CopyOnWriteArrayList<>();

    public static volatile TinyTaskManager instance;

    public TinyTaskManager() {
        this.running = false;
        this.dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        this.thread = this.getThread();
        this.handler = this.getHandler();
        // The first flush happens 30 seconds after the manager is created, and each run schedules
        // the next.
        this.handler.postDelayed(new Runnable() {
            // Writes the queued lines to the day's cache file, then runs again in 30 seconds.
            @Override
            public void run() {
                if (!pending.isEmpty()) {
                    // Removes exactly as many items from the head as were written. Lines added
                    // during the write stay queued; for example, with a batch of 3 and 2 added
                    // meanwhile, 2 remain.
                    Object[] batch = pending.toArray();
                    // The file name is the current day in yyyy-MM-dd form, so each day's lines go
                    // to their own file.
                    ACache.getDefault().append(dayFormat.format(new Date()), join("\n", Arrays.asList(batch)));
                    for (Object ignored : batch) {
                        pending.remove(0);
                    }
                }
                getHandler().postDelayed(this, 30000);
            }
        }, 30000);
    }

    /**
     * Double-checked locking; the field is volatile, so other threads see the instance only once
     * it is fully built.
     */
    public static TinyTaskManager getInstance() {
        if (instance == null) {
            synchronized (TinyTaskManager.class) {
                if (instance == null) {
                    instance = new TinyTaskManager();
                }
            }
        }
        return instance;
    }

    /**
     * Creates and starts the thread once, and later calls return the same thread.
     */
    public final HandlerThread getThread() {
        try {
            if (this.thread == null) {
                this.thread = new ShadowHandlerThread("TinyTaskManager", "\u200bcom.lanritia.logutil.TinyTaskManager");
                ShadowThread.setThreadName(this.thread, "\u200bcom.lanritia.logutil.TinyTaskManager").start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.thread;
    }

    public final Handler getHandler() {
        if (this.handler == null) {
            // getLooper waits until the started thread has its looper ready.
            this.handler = new Handler(this.getThread().getLooper());
        }
        return this.handler;
    }

    /**
     * Also adds the delimiter after the last token, so ["a","b"] gives "a\nb\n" and blocks
     * appended one after another stay on separate lines. An empty input gives "".
     */
    public static String join(@NonNull CharSequence delimiter, @NonNull Iterable<?> tokens) {
        Iterator<?> it = tokens.iterator();
        if (!it.hasNext()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        builder.append(it.next());
        while (it.hasNext()) {
            builder.append(delimiter);
            builder.append(it.next());
        }
        builder.append(delimiter);
        return builder.toString();
    }

    /**
     * Null or empty lines are never queued.
     */
    public void enqueue(String v) {
        if (!TextUtils.isEmpty(v)) {
            pending.add(v);
        }
    }

}
