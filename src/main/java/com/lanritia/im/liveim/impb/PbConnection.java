/*
 * Connects to the configured host over a plain TCP socket, authenticates, and then keeps the link
 * alive. connectSocket opens the socket through createSocket, which connects on a helper thread
 * and waits at most 5 s. It then starts the packet reader and writer on the socket's streams.
 * doConnect runs the authentication and then starts the writer's keep-alive. connected is set once
 * the socket is up, and authenticated once auth has passed. isAuthenticated reports connected and
 * isConnected reports authenticated, and send and resetState rely on those two methods. resetState
 * and handleError tear everything down.
 */
package com.lanritia.im.liveim.impb;

import android.annotation.SuppressLint;

import com.didiglobal.booster.instrument.ShadowThread;
import com.lanritia.im.hani.AbsConnection;
import com.lanritia.im.hani.ConnectionConfiguration;
import com.lanritia.im.hani.IConnectionEventListener;
import com.lanritia.im.hani.auth.AuthenticationFactory;
import com.lanritia.im.hani.auth.IAuthentication;
import com.lanritia.im.hani.exception.ConnectTimeoutException;
import com.lanritia.im.hani.packet.Packet;
import com.lanritia.im.hani.util.UniqueIDentity;
import com.lanritia.im.liveim.LiveImDebugger;
import com.lanritia.im.liveim.impb.util.XPbPacketReader;
import com.lanritia.logutil.LogUtil;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import live.mobile.android.track.LiveTracker;
import live.mobile.android.track.TrackAction;
import lombok.SneakyThrows;

public class PbConnection extends AbsConnection {

    public Socket socket = null;

    public XPbPacketReader packetReader = null;

    public XPbPacketWriter packetWriter = null;

    /**
     * Set only after doConnect finishes authentication; isConnected returns this flag.
     */
    public boolean authenticated = false;

    /**
     * Set once connectSocket holds a socket; isAuthenticated returns this flag.
     */
    public boolean connected = false;

    public PbConnection(ConnectionConfiguration configuration, AuthenticationFactory factory) {
        super(configuration);
        setAuthFactory(factory);
        setPacketParser(new PbPacketParser());
    }

    @Override
    public void doConnect(String appKey, String token, String url) {
        IAuthentication authentication = getAuthFactory().createAuthentication(this);
        // The authentication is registered as interruptable under a random 5-character key before
        // it runs.
        putInterruptable(UniqueIDentity.generateRandomString(5), authentication);
        // 连接成功后，发消息去鉴权
        LogUtil.logConnection("PbConnection#authenticate,after connected");
        // If authenticate throws, keep-alive never starts and authenticated stays false.
        authentication.authenticate();
        LiveTracker.INSTANCE.reportConnection(TrackAction.SUCCESS, "im_auth", false);
        // 鉴权成功，改为长连保活
        LogUtil.logConnection("PbConnection#auth success: now sendMessage pi-po");
        packetWriter.startKeepAlive();
        authenticated = true;
    }

    @Override
    public void send(Packet packet) {
        // The checks run in this order, so a null packet on an instance that is not connected gets
        // IllegalStateException, not NullPointerException.
        if (!isAuthenticated()) {
            throw new IllegalStateException("Not connected to server.");
        }

        if (packet == null) {
            throw new NullPointerException("Packet or Writer is null.");
        }

        if (null == packetWriter) {
            throw new NullPointerException("Packet or Writer is null.");
        }

        packetWriter.enqueue(packet);

    }

    @Override
    public boolean isConnected() {
        return authenticated;
    }

    @Override
    public boolean isAuthenticated() {
        return connected;
    }

    @Override
    public void setLastActiveTime(long lastActiveTime) {
        super.setLastActiveTime(lastActiveTime);
        // packetWriter must already exist, so this works only after connectSocket has run.
        packetWriter.checkKeepAlive();
    }

