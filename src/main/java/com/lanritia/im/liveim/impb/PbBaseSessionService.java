/*
 * Owns one connection attempt at a time and links the connection, the send dispatcher and the
 * reconnect manager. startConnect runs IMConnectAndLoginTask on a background thread, and the task
 * calls connection.restart. On success, onConnected resumes the dispatcher and tells the manager
 * to clear its retry state. An auth error stops sending with no relogin. Any other failure goes
 * through onConnectionLost(true), which asks the manager to schedule a relogin. The manager calls
 * back into setAddress, setReconnectEnabled and cancelRelogin while it retries.
 */
package com.lanritia.im.liveim.impb;

import android.content.BroadcastReceiver;

import com.lanritia.im.hani.AbsConnection;
import com.lanritia.im.hani.ConnectionConfiguration;
import com.lanritia.im.hani.auth.AuthorException;
import com.lanritia.im.hani.exception.AuthErrorException;
import com.lanritia.im.liveim.impb.bean.BackupIms;
import com.lanritia.im.liveim.impb.packet.LiveXMessageSendTaskDispatcher;
import com.lanritia.im.liveim.service.im.IMJStatus;
import com.lanritia.logutil.LogUtil;
import com.welvavik.core.thread.MoliveThreadUtils;
import com.welvavik.core.thread.ThreadType;

public abstract class PbBaseSessionService {
    public LiveXMessageSendTaskDispatcher dispatcher = null;

    public AbsConnection connection;

    public boolean started = false;

    public volatile boolean connecting = false;

    public PbBaseConnectionManager connectionManager = null;

    public BroadcastReceiver receiver = null;

    public BackupIms backupIms;

    public class IMConnectAndLoginTask implements Runnable {
        @Override
        public void run() {
            long start = System.currentTimeMillis();
            try {
                ConnectionConfiguration configuration = connection.getConfiguration();
                LogUtil.logConnection("IMConnectAndLoginTask#start connect in thread, "
                    + "configuration.host:" + configuration.getHost() +
                    ", " + configuration.getPort() + ", curTime: " + System.currentTimeMillis());
                // Any exception from restart skips onConnected and the IMJStatus updates below it.
                connection.restart();
                //连接ok
                onConnected();
                IMJStatus.statusDetail = configuration.getHost();
                IMJStatus.errorCode = configuration.getPort();
            } catch (Exception e) {
                LogUtil.logConnection("IMConnectAndLoginTask#connect failed: " + e);
                // An auth error ends the attempt without relogin: the manager disconnects with
                // code 3 and the dispatcher stops.
                if (e instanceof AuthErrorException || e instanceof AuthorException) {
                    connectionManager.onAuthError(e.getMessage());
                    connection.resetState();
                    dispatcher.stop();
                } else {
                    onConnectionLost(true);
                }
            } finally {
                // The flag is cleared on every outcome so the next startConnect is not blocked.
                // Here lastActiveTime holds how long the attempt took.
                connecting = false;
                IMJStatus.lastActiveTime = System.currentTimeMillis() - start;
            }
        }
    }

    public void setAddress(String host, int port) {
        ConnectionConfiguration configuration = connection.getConfiguration();
        configuration.setHost(host);
        configuration.setPort(port);
    }

    public void close() {
        dispatcher.stop();
        connectionManager.release(false);
        connection.clearHandlers();
        if (connection.getSynchronizer() != null) {
            connection.getSynchronizer().stop();
        }
        if (connection.getPacketSecurity() != null) {
            connection.getPacketSecurity().reset();
        }
    }

    public BackupIms getBackupIms() {
        return backupIms;
    }

    public PbBaseSessionService getSelf() {
        return PbBaseSessionService.this;
    }

    public boolean isConfigEnabled() {
        // Returns false when there is no connection or configuration.
        if (connection != null) {
            if (connection.getConfiguration() != null) {
                return connection.getConfiguration().isAutoReconnect();
            }
        }
        return false;
    }

    public void startConnect() {
        // Returns early while already connected or while an attempt is running. Otherwise it marks
        // connecting and runs the attempt on a High-priority thread.
        if (connection.isConnected()) {
            return;
        }
        if (connecting) {
            return;
        }
        connecting = true;
        MoliveThreadUtils.execute(ThreadType.High, new IMConnectAndLoginTask());
    }

    public void onConnected() {
        dispatcher.resumeDispatcher();
        connectionManager.onReloginSuccess();
        IMJStatus.connected = true;
        IMJStatus.serviceRunning = true;
    }

    public void cancelRelogin() {
        dispatcher.stop();
    }

    /**
     * needRelogin false only pauses sending and resets the connection. true also hands control to
     * the manager, which may schedule a relogin.
     */
    public void onConnectionLost(boolean needRelogin) {
        IMJStatus.connected = false;
        dispatcher.pauseDispatcher();
        connection.resetState();
        if (needRelogin) {
            connectionManager.waitRelogin();
        }
    }

    public void setReconnectEnabled(boolean enabled) {
        if (connection != null) {
            if (connection.getConfiguration() != null) {
                connection.getConfiguration().setAutoReconnect(enabled);
            }
        }
    }
}
