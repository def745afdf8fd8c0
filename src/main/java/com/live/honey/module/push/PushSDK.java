/*
 * Sets up push notifications once per login and clears that state on logout. onLogin, guarded by
 * the started flag, creates the two notification channels and asks the Firebase service for its
 * token. onLogout sends the stored pushToken with 0 through PushSetTokenRequest while a user is
 * still logged in, then clears started so the next login repeats the setup. pushToken is static
 * and shared by every instance; this class reads it but never writes it.
 */
package com.live.honey.module.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.live.honey.R;
import com.live.honey.account.SimpleUser;
import com.live.honey.account.sdk.ISDKManager;
import com.live.honey.module.push.fcm.MyFirebaseMessagingService;
import com.live.honey.util.UIUtil;
import com.welvavik.core.app.AppContext;

public class PushSDK implements ISDKManager {
    /**
     * The channel names and descriptions are resolved once, when the class is initialized, so they
     * keep the strings of the locale active at that moment.
     */
    public static final String defaultChannelDescription = UIUtil.getString(R.string.notification_channel_default_description);
    public static final String defaultChannelName = UIUtil.getString(R.string.notification_channel_default);
    public static final String messageChannelDescription = UIUtil.getString(R.string.notification_channel_message_description);
    public static final String messageChannelName = UIUtil.getString(R.string.notification_channel_message);
    public static String pushToken = null;
    public final MyFirebaseMessagingService firebaseService = new MyFirebaseMessagingService();
    /**
     * Volatile so a change made on one thread is seen by onLogin on another; while it is true,
     * repeated onLogin calls return early until onLogout resets it.
     */
    public volatile boolean started = false;

    static {
        PushSDK.initStatics();
    }

    public static void initStatics() {
    }

    public PushSDK() {
        super();
    }

    @Override  // com.live.honey.account.sdk.ISDKManager
    public void onLogout() {
        // Nothing is sent if no token was ever received or no user is logged in any more.
        if(!TextUtils.isEmpty(PushSDK.pushToken) && SimpleUser.isLoggedIn()) {
            new PushSetTokenRequest(PushSDK.pushToken, 0).execute(null);
        }

        this.started = false;
    }

    @Override  // com.live.honey.account.sdk.ISDKManager
    public void onLogin() {
        if(this.started) {
            return;
        }

        this.started = true;
        this.createChannels(AppContext.getContext());
        this.firebaseService.fetchFcmToken();
    }

    public void createChannels(Context context) {
        NotificationManager notificationManager = (NotificationManager)context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // A channel is built only when its id is missing. Later changes to these names or
        // descriptions never reach a channel that already exists.
        if(notificationManager.getNotificationChannel("notification.default") == null) {
            // The notification.default channel takes the message-channel name and description,
            // while notification.custom below takes the default ones.
            NotificationChannel messageChannel = new NotificationChannel("notification.default", PushSDK.messageChannelName, NotificationManager.IMPORTANCE_HIGH);
            messageChannel.setDescription(PushSDK.messageChannelDescription);
            messageChannel.enableLights(true);
            messageChannel.setLightColor(Color.BLUE);
            notificationManager.createNotificationChannel(messageChannel);
        }

        if(notificationManager.getNotificationChannel("notification.custom") == null) {
            NotificationChannel customChannel = new NotificationChannel("notification.custom", PushSDK.defaultChannelName, NotificationManager.IMPORTANCE_HIGH);
            customChannel.setDescription(PushSDK.defaultChannelDescription);
            customChannel.enableLights(true);
            customChannel.setLightColor(Color.BLUE);
            notificationManager.createNotificationChannel(customChannel);
        }
    }
}
