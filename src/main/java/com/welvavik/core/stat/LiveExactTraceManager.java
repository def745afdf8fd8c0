/*
 * Buffers trace records in a queue, writes them to the stat file on a background looper, and
 * packages the file into a gzip archive when upload conditions hold. A timer on the handler thread
 * calls flushPending, which drains the queue and appends the records. If shouldUpload agrees, it
 * runs processStatFile to export and compress the file, look for an archive and store the attempt
 * time in preferences. While started, a countdown on the handler forces such an upload every
 * delayMillis; stop removes it. The constructor processes any stat file left from before and
 * starts the thread.
 */
package com.welvavik.core.stat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;
import com.welvavik.core.app.AppContext;
import com.welvavik.core.util.stat.StatConfig;
import com.welvavik.core.util.utilcode.updatetimer.UpdateTimerHelper;
import com.live.honey.util.ContactsUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import live.mobile.android.track.LogLevel;
import live.mobile.android.track.TrackType;
import live.mobile.android.track.Tracker;

/**
 * 直播精确打点
 *
 * 直播精确追踪内部实现类
 */
public class LiveExactTraceManager<T> implements IExactTraceManager<T> {

    //本地文件上传的时间
    public final String uploadTimeKey = "new_molive_log_upload_time";
    //本地文件打点上传的数量
    public final String uploadLimitKey = "new_molive_log_upload_limit_count";
    //打点数据上传的最大阀值
    public int uploadLimitCount = 50;

    public int minIntervalSec = 30;

    //默认的间隔检测间隔
    public int timerPeriod = 10 * 1000;

    //每次上传最小时间间隔
    public long minUploadInterval = 1000;

    //50秒检查一次，是否有需要上传的数据。
    public long delayMillis = 50 * 1000;

    public int retryCount = 0;

    //文件大小上限 5M
    public long maxFileSize = 5 * 1024 * 1024;

    //是否强制上传
    public volatile boolean forceUpload = false;

    //是否正在上传
    public volatile boolean uploading = false;

    /**
     * Set once scanForGzFile finds an archive; while it is set, later scans return before logging.
     */
    public AtomicBoolean uploadRunning = new AtomicBoolean(false);

    //待处理队列
    public final ConcurrentLinkedQueue<T> pendingQueue = new ConcurrentLinkedQueue<>();

    /**
     * Stores the last upload attempt time under uploadTimeKey; shouldUpload measures its spacing
     * from that value.
     */
    public SharedPreferences prefs;

    //已写入数据条数
    public AtomicLong writtenCount = new AtomicLong(0);

    public AtomicLong sinceLastCheck = new AtomicLong(0);

    //-----待处理的数量------:
    public AtomicInteger pendingCount = new AtomicInteger(0);

    //以上传的数量
    public volatile int uploadedCount = 0;

    public volatile int tickCount = 0;

    /**
     * Owns the single stat file: each flush appends to it, and processStatFile exports it and then
     * closes it.
     */
    public final ExactTraceFileSyncHelper fileHelper;

    /**
     * Built with timerPeriod and the handler thread's looper; its update callback runs
     * flushPending.
     */
    public UpdateTimerHelper updateTimer;

    /**
     * Non-null only while a countdown is scheduled. stop clears it, and scheduleCountDown creates
     * it again.
     */
    public Handler handler;

    public HandlerThread handlerThread;

    /**
     * Order matters: prefs and fileHelper must exist before processStatFile, which reads both. The
     * thread starts last, so a leftover file is processed on the caller's thread.
     */
    public LiveExactTraceManager() {
        prefs = AppContext.getContext().getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
        fileHelper = new ExactTraceFileSyncHelper<>(getStatFile());
        //处理未上传成功的stat文件。
        processStatFile();
        startHandlerThread();
    }

    /**
     * A fixed name in the stat directory, so records left by an earlier run are found again.
     */
    public File getStatFile() {
        return new File(StatConfig.getStatDir(), "molive_log_file_new");
    }

    /**
     * Removes every pending countdown and drops the handler so a later start can schedule again.
     * The timer and the thread keep running.
     */
    @Override
    public synchronized void stop() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    public String getPrefsName() {
        return "moexactlivelog";
    }

    public File getLogDir() {
        return StatConfig.getStatDir();
    }

    /**
     * Schedules only when no countdown handler exists, so repeated starts do not stack countdowns.
     */
    @Override
    public void start() {
        if (handler == null) {
            scheduleCountDown();
        }
    }

