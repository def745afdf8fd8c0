/*
 * Holds the shared state of a network connection and leaves the transport to subclasses:
 * configuration, account, auth factory, packet parser and security, a single-thread executor,
 * message and reply handlers keyed by type, listeners and a synchronizer. restart calls
 * connectSocket and then connect, which passes the configuration's app key, token and server URL
 * to doConnect. Subclasses call notifyConnected and notifyDisconnected to reach every listener.
 * resetState stops syncing, resets security, tells listeners and interrupts pending work. The
 * interruptable map and the logger factory are static, so all connections share them.
 */
package com.lanritia.im.hani;

import com.didiglobal.booster.instrument.ShadowExecutors;
import com.lanritia.im.hani.auth.AuthenticationFactory;
import com.lanritia.im.hani.debugger.LogerFactory;
import com.lanritia.im.hani.debugger.LogerFactoryImpl;
import com.lanritia.im.hani.packet.Packet;
import com.lanritia.im.hani.sync.SyncPropertiesFactory;
import com.lanritia.im.hani.sync.Synchronizer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

/**
 * @desc: 连接定义
 */

public abstract class AbsConnection {
    /**
     * Static, so setting it changes the logger factory for every connection at once.
     */
    public static LogerFactory logerFactory = new LogerFactoryImpl();
    /**
     * Static and concurrent: resetState on any connection interrupts entries put by any
     * connection, and an entry stays until removeInterruptable removes its id.
     */
    public static Map<String, IInterruptable> interruptables = new ConcurrentHashMap<>();
    public final ConnectionConfiguration configuration;
    public AuthenticationFactory authFactory;
    public String account;

    /**
     * Keyed by message type; a later addHandler call for the same type replaces the earlier
     * handler.
     */
    public final Map<String, IMessageHandler> handlers = new ConcurrentHashMap<>();
    /**
     * clearHandlers and removeHandler touch only handlers, so entries here stay until a new one
     * replaces them.
     */
    public final Map<String, IMessageHandler> replyHandlers = new ConcurrentHashMap<>();
    public IPacketParser packetParser;

    public IPacketSecurity packetSecurity = null;


    public int port;

    /**
     * A synchronized set, so adding and removing can run from several threads; adding the same
     * listener twice keeps one entry.
     */
    public Set<IConnectionEventListener> listeners = Collections.synchronizedSet(new HashSet<IConnectionEventListener>());
    /**
     * The constructor replaces this with a single-thread executor, so tasks submitted to it run
     * one at a time, in submission order.
     */
    public ExecutorService executor = null;


    public SyncPropertiesFactory syncPropertiesFactory = new SyncPropertiesFactory();
    public Synchronizer synchronizer = null;

    public long lastActiveTime = 0;

    public AbsConnection(ConnectionConfiguration configuration) {
        this.configuration = configuration;
        this.executor = ShadowExecutors.newSingleThreadExecutor("\u200bcom.lanritia.im.hani.AbsConnection");
    }

    public static void setLogerFactory(LogerFactory logerFactory) {
        AbsConnection.logerFactory = logerFactory;
    }

    public static LogerFactory getLogerFactory() {
        return logerFactory;
    }

    public IInterruptable removeInterruptable(String id) {
        return interruptables.remove(id);
    }

