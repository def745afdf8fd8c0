/*
 * Connects to one server over TCP and turns socket activity into events for the registered
 * adapters. connect() makes a Link and opens it on a new thread. On success open() marks the Link
 * connected and starts a writer, which drains the Link's queue, and a reader, which cuts frames;
 * both call fail() when the stream breaks. close() is the one place a Link becomes closed, under
 * the manager lock, and its result decides whether a failure or disconnection event is dispatched,
 * so each Link reports at most one of them.
 */
package com.welvavik.starim.socket.client.impl.client;

import com.welvavik.starim.core.iocore.interfaces.IPulseSendable;
import com.welvavik.starim.core.iocore.interfaces.ISendable;
import com.welvavik.starim.core.pojo.OriginalData;
import com.welvavik.starim.core.protocol.IReaderProtocol;
import com.welvavik.starim.socket.client.sdk.client.ConnectionInfo;
import com.welvavik.starim.socket.client.sdk.client.action.IAction;
import com.welvavik.starim.socket.client.sdk.client.action.SocketActionAdapter;
import com.welvavik.starim.socket.client.sdk.client.connection.IConnectionManager;
import com.welvavik.starim.socket.common.interfaces.default_protocol.DefaultNormalReaderProtocol;
import com.welvavik.starim.socket.common.interfaces.utils.TextUtils;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A plain TCP connection (java.net.Socket) to one server. Each connect() opens a new socket with
 * its own reader thread (frames cut by the reader protocol) and writer thread (packets in the order
 * they were sent). Events reach the registered adapters on one action dispatch thread, in order.
 */
public class ConnectionManagerImpl implements IConnectionManager {

    /**
     * Limit for the TCP handshake in open(); a server that gives no answer within it ends in
     * onSocketConnectionFailed.
     */
    private static final int CONNECT_TIMEOUT_MILLIS = 3 * 1000;

    /**
     * A header that announces a longer body is taken as a broken stream.
     */
    private static final int MAX_BODY_LENGTH = 5 * 1024 * 1024;

    private final ConnectionInfo info;

    private final IReaderProtocol readerProtocol = new DefaultNormalReaderProtocol();

    /**
     * Shared by every Link of this manager; close() stops it each time a Link closes.
     */
    private final PulseManager pulseManager = new PulseManager(this);

    /**
     * Copy-on-write lets dispatch iterate while adapters register or unregister from other
     * threads; addIfAbsent keeps one entry per adapter.
     */
    private final CopyOnWriteArrayList<SocketActionAdapter> adapters = new CopyOnWriteArrayList<>();

