// Stand-in for the shuzilm (Digital Union) device-id SDK (cn.shuzilm.core.Main), a vendor AAR that no registry serves.
// Without the vendor's service there is no device id: every request answers its listener with an empty id.
package cn.shuzilm.core;

import android.content.Context;

public final class Main {

    private Main() {
    }

    public static void init(Context context, String appKey, boolean enable) {
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        if (listener != null) {
            listener.handler("");
        }
    }

    public static void getQueryID(Context context, String channel, String message, boolean enable, Listener listener) {
        if (listener != null) {
            listener.handler("");
        }
    }
}
