/*
 * Routes outgoing SendTasks by type to one of four Channel threads, each draining its own
 * unbounded queue and sending over a shared AbsConnection. Callers must call init, then start
 * through resumeDispatcher or startPaused; until then putTask cancels and executes tasks at once.
 * Pausing holds channel threads after they take a task, and stop drains every queue. A task ends
 * in onFinish after a successful send and otherwise in execute.
 */
package com.lanritia.im.liveim.impb.packet;

import com.lanritia.im.hani.AbsConnection;
import com.lanritia.im.hani.debugger.LogerFactory;
import com.lanritia.im.hani.debugger.LogerFactoryImpl;
import com.lanritia.im.liveim.impb.util.ImjThreadPool;
import com.lanritia.logutil.LogUtil;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;

public class LiveXMessageSendTaskDispatcher {

    public static LogerFactory logerFactory = new LogerFactoryImpl();

    /**
     * One worker thread with its own queue; the base processTask sends tasks in queue order on
     * this thread, one at a time.
     */
    public static class Channel extends Thread {

        public BlockingQueue<SendTask> taskQueue = null;
        public AbsConnection connection = null;

        public volatile boolean running = true;
        public volatile boolean paused = false;

        public Channel(AbsConnection connection) {
            super("\u200bcom.lanritia.im.liveim.impb.packet.LiveXMessageSendTaskDispatcher$Channel");
            this.taskQueue = new LinkedBlockingQueue<SendTask>();
            this.connection = connection;
        }

        /**
         * If the caller is interrupted, the task is executed on the caller's thread instead of
         * being queued.
         */
        public void enqueue(SendTask task) {
            try {
                taskQueue.put(task);
            } catch (InterruptedException e) {
                task.execute();
            }
        }


        public void stopChannel() {
            // running is cleared before the interrupt so the loop exits once take or wait is
            // broken; resuming also clears the paused flag.
            running = false;
            interrupt();
            if (paused) {
                resumeChannel();
            }
        }

        /**
         * Synchronized because wait needs the channel's monitor; paused is checked only once, so
         * any notify, including resumeChannel's notifyAll, lets the held task proceed.
         */
        public synchronized void awaitIfPaused() throws InterruptedException {
            if (paused) {
                wait();
            }
        }

        public synchronized void resumeChannel() {
            paused = false;
            notifyAll();
        }

        public void pause() {
            paused = true;
        }

        public synchronized void startChannel(boolean paused) {
            // Set before the thread starts so the first task taken already respects the pause
            // state.
            this.paused = paused;
            super.start();

        }

        @Override @Deprecated
        synchronized public void start() {
            throw new IllegalAccessError("Please call #start(boolean)");
        }

        @Override
        public void run() {
            while (running) {
                SendTask st = null;

                try {
                    // The task is taken before the pause check, so a paused channel still removes
                    // one task and holds it.
                    st = taskQueue.take();
                    awaitIfPaused();
                    processTask(st);
                } catch (InterruptedException e) {
                    // An interrupt after take, such as stop while paused, sends the held task to
                    // execute so it is not lost; an interrupt during take leaves st null and the
                    // loop rechecks running.
                    if (st != null) {
                        st.execute();
                    }
                }
            }
        }

        public void processTask(SendTask task) {
            if (task.send(connection)) {
                task.onFinish();
            } else {
                task.execute();
            }
        }

        /**
         * Drains without blocking and executes each waiting task; stop calls this before
         * stopChannel.
         */
        public void cancelPending() {
            SendTask task = null;
            if (taskQueue != null) {
                while ((task = taskQueue.poll()) != null) {
                    task.execute();
                }
            }
        }
    }


    public volatile boolean paused = false;
    public volatile boolean started = false;
    public volatile boolean inited = false;

    public static LiveXMessageSendTaskDispatcher instance;
    public AbsConnection connection = null;

    public final void createChannels() {
        longtimeChannel = new Channel(connection);
        successionChannel = new Channel(connection);
        asyncChannel = new AysnChannel(connection);
        finesseChannel = new FinesseChannel(connection);

    }

    public LiveXMessageSendTaskDispatcher() {
        started = false;
        paused = false;
        inited = false;
    }


    public static synchronized LiveXMessageSendTaskDispatcher getInstance() {
        if (instance == null) {
            instance = new LiveXMessageSendTaskDispatcher();
        }
        return instance;
    }


    /**
     * Must run before startChannels, which otherwise throws IllegalStateException; startChannels
     * replaces the channels built here before any thread starts.
     */
    public void init(AbsConnection connection) {
        this.connection = connection;
        createChannels();
        inited = true;
    }


    public boolean isStarted() {
        return started;
    }

