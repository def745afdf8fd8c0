/*
 * Shows a non-cancelable prompt whose texts come from GetLocationData. On confirm it either hands
 * control to a caller-supplied callback or requests fine and coarse location permission itself.
 * With a callback, the dialog runs it and dismisses. Without one, it requests through PermissionX
 * on the current top FragmentActivity and dismisses, leaving the outcome to the companion
 * handlers. A full grant starts LocationRepository and reports location as enabled; a denial
 * forwarded to settings opens the app details screen.
 */
package com.live.honey.module.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.live.honey.R
import com.live.honey.bean.im.alert.GetLocationData
import com.live.honey.databinding.LayoutDialogLocationBinding
import com.live.honey.module.main.LocationRepository
import com.live.honey.module.main.MainReport
import com.live.honey.util.PermissionHelper
import com.live.honey.util.UIUtil
import com.live.honey.view.AbstractBaseDialogFragment
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ForwardScope
import com.blankj.utilcode.util.ActivityUtils

/**
 * 请求定位弹窗
 */
class LocationRequestRemindDialog :
    AbstractBaseDialogFragment<LayoutDialogLocationBinding>(LayoutDialogLocationBinding::inflate),
    View.OnClickListener {

    var locationData: GetLocationData? = null
    /**
     * Set by the caller before showing; when present it replaces the built-in permission request
     * entirely.
     */
    var callback: (() -> Unit)? = null

    override fun getWidthAndHeight() = intArrayOf(UIUtil.dpToPx(295), ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun getDim() = 0.6f

    override fun layoutId() = R.layout.layout_dialog_location

    override fun getCancelable() = false

    override fun setupViews(viewRoot: View, savedInstanceState: Bundle?) {
        super.setupViews(viewRoot, savedInstanceState)
        mViewBinding.closeIv.setOnClickListener(this)
        mViewBinding.confirmTv.setOnClickListener(this)
        initData()
    }

    private fun initData() {
        mViewBinding.titleTv.text = locationData?.title
        mViewBinding.descTv.text = locationData?.subTitle
        mViewBinding.confirmTv.text = locationData?.buttonText
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.close_iv -> {
                dismiss()
            }

            R.id.confirm_tv -> {
                if (callback != null) {
                    callback?.invoke()
                    dismiss()
                } else {
                    // The request is tied to the top activity rather than this fragment, so it can
                    // go on after dismiss. If that activity is not a live FragmentActivity,
                    // nothing happens and the dialog stays open.
                    val topActivity = ActivityUtils.getTopActivity()
                    (topActivity as? FragmentActivity)?.takeIf { ActivityUtils.isActivityAlive(it) }?.let {
                        requestPermissions(it)
                        dismiss()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped together with the view so the caller's lambda is not held once the view is gone.
        callback = null
    }

    private val permissions = listOf(
        android.Manifest.permission.ACCESS_FINE_LOCATION,
        android.Manifest.permission.ACCESS_COARSE_LOCATION
    )

    private fun requestPermissions(it: FragmentActivity) {
        PermissionX.init(it)
            .permissions(permissions)
            .onForwardToSettings { scope: ForwardScope, deniedList: List<String> ->
                onPermissionDenied(
                    scope,
                    deniedList
                )
            }
            .request { allGranted: Boolean, grantList: List<String>, deniedList: List<String> ->
                onPermissionResult(
                    allGranted,
                    grantList,
                    deniedList
                )
            }
    }

    companion object {

        private fun onPermissionDenied(scope: ForwardScope, deniedList: List<String>) {
            PermissionHelper.openAppDetailsSettings()
        }

        private fun onPermissionResult(
            allGranted: Boolean,
            grantList: List<String>,
            deniedList: List<String>
        ) {
            // Partial grants, such as coarse without fine, do nothing here: both permissions must
            // be granted before location starts and the enabled event is sent.
            if (allGranted) {
                // 启动定位
                LocationRepository.initLocation()
                MainReport.reportLocationEnabled(true)
            }
        }
    }
}
