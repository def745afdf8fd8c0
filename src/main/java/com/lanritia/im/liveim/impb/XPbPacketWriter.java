/*
 * Writes packets to an output stream on a dedicated writer thread, which takes them one at a time
 * from a blocking queue, and can run a heartbeat loop on a second thread. start wraps the stream
 * in a buffer, clears the queue and launches a fresh WriteThread. enqueue adds packets, and the
 * thread writes and flushes each non-empty body in queue order. release clears the queue, posts a
 * QuitListPacket to wake and end the writer, interrupts it, closes the stream and stops the
 * keep-alive task. The keep-alive task feeds freshly created packets into the same queue, and
 * write failures and ping/pong timeouts are reported through the connection's handleError.
 */
package com.lanritia.im.liveim.impb;

import com.lanritia.im.hani.AbsConnection;
import com.lanritia.im.hani.IMessageHandler;
import com.lanritia.im.hani.IPacketParser;
import com.lanritia.im.hani.debugger.Loger;
import com.lanritia.im.hani.packet.Packet;
import com.lanritia.im.hani.packet.QuitListPacket;
import com.lanritia.im.liveim.LiveImDebugger;
import com.lanritia.logutil.LogUtil;

import java.io.BufferedOutputStream;
import java.io.OutputStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeoutException;

public class XPbPacketWriter {

    private IPacketParser packetParser;
    private AbsConnection connection = null;
    /**
     * With no capacity given, the queue is bounded only by Integer.MAX_VALUE, so put in enqueue
     * does not wait for space in practice; callers, the keep-alive thread and the writer thread
     * all share it.
     */
    private final BlockingQueue<Packet> packetQueue;
    private WriteThread writeThread = null;
    /**
     * Writer-wide flag that both worker loops test through isRunning on every pass; start sets it
     * and release clears it.
     */
    private boolean running;
    private XKeepAliveTask keepAliveTask = null;
    private OutputStream outputStream = null;
    private Loger logger = AbsConnection.getLogerFactory().createLoger("PBPacketWriter");
    public XPbPacketWriter(AbsConnection connection, IPacketParser packetParser) {
        this.connection = connection;
        this.packetParser = packetParser;
        this.packetQueue = new LinkedBlockingQueue<Packet>();
    }

    public synchronized boolean isRunning() {
        return this.running;
    }

    /**
     * Tears down the write thread, stream and keep-alive task. start calls this when already
     * running, so a restart first stops the previous thread.
     */
    public void release() {

        LogUtil.logConnection("PbConnection#XPbPacketWriter release");
        // Cleared first so both loops stop at their next isRunning check.
        this.running = false;

        try {
            // Pending packets are dropped and the quit packet is put behind nothing, so a writer
            // blocked in take wakes on it and returns instead of writing stale data.
            this.packetQueue.clear();
            this.packetQueue.put(new QuitListPacket());
        } catch (InterruptedException ignored) {
        }

        if (this.writeThread != null) {
            // Clearing the thread's own flag makes its catch block return quietly if the interrupt
            // or the closed stream makes a write fail, instead of reporting an error.
            this.writeThread.running = false;
            try {
                this.writeThread.interrupt();
            } catch (Exception ignored) {
            }
            // Once this is null, the old thread's finally block skips clearing the queue, so
            // packets queued for a later start are not lost to it.
            this.writeThread = null;
        }
        if (this.outputStream != null) {

            try {
                this.outputStream.close();
            } catch (Exception ignored) {
            }
            this.outputStream = null;
        }
        if (this.keepAliveTask != null) {
            this.keepAliveTask.stop();
            this.keepAliveTask = null;
        }
    }

    public synchronized void close() {

        release();
    }

    public synchronized void startKeepAlive() {
        this.logger.info("start keepAliver");
        // The previous task is stopped so two ping loops do not run at once; its thread exits at
        // its next flag check.
        if (this.keepAliveTask != null) {
            this.keepAliveTask.stop();
        }
        // keep-alive is only started when a positive interval is configured
        if (this.connection.getConfiguration().getHeartbeatInterval() > 0) {
            this.keepAliveTask = new XKeepAliveTask(
                    this.connection.getConfiguration().getHeartbeatInterval(),
                    this.connection.getConfiguration().getMaxPacketSize());
            this.logger.info("init KeepAliveTask");
            // Registers the task as the handler for "PONG" replies, so those replies reach its
            // handle method.
            this.connection.addReplyHandler("PONG", this.keepAliveTask);
            Thread pingPongThread = new Thread(this.keepAliveTask, "PingPong");
            pingPongThread.start();
        }
    }

    public void checkKeepAlive() {
        if (this.keepAliveTask != null) {
            this.keepAliveTask.checkTimeout();
        }
    }

    /**
     * Calling start while already running stops the old writer first, so at most one WriteThread
     * is current.
     */
    public synchronized void start(OutputStream output) {

        if (this.running) {
            release();
        }

        this.running = true;
        // Also removes the QuitListPacket that release left behind; without this the new thread
        // would take it and exit at once.
        this.packetQueue.clear();
        // Writes go through a buffer, which is why the writer flushes after every packet.
        this.outputStream = new BufferedOutputStream(output);
        this.writeThread = new WriteThread("IMWriteThread");
        this.writeThread.start();
    }

