/*
 * Builds a MediaPickerLauncher for an Activity, Fragment or other ActivityResultCaller. It
 * registers the Matisse contract and, where a context is available, creates an AppMediaLauncher.
 */
package com.live.honey.widget.mediapicker

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultCaller
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/**
 * 媒体选择器回调路由。
 */
object MediaPickerRouter {

    /**
     * Registration happens inside this call, so by AndroidX rules it must run before the caller
     * reaches STARTED, typically during creation.
     */
    @JvmStatic
    fun create(
        caller: ActivityResultCaller,
        resultCallback: (Intent?) -> Unit,
    ): MediaPickerLauncher {
        // 注册 Matisse
        val matisseLauncher = caller.registerForActivityResult(
            MatissePickerContract()
        ) { result ->
            resultCallback(result)
        }

        // 尝试获取 Context（作为 AppMediaLauncher 的宿主）
        // Fragment 的 context 可能为 null（已 detach），取 requireContext() 会抛异常
        val context = when (caller) {
            is Context -> caller
            is Fragment -> caller.context
            else -> null
        }

        // A caller that is not a LifecycleOwner yields no scope, which sends every launch to
        // Matisse.
        val scope = (caller as? LifecycleOwner)
            ?.lifecycleScope

        // Without a context no AppMediaLauncher is made, which also forces the Matisse route.
        val appLauncher = context?.let {
            AppMediaLauncher(context = it, caller = caller)
        }

        return MediaPickerLauncher(
            matisseLauncher = matisseLauncher,
            appLauncher = appLauncher,
            scope = scope,
            resultCallback = resultCallback,
        )
    }
}
