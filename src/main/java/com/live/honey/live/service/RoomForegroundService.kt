/*
 * Keeps a foreground service with an ongoing notification while the user is in a voice room. The
 * companion's startService launches it only when ConnectManager reports the user is in a room and
 * notifications are enabled. onCreate promotes the service at once with a placeholder
 * notification, and onStartCommand then swaps in the room notification or stops. When the user
 * clears the notification, a private broadcast posts it again. The shared isRunning flag stops
 * repeated launches; it is set in onCreate and startService and cleared in onDestroy and
 * stopService.
 */
package com.live.honey.live.service

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.IBinder
import android.text.TextUtils

import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat

import com.elmelin.hiui.HJLOG
import com.live.honey.R
import com.live.honey.live.LiveActivity
import com.live.honey.live.component.voiceConnection.media.ConnectManager
import com.live.honey.live.floatWindow.screenFloatWindow.ScreenFloatManager
import com.live.honey.module.config.ConfigUtil
import com.live.honey.util.UIUtil
import com.permissionx.guolindev.PermissionX

class RoomForegroundService : Service() {
    /**
     * Fires when the room notification's delete intent is sent. It re-posts the notification if a
     * room id is still present and otherwise ends the service.
     */
    private val notificationDismissedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            startForegroundNotification()
        }
    }

    /**
     * Last resort when building the placeholder throws. It uses no app resources and a transparent
     * small icon, and returns null if even this fails.
     */
    private fun buildFallbackNotification(): Notification? {
        try {
            return NotificationCompat.Builder(this, CHANNEL_ID_STRING)
                .setSmallIcon(android.R.color.transparent)
                .setContentTitle("Service is running")
                .setContentText("")
                .setChannelId(CHANNEL_ID_STRING)
                .setPriority(
                    NotificationCompat.PRIORITY_LOW
                )
                .build()
        } catch (e: Exception) {
            HJLOG.instance.logThrowable(TAG, "absolute fallback notification also failed!", e)
            return null
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        isRunning = true
        ensureNotificationChannel()
        // A service launched with startForegroundService must call startForeground soon after it
        // starts, so it is promoted here before onStartCommand runs. If every notification build
        // fails, this step is skipped.
        val placeholder = buildPlaceholderNotification()
        if (placeholder != null) {
            startForegroundSafely(placeholder)
        }
        // RECEIVER_NOT_EXPORTED limits the dismiss receiver to broadcasts from this app, which
        // matches the package-scoped intent from createDismissPendingIntent.
        ContextCompat.registerReceiver(
            this,
            notificationDismissedReceiver,
            IntentFilter(ACTION_NOTIFICATION_DISMISSED),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onDestroy() {
        isRunning = false
        // unregisterReceiver throws if the receiver is not registered, so the error is swallowed
        // to let onDestroy finish.
        try {
            unregisterReceiver(notificationDismissedReceiver)
        } catch (_: Exception) {
        }
        // The flags argument is CHANNEL_ID (1), the value of STOP_FOREGROUND_REMOVE, so the
        // notification is removed as well.
        ServiceCompat.stopForeground(this, CHANNEL_ID)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Every branch returns START_NOT_STICKY, so the system does not recreate the service after
        // killing it. A null intent or an unknown action ends the service.
        when (intent?.action) {
            START_SERVICE -> {
                startForegroundNotification()
                return START_NOT_STICKY
            }

            STOP_SERVICE -> {
                cancelForegroundNotification()
                return START_NOT_STICKY
            }

            else -> {
                endForegroundServiceImmediately()
                return START_NOT_STICKY
            }
        }
    }

    private fun startForegroundNotification() {
        ensureNotificationChannel()

        val roomId = ConnectManager.getConnectManager().roomId
        // With no current room there is nothing to show, so the service still meets the foreground
        // rule and then stops.
        if (TextUtils.isEmpty(roomId)) {
            endForegroundServiceImmediately()
        } else {
            notifyForegroundNotification(roomId)
        }
    }

    /**
     * 发送前台服务通知
     */
    private fun notifyForegroundNotification(roomId: String?) {
        var realNotification: Notification? = null
        try {
            realNotification = buildRoomNotification(roomId)
        } catch (e: Exception) {
            HJLOG.instance.logThrowable(TAG, "buildRoomNotification failed", e)
        }


        // If the room notification could not be built, the service falls back to the
        // placeholder-then-stop path.
        if (realNotification == null) {
            endForegroundServiceImmediately()
            return
        }

        // Without the POST_NOTIFICATIONS grant, the service ends instead of showing the room
        // notification.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            endForegroundServiceImmediately()
            return
        }

        // Here the service stops without another startForeground attempt.
        if (!startForegroundSafely(realNotification)) {
            stopSelf()
        }
    }

    /**
     * 安全地启动前台服务，确保在所有异常情况下都能正常降级
     *
     * @param notification 要显示的通知
     * @return 是否成功启动前台服务
     */
    private fun startForegroundSafely(notification: Notification): Boolean {
        // Returns false instead of throwing, for example when a requested foreground type is not
        // allowed. Callers then stop the service.
        try {
            ServiceCompat.startForeground(
                this,
                CHANNEL_ID,
                notification,
                foregroundServiceTypes()
            )
            return true
        } catch (e: Exception) {
            // 记录错误但不崩溃
            HJLOG.instance.logThrowable(TAG, "startForeground failed", e)
            return false
        }
    }

    /**
     * 构建前台服务通知
     *
     * @param roomId 房间 ID
     * @return 构建好的通知
     */
    private fun buildRoomNotification(roomId: String?): Notification {
        val builder = NotificationCompat.Builder(this, CHANNEL_ID_STRING)
        // 点击时 的Intent, LiveActivity 的路由要求
        val clickIntent = Intent(this, LiveActivity::class.java)
        // The create-mode extra 3 is added only when ConfigUtil holds a non-empty room id; the
        // room id and reenter type are always added.
        if (!TextUtils.isEmpty(ConfigUtil.roomId)) {
            clickIntent.putExtra("EXTRA_KEY_IS_CREATE", 3)
        }
        clickIntent.putExtra("EXTRA_KEY_ROOM_ID", roomId)
        clickIntent.putExtra("EXTRA_KEY_TYPE", "reenter")
        // The source bundle from the float window's full bean is passed on when both are present.
        val bean = ScreenFloatManager.getInstance().getFullBean()
        if (null != bean) {
            val bundle = bean.getSrc()
            if (null != bundle) {
                clickIntent.putExtra("EXTRA_KEY_SRC", bundle)
            }
        }
        clickIntent.setAction(Intent.ACTION_MAIN)
        clickIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        // The request code is CHANNEL_ID. FLAG_UPDATE_CURRENT replaces the extras of an existing
        // matching PendingIntent, and FLAG_IMMUTABLE sets the mutability that newer Android
        // versions require.
        val contentPi = PendingIntent.getActivity(
            this, CHANNEL_ID, clickIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        builder.setSmallIcon(R.drawable.ic_notification_small)
        builder.setWhen(System.currentTimeMillis()) // 设置通知显示时间
        // The room name from ConnectManager is filled into the title string resource.
        builder.setContentTitle(String.format(UIUtil.getString(R.string.text_room_notification_title), ConnectManager.getConnectManager().getRoomName()))
        builder.setContentText(UIUtil.getString(R.string.text_room_notification_desc))
        builder.setChannelId(CHANNEL_ID_STRING)
        builder.setDefaults(0)
        builder.setPriority(NotificationCompat.PRIORITY_LOW)
        // Newer Android versions still let users clear ongoing foreground notifications, so the
        // delete intent below lets the service post it again.
        builder.setOngoing(true)
        builder.setAutoCancel(false)
        builder.setContentIntent(contentPi)
        // 添加删除 Intent，用户清除通知时触发
        builder.setDeleteIntent(createDismissPendingIntent())
        return builder.build()
    }

    /**
     * Shown while the service has no room notification yet or is about to stop. It falls back to
     * buildFallbackNotification if building throws.
     */
    private fun buildPlaceholderNotification(): Notification? {
        try {
            return NotificationCompat.Builder(this, CHANNEL_ID_STRING)
                .setSmallIcon(R.drawable.ic_notification_small)
                .setContentTitle(UIUtil.getString(R.string.text_app_title))
                .setContentText("")
                .setChannelId(CHANNEL_ID_STRING)
                .setPriority(
                    NotificationCompat.PRIORITY_LOW
                )
                .build()
        } catch (e: Exception) {
            HJLOG.instance.logThrowable(
                TAG,
                "buildPlaceholderNotification failed, trying absolute fallback",
                e
            )
            return buildFallbackNotification()
        }
    }

    private fun ensureNotificationChannel() {
        val manager = getSystemService(NOTIFICATION_SERVICE) as? NotificationManager ?: return
        // An existing channel is left as is. Its name and importance cannot be changed by
        // recreating it, so new settings need a new CHANNEL_ID_STRING.
        if (manager.getNotificationChannel(CHANNEL_ID_STRING) != null) {
            return
        }

        val channel = NotificationChannel(
            CHANNEL_ID_STRING,
            CHANNEL_NAME,
            NotificationManager.IMPORTANCE_LOW
        )
        channel.setDescription("TortaRia Link Service")
        manager.createNotificationChannel(channel)
    }

    private fun foregroundServiceTypes(): Int {
        // These types must be declared for the service in the manifest. Otherwise startForeground
        // throws on recent Android versions, and startForegroundSafely catches the error.
        return ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK or ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
    }

    private fun createDismissPendingIntent(): PendingIntent {
        val intent = Intent(ACTION_NOTIFICATION_DISMISSED)
        intent.setPackage(getPackageName())
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        // The intent is scoped to this package so that only the unexported receiver above gets it.
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent.
        return PendingIntent.getBroadcast(this, 0, intent, flags)
    }

    private fun cancelForegroundNotification() {
        ServiceCompat.stopForeground(this, CHANNEL_ID)
        stopSelf()
    }

    private fun endForegroundServiceImmediately() {
        ensureNotificationChannel()
        val placeholder = buildPlaceholderNotification()
        // The service briefly enters foreground with the placeholder before stopping. This way a
        // start made with startForegroundService has met its startForeground requirement and the
        // system does not fault the app.
        if (placeholder != null && startForegroundSafely(placeholder)) {
            ServiceCompat.stopForeground(this, CHANNEL_ID)
        }
        stopSelf()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Swiping the app from recents removes the notification and stops the service.
        cancelForegroundNotification()
    }

    companion object {
        private const val START_SERVICE = "com.live.honey.start_room_service"
        private const val STOP_SERVICE = "com.live.honey.stop_room_service"

        private const val CHANNEL_ID = 1
        private const val CHANNEL_ID_STRING = "HJLinkVoice_V2"
        private const val CHANNEL_NAME = "Voice Link"
        private const val ACTION_NOTIFICATION_DISMISSED =
            "com.live.honey.room_notification_dismissed"
        private const val TAG = "RoomForegroundService"

        /**
         * Volatile, so companion calls and service callbacks on different threads see the latest
         * value.
         */
        @Volatile
        private var isRunning = false

        /**
         * 启动前台服务，确保服务正常运行并显示通知
         *
         * @param context 上下文
         */
        fun startService(context: Context) {
            try {
                val manager: ConnectManager = ConnectManager.getConnectManager()
                val enabled = PermissionX.areNotificationsEnabled(context)
                // No service is started when the user is not in a room or app notifications are
                // off.
                if (!manager.isInRoom() || !enabled) {
                    return
                }
                val intent = Intent(context, RoomForegroundService::class.java)
                intent.setAction(START_SERVICE)
                // When the service is marked running, no second startForegroundService call is
                // made.
                if (isRunning) {
                    HJLOG.instance.debug("RoomForegroundService","startService: already running, skip startForegroundService")
                    return
                }
                ContextCompat.startForegroundService(context, intent)
                isRunning = true
            } catch (e: Exception) {
                HJLOG.instance.logThrowable("RoomForegroundService","startKeepRoomForeground: e", e)
            }
        }

        /**
         * 停止前台服务
         *
         * @param context 上下文
         */
        fun stopService(context: Context) {
            // Cleared before stopping so that a later startService launches the service again.
            // stopService ends the service through onDestroy, which removes the foreground state
            // and the receiver.
            isRunning = false
            try {
                val intent = Intent(context, RoomForegroundService::class.java)
                intent.setAction(STOP_SERVICE)
                context.stopService(intent)
            } catch (e: Exception) {
                HJLOG.instance.logThrowable("RoomForegroundService", "cancelKeepRoomForeground: e", e)
            }
        }
    }
}
