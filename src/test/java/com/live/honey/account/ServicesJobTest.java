/*
 * Three Robolectric tests drive the account services the way the system would reach them. The
 * authenticator is bound with the account manager's action and asked to add an account. The sync
 * service is bound as a sync adapter and made to sync while a content observer watches the
 * provider's uri. The login service is started through its companion start. The intent that start
 * recorded is then replayed into a built service, once to post notification 3 and once to remove
 * it.
 */
package com.live.honey.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.live.honey.module.login.LoginActivity;
import com.live.honey.module.login.service.LoginForegroundService;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * The account authenticator and sync services with their provider, and the login notification
 * service, started as the system starts them.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesJobTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void addAccountFromSystemSettingsOpensLogin() throws Exception {
        AuthenticationService service = Robolectric.buildService(AuthenticationService.class).create().get();
        // onBind must give a binder for the authenticator action, the action the account manager
        // binds with.
        assertNotNull(service.onBind(new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT)));
        // Every argument except the account type is null, and the result must still hold an intent
        // that opens the login screen.
        Bundle result = service.getAuthenticator().addAccount(null, "com.live.honey", null, null, null);
        Intent open = result.getParcelable(AccountManager.KEY_INTENT);
        assertEquals(LoginActivity.class.getName(), open.getComponent().getClassName());
        // getAuthToken answers null, so the authenticator hands out no token.
        assertNull(service.getAuthenticator().getAuthToken(null, null, null, null));
    }

    @Test
    public void syncNotifiesTheAccountProvider() {
        AtomicBoolean changed = new AtomicBoolean();
        // notifyForDescendants is true, so a change on any uri under CONTENT_URI also sets the
        // flag.
        app.getContentResolver().registerContentObserver(AccountProvider.CONTENT_URI, true,
                new ContentObserver(new Handler(Looper.getMainLooper())) {
                    @Override
                    public void onChange(boolean selfChange) {
                        changed.set(true);
                    }
                });
        AccountSyncService service = Robolectric.buildService(AccountSyncService.class).create().get();
        assertNotNull(service.onBind(new Intent("android.content.SyncAdapter")));
        // The sync runs by calling the static adapter straight after onBind, with null passed for
        // the account, the provider client and the sync result.
        AccountSyncService.syncAdapter.onPerformSync(null, new Bundle(), AccountProvider.AUTHORITY, null, null);
        ShadowLooper.idleMainLooper();
        assertTrue(changed.get());
    }

    @Test
    public void loginNotificationServiceShowsAndRemovesTheLogInNotice() {
        // Granted first, because from API 33 the platform requires this permission before an app
        // can post notifications.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        LoginForegroundService.Companion.start(app);
        // start only asks the context to start the service. Robolectric records that intent
        // instead of creating the service, so the test takes the intent back here and replays it.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals("com.live.honey.start_login_service", start.getAction());
        // The flags are 0 for both commands, and the start ids are 1 here and 2 for the stop,
        // matching how the system numbers successive starts.
        ServiceController<LoginForegroundService> controller =
                Robolectric.buildService(LoginForegroundService.class, start).create().startCommand(0, 1);

        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // The notice is looked up by id 3, both here and again after the stop command.
        Notification notice = notifications.getNotification(3);
        assertNotNull(notice);
        // getSavedIntent gives the intent the pending intent was built from, so the tap target and
        // its source extra can be checked.
        Intent tap = shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals(LoginActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("SOURCE_NOTIFICATION", tap.getStringExtra("extra_source"));

        // withIntent swaps the intent on the same controller, so the stop action reaches the same
        // service instance that posted the notice.
        controller.withIntent(new Intent(app, LoginForegroundService.class)
                .setAction("com.live.honey.stop_login_service")).startCommand(0, 2);
        assertNull(notifications.getNotification(3));
    }
}
