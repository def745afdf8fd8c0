/*
 * Handles Firebase Cloud Messaging callbacks for push tokens and incoming data messages. Each
 * token, whether fetched on demand or refreshed, is stored in PushSDK.pushToken and then uploaded,
 * but only for a logged-in user. Incoming messages are dropped while the app is in the foreground
 * or the upgrade dialog is visible. Otherwise the "message" data entry is parsed from JSON on a
 * CPU worker into a CustomNotificationBean, and handleNotification then picks the display route.
 */
package com.live.honey.module.push.fcm

import android.text.TextUtils
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.elmelin.hiui.HJLOG
import com.live.honey.AppManager
import com.live.honey.account.SimpleUser
import com.live.honey.bean.CustomNotificationBean
import com.live.honey.module.dialog.GlobalDialogHelper
import com.live.honey.module.notification.PassThroughNotificationUtil
import com.live.honey.module.push.PushSDK
import com.live.honey.module.push.PushSetTokenRequest
import com.live.honey.perf.CrashlyticsHelper
import com.live.honey.util.FloatPermissionChecker
import com.welvavik.core.app.AppContext
import com.welvavik.core.util.json.JsonUtil
import com.blankj.utilcode.util.ThreadUtils

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Asks Firebase for the current token asynchronously. A failed task is only logged and a null
     * result is ignored; a valid token is stored and uploaded the same way onNewToken does it.
     */
    fun fetchFcmToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                HJLOG.d("IM_Notification", "Fetching FCM registration token failed, " + task.exception)
                return@addOnCompleteListener
            }
            val token = task.result
            if (token == null) {
                return@addOnCompleteListener
            }
            PushSDK.pushToken = token
            uploadPushToken(token)
            HJLOG.d("IM_Notification", "getToken:token = $token")
        }
    }

    /**
     * Returns null for null input and also when parsing throws, since the exception is only logged
     * and bean keeps its null value.
     */
    fun handleData(data: String?): CustomNotificationBean? {
        var bean: CustomNotificationBean? = null
        if (data == null) {
            return null
        }
        try {
            bean = JsonUtil.getInstance().fromJson(data, CustomNotificationBean::class.java)
            HJLOG.d("IM_Notification", "handleData - bean: $bean")
        } catch (e: Exception) {
            HJLOG.e("IM_Notification", "handleData: $e")
        }

        return bean
    }

    /**
     * Only the "message" entry of the data payload is read, and a null map or a missing key gives
     * null. The return inside the lambdas is a non-local return from handleMessage.
     */
    fun handleMessage(map: Map<String, String>?): CustomNotificationBean? {
        map?.let {
            it["message"]?.let { data ->
                HJLOG.d("IM_Notification", "handleMessage - data: $data")
                return handleData(data)
            }
        }

        return null
    }

    fun handleNotification(bean: CustomNotificationBean?) {
        HJLOG.d("IM_Notification", "handleNotification - bean: $bean")
        bean?.let {
            // A bean of type 5 whose notiPushType is "7" branches on the overlay check: a result
            // of 0 shows a normal notification, and any other result starts the transfer activity
            // with ext. Every other bean goes straight to prepareAndShowNotification, and a null
            // bean does nothing.
            if (it.type == 5 && TextUtils.equals(it.ext?.notiPushType, "7")) {
                val isOpened = FloatPermissionChecker.checkOverlayPermission(AppContext.getContext())
                if (isOpened == 0) {
                    PassThroughNotificationUtil.prepareAndShowNotification(it)
                } else {
                    PassThroughNotificationUtil.startTransferActivity(it.ext)
                }
                return
            }

            PassThroughNotificationUtil.prepareAndShowNotification(it)
        }
    }

    fun uploadPushToken(token: String) {
        // Tokens are never sent for a logged-out user. The request uses type 1 and passes no
        // callback, so its result is not observed here.
        if (!SimpleUser.isLoggedIn()) {
            return
        }
        PushSetTokenRequest(token, 1).execute(null)
    }

    override fun onMessageReceived(p0: RemoteMessage) {
        super.onMessageReceived(p0)
        HJLOG.d("IM_Notification", "onMessageReceived:p0.notification.body = ${p0.notification?.body}")
        // Messages arriving in these states are discarded for good; nothing queues them for later.
        if (AppManager.getInstance().isForeground() || GlobalDialogHelper.isUpgradeDialogVisible()) {
            return
        }

        // Parsing runs off the callback thread. A thrown failure is wrapped in a RuntimeException
        // and recorded to Crashlytics, and cancellation is ignored.
        ThreadUtils.executeByCpu(object : ThreadUtils.Task<CustomNotificationBean>() {

            override fun doInBackground(): CustomNotificationBean? {
                return handleMessage(p0.data)
            }

            override fun onSuccess(result: CustomNotificationBean?) {
                handleNotification(result)
            }

            override fun onCancel() {
            }

            override fun onFail(t: Throwable) {
                CrashlyticsHelper.recordException(RuntimeException("firebase message: $t"))
            }
        }, 10)
    }

    override fun onMessageSent(p0: String) {
        super.onMessageSent(p0)
        HJLOG.d("IM_Notification", "onMessageSent:p0 = $p0}")
    }

    /**
     * A refreshed token replaces the stored one before the upload, so PushSDK.pushToken holds it
     * even when the user is logged out.
     */
    override fun onNewToken(p0: String) {
        super.onNewToken(p0)
        PushSDK.pushToken = p0
        HJLOG.d("IM_Notification", "onNewToken:token = $p0")
        uploadPushToken(p0)
    }

    override fun onSendError(p0: String, p1: Exception) {
        super.onSendError(p0, p1)
        HJLOG.d("IM_Notification", "onSendError:p0 = $p0, p1 = ${p1.message}")
    }
}