    /**
     * The single thread runs events one after another in the order they were submitted; as a
     * daemon it does not keep the JVM alive.
     */
    private final ExecutorService actionDispatcher = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "starim_action_dispatch_thread");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * The socket of the last connect(); a closed one is never opened again.
     */
    private Link link;

    public ConnectionManagerImpl(ConnectionInfo info) {
        this.info = info;
    }

    @Override
    public synchronized void connect() {
        // A Link that is open or still connecting blocks a second connect; only once it is closed
        // does a call make a new socket.
        if (link != null && !link.closed) {
            return;
        }
        // The Link is stored before its thread starts, so send(), disconnect() and currentLink()
        // see it at once, even during the handshake.
        Link l = new Link();
        link = l;
        new Thread(() -> open(l), "starim_connect_thread").start();
    }

    @Override
    public boolean isConnected() {
        Link l = currentLink();
        return l != null && l.connected && !l.closed;
    }

    /**
     * Queues the packet for the writer thread; dropped while not connected.
     */
    @Override
    public IConnectionManager send(ISendable sendable) {
        Link l = currentLink();
        // The queue has no set capacity, so offer succeeds and the writer takes packets in the
        // order they were queued.
        if (sendable != null && l != null && l.connected && !l.closed) {
            l.queue.offer(sendable);
        }
        return this;
    }

    /**
     * Closes the connection at the caller's wish: no onSocketDisconnection follows.
     */
    @Override
    public void disconnect() {
        Link l = currentLink();
        if (l != null) {
            // close() returns false for a Link already closed, so repeated calls send no event.
            close(l);
        }
    }

    /**
     * Closes the connection and reports e to onSocketDisconnection.
     */
    @Override
    public void disconnect(Exception e) {
        Link l = currentLink();
        if (l != null) {
            fail(l, e);
        }
    }

    @Override
    public IConnectionManager register(SocketActionAdapter adapter) {
        if (adapter != null) {
            adapters.addIfAbsent(adapter);
        }
        return this;
    }

    @Override
    public IConnectionManager unregister(SocketActionAdapter adapter) {
        adapters.remove(adapter);
        return this;
    }

    @Override
    public ConnectionInfo getRemoteConnectionInfo() {
        return info;
    }

    @Override
    public PulseManager getPulseManager() {
        return pulseManager;
    }

    /**
     * Runs the event for every adapter registered when the dispatch thread gets to it.
     */
    void dispatch(Event event) {
        // An event fires for the adapters present when it runs, so an adapter registered after the
        // event was queued still receives it.
        actionDispatcher.execute(() -> {
            for (SocketActionAdapter adapter : adapters) {
                try {
                    event.fire(adapter);
                } catch (Exception e) {
                    // One adapter's failure must not keep the event from the others.
                    e.printStackTrace();
                }
            }
        });
    }

    private synchronized Link currentLink() {
        return link;
    }

    private void open(Link l) {
        try {
            if (TextUtils.isEmpty(info.getIp())) {
                // An empty address takes the same failure path as an unreachable host.
                throw new UnknownHostException("empty ip");
            }
            l.socket.connect(new InetSocketAddress(info.getIp(), info.getPort()), CONNECT_TIMEOUT_MILLIS);
            l.in = l.socket.getInputStream();
            l.out = l.socket.getOutputStream();
        } catch (Exception e) {
            // If disconnect() closed the Link during the handshake, close returns false and no
            // failure event is sent.
            if (close(l)) {
                dispatch(adapter -> adapter.onSocketConnectionFailed(info, IAction.ACTION_CONNECTION_FAILED, e));
            }
            return;
        }
        // Checking closed and setting connected under the lock close() takes means a concurrent
        // disconnect either silences this Link or comes after connected is true.
        synchronized (this) {
            // disconnect() while connecting: stay closed and quiet.
            if (l.closed) {
                return;
            }
            l.connected = true;
        }
        // These events are queued before the threads start, so adapters see start and success
        // before any read or write event of this Link.
        dispatch(adapter -> adapter.onSocketIOThreadStart(IAction.ACTION_WRITE_THREAD_START));
        dispatch(adapter -> adapter.onSocketIOThreadStart(IAction.ACTION_READ_THREAD_START));
        dispatch(adapter -> adapter.onSocketConnectionSuccess(info, IAction.ACTION_CONNECTION_SUCCESS));
        l.writer = new Thread(() -> write(l), "starim_write_thread");
        l.writer.start();
        if (l.closed) {
            // close() may have run before the writer was stored.
            l.writer.interrupt();
        }
        new Thread(() -> read(l), "starim_read_thread").start();
    }

    private void read(Link l) {
        Exception cause;
        try {
            while (true) {
                // Each frame gets fresh arrays because the data is handed to the dispatch thread,
                // which may still hold the previous frame.
                byte[] header = new byte[readerProtocol.getHeaderLength()];
                readFully(l.in, header);
                int bodyLength = readerProtocol.getBodyLength(header);
                // Example: a header giving 6,000,000 exceeds MAX_BODY_LENGTH (5,242,880) and ends
                // the connection instead of allocating the body.
                if (bodyLength < 0 || bodyLength > MAX_BODY_LENGTH) {
                    throw new IOException("bad body length " + bodyLength);
                }
                byte[] body = new byte[bodyLength];
                readFully(l.in, body);
                OriginalData data = new OriginalData(header, body);
                dispatch(adapter -> adapter.onSocketReadResponse(info, IAction.ACTION_READ_COMPLETE, data));
            }
        } catch (Exception e) {
            cause = e;
            // After close() the blocking read fails on the closed socket; fail() then finds the
            // Link closed and sends no second disconnection.
            fail(l, e);
        }
        // cause is always assigned here, since the loop only leaves by an exception.
        dispatch(adapter -> adapter.onSocketIOThreadShutdown(IAction.ACTION_READ_THREAD_SHUTDOWN, cause));
    }

    private void write(Link l) {
        Exception cause;
        try {
            while (true) {
                // take() blocks until a packet arrives; the interrupt from close() makes it throw
                // and ends this thread.
                ISendable sendable = l.queue.take();
                l.out.write(sendable.parse());
                l.out.flush();
                if (sendable instanceof IPulseSendable) {
                    dispatch(adapter -> adapter.onPulseSend(info, (IPulseSendable) sendable));
                } else {
                    dispatch(adapter -> adapter.onSocketWriteResponse(info, IAction.ACTION_WRITE_COMPLETE, sendable));
                }
            }
        } catch (Exception e) {
            cause = e;
            fail(l, e);
        }
        dispatch(adapter -> adapter.onSocketIOThreadShutdown(IAction.ACTION_WRITE_THREAD_SHUTDOWN, cause));
    }

    private static void readFully(InputStream in, byte[] buffer) throws IOException {
        int offset = 0;
        while (offset < buffer.length) {
            // read may return fewer bytes than asked, so the loop repeats until the buffer is
            // full; -1 means the peer closed the stream.
            int count = in.read(buffer, offset, buffer.length - offset);
            if (count < 0) {
                throw new EOFException("connection closed by the server");
            }
            offset += count;
        }
    }

    /**
     * Closes l and reports e, unless l was already closed (then e only followed from that).
     */
    private void fail(Link l, Exception e) {
        if (close(l)) {
            dispatch(adapter -> adapter.onSocketDisconnection(info, IAction.ACTION_DISCONNECTION, e));
        }
    }

    /**
     * @return false when l was already closed
     */
    private boolean close(Link l) {
        // The check and set run under the manager lock, so of all threads closing the same Link
        // only one gets true.
        synchronized (this) {
            if (l.closed) {
                return false;
            }
            l.closed = true;
            l.connected = false;
        }
        // These steps run outside the lock: closing the socket unblocks the reader, and the
        // interrupt unblocks the writer's take().
        pulseManager.dead();
        try {
            l.socket.close();
        } catch (IOException ignored) {
        }
        if (l.writer != null) {
            l.writer.interrupt();
        }
        return true;
    }

    interface Event {
        void fire(SocketActionAdapter adapter);
    }

    /**
     * One socket and what belongs to it.
     */
    private static class Link {
        /**
         * A new Socket for each Link, because a closed Socket cannot be connected again.
         */
        final Socket socket = new Socket();
        final BlockingQueue<ISendable> queue = new LinkedBlockingQueue<>();
        /**
         * Volatile because the connect, reader, writer and caller threads read these fields
         * without holding the lock.
         */
        volatile boolean connected;
        volatile boolean closed;
        volatile InputStream in;
        volatile OutputStream out;
        volatile Thread writer;
    }
}
