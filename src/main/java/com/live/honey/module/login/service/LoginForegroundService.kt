/*
 * Shows and removes a high-priority login notification through a started service. Callers use
 * start and stop. Start sends one of two action strings that onStartCommand routes through
 * handleCommand to showLoginNotification or stopLoginNotification. Showing creates the
 * notification channel on Android 8.0+ if it is absent, posts notification id 3 with a tap intent
 * into LoginActivity, and reports the event. Destroying the service or removing its task cancels
 * the same id, so the notification does not stay up after the service ends.
 */
package com.live.honey.module.login.service

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.elmelin.hiui.HJLOG
import com.live.honey.R
import com.live.honey.module.login.LoginActivity
import com.live.honey.module.login.LoginReport
import com.live.honey.util.UIUtil
import com.welvavik.core.app.AppContext

class LoginForegroundService : Service() {

    companion object {

        /**
         * The service is started only when notifications are enabled for the app; otherwise
         * nothing happens. Any exception from the check or from startService is logged and
         * swallowed, so callers never see a failure.
         */
        fun start(context: Context) {
            HJLOG.instance.info("LoginForegroundService", "startService")
            try {
                if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                    val intent = Intent(context, LoginForegroundService::class.java).apply {
                        action = "com.live.honey.start_login_service"
                    }
                    context.startService(intent)
                }
            } catch (e: Exception) {
                HJLOG.instance.error("LoginForegroundService", "startService: e", e)
            }
        }

        /**
         * stopService matches the service by its component, so the action set here is not routed
         * through handleCommand; onDestroy cancels the notification instead.
         */
        fun stop(context: Context) {
            HJLOG.instance.info("LoginForegroundService", "stopService")
            try {
                val intent = Intent(context, LoginForegroundService::class.java).apply {
                    action = "com.live.honey.stop_login_service"
                }
                context.stopService(intent)
            } catch (e: Exception) {
                HJLOG.instance.error("LoginForegroundService", "stopService: e", e)
            }
        }
    }

    /**
     * Cancels id 3, the same id that postLoginNotification posts with, then stops the service.
     * onDestroy and onTaskRemoved also call this.
     */
    fun stopLoginNotification() {
        NotificationManagerCompat.from(AppContext.getContext()).cancel(3)
        stopSelf()
    }

    /**
     * On Android 8.0+ the channel must exist before posting, so it is created only if missing. The
     * report is sent even when postLoginNotification returns early because permission is missing.
     */
    fun showLoginNotification() {
        val notificationManager = AppContext.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification 8.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //首先判断该通知渠道存不存在
            if (notificationManager.getNotificationChannel("HJLinkLogin") == null) {
                val notificationChannel = NotificationChannel(
                    "HJLinkLogin",
                    "Login Link",
                    NotificationManager.IMPORTANCE_HIGH // 重要度调到高
                )
                notificationChannel.description = "Acme Link Service" //渠道描述
                notificationManager.createNotificationChannel(notificationChannel)
            }
        }
        postLoginNotification()
        LoginReport.send("show_loginnotice")
    }



    /**
     * Returns true only for the two known actions. A null intent, which a sticky restart delivers,
     * stops the service. An unknown action leaves the service running and returns false.
     */
    fun handleCommand(intent: Intent?): Boolean {
        if (intent == null) {
            stopSelf()
            return false
        }

        when (intent.action) {
            "com.live.honey.start_login_service" -> {
                showLoginNotification()
                return true
            }

            "com.live.honey.stop_login_service" -> {
                stopLoginNotification()
                return true
            }
        }

        return false
    }

    /**
     * Tapping the notification opens LoginActivity as a launcher-style main intent that carries
     * the extra_source marker. Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent
     * and refreshes its extras; FLAG_IMMUTABLE is added from Android 6.0 on.
     */
    fun postLoginNotification() {
        val builder = NotificationCompat.Builder(AppContext.getContext(), "HJLinkLogin")

        val intent = Intent(AppContext.getContext(), LoginActivity::class.java)
        intent.putExtra(
            "extra_source",
            "SOURCE_NOTIFICATION"
        )
        intent.action = Intent.ACTION_MAIN
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val pendingIntent = PendingIntent.getActivity(
            AppContext.getContext(),
            1,
            intent,
            flags
        )
        builder.setSmallIcon(R.drawable.app_notice_icon)
        builder.setWhen(System.currentTimeMillis())
        builder.setContentTitle(UIUtil.getString(R.string.notification_title))
        builder.setContentText(UIUtil.getString(R.string.notification_desc))
        builder.setChannelId("HJLinkLogin")
        builder.setDefaults(NotificationCompat.DEFAULT_ALL)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder.setAutoCancel(true)
        builder.setContentIntent(pendingIntent)
        val notification = builder.build()
        // FLAG_NO_CLEAR stops the notification from being cleared by a swipe or by clear-all,
        // while auto-cancel still removes it when it is tapped.
        notification.flags = notification.flags or Notification.FLAG_NO_CLEAR
        // Without POST_NOTIFICATIONS granted, the service stops itself and posts nothing.
        if (ContextCompat.checkSelfPermission(
                AppContext.getContext(),
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            stopSelf()
            return
        }
        NotificationManagerCompat.from(AppContext.getContext())
            .notify(3, notification)
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed. The restart
     * redelivers a null intent, which handleCommand treats as a request to stop.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        handleCommand(intent)
        return START_STICKY
    }

    /**
     * The notification is cancelled before the superclass teardown, so it does not stay up without
     * the service.
     */
    override fun onDestroy() {
        stopLoginNotification()
        super.onDestroy()
        HJLOG.instance.info("LoginForegroundService", "onDestroy")
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        HJLOG.instance.info("LoginForegroundService", "onTaskRemoved")
        stopLoginNotification()
    }

}
