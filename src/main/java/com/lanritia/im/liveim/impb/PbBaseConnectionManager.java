/*
 * Drives reconnection for a PbBaseSessionService. Connection events come in through the listener
 * methods. A lost connection reaches waitRelogin, and relogin then queues EVENT_MESSAGE_RELOGIN on
 * a main-looper handler after the current tier's wait; that message calls session.startConnect. A
 * successful connect comes back through onReloginSuccess, which clears the retry state. A run that
 * passes timeoutMillis ends in disconnect(7). Status is shared through the static IMJStatus fields
 * and the codes passed to IMStatusWarnDispatcher.
 */
package com.lanritia.im.liveim.impb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Message;

import androidx.core.content.ContextCompat;

import com.lanritia.im.hani.IConnectionEventListener;
import com.lanritia.im.hani.IMessageHandler;
import com.lanritia.im.liveim.IMKit;
import com.lanritia.im.liveim.impb.event.IMStatusWarnDispatcher;
import com.lanritia.im.liveim.impb.packet.PbPacket;
import com.lanritia.im.liveim.service.im.IMJStatus;
import com.lanritia.logutil.LogUtil;
import com.blankj.utilcode.util.NetworkUtils;

import java.util.ArrayList;

import live.mobile.android.track.LogLevel;
import live.mobile.android.track.TrackType;
import live.mobile.android.track.Tracker;

