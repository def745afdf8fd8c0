/*
 * Shows a fixed-size, half-dimmed dialog that sends the user to the app's notification settings,
 * and decides in showIfNeeded when to offer it. showIfNeeded allows at most one attempt per three
 * days, tracked by a timestamp in shared preferences. On SDK 33 and above it requests
 * POST_NOTIFICATIONS through PermissionX and shows the dialog only from its explain or
 * forward-to-settings callbacks. Below 33 it shows the dialog directly. One button opens the
 * settings and dismisses; the other only dismisses.
 */
package com.live.honey.module.message

import android.Manifest
import android.os.Bundle
import android.view.View

import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity

import com.live.honey.R
import com.live.honey.databinding.DialogOpenNotificationBinding
import com.live.honey.util.DeviceUtils
import com.live.honey.util.UIUtil
import com.live.honey.view.AbstractBaseDialogFragment
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import com.welvavik.core.starutil.BaseDeviceUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils

import kotlin.math.abs

/**
 * 通知开启弹窗
 */
class NotificationPermissionDialog :
    AbstractBaseDialogFragment<DialogOpenNotificationBinding>(DialogOpenNotificationBinding::inflate),
    View.OnClickListener {

    override fun getDim(): Float {
        return 0.5f
    }

    override fun getWidthAndHeight(): IntArray {
        return intArrayOf(UIUtil.dpToPx(315), UIUtil.dpToPx(375))
    }

    override fun layoutId() = R.layout.dialog_open_notification

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        mViewBinding.openNotificationView.setOnClickListener(this)
        mViewBinding.closeView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Clicks that arrive while the dialog is not showing or not attached are ignored.
        if (!isShowing || !isAdded) return
        when (v?.id) {
            R.id.openNotificationView -> {
                DeviceUtils.launchAppNotification(context)
                dismiss()
            }
            R.id.closeView -> {
                dismiss()
            }
        }
    }

    companion object {
        fun createInstance() = NotificationPermissionDialog()

        @RequiresApi(33)
        private val permissions: ArrayList<String> =
            arrayListOf(Manifest.permission.POST_NOTIFICATIONS)

        fun showIfNeeded(activity: FragmentActivity?) {
            if (activity == null) return
            if (!ActivityUtils.isActivityAlive(activity)) return
            val key = "KEY_NOTIFICATION"
            val time = SPUtils.getInstance().getLong(key)
            val currTime = System.currentTimeMillis()
            // The window is 3 * 24 * 60 * 60 * 1000 = 259,200,000 ms. A stamp one day old differs
            // by 86,400,000 ms, so the method returns here. A missing, non-positive or
            // four-day-old stamp passes and is replaced at once, so the next three days are
            // blocked even if no dialog ends up shown.
            if (time <= 0 || abs(currTime - time) > 3 * 24 * 60 * 60 * 1000L) {
                SPUtils.getInstance().put(key, currTime)
            } else {
                return
            }

            if (BaseDeviceUtils.getSDKVersion() >= 33) {
                PermissionX.init(activity)
                    .permissions(permissions)
                    .onExplainRequestReason { scope: ExplainScope, deniedList: MutableList<String> ->
                        createInstance().show(activity)
                    }
                    .onForwardToSettings { scope: ForwardScope, deniedList: List<String> ->
                        createInstance().show(activity)
                    }
                    .request { allGranted: Boolean, grantedList: List<String>, deniedList: List<String> ->
                    }
            } else {
                // 没有权限的弹窗
                NotificationPermissionDialog().show(activity)
            }
        }
    }
}
