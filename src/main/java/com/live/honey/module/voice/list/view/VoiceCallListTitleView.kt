/*
 * Title bar whose location chip reflects whether location permission is granted and leads the user
 * through enabling it. At construction the chip shows either the stored country in a dimmed,
 * unpadded style or a prompt with a background. A tap while permission is missing opens a reminder
 * dialog. The dialog's callback requests both location permissions on the top activity. Once all
 * are granted, initLocation asks LocationRepository for a location and refreshes the chip on the
 * main thread.
 */
package com.live.honey.module.voice.list.view

import android.Manifest
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.elmelin.hiui.util.findLifecycleOwner
import com.elmelin.hiui.util.setOnThrottledClickListener
import com.live.honey.R
import com.live.honey.bean.im.alert.GetLocationData
import com.live.honey.databinding.LayoutVoiceCallListTitleViewBinding
import com.live.honey.module.dialog.LocationRequestRemindDialog
import com.live.honey.module.main.LocationRepository
import com.live.honey.module.main.MainReport
import com.live.honey.module.voice.VoiceCallReport
import com.live.honey.util.PermissionHelper
import com.live.honey.util.UIUtil
import com.permissionx.guolindev.PermissionX
import com.blankj.utilcode.util.ActivityUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VoiceCallListTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    
    private val binding =
        LayoutVoiceCallListTitleViewBinding.inflate(LayoutInflater.from(context), this)
    
    /**
     * Both are requested together, and the request callback acts only when every one of them is
     * granted.
     */
    private val permissions = listOf(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
    )
    
    init {
        binding.locationView.setOnThrottledClickListener {
            // A tap does nothing only when both permissions are granted. The check below shows the
            // country when either one is granted, so with only coarse location the country shows
            // but a tap still opens the dialog.
            if (PermissionX.isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION) && PermissionX.isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                // 已经授权
            } else {
                //显示对话框
                showLocationDialog()
                VoiceCallReport.send("click_enablelocation_entrance")
            }
        }
        if (PermissionX.isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION) || PermissionX.isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            //可能已经授权
            updateLocationView()
        } else {
            // 没有获取权限
            binding.locationView.alpha = 1f
            binding.locationView.background = AppCompatResources.getDrawable(context, R.drawable.bg_s_26000000_b_19000000_bar)
            binding.locationText.text = UIUtil.getString(R.string.text_guild_location)
        }
    }
    
    /**
     * The dialog's callback is this view's only path to the permission request.
     */
    private fun showLocationDialog() {
        val dialog = LocationRequestRemindDialog()
        val locationData = GetLocationData()
        locationData.title = UIUtil.getString(R.string.text_guild_location_dialog_title)
        locationData.subTitle = UIUtil.getString(R.string.text_guild_location_dialog_desc)
        locationData.buttonText = UIUtil.getString(R.string.text_guild_location_dialog_btn)
        dialog.locationData = locationData

        dialog.callback = {
            requestLocationPermission()
        }
        // The view's own context is cast for the dialog, while the permission request later uses
        // the top activity instead.
        dialog.show(context as? FragmentActivity)
    }
    
    private fun updateLocationView() {
        binding.locationText.text = LocationRepository.getCountry()
        binding.locationView.alpha = 0.4f
        binding.locationView.background = null
        binding.locationView.setPadding(0, 0, 0, 0)
    }
    
    private fun requestLocationPermission() {
        // Returns without requesting when the top activity is not a live FragmentActivity, the
        // type PermissionX.init takes here.
        val activity = ActivityUtils.getTopActivity() as? FragmentActivity ?: return
        if (!ActivityUtils.isActivityAlive(activity)) return
        
        PermissionX.init(activity)
            .permissions(permissions)
            .onForwardToSettings { _, _ ->
                PermissionHelper.openAppDetailsSettings()
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    // On a partial grant or a denial nothing runs, and the chip keeps its prompt
                    // style.
                    initLocation()
                    MainReport.reportLocationEnabled(true)
                }
            }
    }
    
    private fun initLocation() {
        LocationRepository.initLocation {
            val owner = findLifecycleOwner(context)
            // This code does not fix which thread the repository callback runs on. The update
            // therefore goes through the owner's lifecycle scope, which runs on the main
            // dispatcher and is cancelled when the owner is destroyed.
            owner?.lifecycleScope?.launch(GlobalCoroutineExceptionHandler(-1, "")) {
                updateLocationView()
            } ?: run {
                // Fallback if no lifecycle owner is found
                CoroutineScope(Dispatchers.Main).launch {
                    updateLocationView()
                }
            }
        }
    }
}