    /**
     * 创建Socket，并设置5秒超时
     *
     * @param host 请求地址
     * @param port 请求端口号
     * @return Socket
     */
    @SneakyThrows
    @SuppressLint("NewThread")
    public final Socket createSocket(final String host, final int port) {
        // The one-element arrays let the helper thread hand back its socket or error. lock pairs
        // with the notify in the helper's finally block, and cancelled tells a late helper to
        // close its socket.
        final Socket[] sockets = new Socket[1];
        final Exception[] errors = new Exception[1];
        final Object lock = new Object();
        final AtomicBoolean cancelled = new AtomicBoolean(false);
        ShadowThread.setThreadName(new ShadowThread(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtil.logConnection("PbConnection#Socket线程开始连接");
                    sockets[0] = new Socket(host, port);
                    // cancelled is set by the caller after a timeout, so a socket that connects
                    // late is closed and not kept open.
                    if (cancelled.get()) {
                        sockets[0].close();
                        sockets[0] = null;
                    }
                } catch (Exception e) {
                    LogUtil.logConnection("PbConnection#Socket线程连接出错: " + e.toString());
                    errors[0] = e;
                } finally {
                    // notify runs on both success and failure, ending the caller's wait early.
                    synchronized (lock) {
                        lock.notify();
                    }
                }
            }
        }, "\u200bcom.lanritia.im.liveim.impb.PbConnection"), "\u200bcom.lanritia.im.liveim.impb.PbConnection")
            .start();
        synchronized (lock) {
            try {
                LogUtil.logConnection("PbConnection#连接线程锁等待5s");
                // Waits up to 5 s, and a notify from the worker ends the wait early; a worker that
                // finished before this point has already notified, so there is nothing to wait for.
                // If the wait ends without a socket or an error, the code below treats it as a timeout.
                if (sockets[0] == null && errors[0] == null) {
                    lock.wait(5000L);
                }
                LogUtil.logConnection("PbConnection#连接线程唤醒,5s内锁唤醒触发");

            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        LogUtil.logConnection("PbConnection#连接线程唤醒2");
        // Both failure paths notify listeners first. Lombok's SneakyThrows lets the checked
        // exception leave without a throws clause.
        if (errors[0] != null) {
            notifyDisconnected();
            throw errors[0];
        }

        // No socket and no error means the 5 s wait ran out. Setting cancelled makes a helper that
        // is still connecting close its socket.
        if (sockets[0] == null) {
            notifyDisconnected();
            cancelled.set(true);
            throw new ConnectTimeoutException(
                "[" + host + ":" + port + "]" + " connect timeout, " + "total time=\u2710");
        }
        notifyConnected();
        return sockets[0];
    }

    @Override
    public void connectSocket() throws IOException {
        // A connection already marked connected is torn down before a new socket is opened.
        if (isAuthenticated()) {
            resetState();
        }
        String host = configuration.getHost();
        int port = configuration.getPort();
        if (LiveImDebugger.INSTANCE.isImSocketInvalid()) {
            // debug模式开关
            host = "";
        }
        LogUtil.logConnection("PbConnection#connect: host: " + host + ", port: " + port);
        LiveTracker.INSTANCE.reportConnection(TrackAction.REQUEST, "request", false);
        long connectStart = System.currentTimeMillis();
        socket = createSocket(host, port);
        // A timeout of zero means reads block with no time limit.
        socket.setSoTimeout(0);
        long time = System.currentTimeMillis() - connectStart;
        LogUtil.logConnection(
            "PbConnection#connect success, " + host + ":" + port + " " + "connectUseTime: " + time
                + ", hashCode: " + socket.hashCode());
        LiveTracker.INSTANCE.reportConnection(TrackAction.SUCCESS, "im_socket", false);
        setAccount(host);
        setPort(port);
        connected = true;
        // The reader and writer are created once and reused across reconnects; each start gets the
        // new socket's streams.
        if (packetWriter == null) {
            packetWriter = new XPbPacketWriter(this, getPacketParser());
        }

        if (packetReader == null) {
            packetReader = new XPbPacketReader(this, getPacketParser());
        }
        packetReader.startReading(socket.getInputStream());
        packetWriter.start(socket.getOutputStream());

        // Reached only after both streams have started, so a failure above leaves the
        // configuration's retry state untouched.
        configuration.resetRetryState();
    }

    @Override
    public void resetState() {
        LogUtil.logConnection("PbConnection#disconnect: " + connected);
        // authenticated is cleared on every call. The rest runs only when connected is true,
        // because isAuthenticated returns connected; otherwise the method returns before
        // super.resetState.
        authenticated = false;
        if (!isAuthenticated()) {
            return;
        }
        connected = false;

        if (packetWriter != null) {
            packetWriter.close(); // XPbPacketWriter关闭
        }

        if (packetReader != null) {
            packetReader.stop();
        }

        if (socket != null) {
            // Close errors are logged and ignored, so the field is still cleared and the base
            // reset still runs.
            try {
                socket.close();
                LogUtil.logConnection("PbConnection#disconnected: " + socket.hashCode() + ", "
                    + socket.isClosed() + ", " + socket.isConnected() + ", "
                    + socket.isInputShutdown() + ", " + socket.isOutputShutdown());
            } catch (Throwable e) {
                LogUtil.logConnection("PbConnection#socket.close:" + e);
            }
        }
        socket = null;
        super.resetState();
    }

    @Override
    public void handleError(int errcode, String msg, Throwable e) {
        LogUtil.logConnection(
            "PbConnection#onError: code=" + errcode + ", msg=" + msg + ", " + e.toString());
        resetState();
        try {
            // Iterates over a copy so a listener can change the list. An exception from one
            // listener is caught outside the loop and skips the remaining listeners.
            for (IConnectionEventListener connectionListener : new ArrayList<>(getListeners())) {
                connectionListener.onError(errcode, msg, e);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
