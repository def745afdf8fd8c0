/*
 * Saves an image at a given path, either straight away or after a runtime storage or media
 * permission request made through PermissionX. The request's two callbacks go to private handlers.
 * When the user has permanently denied a permission, they are sent to the app's details settings.
 * The final result either saves the image or runs the caller's denial callback.
 */
package com.live.honey.widget.mediapicker

import android.Manifest
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.live.honey.util.PermissionHelper
import com.live.honey.util.glide.ImgLoadUtil
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ForwardScope
import com.welvavik.core.starutil.BaseDeviceUtils
import kotlin.jvm.JvmStatic

/**
 * 图片保存（按需申请存储/媒体权限）。
 */
object MediaSaverForPicker {
    /**
     * 保存图片：MainlineDetector 检测通过时直接保存；否则先申请权限，授权后再保存。
     */
    @JvmStatic
    fun saveImageWithPermission(
        activity: FragmentActivity,
        path: String?,
        onPermissionDenied: (() -> Unit)?
    ) {
        // A null or blank path returns silently, and the denial callback is not run in that case.
        if (path.isNullOrBlank()) return
        if (MainlineDetector.isPhotoPickerAvailable()) {
            ImgLoadUtil.saveImage(path)
            return
        }
        val permissions = mutableListOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
            )
        // On API 33 and above the legacy storage pair is replaced by the granular image and video
        // permissions, so the four are never requested together.
        if (BaseDeviceUtils.getSDKVersion() >= Build.VERSION_CODES.TIRAMISU) {
            permissions.clear()
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
        }
        PermissionX.init(activity)
            .permissions(permissions)
            .onForwardToSettings { scope, deniedList ->
                onPermissionForwarded(scope, deniedList)
            }
            .request { allGranted, grantedList, deniedList ->
                onPermissionResult(path, onPermissionDenied, allGranted, grantedList, deniedList)
            }
    }

    private fun onPermissionForwarded(scope: ForwardScope, deniedList: List<String>) {
        PermissionHelper.openAppDetailsSettings()
    }

    private fun onPermissionResult(
        path: String,
        onPermissionDenied: (() -> Unit)?,
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        // Saving needs every requested permission, so a partial grant is handled as a denial.
        if (allGranted) {
            ImgLoadUtil.saveImage(path)
        } else {
            onPermissionDenied?.invoke()
        }
    }
}
