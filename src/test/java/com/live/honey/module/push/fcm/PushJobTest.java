package com.live.honey.module.push.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.widget.TextView;

import com.live.honey.AppManager;
import com.live.honey.R;
import com.live.honey.module.main.MainActivity;
import com.live.honey.module.notification.NotificationTransferActivity;
import com.live.honey.module.notification.PushToast;
import com.live.honey.testsupport.MockApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/**
 * Push (the FCM service and the notification trampoline): a new token is uploaded, a data
 * message delivered through firebase-messaging's receiver becomes a notification whose tap opens
 * the main screen with the message's goto.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

    private Application app;
    private MockApi api;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        api = MockApi.start();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @After
    public void tearDown() throws Exception {
        api.close();
    }

    @Test
    public void newTokenIsUploadedForALoggedInUser() {
        MockApi.login("1001", 2);
        api.answer("/api/chat/setPushToken", "{}");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("fcm-token");
        assertEquals("fcm-token", MockApi.form(api.await("/api/chat/setPushToken")).get("pushToken"));
    }

    @Test
    public void pushDeliveredThroughTheSdkReceiverShowsANotificationThatOpensItsGoto() throws Exception {
        MockApi.login("1001", 2);
        // The app is in the background (foreground messages are dropped); activities that earlier
        // tests in this JVM started were never stopped, so the count is reset to that state.
        AppManager.getInstance().activityCount = 0;
        AppManager.getInstance().foreground = false;
        // The SDK's receiver binds the app's MESSAGING_EVENT service; Robolectric creates no service
        // on a bind, so the test hands over the one the manifest resolves to, as the system would.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        ServiceInfo target = app.getPackageManager().resolveService(event, 0).serviceInfo;
        assertEquals(MyFirebaseMessagingService.class.getName(), target.name);
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class, event).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                event, new ComponentName(app, target.name), service.onBind(event));

        // What Play services delivers: the receive broadcast, the data message's fields as extras.
        String message = "{\"type\":0,\"notificationId\":7,\"channelId\":\"push\",\"pushTitle\":\"Hello\","
                + "\"pushText\":\"A room is live\",\"ext\":{\"gotoStr\":\"G1\",\"notiPushType\":\"1\"}}";
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .putExtra("from", "1234").putExtra("google.message_id", "0:1").putExtra("message", message));

        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        MockApi.waitUntil(() -> notifications.getNotification(7) != null, "notification 7");
        Notification shown = notifications.getNotification(7);
        assertEquals("Hello", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(NotificationTransferActivity.class.getName(), tap.getComponent().getClassName());
        Robolectric.buildActivity(NotificationTransferActivity.class, tap).setup();
        assertEquals("G1", MockApi.awaitStarted(MainActivity.class).getStringExtra("action"));
    }

    @Test
    public void notificationTapWithoutAUserGoesToLogin() {
        Intent tap = new Intent(app, NotificationTransferActivity.class).putExtra("gotoStr", "G1");
        Robolectric.buildActivity(NotificationTransferActivity.class, tap).setup();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.live.honey.module.login.LoginActivity", next.getComponent().getClassName());
        assertNull(next.getStringExtra("action"));
    }

    @Test
    public void pushToastShowsTheMessage() {
        PushToast.instance = null;
        Map<String, String> data = new HashMap<>();
        data.put("body", "A room is live");
        PushToast.getInstance().showToast(data);
        TextView body = ShadowToast.getLatestToast().getView().findViewById(R.id.view_content);
        assertEquals("A room is live", body.getText().toString());
    }
}