    synchronized public void pauseDispatcher() {
        if (paused || !started) {
            LogUtil.log("LiveXMessageSendTaskDispatcher#pauseDispatcher: " + paused + ", " + started);
            return;
        }

        paused = true;

        // FinesseChannel overrides awaitIfPaused, so it keeps sending while the other three hold.
        longtimeChannel.pause();
        asyncChannel.pause();
        successionChannel.pause();
        finesseChannel.pause();
    }

    synchronized public void resumeDispatcher() {
        LogUtil.log("LiveXMessageSendTaskDispatcher#resumeDiapather: " + started);
        // Cleared first so that a first start here launches the channels unpaused; later calls
        // wake each channel instead.
        paused = false;
        if (!started) {
            startChannels();
        } else {
            longtimeChannel.resumeChannel();
            asyncChannel.resumeChannel();
            successionChannel.resumeChannel();
            finesseChannel.resumeChannel();
        }
    }

    /**
     * Reached from resumeDispatcher and startPaused, which hold the dispatcher lock. A restart
     * stops the old channels first, executing their queued tasks, then starts four new threads
     * with the current paused value.
     */
    public final void startChannels() {
        LogUtil.log("LiveXMessageSendTaskDispatcher#startChannels: " + inited + ", " + started);
        if (!inited) {
            throw new IllegalStateException("dispather not inited。@see #initIMJConnection(PbConnection)");
        }

        if (started) {
            stop();
        }

        this.createChannels();

        longtimeChannel.startChannel(paused);
        successionChannel.startChannel(paused);
        asyncChannel.startChannel(paused);
        finesseChannel.startChannel(paused);
        started = true;

    }

    synchronized public void startPaused() {
        // Each thread then takes at most one task and waits until resumeDispatcher.
        paused = true;
        startChannels();
    }

    public Channel longtimeChannel = null;
    public Channel successionChannel = null;
    public Channel asyncChannel = null;
    public Channel finesseChannel = null;

    synchronized public void stop() {
        // A null channel means init never ran, so there is nothing to stop.
        if (longtimeChannel == null) {
            return ;
        }

        LogUtil.log("LiveXMessageSendTaskDispatcher#stopDispatcher");
        started = false;
        paused = false;

        // Each queue is drained before its thread stops, so pending tasks reach execute instead of
        // staying queued.
        longtimeChannel.cancelPending();
        longtimeChannel.stopChannel();

        asyncChannel.cancelPending();
        asyncChannel.stopChannel();

        successionChannel.cancelPending();
        successionChannel.stopChannel();

        finesseChannel.cancelPending();
        finesseChannel.stopChannel();
    }


    synchronized public void putTask(SendTask task) {
        // Outside the started state, the task is marked cancelled and then executed immediately
        // rather than queued.
        if (!started) {
            LogUtil.log("LiveXMessageSendTaskDispatcher#put: Dispatcher not started" + started);
            task.cancel();
            task.execute();
            return;
        }
        dispatchTask(task);

    }

    public final void dispatchTask(SendTask task) {
        if (!inited) {
            LogUtil.log("dispather not inited");
            task.execute();
            return;
        }

        // Example: a Succession task goes to successionChannel; a type without a case is executed
        // at once.
        switch (task.type) {
            case AsyncExpress:
                asyncChannel.enqueue(task);
                break;
            case Succession:
                successionChannel.enqueue(task);
                break;
            case SuccessionLongtime:
                longtimeChannel.enqueue(task);
                break;
            case FinesseExpress:
                finesseChannel.enqueue(task);
                break;
            default:
                LogUtil.log("tasktype not support");
                task.execute();
                break;
        }
    }


    /**
     * Keeps the single taking thread and its pause handling, but each send runs on a pool, so
     * tasks on this channel can be sent concurrently and finish out of order.
     */
    public static class AysnChannel extends Channel {

        public ThreadPoolExecutor executor = null;
        public AbsConnection asyncConnection = null;

        public AysnChannel(AbsConnection connection) {
            super(connection);
            executor = new ImjThreadPool(5, 5);
            this.asyncConnection = connection;
        }

        @Override
        public void processTask(final SendTask task) {
            executor.execute(
                    new Runnable() {

                        @Override
                        public void run() {
                            if (task.send(asyncConnection)) {
                                task.onFinish();
                            } else {
                                task.execute();
                            }
                        }
                    });
        }
    }

    public static class FinesseChannel extends AysnChannel {

        public AbsConnection finesseConnection;

        public FinesseChannel(AbsConnection connection) {
            super(connection);
            this.finesseConnection = connection;
        }

        @Override
        public void processTask(SendTask task) {
            // Checked on the channel thread when the task is taken; an unauthenticated task is
            // executed at once rather than held for later.
            if (finesseConnection.isAuthenticated()) {
                super.processTask(task);
            } else {
                task.execute();
            }
        }

        // Never waits, even while paused
        @Override
        public void awaitIfPaused() {
        }
    }
}
