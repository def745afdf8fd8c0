package com.live.honey.util.bridge

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.elmelin.hiui.HJLOG
import com.welvavik.core.app.AppContext

/**
 * State that the web bridges share. At start the camera permission is read once, so a bridge
 * asked for the camera knows whether it must first show the no-permission state.
 */
object BridgeManager {

    private const val TAG = "BridgeManager"

    @Volatile
    var cameraPermitted = false
        private set

    @JvmStatic
    fun setupCameraNoPermission() {
        cameraPermitted = ContextCompat.checkSelfPermission(AppContext.getContext(),
            Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        if (!cameraPermitted) {
            HJLOG.i(TAG, "camera permission not granted; bridges start without the camera")
        }
    }
}