    /**
     * Packets are accepted even when not running; any queued before start are discarded by start's
     * clear. If put is interrupted, the error is logged and the packet is dropped.
     */
    public void enqueue(Packet pkt) {
        try {
            this.packetQueue.put(pkt);
        } catch (InterruptedException e) {
            this.logger.error(e);
        }
    }

    public final class WriteThread extends Thread {
        /**
         * Per-thread flag, separate from the writer's shared one, so a thread stopped by release
         * can be told apart from its replacement.
         */
        private volatile boolean running = true;
        private Loger logger = AbsConnection.getLogerFactory().createLoger("PBPacketWriter-" + getId());
        public WriteThread(String name) {
            super(name);
        }
        @Override
        public final void run() {

            try {
                while (this.running && isRunning()) {
                    try {
                        Packet pkt = packetQueue.take();
                        // Re-checked after take because take can return after release; the quit
                        // packet or any packet taken once stopped ends the thread without writing.
                        if (!isRunning() || !this.running
                                || (pkt instanceof QuitListPacket)) {
                            return;
                        }
                        byte[] body = pkt.getBody();
                        // Null or zero-length bodies are skipped; nothing is written for them.
                        if (body != null && body.length > 0) {
                            this.logger.debug("Writer" + pkt.toString() + "--------- data length" + body.length);
                            outputStream.write(body);
                            outputStream.flush();
                        }
                    } catch (Exception e) {
                        // A thread already stopped by release() leaves the stream and error
                        // reporting to the writer's current state.
                        if (!this.running) {
                            return;
                        }
                        e.printStackTrace();
                        // Inside WriteThread this name means the thread's own flag, so only this
                        // loop ends; the writer's isRunning stays true until the connection reacts
                        // to the error.
                        running = false;
                        // If close throws, the outer handler catches that exception and reports it
                        // with the same code.
                        outputStream.close();
                        if (connection != null) {
                            connection.handleError(12, "packetwriter stoped. thread id="
                                    + getId() + ". ", e);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                this.running = false;

                if (connection != null)
                    connection.handleError(12, "packetwriter stoped. thread id="
                            + getId() + ". ", e);
            } finally {
                // Packets still queued are dropped unless this thread is no longer the current one.
                if (writeThread == this) {
                    packetQueue.clear();
                }
            }
        }
    }

    /**
     * Runs on the "PingPong" thread: each pass rereads the interval, updates the ping counter,
     * enqueues a new packet and sleeps.
     */
    public class XKeepAliveTask implements Runnable, IMessageHandler {
        private int interval;
        private PingPongCounter pingPongCounter;
        private Packet keepAlivePacket;
        private boolean running = true;
        /**
         * Holds "-1" until the first ping is enqueued.
         */
        private String lastPacketId = "-1";

        public XKeepAliveTask(int interval, int timeOut) {
            this.interval = interval;
            XPbPacketWriter.this.connection.setLastActiveTime(System
                    .currentTimeMillis());
            this.keepAlivePacket = packetParser.createPacket();
            // The second argument is multiplied by 1000 first, e.g. 30 becomes 30000.
            this.pingPongCounter = new PingPongCounter(timeOut * 1000);
            logger.info("init keepAlivePacket" + this.interval + ":timeOut" + timeOut);
        }

        public void stop() {
            this.running = false;
            this.pingPongCounter.reset();
        }

        /**
         * A counter timeout becomes a handleError call with code 14 and a TimeoutException;
         * nothing is thrown to the caller.
         */
        public void checkTimeout() {
            try {
                this.pingPongCounter.checkTimeout();
            } catch (PingPongCounter.TimeOutException e) {
                XPbPacketWriter.this.connection.handleError(14, "pong timeout, pp="
                        + this.pingPongCounter, new TimeoutException("pi po timeout"));
            }

        }

        @Override
        public boolean handle(Packet pkt) {
            String id = pkt.getId();

            logger.info("----------keepAlivePacket--------pong--------- + id" + id);

            return true;
        }

        @Override
        public void run() {
            while ((running) && (XPbPacketWriter.this.isRunning()) && (this.running)) {
                // Reread on every pass, so a configuration change takes effect from the next
                // cycle.
                this.interval = XPbPacketWriter.this.connection
                        .getConfiguration().getHeartbeatInterval();
                logger.info("----------keepAlivePacket--------run----interval" + this.interval);
                // A non-positive interval disables keep-alive, as in startKeepAlive.
                if (this.interval <= 0) {
                    break;
                }

                try {
                    // A TimeOutException here is reported, but the loop carries on and still
                    // enqueues the ping.
                    this.pingPongCounter.sendPing();
                } catch (PingPongCounter.TimeOutException e) {
                    XPbPacketWriter.this.connection.handleError(14, "ping timeout, pp="
                            + this.pingPongCounter, new TimeoutException("pi po timeout"));
                }

                // While the debugger's pulse-lost flag is set, the counter still runs but no
                // packet is enqueued.
                if (!LiveImDebugger.INSTANCE.isImPulseLost()) {
                    this.keepAlivePacket = XPbPacketWriter.this.packetParser
                            .createPacket();
                    this.lastPacketId = this.keepAlivePacket.getId();
                    logger.info("----------keepAlivePacket--------ping----id" + this.lastPacketId);
                    XPbPacketWriter.this.enqueue(this.keepAlivePacket);
                }
                try {
                    // Interval is multiplied by 1000, e.g. 5 gives 5000; an interrupt only prints
                    // a trace, and the flags decide whether the loop continues.
                    Thread.sleep(this.interval * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
