/*
 * Turns a special match card into a location-permission prompt: the card's action button asks for
 * fine and coarse location through PermissionX on the current top activity. If both are granted,
 * it calls MatchRepository.removeCard with the current uid and 1, stops LocationRepository and
 * reports location as enabled. If either is denied, it sends the user to the app's details
 * settings. The settingsOpenedByForward flag is reset at the start of every request and shared by
 * the two PermissionX callbacks, so that settings page opens only once per request.
 */
package com.live.honey.module.match.view

import android.Manifest
import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentActivity
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.module.main.LocationRepository
import com.live.honey.module.main.MainReport
import com.live.honey.module.match.repository.MatchRepository
import com.live.honey.util.PermissionHelper
import com.live.honey.util.UIUtil
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ForwardScope
import com.blankj.utilcode.util.ActivityUtils

class PermissionPerfectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSpecialCardView(context, attrs, defStyleAttr) {

    override fun getImageResId(): Int = 0

    override fun isActionVisible(): Boolean = true

    override fun getActionText(): String =
        UIUtil.getString(R.string.text_other_card_allow_location_btn)

    /**
     * Sends the card's action to the location permission request.
     */
    override fun openProfileEdit() {
        requestLocationPermission()
    }

    val locationPermissions = listOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
    )

    /**
     * Only the forward callback sets this, and only the result callback reads it.
     */
    private var settingsOpenedByForward = false

    fun requestLocationPermission() {
        // Returns silently when the top activity is not a live FragmentActivity, because
        // PermissionX.init needs a FragmentActivity to host the request.
        val activity = ActivityUtils.getTopActivity() as? FragmentActivity ?: return
        if (!ActivityUtils.isActivityAlive(activity)) return
        // Cleared before each request so that a forward from an earlier attempt cannot stop the
        // settings jump this time.
        settingsOpenedByForward = false
        PermissionX.init(activity)
            .permissions(locationPermissions)
            .onForwardToSettings { scope, deniedList ->
                onPermissionForward(scope, deniedList)
            }
            .request { allGranted, grantResult, deniedResult ->
                onPermissionResult(allGranted, grantResult, deniedResult)
            }
    }

    private fun onPermissionResult(
        allGranted: Boolean,
        grantResult: MutableList<String>,
        deniedResult: MutableList<String>
    ) {
        // allGranted is true only when both fine and coarse are granted, so approving coarse
        // location alone takes the else branch.
        if (allGranted) {
            MatchRepository.removeCard(SimpleUser.getUid(), 1)
            LocationRepository.stop()
            MainReport.reportLocationEnabled(true)
        } else {
            // Skips the settings jump if the forward callback already opened settings during this
            // same request.
            if (!settingsOpenedByForward) {
                PermissionHelper.openAppDetailsSettings()
            }
        }
    }

    private fun onPermissionForward(
        scope: ForwardScope,
        deniedList: MutableList<String>
    ) {
        // Runs when PermissionX reports permissions that can no longer be asked for. The scope's
        // dialog is never shown; the settings page opens directly instead.
        settingsOpenedByForward = true
        PermissionHelper.openAppDetailsSettings()
    }
}
