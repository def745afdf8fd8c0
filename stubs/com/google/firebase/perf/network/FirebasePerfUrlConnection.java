// Stand-in for Firebase Performance's URLConnection wrapper (com.google.firebase.perf.network.FirebasePerfUrlConnection);
// firebase-perf is not served by any registry. Hands the connection back as is; no network metrics are recorded.
package com.google.firebase.perf.network;

import java.net.URLConnection;

public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(URLConnection connection) {
        return connection;
    }
}
