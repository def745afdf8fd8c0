/*
 * Bound service that gives the sync framework the binder of one shared SyncAdapter. Its sync pass
 * only notifies observers of AccountProvider.CONTENT_URI that the data changed.
 */
package com.live.honey.account;

import android.accounts.Account;
import android.app.Service;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.IBinder;

public class AccountSyncService extends Service {
    /**
     * Static and created once under lock in onCreate, so every instance of the service returns the
     * same adapter binder. onBind depends on onCreate having run first.
     */
    public static SyncAdapter syncAdapter = null;
    public static final Object lock = new Object();

    @Override
    public void onCreate() {
        synchronized (lock) {
            if (syncAdapter == null) {
                syncAdapter = new SyncAdapter(getApplicationContext(), true);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return syncAdapter.getSyncAdapterBinder();
    }

    public class SyncAdapter extends AbstractThreadedSyncAdapter {

        public SyncAdapter(Context context, boolean autoInitialize) {
            super(context, autoInitialize);
        }

        @Override
        public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
            // Passes false for syncToNetwork, so the notification does not request another sync.
            getContext().getContentResolver().notifyChange(AccountProvider.CONTENT_URI, null, false);
        }

    }
}