    /**
     * 启动倒计时
     */
    public final synchronized void scheduleCountDown() {
        // Needs a live handler thread with a looper and no existing handler; the first run comes
        // delayMillis (50 s) later.
        if (handlerThread != null && handlerThread.getLooper() != null && handler == null) {
            handler = new Handler(handlerThread.getLooper());
            handler.postDelayed(countDownRunnable, delayMillis);
        }
    }

    /**
     * 倒计时任务
     */
    public Runnable countDownRunnable = new Runnable() {
        // Each countdown forces the next flush to upload. It makes sure the thread and timer
        // exist, asks the timer to fire at once, then reposts itself delayMillis later if the
        // handler is still set.
        @Override
        public void run() {
            Tracker.INSTANCE
                    .getTracker(TrackType.CORE)
                    .tag("LiveExactTraceManager")
                    .log(LogLevel.DEBUG, "countDownRunnable ===== : ");
            forceUpload = true;
            // Not startTimers: its scheduleCountDown would start a new countdown after stop().
            startHandlerThread();
            createTimer();
            if (updateTimer != null) {
                updateTimer.notifyTimerImmediately();
            }
            resetCountDown();
        }
    };

    /**
     * 启动子线程
     */
    public final void startHandlerThread() {
        // Started at most once, and stop never quits it, so later timers reuse the same looper.
        if (handlerThread != null) {
            return;
        }
        handlerThread = new ShadowHandlerThread("live-buz-trace-log",
                "\u200bcom.xyao.core.stat.LiveExactTraceManager");
        ShadowThread.setThreadName(handlerThread, "\u200bcom.xyao.core.stat.LiveExactTraceManager").start();
    }

    @Override
    public void trigger() {
        notifyUploadTimer();
    }

    /**
     * 启动定时器上传文件
     */
    public final void startTimers() {
        startHandlerThread();
        createTimer();
        scheduleCountDown();
    }

    public final void createTimer() {
        // getLooper waits for a freshly started thread to prepare its looper and returns null only
        // if that thread is not alive. An existing timer is kept, so only one is created.
        if (handlerThread.getLooper() == null || updateTimer != null) {
            return;
        }
        updateTimer =
                new UpdateTimerHelper(timerPeriod, handlerThread.getLooper()) {
                    @Override
                    public void handleUpdate() {
                        // 定时检查是否可以上传文件
                        flushPending();
                    }
                };
    }

    /**
     * A forced or in-progress upload always passes. Otherwise nothing written means no upload, and
     * any non-empty batch passes while ContactsUtils reports enabled. Failing those, the last
     * attempt must be over minUploadInterval (1 s) ago, and either over 60 s ago or the count must
     * be above uploadLimitCount (50). With no stored time the offset is huge, so the first
     * non-empty check passes. Example: 51 records 5 s after the last attempt upload, while 20
     * records 5 s after do not.
     */
    public final boolean shouldUpload(long writtenCount) {
        if (forceUpload) {
            return true;
        }
        if (uploading) {
            return true;
        }
        if (writtenCount <= 0) {
            return false;
        }
        if (ContactsUtils.INSTANCE.isEnabled()) {
            return true;
        }
        long lastTime = prefs.getLong(uploadTimeKey, 0);
        long timeTrackoffset = Math.abs((System.currentTimeMillis() - lastTime));
        //至少要1s间隔才执行上传，否则可能会出现上传太多的情况
        return (timeTrackoffset > 60 * 1000 || writtenCount > uploadLimitCount)
                && timeTrackoffset > minUploadInterval;
    }

    /**
     * 通知上行行为
     */
    public final void notifyUploadTimer() {
        // Sets up the thread, timer and countdown as needed, then asks the timer to fire, so a
        // trigger after stop also restarts the countdown.
        startTimers();
        if (updateTimer != null) {
            updateTimer.notifyTimer();
        }
    }

    /**
     * 完成打点操作
     *
     * @param success 是否成功
     */
    @SuppressLint("ApplySharedPref")
    public final void finishUpload(boolean success) {
        // The attempt time is stored even on failure, so shouldUpload's spacing also counts from
        // failed attempts; commit writes synchronously. Only success deletes the stat file. A
        // failure keeps the file and its records for the next export, although writtenCount
        // restarts at zero either way.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(uploadTimeKey, System.currentTimeMillis());
        uploading = false;
        forceUpload = false;
        editor.commit();
        if (success) {
            uploadedCount = 0;
        }
        try {
            fileHelper.close(success);
        } catch (IOException e) {
        }
        writtenCount.set(0);
    }

