/*
 * Shows a bottom sheet of four switches that block or allow live-room effects: gifts, vehicles,
 * packs and effect sounds. For gifts, vehicles and packs, a checked switch means the effect is
 * blocked, and the opposite value is written through QualityLevel. Turning one of these three back
 * on goes through a confirmation dialog when its QualityLevel switch is not enabled. A confirmed
 * or unguarded change saves the preference, shows a toast and reports the click, while a declined
 * change flips the switch back silently. The sound switch skips all of this and writes its own
 * SPUtils flag.
 */
package com.live.honey.live.component.effectsetting

import android.os.Bundle
import android.view.View
import com.elmelin.hiui.HJLOG
import com.live.honey.R
import com.live.honey.databinding.DialogEffectSettingBinding
import com.live.honey.live.LiveReport
import com.live.honey.perf.level.QualityLevel
import com.live.honey.perf.level.RoomLevel
import com.live.honey.util.glide.CachedApplier
import com.live.honey.view.AbstractBottomDialogFragment
import com.live.honey.view.MaterialDialogFactory
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.SPUtils

class EffectSettingDialog :
    AbstractBottomDialogFragment<DialogEffectSettingBinding>(DialogEffectSettingBinding::inflate) {

    companion object {
        private const val TAG = "EffectSettingDialog"
    }

    override fun getDim(): Float = 0f

    override fun layoutId(): Int = R.layout.dialog_effect_setting

    override fun setupViews(root: View, savedInstanceState: Bundle?) {
        super.setupViews(root, savedInstanceState)
        initView()
    }

    private fun initView() {
        with(mViewBinding) {
            switchLevelGift.apply {
                // Read once when the views are set up and never updated afterwards, so later
                // toggles do not recompute it.
                var needAlert = !QualityLevel.isSwitchEnabled("switch_level_gift")
                // Checked means blocked, so the switch shows the opposite of whether gifts are
                // enabled.
                isChecked = !RoomLevel.isGiftEnabled()
                var isLastSelected = isChecked
                var isSwitchSuccess = true
                // The listener also fires when the code itself sets isChecked to undo a change,
                // which is why isLastSelected and isSwitchSuccess are kept between calls.
                setOnCheckedChangeListener { _, enabled ->
                    if (needAlert && isLastSelected && enabled != isLastSelected) {
                        // The dialog answers later, so the isSwitchSuccess reset below runs before
                        // the user picks a button.
                        showConfirm {
                            if (it) {
                                isLastSelected = enabled
                                refreshPreference("switch_level_gift", !enabled)
                                showToastResult(isSwitchSuccess, "switch_level_gift", !enabled)
                            } else {
                                // Declining sets isChecked back to true, which re-enters this
                                // listener at once with enabled equal to isLastSelected. That call
                                // takes the else branch, saves false (still blocked), and its
                                // toast is suppressed by this flag before the reset turns it back
                                // to true.
                                isSwitchSuccess = false
                                isChecked = isLastSelected
                            }
                        }
                    } else {
                        isLastSelected = enabled
                        refreshPreference("switch_level_gift", !enabled)
                        showToastResult(isSwitchSuccess, "switch_level_gift", !enabled)
                    }
                    // Resets the flag so the next real toggle shows its toast.
                    isSwitchSuccess = true
                }
            }

            switchLevelVehicle.apply {
                // Same flow as the gift switch, keyed on the vehicle setting.
                var needAlert = !QualityLevel.isSwitchEnabled("switch_level_vehicle")
                isChecked = !RoomLevel.isVehicleEnabled()
                var isLastSelected = isChecked
                var isSwitchSuccess = true
                setOnCheckedChangeListener { _, enabled ->
                    if (needAlert && isLastSelected && enabled != isLastSelected) {
                        showConfirm {
                            if (it) {
                                isLastSelected = enabled
                                refreshPreference("switch_level_vehicle", !enabled)
                                showToastResult(
                                    isSwitchSuccess,
                                    "switch_level_vehicle",
                                    !enabled
                                )
                            } else {
                                isSwitchSuccess = false
                                isChecked = isLastSelected
                            }
                        }
                    } else {
                        isLastSelected = enabled
                        refreshPreference("switch_level_vehicle", !enabled)
                        showToastResult(isSwitchSuccess, "switch_level_vehicle", !enabled)
                    }
                    isSwitchSuccess = true
                }
            }

            switchLevelPack.apply {
                // Same flow as the gift switch, keyed on the pack setting, plus a CachedApplier
                // reset after each save.
                var needAlert = !QualityLevel.isSwitchEnabled("switch_level_pack")
                isChecked = !RoomLevel.isPackEnabled()
                var isLastSelected = isChecked
                var isSwitchSuccess = true
                setOnCheckedChangeListener { _, enabled ->
                    if (needAlert && isLastSelected && enabled != isLastSelected) {
                        showConfirm {
                            if (it) {
                                isLastSelected = enabled
                                refreshPreference("switch_level_pack", !enabled)
                                // Only the pack switch calls this, and only after the new
                                // preference has been written.
                                CachedApplier.reset()
                                showToastResult(isSwitchSuccess, "switch_level_pack", !enabled)
                            } else {
                                isSwitchSuccess = false
                                isChecked = isLastSelected
                            }
                        }
                    } else {
                        isLastSelected = enabled
                        refreshPreference("switch_level_pack", !enabled)
                        CachedApplier.reset()
                        showToastResult(isSwitchSuccess, "switch_level_pack", !enabled)
                    }
                    isSwitchSuccess = true
                }
            }

            switchLevelEffectSound.apply {
                // The sound setting is stored in its own SPUtils file, and a missing key reads as
                // false (sounds on).
                val utils = SPUtils.getInstance("SP_NAME_SETTING")
                val disable = utils
                    .getBoolean("SP_KEY_SWITCH_EFFECT_SOUND_DISABLE", false)
                isChecked = disable
                // Unlike the other switches, this one saves directly with no confirmation, and a
                // checked switch stores true as "disabled".
                setOnCheckedChangeListener { _, enabled ->
                    utils
                        .put("SP_KEY_SWITCH_EFFECT_SOUND_DISABLE", enabled)
                    if (enabled) Toaster.show(R.string.text_effect_sound_disable)
                    else Toaster.show(R.string.text_effect_sound_enable)
                    LiveReport.clickEffectsSettingsButton("sounds", if (enabled) "blocked" else "open")
                }
            }
        }
    }

    /**
     * Callers pass the negated switch state, so true here means the effect is allowed.
     */
    private fun refreshPreference(key: String, enabled: Boolean) {
        QualityLevel.setSwitchSetting(key, enabled)
    }

    /**
     * The factory's first callback reports false (declined) and the second reports true
     * (confirmed) to action.
     */
    private fun showConfirm(action:(Boolean) -> Unit) {
        var confirmDialog = MaterialDialogFactory.createConfirmCancelDialog(
            context,
            { action(false) },
            { action(true) }
        )
        // If the factory returns null, nothing is shown and action is never called, so the switch
        // keeps its new state without saving.
        confirmDialog?.apply {
            // Back presses and outside taps do not close the dialog, so it ends only through one
            // of its two callbacks.
            cancelable(false)
            cancelOnTouchOutside(false)

            message(R.string.text_effect_limit_alert_message)
            show()
        }
    }

    /**
     * Maps a switch key to a toast and a report type. For example, "switch_level_pack" with value
     * false shows text_effect_pack_disable and reports ("roomother", "blocked"). Nothing happens
     * when isSwitchSuccess is false.
     */
    private fun showToastResult(isSwitchSuccess: Boolean, key: String, value: Boolean) {
        HJLOG.debug(TAG, "showToastResult: $isSwitchSuccess, $key - $value")
        if (isSwitchSuccess) {
            var toast: Int
            var clkType: String? = null
            when (key) {
                "switch_level_gift" -> {
                    clkType = "gift"
                    toast = if (value) {
                        R.string.text_effect_gift_enable
                    } else R.string.text_effect_gift_disable
                }
                "switch_level_pack" -> {
                    clkType = "roomother"
                    toast = if (value) {
                        R.string.text_effect_pack_enable
                    } else R.string.text_effect_pack_disable
                }
                "switch_level_vehicle" -> {
                    clkType = "entrance"
                    toast = if (value) {
                        R.string.text_effect_vehicle_enable
                    } else R.string.text_effect_vehicle_disable
                }
                else -> {
                    // Unknown keys get -1, which fails the positive check below, and leave clkType
                    // null, so they produce neither a toast nor a report.
                    toast = -1
                }
            }
            if (toast > 0) {
                Toaster.show(toast)
            }
            // Here value true means the effect is allowed, so it reports "open", which is the
            // reverse of the sound switch's wording.
            clkType?.let { LiveReport.clickEffectsSettingsButton(it, if (value) "open" else "blocked") }
        }
    }
}
