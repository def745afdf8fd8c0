/*
 * Reads length-prefixed packets from a connection's input stream on a dedicated thread.
 * startReading stops any previous reader, wraps the stream in a DataInputStream and starts a
 * ReadThread. That thread loops: it reads a 4-byte big-endian length and that many bytes, records
 * the connection's last active time, and hands the bytes to the IPacketParser to parse and
 * process. stop or a restart ends the loop through two running flags, an interrupt and a stream
 * close; any other failure ends the thread and reports error 12 to the connection.
 */
package com.lanritia.im.liveim.impb.util;

import com.didiglobal.booster.instrument.ShadowThread;
import com.lanritia.im.hani.AbsConnection;
import com.lanritia.im.hani.IPacketParser;
import com.lanritia.im.hani.debugger.Loger;
import com.lanritia.im.hani.packet.Packet;
import com.lanritia.logutil.LogUtil;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class XPbPacketReader {

    public AbsConnection connection = null;

    /**
     * the input stream being read
     */
    public InputStream stream = null;

    public ReadThread readThread = null;

    public Loger logger;

    /**
     * Reader-level flag; ReadThread keeps its own volatile copy, and the loop runs only while both
     * are true.
     */
    public boolean running;

    public IPacketParser parser = null;

    public XPbPacketReader(AbsConnection connection, IPacketParser parser) {
        this.logger = AbsConnection.getLogerFactory().createLoger("PBPacketReader");
        this.connection = connection;
        this.parser = parser;
    }

    public synchronized void startReading(InputStream in) {
        if (running) {
            release();
        }
        running = true;
        stream = new DataInputStream(in);
        readThread = new ReadThread(((DataInputStream) stream));
        ShadowThread.setThreadName(readThread, "\u200bcom.lanritia.im.liveim.impb.util.XPbPacketReader").start();
    }

    public synchronized void stop() {
        release();
    }

    /**
     * Not synchronized itself; stop and startReading call it under the reader's lock.
     */
    public void release() {
        LogUtil.logConnection("PbConnection#XPbPacketReader release");
        running = false;
        if (readThread != null) {
            readThread.setRunning(false);
            try {
                // Interrupt and close are both tried because a thread blocked in a stream read may
                // not react to the interrupt alone.
                readThread.interrupt();
            } catch (Exception ignored) {
            }
        }
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
            stream = null;
        }
    }

    public final class ReadThread extends Thread {
        public DataInputStream input;

        public volatile boolean running = true;

        public ReadThread(DataInputStream input) {
            super(ShadowThread.makeThreadName("IMReadThread", "\u200bcom.lanritia.im.liveim.impb.util.XPbPacketReader$ReadThread"));
            this.input = input;
        }

        @Override
        public void run() {
            while (running && isRunning(XPbPacketReader.this)) {
                try {


                    int packetLen = input.readInt();
                    // A prefix above 16384 throws, ending the thread through the error path below
                    // with code 12.
                    if (packetLen > 16 * 1024) {
                        throw new Exception("reader packet length is so long to read->" + packetLen);
                    }
                    logger.info("-------reader packet length : " + packetLen + "-------");
                    // A negative prefix throws at this allocation, so the zero-length skip below
                    // is reached only for a prefix of 0.
                    byte[] packets = new byte[packetLen];
                    input.readFully(packets);
                    if (packetLen <= 0) {
                        continue;
                    }
                    java.nio.ByteBuffer buffer = java.nio.ByteBuffer.wrap(packets);
                    Packet packet = getParser(XPbPacketReader.this).parse(buffer);
                    getLogger(XPbPacketReader.this).info("-------reader packet-------" + packet.toString());
                    //通知链路最后活跃时间

                    getConnection(XPbPacketReader.this).setLastActiveTime(System.currentTimeMillis());

                    // Runs after the active time is set, so a packet counts as activity even if
                    // processing then throws into the error path below.
                    getParser(XPbPacketReader.this).process(getConnection(XPbPacketReader.this), packet);

                    buffer.clear();
                } catch (Exception e) {
                    if (!running) {
                        // Released by stop or startReading; not a link failure.
                        break;
                    }
                    e.printStackTrace();
                    // Any other error ends this thread and reports code 12 to the connection. Nothing is
                    // retried here.
                    running = false;
                    getConnection(XPbPacketReader.this).handleError(12, "packetreader stoped. threadid=" + getId() + ". ", e);
                }
            }
        }

        public void setRunning(boolean running) {
            this.running = running;
        }
    }

    /**
     * These static accessors read the reader's fields on each call, so the loop sees the current
     * parser, logger and connection.
     */
    private static AbsConnection getConnection(XPbPacketReader reader) {
        return reader.connection;
    }

    private static IPacketParser getParser(XPbPacketReader reader) {
        return reader.parser;
    }

    private static Loger getLogger(XPbPacketReader reader) {
        return reader.logger;
    }

    private static boolean isRunning(XPbPacketReader reader) {
        return reader.running;
    }
}