    /**
     * 重置倒计时
     */
    public final synchronized void resetCountDown() {
        // Clears everything queued on the handler, including this runnable, and posts one new
        // countdown, so at most one is pending. Once stop has nulled the handler, nothing is
        // reposted and the chain ends.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(countDownRunnable, delayMillis);
        }
    }

    /**
     * 处理追踪log文件
     *
     * <br/>
     * 1.将现存的stat写入文件转换为json，新建一个json文件<br/>
     * 2.将json文件进行gzip压缩<br/>
     * 3.查找gz文件<br/>
     * 4.记录本次时间，成功时删除stat文件<br/>
     */
    public final void processStatFile() {
        // An export failure closes the writer without deleting the stat file. A null result,
        // meaning no writer or no content, takes the success path and deletes the stat file.
        File result = null;
        try {
            result = fileHelper.exportAsJsonArray();
        } catch (IOException e) {
            finishUpload(false);
            return;
        }
        boolean gzipped = false;
        if (result != null && result.exists()) {
            // A JSON copy larger than maxFileSize (5 MiB) is given up: the stat file is deleted
            // without compressing.
            if (result.length() > maxFileSize) {
                finishUpload(true);
                return;
            }
            File gzFile = fileHelper.gzipFile(result);
            // gzipFile returns a File even when it fails, so isFile decides success here, and that
            // decides whether finishUpload deletes the stat file.
            gzipped = gzFile != null && gzFile.isFile();
            Tracker.INSTANCE.getTracker(TrackType.CORE)
                    .tag("LiveExactTraceManager")
                    .log(LogLevel.DEBUG, "gzip success:" + gzipped + "success num:" + uploadedCount);
            scanForGzFile();
            finishUpload(gzipped);
        } else {
            finishUpload(true);
        }
    }

    /**
     * Picks the first regular file in the stat directory whose name ends in gz, in whatever order
     * listFiles returns. Only when one exists and no upload is marked running does it set
     * uploadRunning and log the path.
     */
    public final void scanForGzFile() {
        File folder = getLogDir();
        if (!folder.isDirectory()) {
            return;
        }
        File[] files = folder.listFiles();
        if (files == null || files.length == 0) {
            return;
        }
        File gzFile = null;
        for (File file : files) {
            if (file != null
                    && file.isFile()
                    && !TextUtils.isEmpty(file.getName())
                    && file.getName().endsWith("gz")) {
                gzFile = file;
                break;
            }
        }
        if (gzFile == null || uploadRunning.get()) {
            return;
        }
        uploadRunning.set(true);
        Tracker.INSTANCE.getTracker(TrackType.CORE)
                .tag("LiveExactTraceManager")
                .log(LogLevel.DEBUG, "goto upload ing---:" + gzFile.getAbsolutePath());
    }

    /**
     * Drains everything queued so far into one batch; uploadedCount and pendingCount grow by one
     * for each drained record.
     */
    public final void flushPending() {
        List<T> stats = new ArrayList<>();
        T temp = pendingQueue.poll();
        while (temp != null) {
            stats.add(temp);
            temp = pendingQueue.poll();
            uploadedCount++;
            pendingCount.set(pendingCount.get() + 1);
        }
        sinceLastCheck.set(0);
        writeStatRecords(stats);
        // writtenCount accumulates across flushes until finishUpload resets it. Example: 3 new
        // records after 49 earlier give 52, above 50, so the file is processed once 1 s has passed
        // since the last attempt. When the countdown has set forceUpload, even an empty batch is
        // processed.
        if (shouldUpload(writtenCount.get())) {
            Tracker.INSTANCE.getTracker(TrackType.CORE)
                    .tag("LiveExactTraceManager")
                    .log(LogLevel.DEBUG, "curr writeStatAndTrayUpload:" + pendingCount.get());
            pendingCount.set(0);
            processStatFile();
        }
    }

    /*****************************************************************************************************************
     *
     * 将直播埋点数据写入文件中
     *
     * @param stats
     *
     ****************************************************************************************************************/

    public final void writeStatRecords(List<T> stats) {
        // The count rises before writing, so records skipped as null or empty, or lost to a write
        // failure, still count toward the upload threshold.
        writtenCount.set(writtenCount.get() + stats.size());
        fileHelper.writeRecords(stats);
    }
}
