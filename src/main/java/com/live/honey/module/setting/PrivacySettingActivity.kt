/*
 * Shows a single prevent-tracking switch whose visibility and starting state come from a server
 * fetch, and whose later toggles are sent back to the server. Two flags gate the switch listener:
 * settingLoaded blocks requests until the fetched state has been applied, and requesting blocks a
 * new request while one is in flight. A successful update shows a toast for the new state, and a
 * failed one flips the switch back. initSwitch must run before loadPrivacyInfo, because the fetch
 * callback dereferences switchPreventTrack with !!.
 */
package com.live.honey.module.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.live.honey.R
import com.live.honey.base.ktx.KtxToolbarActivity
import com.live.honey.bean.PrivacySettingResult
import com.live.honey.databinding.ActivityPrivacySettingBinding
import com.live.honey.module.setting.api.PrivacySettingInfoRequest
import com.live.honey.module.setting.api.PrivacySettingRequest
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.toast.Toaster

class PrivacySettingActivity : KtxToolbarActivity<ActivityPrivacySettingBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, PrivacySettingActivity::class.java))
        }
    }

    /**
     * Set when an update is sent and cleared in both onSuccess and onError, so toggles made while
     * waiting are ignored.
     */
    private var requesting = false
    // Stays true until the server state has been applied, so that setting it sends no request
    private var settingLoaded = true
    /**
     * Assigned once in initSwitch, and every later use relies on !!.
     */
    private var switchPreventTrack: SwitchCompat? = null

    override fun initOnCreate(savedInstanceState: Bundle?) {
        super.initOnCreate(savedInstanceState)
        setToolbarTitle(R.string.activity_title_privacy_setting)
        // Must come before loadPrivacyInfo, since the load callback writes to the switch.
        initSwitch()
        loadPrivacyInfo()
    }

    fun initSwitch() {
        switchPreventTrack = findViewById(R.id.switch_prevent_track)
        switchPreventTrack!!.setOnCheckedChangeListener { _, isChecked ->
            if (requesting || settingLoaded) {
                return@setOnCheckedChangeListener
            }
            requesting = true
            // isChecked is captured by both callbacks, so the toast and the revert use the value
            // that was sent.
            val request = PrivacySettingRequest(isChecked)
            request.execute(object : RequestCallback<PrivacySettingResult>() {
                override fun onSuccess(code: Int, result: PrivacySettingResult?) {
                    super.onSuccess(code, result)
                    requesting = false
                    if (isChecked) {
                        Toaster.show(R.string.tips_msg_prevent_track_on)
                    } else {
                        Toaster.show(R.string.tips_msg_prevent_track_off)
                    }
                }

                override fun onError(code: Int, em: String?) {
                    super.onError(code, em)
                    // Reverted while requesting is still true, so this change sends no request.
                    switchPreventTrack!!.isChecked = !isChecked
                    requesting = false
                }
            })
        }
    }

    fun loadPrivacyInfo() {
        val request = PrivacySettingInfoRequest()
        request.execute(object : RequestCallback<PrivacySettingResult>() {
            override fun onSuccess(code: Int, result: PrivacySettingResult?) {
                super.onSuccess(code, result)
                // Leaves the views alone when isAlive is false.
                if (!isAlive) return
                // With no result or no antiTracking, settingLoaded stays true, so the switch sends
                // no request for the rest of this screen's life.
                if (result == null || result.antiTracking == null) {
                    return
                }
                val antiTracking = result.antiTracking!!
                switchPreventTrack!!.visibility = if (antiTracking.isShow) View.VISIBLE else View.GONE
                // Setting isChecked fires the listener, so this must come before settingLoaded is
                // cleared on the next line.
                switchPreventTrack!!.isChecked = antiTracking.isStatus
                settingLoaded = false
            }
        })
    }

    override fun getViewBinding(): ActivityPrivacySettingBinding {
        return ActivityPrivacySettingBinding.inflate(layoutInflater)
    }
}