    public void setAuthFactory(AuthenticationFactory authFactory) {
        this.authFactory = authFactory;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setLastActiveTime(long lastActiveTime) {
        this.lastActiveTime = lastActiveTime;
    }

    public void setPacketParser(IPacketParser packetParser) {
        this.packetParser = packetParser;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setSyncPropertiesFactory(SyncPropertiesFactory syncPropertiesFactory) {
        this.syncPropertiesFactory = syncPropertiesFactory;
    }

    public void addListener(IConnectionEventListener listener) {
        listeners.add(listener);
    }

    /**
     * A second put with the same id replaces the earlier entry, and resetState will no longer
     * interrupt that earlier entry.
     */
    public void putInterruptable(String id, IInterruptable interruptable) {
        interruptables.put(id, interruptable);
    }

    public void clearHandlers() {
        handlers.clear();
    }

    public abstract void send(final Packet packet);

    public abstract void connectSocket() throws IOException;

    public abstract void handleError(int type, String msg, Throwable err);

    public abstract boolean isConnected();

    public abstract boolean isAuthenticated();

    /**
     * Synchronized so concurrent restarts cannot interleave close and connect; an IOException from
     * connectSocket skips connect.
     */
    public synchronized void restart() throws IOException {
        connectSocket();
        connect();
    }

    /**
     * Steps run in order: the synchronizer stops, security resets, listeners get onReset, and then
     * every pending interruptable is interrupted. Interruptables stay in the map, so each later
     * reset interrupts them again until they are removed.
     */
    public void resetState() {
        if (getSynchronizer() != null) {
            getSynchronizer().stop();
        }

        if (packetSecurity != null) {
            packetSecurity.reset();
        }

        // The list comes from getListeners, so a subclass that overrides it decides which
        // listeners are reset.
        Collection<IConnectionEventListener> listeners = getListeners();
        if (listeners != null) {
            // Iterating over a copy lets a listener remove itself inside onReset without a
            // ConcurrentModificationException.
            for (IConnectionEventListener listener : new ArrayList<>(listeners)) {
                if (listener != null) {
                    listener.onReset();
                }
            }
        }

        Collection<IInterruptable> its = interruptables.values();
        for (IInterruptable it : its) {
            if (it != null) {
                // An exception from one interruptable is swallowed so the others still get
                // interrupted.
                try {
                    it.interrupt();
                } catch (Exception ignored) {
                }
            }
        }

        lastActiveTime = 0;
    }

    public IMessageHandler getReplyHandler(String type) {
        return replyHandlers.get(type);
    }

    public IMessageHandler getHandler(String type) {
        return handlers.get(type);
    }

    public AuthenticationFactory getAuthFactory() {
        return authFactory;
    }

    public ConnectionConfiguration getConfiguration() {
        return configuration;
    }

    public Collection<IConnectionEventListener> getListeners() {
        return listeners;
    }

    public IPacketParser getPacketParser() {
        return packetParser;
    }

    public IPacketSecurity getPacketSecurity() {
        return packetSecurity;
    }

    public Synchronizer getSynchronizer() {
        return synchronizer;
    }

    /**
     * Reads the configuration when called, so values changed before connect take effect.
     */
    public void connect() {
        doConnect(configuration.getAppKey(), configuration.getToken(), configuration.getServerUrl());
    }

    public abstract void doConnect(final String appKey, final String token, final String url);


    public void notifyConnected() {
        // Uses a snapshot, so listeners added or removed during the callbacks do not change this
        // round; null entries are skipped.
        for (IConnectionEventListener listener : new ArrayList<>(listeners)) {
            if (listener != null) {
                listener.onConnected();
            }
        }
    }

    public void notifyDisconnected() {
        for (IConnectionEventListener listener : new ArrayList<>(listeners)) {
            if (listener != null) {
                listener.onDisconnected();
            }
        }
    }

    public void addReplyHandler(String type, IMessageHandler handler) {
        replyHandlers.put(type, handler);
    }

    public void addHandler(String type, IMessageHandler handler) {
        handlers.put(type, handler);
    }

    public void removeListener(IConnectionEventListener listener) {
        // Iterating a synchronized set is safe only while its own lock is held. Listeners are
        // matched by identity, not by equals.
        synchronized (listeners) {
            for (Iterator<IConnectionEventListener> itr = listeners.iterator(); itr.hasNext(); ) {
                IConnectionEventListener l = itr.next();
                if (l == listener) {
                    itr.remove();
                }
            }
        }
    }

    public void removeHandler(String type) {
        handlers.remove(type);
    }

}