public class PbBaseConnectionManager
    implements IConnectionEventListener, IMessageHandler<PbPacket> {

    public PbBaseSessionService session = null;

    public Context context = null;

    public NetChangeBrocastReceiver netChangeReceiver = null;

    /**
     * These are the backoff tiers in the order relogin walks them. They are enum constants, so
     * their repeat counters are shared by every manager in the process.
     */
    public LEVEL[] levels = new LEVEL[]{LEVEL.LEVEL_0, LEVEL.LEVEL_1};

    /**
     * This is the tier used by the next relogin step. cancelRelogin sets it back to 0, and relogin
     * clamps it to the last index.
     */
    public int levelIndex;

    /**
     * This is the next entry of addresses to switch to. It wraps to 0 after the last entry.
     */
    public int addressIndex = 0;

    /**
     * Example: a timeoutSecond of 60 gives 60000 ms for one relogin run.
     */
    public final long timeoutMillis;

    /**
     * elapsedTime counts from reloginStartTime, which is stamped on the first attempt of a run;
     * resetState zeroes both of them and retryCount.
     */
    public long elapsedTime;
    public long reloginStartTime;
    public int retryCount = 0;
    public boolean reloginWaiting = false;

    public boolean available = true;

    public boolean reconnectPending = false;

    public boolean loginFailed = false;

    public boolean reloginEnabled = true;

    public boolean authSuccessful = false;

    public boolean kicked = false;

    public ArrayList<InternetAddress> addresses = new ArrayList<>();

    public Handler handler = null;

    private static final int EVENT_LOGIN_SUCCESS = 147;

    private static final int EVENT_RELOGIN_FAILED = 148;

    private static final int EVENT_MESSAGE_RELOGIN = 149;

    public class NetChangeBrocastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    public PbBaseConnectionManager(PbBaseSessionService session, long timeoutSecond) {
        this.session = session;
        context = IMKit.getInstance().getContext();
        timeoutMillis = timeoutSecond * 1000;
        levelIndex = 0;
        kicked = false;
        reloginEnabled = true;
        netChangeReceiver = new NetChangeBrocastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        // A registration failure is only logged, so construction still succeeds without
        // connectivity broadcasts.
        try {
            ContextCompat.registerReceiver(context, netChangeReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception exception) {
            Tracker.INSTANCE.getTracker(TrackType.LINK_CORE).tag("PbBaseConnectionManager")
                .log(LogLevel.ERROR, exception.toString());
        }
        IMJStatus.serviceRunning = true;
        IMJStatus.connected = false;
        // The handler runs on the main looper, so the scheduled startConnect and these flag writes
        // happen on the main thread. EVENT_LOGIN_SUCCESS sets loginFailed, and
        // EVENT_RELOGIN_FAILED sets reconnectPending.
        handler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                LogUtil.logConnection("PbBaseConnectionManager#handleMessage " + msg.what);
                switch (msg.what) {
                    case EVENT_LOGIN_SUCCESS :
                        loginFailed = true;
                        return;

                    case EVENT_RELOGIN_FAILED :
                        reconnectPending = true;
                        return;

                    case EVENT_MESSAGE_RELOGIN :
                        session.startConnect();
                        return;
                    default :
                        return;
                }
            }
        };
    }

    @Override
    public void onOpen() {
        // Dispatches 4, 0, 5 and 0 through resetLoginState, then dispatches 9.
        resetLoginState();
        IMStatusWarnDispatcher.dispatch(9);
    }

    @Override
    public void onConnected() {
        LogUtil.logConnection("onSocketConnectionSuccess");
    }

    public void onAuthError(String reason) {
        authSuccessful = false;
        // Code 3 marks the manager unavailable and stops the session dispatcher. Clearing
        // authSuccessful lets a later waitRelogin try again.
        disconnect(3);
    }

    @Override
    public void onDisconnected() {
        LogUtil.logConnection("onSocketConnectionFailed");
        IMStatusWarnDispatcher.dispatch(1);
    }

    @Override
    public void onError(int code, String msg, Throwable exception) {
        LogUtil.logConnection("onError: code=" + code + ", errormsg = " + msg + ", e=" + exception);
        if (code >= 0) {
            IMStatusWarnDispatcher.dispatch(code);
        }
    }

    @Override
    public void onReset() {
        authSuccessful = false;
        // authSuccessful is cleared first so the waitRelogin reached through
        // onConnectionLost(true) is not skipped.
        session.onConnectionLost(true);
        if (!NetworkUtils.isConnected()) {
            IMStatusWarnDispatcher.dispatch(2);
        }
    }

    /**
     * The receiver is unregistered only when asked to. Nulling the field keeps a second call from
     * unregistering again, which Android rejects with an exception.
     */
    public void release(boolean cancleNetMonitor) {
        resetState();

        if (cancleNetMonitor && netChangeReceiver != null) {
            context.unregisterReceiver(netChangeReceiver);
            netChangeReceiver = null;
        }
    }

    public void onReloginSuccess() {
        LogUtil.logConnection("PbBaseConnectionManager#reloginSuccess");
        // Clears any pending relogin and resets the tiers before recording success. authSuccessful
        // then blocks waitRelogin until onReset or onAuthError clears it.
        resetState();
        updateStatus(1);
        reloginWaiting = true;
        authSuccessful = true;
    }

    /**
     * updateStatus(1) clears loginFailed, so the updateStatus(2) that follows always takes its
     * running branch.
     */
    public final void resetLoginState() {
        updateStatus(1);
        updateStatus(2);
    }

    /**
     * Status 1 clears loginFailed. Status 2 sets available from loginFailed and then either
     * disconnects with code 1, returning before the final 0, or marks the service running. Any
     * other value only dispatches 0.
     */
    public final void updateStatus(int status) {
        if (status == 1) {
            loginFailed = false;
            IMStatusWarnDispatcher.dispatch(4);
        } else if (status == 2) {
            reconnectPending = false;
            available = !loginFailed;
            if (loginFailed) {
                IMJStatus.serviceRunning = false;
                disconnect(1);
                return;
            } else {
                IMJStatus.serviceRunning = true;
                IMJStatus.statusMessage = "";
                IMStatusWarnDispatcher.dispatch(5);
            }
        }
        IMStatusWarnDispatcher.dispatch(0);
    }

    public void waitRelogin() {
        LogUtil.logConnection(
            "PbBaseConnectionManager#waitRelogin " + "- mAuthSuccessful" + "=" + authSuccessful
                + ", mKick" + "=" + kicked);
        reloginWaiting = false;
        // A relogin starts only while relogin is enabled, the last login has not succeeded, and
        // the client was not kicked.
        if (reloginEnabled && !authSuccessful && !kicked) {
            relogin(levelIndex);
        }
    }

    /**
     * Returns to idle: flags and counters are cleared, a scheduled relogin and any queued
     * EVENT_LOGIN_SUCCESS are removed, and the tiers are reset.
     */
    public final void resetState() {
        available = true;
        loginFailed = false;
        reconnectPending = false;
        elapsedTime = 0L;
        reloginStartTime = 0L;
        retryCount = 0;
        cancelRelogin();
        handler.removeMessages(EVENT_LOGIN_SUCCESS);
    }

    public final void cancelRelogin() {
        LogUtil.logConnection("PbBaseConnectionManager#cancleRelogin");
        handler.removeMessages(EVENT_MESSAGE_RELOGIN);
        // Resets the tiers this run has reached, 0 through levelIndex, before starting over at
        // tier 0. relogin keeps levelIndex inside the array.
        for (int i = 0; i <= levelIndex; i++) {
            levels[i].reset();
        }
        levelIndex = 0;
        IMStatusWarnDispatcher.dispatch(4);
    }

    /**
     * Handles one relogin step. It stops the run once the time budget is spent, updates the
     * counters and IMJStatus, switches address on every second attempt, and then either schedules
     * the next attempt or moves to the next tier.
     */
    public final void relogin(int level) {
        LogUtil.logConnection("PbBaseConnectionManager#relogin, connectTime: " + elapsedTime);
        // The check uses elapsedTime from the previous step. The step that crosses the limit still
        // runs, and the following call ends the run with code 7.
        if (elapsedTime >= timeoutMillis) {
            LogUtil.logConnection("PbBaseConnectionManager#relogin, connectTimeout: " + retryCount
                + ", " + elapsedTime);
            cancelRelogin();
            disconnect(7);
            return;
        }
        LogUtil.logConnection("PbBaseConnectionManager#relog，重试次数: " + retryCount);
        // This is a post-increment. The first attempt of a run (retryCount 0 becomes 1) stamps the
        // start time; later attempts post EVENT_LOGIN_SUCCESS only if none is queued.
        if ((retryCount++) == 0) {
            reloginStartTime = System.currentTimeMillis();
            handler.sendEmptyMessage(EVENT_LOGIN_SUCCESS);
            IMJStatus.sessionStartTime = 0;
        } else if (!handler.hasMessages(EVENT_LOGIN_SUCCESS)) {
            handler.sendEmptyMessage(EVENT_LOGIN_SUCCESS);
        }

        elapsedTime = (System.currentTimeMillis() - reloginStartTime);
        IMJStatus.sessionStartTime = (elapsedTime / 1000);
        IMJStatus.reconnectCount = retryCount;
        // 每重试两次切换一个备用地址
        if (addresses != null && addresses.size() > 0 && retryCount % 2 == 0) {
            // Each switch takes the next address in order and wraps addressIndex back to 0.
            if (addressIndex >= addresses.size()) {
                addressIndex = 0;
            }
            if (addressIndex < addresses.size()) {
                // With three addresses, switches happen at retryCount 2, 4 and 6 and use entries
                // 0, 1 and 2, then entry 0 again.
                InternetAddress address = addresses.get(addressIndex++);
                if (addressIndex > addresses.size() - 1) {
                    addressIndex = 0;
                }
                if (address != null) {
                    // While the configuration has auto-reconnect on, this step only turns it off
                    // and leaves host and port as they are.
                    if (session.isConfigEnabled()) {
                        session.setReconnectEnabled(false);
                    } else {
                        session.setAddress(address.host, address.port);
                    }
                    LogUtil.logConnection("PbBaseConnectionManager#changeAddress_host：" + address.host);
                    LogUtil.logConnection("PbBaseConnectionManager#changeAddress_port：" + address.port);
                }
            }
        }
        // Example: LEVEL_0 passes three checks, scheduling three attempts 1000 ms apart. Its
        // fourth check resets it and fails, so levelIndex moves to LEVEL_1. That tier loops, so
        // every check passes with 5000 ms waits until the time budget ends the run.
        LEVEL levelEntity = levels[levelIndex];
        if (levelEntity.checkCanRepeat()) {
            int delay = LEVEL.getWaitTime(levelEntity);
            handler.sendEmptyMessageDelayed(EVENT_MESSAGE_RELOGIN, delay);
        } else {
            levelIndex++;
            if (levelIndex < levels.length) {
                // The recursive call counts as another attempt, so retryCount goes up again.
                relogin(levelIndex);
            } else {
                // This is reached only when the last tier refuses a repeat. Clamping keeps the
                // loop in cancelRelogin inside the array.
                levelIndex = levels.length - 1;
                cancelRelogin();
                disconnect(7);
            }
        }
    }

    /**
     * Dispatches the code, marks the manager and the service as not running, and stops the
     * session's send dispatcher.
     */
    public final void disconnect(int code) {
        IMStatusWarnDispatcher.dispatch(code);
        available = false;
        IMJStatus.serviceRunning = false;
        session.cancelRelogin();
    }

    @Override
    public boolean handle(PbPacket packet) {
        // This handler never consumes a packet.
        return false;
    }

    /**
     * The constructor takes the wait in seconds (stored as milliseconds), the allowed repeats, and
     * whether the tier repeats without limit.
     */
    public enum LEVEL {
        LEVEL_0(1, 3, false),

        LEVEL_1(5, 20, true);

        private final int repeatedCount;

        private final int waitTime;

        private final boolean isLoop;

        /**
         * This counter is mutable, and because enum constants are singletons it is shared
         * process-wide.
         */
        private int count;

        LEVEL(int waitTime, int repeatedCount, boolean isLoop) {
            this.repeatedCount = repeatedCount;
            this.waitTime = waitTime * 1000;
            this.isLoop = isLoop;
            count = 0;
        }

        public static LEVEL[] getLevels() {
            // A new array is built on each call, so a caller cannot reorder anything shared
            // through it.
            return new LEVEL[]{LEVEL_0, LEVEL_1};
        }

        public static int getWaitTime(LEVEL level) {
            return level.waitTime();
        }

        /**
         * A looping tier always allows a repeat without counting. For other tiers, counts 1
         * through repeatedCount pass, and the next call resets the count and returns false.
         */
        public boolean checkCanRepeat() {
            if (!isLoop) {
                count++;
                if (count > repeatedCount) {
                    reset();
                    return false;
                }
            }
            return true;
        }

        public int getRepeateCount() {
            return count;
        }

        public int repeatedCount() {
            return repeatedCount;
        }

        public void reset() {
            count = 0;
        }

        public int waitTime() {
            return waitTime;
        }
    }
}
