package com.welvavik.starim.socket.client.sdk.client.action;

import com.welvavik.starim.core.iocore.interfaces.IPulseSendable;
import com.welvavik.starim.core.iocore.interfaces.ISendable;
import com.welvavik.starim.core.pojo.OriginalData;
import com.welvavik.starim.socket.client.sdk.client.ConnectionInfo;

/**
 * Socket events of one connection manager. Every method does nothing here; subclasses override
 * the ones they need. All calls come one at a time on the manager's action dispatch thread, in the
 * order the events happened.
 */
public abstract class SocketActionAdapter {

    /**
     * A reader or writer thread has started.
     */
    public void onSocketIOThreadStart(String action) {
    }

    /**
     * A reader or writer thread has ended; e is what ended it.
     */
    public void onSocketIOThreadShutdown(String action, Exception e) {
    }

    /**
     * The connection is open and packets can be sent.
     */
    public void onSocketConnectionSuccess(ConnectionInfo info, String action) {
    }

    public void onSocketConnectionFailed(ConnectionInfo info, String action, Exception e) {
    }

    /**
     * The connection broke (read or write error, or the pulse died). A manual disconnect() does not
     * call this.
     */
    public void onSocketDisconnection(ConnectionInfo info, String action, Exception e) {
    }

    /**
     * One whole frame has been read.
     */
    public void onSocketReadResponse(ConnectionInfo info, String action, OriginalData data) {
    }

    /**
     * A packet that is not a pulse has been written.
     */
    public void onSocketWriteResponse(ConnectionInfo info, String action, ISendable data) {
    }

    /**
     * A pulse has been written.
     */
    public void onPulseSend(ConnectionInfo info, IPulseSendable data) {
    }

    /**
     * failTimes pulses in a row have gone without a feed.
     */
    public void onPulseLost(ConnectionInfo info, String action, int failTimes) {
    }
}
