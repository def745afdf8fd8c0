package com.live.honey.module.voice.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import com.elmelin.hiui.HJLOG
import com.live.honey.R
import com.live.honey.util.UIUtil

/**
 * Keeps the process and its microphone in the foreground while a 1:1 voice call runs, with an
 * ongoing "voice call" notification that brings the app back. ConnectionUtil starts it when the
 * call engine is set up and again on join (repeated starts only refresh the notification), and
 * stops it when the call is released or fails.
 */
class VoiceCallForegroundService : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Every start was made with startForegroundService, so startForeground is called each time.
     * If the system refuses it, the service ends.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        ensureNotificationChannel()
        try {
            ServiceCompat.startForeground(
                this,
                NOTIFICATION_ID,
                buildCallNotification(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
            )
        } catch (e: Exception) {
            HJLOG.instance.logThrowable(TAG, "startForeground failed", e)
            stopSelf()
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
        super.onDestroy()
    }

    /**
     * Swiping the task away ends the call's keep-alive too.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        stopSelf()
    }

    private fun buildCallNotification(): Notification {
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_small)
            .setContentTitle(UIUtil.getString(R.string.text_voice_call_title))
            .setContentText(UIUtil.getString(R.string.notification_desc))
            .setWhen(System.currentTimeMillis())
            .setUsesChronometer(true)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOngoing(true)
        // The launcher intent brings the running task, with the call screen on top, to the front.
        packageManager.getLaunchIntentForPackage(packageName)?.let {
            builder.setContentIntent(
                PendingIntent.getActivity(
                    this, NOTIFICATION_ID, it,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }
        return builder.build()
    }

    private fun ensureNotificationChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val manager = getSystemService(NOTIFICATION_SERVICE) as? NotificationManager ?: return
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW)
            )
        }
    }

    companion object {
        private const val TAG = "VoiceCallForegroundService"
        private const val NOTIFICATION_ID = 4
        private const val CHANNEL_ID = "HJLinkVoiceCall"
        private const val CHANNEL_NAME = "Voice Call"

        /**
         * A start refused by the system (e.g. from the background) is logged, not thrown.
         */
        fun start(context: Context) {
            try {
                ContextCompat.startForegroundService(
                    context,
                    Intent(context, VoiceCallForegroundService::class.java)
                )
            } catch (e: Exception) {
                HJLOG.instance.logThrowable(TAG, "start failed", e)
            }
        }

        fun stop(context: Context) {
            try {
                context.stopService(Intent(context, VoiceCallForegroundService::class.java))
            } catch (e: Exception) {
                HJLOG.instance.logThrowable(TAG, "stop failed", e)
            }
        }
    }
}
