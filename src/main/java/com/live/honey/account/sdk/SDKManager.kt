/*
 * Process-wide singleton that owns one database SDK, one IM SDK and one push SDK, and passes cloud
 * login and logout on to each of them. The init block reads both lazy holders, so the database and
 * IM objects are built as soon as SDKManager is first touched, not on first getter call. The
 * getters hand back those same instances. pulseManager walks from the IM SDK to its connection
 * manager to its pulse manager, and yields null when there is no connection manager.
 */
package com.live.honey.account.sdk

import android.os.Process
import com.elmelin.hiui.HJLOG
import com.live.honey.im.IMSDK
import com.live.honey.module.cloudim.db.impl.DataBaseSDK
import com.live.honey.module.push.PushSDK
import com.welvavik.starim.socket.client.impl.client.PulseManager
import com.welvavik.starim.socket.client.sdk.client.connection.IConnectionManager

object SDKManager {
    fun cloudLogin() {
        HJLOG.instance.debug("IM_CLOUD", "SDKManager#cloudLogin:  , ${Process.myPid()}")
        // Callbacks run in the order they were added in init: database, IM, push. An exception
        // from one stops the rest.
        sdkManagers.forEach {
            it.onLogin()
        }
    }

    fun cloudLogout() {
        HJLOG.instance.debug("IM_CLOUD", "SDKManager#cloudLogout:  , ${Process.myPid()}")
        sdkManagers.forEach {
            it.onLogout()
        }
    }


    fun getDataBaseSdk(): DataBaseSDK {
        return dataBaseSdkInstance
    }

    fun getConnectionManager(): IConnectionManager? {
        val imSDK: IMSDK = imSdkInstance
        return imSDK.getConnectionManager()
    }

    fun getImSdk(): IMSDK {
        return imSdkInstance
    }

    private val dataBaseSdkInstance: DataBaseSDK
        get() {
            return dataBaseSdkHolder.value
        }
    private val imSdkInstance: IMSDK
        get() {
            return imSdkHolder.value
        }

    val pulseManager: PulseManager?
        get() {
            val connectionManager: IConnectionManager? = getConnectionManager()
            return connectionManager?.getPulseManager()
        }

    /**
     * Java code can reach the object through a static field.
     */
    @JvmField
    val instance = this
    private val sdkManagers: MutableList<ISDKManager> = ArrayList()

    private val imSdkHolder = lazy { createIMSDK() }

    private val dataBaseSdkHolder =
        lazy { createDataBaseSDK() }

    // Runs after the lazy holders above are set up
    init {
        sdkManagers.add(dataBaseSdkInstance)
        sdkManagers.add(imSdkInstance)
        sdkManagers.add(PushSDK())
    }

    fun createDataBaseSDK(): DataBaseSDK {
        return DataBaseSDK()
    }

    fun createIMSDK(): IMSDK {
        return IMSDK()
    }
}
