/*
 * Watches connectivity for the activity and warns the user when neither Wi-Fi nor mobile data is
 * connected. A broadcast receiver registered in onAttach checks both networks on each connectivity
 * change and broadcasts the result as a NetworkTipEvent. When the network is lost, it posts a
 * message to a handler, which shows a single tip dialog while the activity is alive. onDetach
 * undoes all of this: it unregisters the receiver, drops queued messages and dismisses the dialog.
 */
package com.live.honey.live.component.network;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lanritia.eventext.NotifyDispatcher;
import com.live.honey.R;
import com.live.honey.live.component.AbstractComponent;
import com.live.honey.live.event.NetworkTipEvent;
import com.live.honey.util.DeviceUtils;
import com.live.honey.view.MaterialDialogFactory;
import com.welvavik.core.common.component.IView;
import com.blankj.utilcode.util.ActivityUtils;

public class NetworkComponent extends AbstractComponent<IView> {

    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // The device counts as online if either Wi-Fi or mobile reports CONNECTED; a missing
            // NetworkInfo or a null state counts as disconnected for that type.
            boolean hasNetwork = (wifiInfo != null && wifiInfo.getState() != null && NetworkInfo.State.CONNECTED == wifiInfo.getState())
                    || (mobileInfo != null && mobileInfo.getState() != null && NetworkInfo.State.CONNECTED == mobileInfo.getState());
            if (!hasNetwork) {
                // The dialog is shown through the handler rather than directly, so onDetach can
                // cancel a pending show.
                mHandler.sendEmptyMessage(0);
            }

            // Sent on every change, connected or not, so listeners also see the network come back.
            NotifyDispatcher.dispatchEvent(new NetworkTipEvent(hasNetwork));
        }
    };
    private final Handler mHandler = new Handler(msg -> {
        Activity activity = getActivity();
        if (ActivityUtils.isActivityAlive(activity)) {
            showNetworkTipDialog();
        }
        return false;
    });

    private MaterialDialog networkTipDialog;

    public NetworkComponent(Activity activity) {
        super(activity);
    }

    private void showNetworkTipDialog() {
        // Avoids stacking a second dialog when connectivity drops repeatedly.
        if (networkTipDialog != null && networkTipDialog.isShowing()) {
            return;
        }
        MaterialDialog dialog = MaterialDialogFactory.INSTANCE.createPositiveDialog(getActivity(),
                R.string.text_known, mdDialog -> {
                    Activity activity = getActivity();
                    if (ActivityUtils.isActivityAlive(activity)) {
                        DeviceUtils.openWifiSetting(activity);
                    }
                    return null;
                });
        if (dialog != null) {
            networkTipDialog = dialog;
            // Failures while setting the message or showing the dialog are swallowed, so the tip
            // is simply skipped.
            try {
                dialog.message(R.string.error_msg_network, null, null);
                dialog.show();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public String getName() {
        return "NetworkComponent";
    }

    @Override
    public void onAttach() {
        super.onAttach();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered as not exported. Android throws when unregistering a receiver that was never
        // registered, so onDetach relies on onAttach having run.
        ContextCompat.registerReceiver(getActivity(), networkReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDetach() {
        getActivity().unregisterReceiver(networkReceiver);
        super.onDetach();

        // Drops any queued show request so the dialog cannot appear after detach.
        mHandler.removeCallbacksAndMessages(null);
        if (networkTipDialog != null) {
            networkTipDialog.dismiss();
            networkTipDialog = null;
        }
    }
}
