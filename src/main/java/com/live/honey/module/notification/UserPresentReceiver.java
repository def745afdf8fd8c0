/*
 * Listens for screen-on, user-present and connectivity-change broadcasts while registered with the
 * application context. Each received broadcast of any of these kinds triggers an app-broadcast
 * report, recomputes whether Wi-Fi or mobile data is connected, and dispatches a NetworkEvent with
 * that result.
 */
package com.live.honey.module.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;

import com.lanritia.eventext.NotifyDispatcher;
import com.live.honey.bean.event.NetworkEvent;
import com.welvavik.core.app.AppContext;

public class UserPresentReceiver extends BroadcastReceiver {

    /**
     * Starts true and is rewritten on every broadcast, not only on connectivity changes.
     */
    public boolean connected = true;

    public void register() {
        IntentFilter userIntentFilter = new IntentFilter();
        userIntentFilter.addAction(Intent.ACTION_SCREEN_ON);
        userIntentFilter.addAction(Intent.ACTION_USER_PRESENT);
        userIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered as not exported, so only broadcasts the system or this app may deliver reach
        // it.
        ContextCompat.registerReceiver(AppContext.getContext(), this, userIntentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Must follow a matching register; unregistering a receiver that is not registered throws
     * IllegalArgumentException.
     */
    public void unregister() {
        AppContext.getContext().unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The report runs for every received broadcast, before the network check.
        new AppBroadcastReport().executeSingleFirst(null);
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Connected when either Wi-Fi or mobile reports CONNECTED; a null network info or null
        // state counts as not connected, and the event is sent even when the value is unchanged.
        if ((wifiInfo != null && wifiInfo.getState() != null && NetworkInfo.State.CONNECTED == wifiInfo.getState())
                || (mobInfo != null && mobInfo.getState() != null && NetworkInfo.State.CONNECTED == mobInfo.getState())) {
            connected = true;
        } else {
            connected = false;
        }
        NetworkEvent networkEvent = new NetworkEvent(connected);
        NotifyDispatcher.dispatchEvent(networkEvent);
    }
}
