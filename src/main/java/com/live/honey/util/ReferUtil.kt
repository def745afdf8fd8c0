/*
 * Asks the Play install referrer service for a connection once per installation. The connection
 * ends after setup reports any result or after the service disconnects. The preference flag is
 * saved before connecting, so a failed, unavailable or unsupported attempt is never retried. The
 * setup callback only logs the response code and reads no referrer details.
 */
package com.live.honey.util

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.elmelin.hiui.HJLOG
import com.blankj.utilcode.util.SPUtils

object ReferUtil {

    /**
     * Kept so disconnectClient can end the connection from either callback.
     */
    private var referrerClient: InstallReferrerClient? = null

    fun disconnectClient() {
        referrerClient?.endConnection()
    }

    fun init(context: Context) {
        // The flag defaults to false, so only the first call on a device with no stored flag
        // connects.
        if (!SPUtils.getInstance().getBoolean("SP_KEY_GOT_REFER", false)) {
            //一个设备仅请求接口一次
            SPUtils.getInstance().put("SP_KEY_GOT_REFER", true)
            referrerClient = InstallReferrerClient.newBuilder(context).build()
            referrerClient?.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerServiceDisconnected() {
                    disconnectClient()
                }

                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK -> {
                            HJLOG.getInstance().debug("ReferUtil", "refer service ok")
                        }

                        InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                            // Connection couldn't be established.
                            HJLOG.getInstance().error("ReferUtil", "refer service unavailable")
                        }

                        InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                            HJLOG.getInstance().error("ReferUtil", "refer service not supported")
                        }
                    }
                    // Runs for every response code, including ones the when does not match.
                    disconnectClient()
                }
            })
        }
    }
}
