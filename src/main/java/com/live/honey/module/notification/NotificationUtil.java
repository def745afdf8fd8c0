package com.live.honey.module.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.SparseArray;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.live.honey.R;
import com.welvavik.core.app.AppContext;

import java.util.HashSet;
import java.util.Set;

/**
 * Posts the app's notifications by type; the type is also the notification id, so a newer
 * notification of a type replaces the older one. While a type is paused its notifications are not
 * posted: the latest one is kept and showPending posts it once the type is resumed.
 */
public class NotificationUtil {

    private static final String CHANNEL_ID = "HJLinkNotice";
    private static final String CHANNEL_NAME = "Notices";

    private static volatile NotificationUtil instance;

    private final Set<Integer> pausedTypes = new HashSet<>();
    private final SparseArray<NotificationCompat.Builder> pending = new SparseArray<>();

    public static NotificationUtil getInstance() {
        if (instance == null) {
            synchronized (NotificationUtil.class) {
                if (instance == null) {
                    instance = new NotificationUtil();
                }
            }
        }
        return instance;
    }

    /**
     * A notification that alerts when it is posted.
     */
    public void showNotification(Context context, int type, String title, String content, Bitmap largeIcon) {
        post(context, type, createBuilder(context, title, content, largeIcon)
                .setPriority(NotificationCompat.PRIORITY_HIGH));
    }

    /**
     * The notification of a running call. It is posted again on every tick of the call timer, so
     * it alerts only the first time.
     */
    public void showCallNotification(Context context, int type, String title, String content, Bitmap largeIcon) {
        post(context, type, createBuilder(context, title, content, largeIcon)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setOnlyAlertOnce(true));
    }

    public synchronized void pauseType(int type) {
        pausedTypes.add(type);
    }

    public synchronized void resumeType(int type) {
        pausedTypes.remove(type);
    }

    /**
     * Posts the kept notification of every type that is no longer paused.
     */
    public synchronized void showPending() {
        for (int i = pending.size() - 1; i >= 0; i--) {
            int type = pending.keyAt(i);
            if (!pausedTypes.contains(type)) {
                NotificationCompat.Builder builder = pending.valueAt(i);
                pending.removeAt(i);
                notify(AppContext.getContext(), type, builder);
            }
        }
    }

    private synchronized void post(Context context, int type, NotificationCompat.Builder builder) {
        if (pausedTypes.contains(type)) {
            pending.put(type, builder);
            return;
        }
        notify(context, type, builder);
    }

    private NotificationCompat.Builder createBuilder(Context context, String title, String content, Bitmap largeIcon) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification_small)
                .setContentTitle(title)
                .setContentText(content)
                .setLargeIcon(largeIcon)
                .setAutoCancel(true);
        // The launcher intent brings the running task, with the call screen on top, to the front.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        return builder;
    }

    /**
     * Nothing is posted while the user has turned the app's notifications off.
     */
    @SuppressWarnings("MissingPermission")
    private void notify(Context context, int type, NotificationCompat.Builder builder) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (!manager.areNotificationsEnabled()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(type, builder.build());
    }
}
