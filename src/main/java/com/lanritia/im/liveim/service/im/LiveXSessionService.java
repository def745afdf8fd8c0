/*
 * Owns the lifecycle of one IM connection: building it, wiring the send dispatcher, connection
 * manager and reply handlers onto it, reacting when it is lost, and tearing it all down.
 * startSession calls connect, which loads the backup servers and runs createConnection. restart
 * either rebuilds from the saved backup servers or reattaches to the existing connection.
 * releaseResources stops and closes the shared connection, dispatcher, manager and handlers, and
 * IMJStatus mirrors the link state.
 */
package com.lanritia.im.liveim.service.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.lanritia.im.hani.AbsConnection;
import com.lanritia.im.hani.ConnectionConfiguration;
import com.lanritia.im.hani.debugger.LogerFactoryImpl;
import com.lanritia.im.hani.sync.SyncPropertiesFactory;
import com.lanritia.im.liveim.IMKit;
import com.lanritia.im.liveim.impb.PbBaseConnectionManager;
import com.lanritia.im.liveim.impb.PbBaseSessionService;
import com.lanritia.im.liveim.impb.PbConnection;
import com.lanritia.im.liveim.impb.bean.BackupIms;
import com.lanritia.im.liveim.impb.bean.ProtocolType;
import com.lanritia.im.liveim.impb.packet.LiveXMessageSendTaskDispatcher;
import com.lanritia.im.liveim.impb.packethandler.ICloseableMessageHandler;
import com.lanritia.logutil.LogUtil;

import java.io.IOException;

public class LiveXSessionService extends PbBaseSessionService {

    /**
     * Set on connect and cleared only on a loss that cannot be resumed, unlike
     * IMJStatus.connected, which every loss clears.
     */
    public boolean connected;

    public ICloseableMessageHandler downMessageHandler;

    public ICloseableMessageHandler kickHandler;

    public ICloseableMessageHandler reconnectHandler;

    public ICloseableMessageHandler linkDownMessageHandler;


    @Override
    public void onConnected() {
        super.onConnected();
        connected = true;
        LogUtil.logConnection("Service#onConnectSuccess,include login: curTime: " + System.currentTimeMillis());
    }

    @Override
    public void onConnectionLost(boolean isResume) {
        LogUtil.logConnection("LiveXSessionService#onDisconnected: " + isResume);
        IMJStatus.connected = false;
        // Every loss pauses sending and resets the connection state. A resumable loss then waits
        // for relogin through the manager, while any other loss only clears the local flag.
        dispatcher.pauseDispatcher();
        connection.resetState();
        if (isResume) {
            connectionManager.waitRelogin();
        } else {
            connected = false;
        }
    }


    public final BackupIms createBackupIms() {
        BackupIms backupIms = new BackupIms();
        backupIms.loadFromBackups(IMKit.getInstance().getConfig().getBackupServers());
        return backupIms;
    }

    public final void initConnectionManager() {
        // The shared dispatcher is rebound to the current connection on every call, but a manager
        // is built and attached only when none exists. After createConnection, this call therefore
        // only rebinds the dispatcher.
        dispatcher = LiveXMessageSendTaskDispatcher.getInstance();
        dispatcher.init(connection);
        if (connectionManager == null) {
            LiveXConnectionManager aConnectionManager = new LiveXConnectionManager(getSelf(),
                    backupIms == null ? null : backupIms.getServers(), IMKit.getInstance().getHeartbeatInterval());
            connectionManager = aConnectionManager;
            connection.addListener(aConnectionManager);
        }
    }

    public AbsConnection connect() {
        // The freshly loaded backup servers are stored in the field before the connection is
        // built, so restart can reuse them later.
        return createConnection(backupIms = createBackupIms());
    }

    public AbsConnection createConnection(BackupIms backupIms) {
        AbsConnection.setLogerFactory(new LogerFactoryImpl());
        ConnectionConfiguration connectionConfig = new ConnectionConfiguration();
        // Fixed connection settings. Host and port come from the IMKit config, and the factory
        // from that config also builds the manager and handlers below.
        connectionConfig.setServerUrl("android");
        connectionConfig.setHeartbeatInterval(30);
        connectionConfig.setMaxPacketSize(20);
        connectionConfig.setSecure(false);
        this.backupIms = backupIms;
        connectionConfig.setHost(IMKit.getInstance().getConfig().getHost());
        connectionConfig.setPort(IMKit.getInstance().getConfig().getPort());
        PbConnection connection = new PbConnection(connectionConfig, IMKit.getInstance().getConfig().getFactory());
        connection.setSyncPropertiesFactory(new SyncPropertiesFactory());
        this.connection = connection;
        this.dispatcher = LiveXMessageSendTaskDispatcher.getInstance();
        this.dispatcher.init(this.connection);
        // The dispatcher is bound to this new connection in the paused state before any listener
        // or handler is added.
        this.dispatcher.startPaused();
        connectionManager = createConnectionManager();
        connection.addListener(connectionManager);
        downMessageHandler = createDownHandler(connection);
        kickHandler = createKickHandler(connection);
        reconnectHandler = createReconnectHandler(connection);
        // Each handler is keyed by the type name that ProtocolType gives for its numeric code.
        connection.addReplyHandler(ProtocolType.typeName(6), downMessageHandler);
        connection.addReplyHandler(ProtocolType.typeName(8), kickHandler);
        connection.addReplyHandler(ProtocolType.typeName(9), reconnectHandler);

        // The link-down handler is created and registered only when the config holds a non-empty
        // token. Otherwise the field keeps its earlier value, and releaseResources skips it when
        // it is null.
        if (!TextUtils.isEmpty(IMKit.getInstance().getConfig().getToken())) {
            linkDownMessageHandler = createLinkDownHandler(connection);
            connection.addReplyHandler(ProtocolType.typeName(12), linkDownMessageHandler);
        }
        return connection;
    }


    public PbBaseConnectionManager createConnectionManager() {
        return IMKit.getInstance().getConfig().getFactory().createConnectionManager(this);
    }

    public ICloseableMessageHandler createLinkDownHandler(AbsConnection connection) {
        return IMKit.getInstance().getConfig().getFactory().createSessionHandler(connection);
    }

    public ICloseableMessageHandler createDownHandler(AbsConnection connection) {
        return IMKit.getInstance().getConfig().getFactory().createMessageHandler(connection);
    }

    public ICloseableMessageHandler createKickHandler(AbsConnection connection) {
        return IMKit.getInstance().getConfig().getFactory().createPacketHandler(connection);
    }

    public ICloseableMessageHandler createReconnectHandler(AbsConnection connection) {
        return IMKit.getInstance().getConfig().getFactory().createAckHandler(connection);
    }

    /**
     * 对局部广播注册
     */
    public void registerRestartReceiver() {
        // Each call builds a new receiver that restarts the session when the restart action
        // arrives.
        receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                LogUtil.logConnection("IM重连");

                LiveXSessionService.this.restart();
            }

        };
        IntentFilter filter = new IntentFilter(
                "com.imhoney.im.action.honeyapp.im.restartxmpp");
        filter.setPriority(500);
        try {
            // The receiver is registered as not exported, so other apps cannot deliver the action.
            // A registration failure is only printed, and startService still starts the session.
            ContextCompat.registerReceiver(IMKit.getInstance().getContext(), receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void shutdown() {
        releaseResources();
        LogUtil.logConnection("Service#onDestory");
    }

    public void startSession() {
        LogUtil.logConnection("Service#onStart");
        // When connect yields no connection, resources are released instead of starting a
        // connection.
        if (connect() == null) {
            shutdown();
            return;
        }
        startConnect();
    }

    public final void releaseResources() {
        // Teardown runs in this order: stop the dispatcher, release the manager, detach it and
        // reset the connection, then close the handlers, clear the status flags and unregister the
        // receiver.
        if (dispatcher != null) {
            dispatcher.stop();
        }
        if (connectionManager != null) {
            connectionManager.release(true);
        }
        if (connection != null) {
            connection.removeListener(connectionManager);
            connection.resetState();
        }
        // All four closes share one try block, so an IOException from one close skips the closes
        // after it and is only logged.
        try {
            if (kickHandler != null) {
                kickHandler.close();
            }
            if (reconnectHandler != null) {
                reconnectHandler.close();
            }
            if (downMessageHandler != null) {
                downMessageHandler.close();
            }
            if (linkDownMessageHandler != null) {
                linkDownMessageHandler.close();
            }
        } catch (IOException e) {
            LogUtil.logConnection("Service#onDestory: " + e);
        }
        IMJStatus.connected = false;
        IMJStatus.serviceRunning = false;
        IMJStatus.statusMessage = "IM Service closed";
        IMJStatus.loggedIn = false;
        try {
            // Clearing receiver after unregistering lets a repeated release skip the unregister
            // call.
            if (receiver != null) {
                IMKit.getInstance().getContext().unregisterReceiver(receiver);
                receiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void restart() {
        // After close, a null connection is rebuilt from the saved backup servers, and with none
        // saved restart does nothing more. An existing connection only has its dispatcher and
        // manager rebound and is then connected again.
        close();
        dispatcher = LiveXMessageSendTaskDispatcher.getInstance();
        if (connection == null) {
            try {
                if (backupIms != null) {
                    createConnection(backupIms);
                    startConnect();
                    initConnectionManager();
                }
            } catch (Exception e) {
                // Build or connect failures are logged, not thrown, because restart runs from the
                // broadcast receiver.
                LogUtil.logConnection("Service#restart failed: " + e);
            }
        } else {
            initConnectionManager();
            startConnect();
        }
    }
}
