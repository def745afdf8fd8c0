/*
 * Turns incoming event-bus messages into app-wide popups, with one handler per message type, each
 * showing its dialog over whatever activity is on top. Most handlers first offer the work to
 * WithIdleHelper.withIdle under a named key: when that call reports true the handler stops and
 * leaves showing to the lambda it passed, and otherwise it shows at once. The show methods share
 * one shape: find a live top activity, give way to a visible forced upgrade dialog, close or keep
 * the previous instance, build a new one, and store it in a field that its own dismiss listener
 * clears. registerEventBus must run before any handler can receive messages, and releaseDialogs
 * undoes the registration and closes every tracked dialog.
 */
package com.live.honey.module.dialog

import android.app.Activity
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.dialog.fragment.CompatDialogInterface
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.bean.im.alert.ActiveData
import com.live.honey.bean.im.alert.AppVersionUpgradeData
import com.live.honey.bean.im.alert.BindPhoneData
import com.live.honey.bean.im.alert.CardMatchData
import com.live.honey.bean.im.alert.EditProfileData
import com.live.honey.bean.im.alert.GameCoinRechargeData
import com.live.honey.bean.im.alert.GetLocationData
import com.live.honey.bean.im.alert.MatchVoiceCallData
import com.live.honey.bean.im.alert.NormalDialogData
import com.live.honey.bean.im.alert.PayRemindData
import com.live.honey.bean.im.alert.RoomJoinData
import com.live.honey.bean.im.alert.TopUniversalData
import com.live.honey.bean.im.alert.VoiceCallData
import com.live.honey.bean.im.alert.VoiceCallEvaluationData
import com.live.honey.bean.im.alert.VoiceCallTriggerRewardData
import com.live.honey.live.LiveActivity
import com.live.honey.live.component.voiceConnection.media.ConnectManager
import com.live.honey.manager.InviteRoomRequestManager
import com.live.honey.module.main.MainActivity
import com.live.honey.module.match.dialog.MatchSuccessDialog
import com.live.honey.module.match.listener.OnDialogListener
import com.live.honey.module.me.ui.OtherPersonalActivity
import com.live.honey.module.voice.VoiceCallStartEngine
import com.live.honey.module.voice.dialog.VoiceCallTriggerRewardDialog
import com.live.honey.module.voice.screenFloatWindow.ScreenVoiceFloatManager
import com.live.honey.module.voice.views.VoiceCallingActivity
import com.live.honey.module.wallet.WalletReport
import com.live.honey.module.wallet.ui.PayRemindDialogFragment
import com.live.honey.module.wallet.ui.WalletActivity
import com.live.honey.module.webview.WebViewDialog
import com.live.honey.report.FirebaseAnalyticsManager
import com.live.honey.util.ContactsUtils
import com.live.honey.util.UIUtil
import com.live.honey.util.WithIdleHelper
import com.live.honey.view.MaterialDialogFactory
import com.welvavik.core.innergoto.GotoHelper
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object GlobalDialogHelper {

    private const val TAG = "GlobalDialogHelper"

    /**
     * There is one slot per dialog kind. Each show method fills its slot and registers a dismiss
     * listener that resets it to null, so a non-null slot is the last instance built here whose
     * dismiss callback has not yet run; the code still checks isShowing before acting on it.
     */
    private var upgradeDialog: UpgradeDialog? = null
    private var universalTopSmallDialog: UniversalTopSmallDialog? = null
    private var locationRequestRemindDialog: LocationRequestRemindDialog? = null
    private var editProfileRemindDialog: EditProfileRemindDialog? = null
    private var matchSuccessDialog: MatchSuccessDialog? = null
    private var voiceCallDialog: VoiceCallDialog? = null
    private var webViewDialog: WebViewDialog? = null
    private var matchVoiceCallDialog: MatchVoiceCallDialog? = null
    private var roomJoinDialog: RoomJoinDialogFragment? = null
    private var voiceCallEvaluationDialog: VoiceCallEvaluationDialogFragment? = null
    private var voiceCallTriggerRewardDialog: VoiceCallTriggerRewardDialog? = null
    private var payRemindDialog: PayRemindDialogFragment? = null
    private var bindPhoneRewardDialog: BindPhoneRewardDialogFragment? = null
    private var normalDialog: NormalDialog? = null

    /**
     * Only a forced upgrade dialog blocks other popups: a visible optional upgrade dialog gives
     * false, and so does a forced one that is not showing. Every show method except the upgrade
     * one checks this first and gives up when it is true.
     */
    fun isUpgradeDialogVisible(): Boolean {
        return upgradeDialog?.isShowing == true && upgradeDialog?.isForce() == true
    }

    // true while in a call or a room, or on pages where the dialog must not show
    private fun showDialogAllowPage(activity: Activity): Boolean {
        // A true result makes its caller, showMatchVoiceCallDialog, skip the popup. The page test
        // is a substring match on the fully qualified class name, so a top activity whose class is
        // WalletActivity in any package yields true and no match-call dialog.
        val isVoiceCalling = VoiceCallStartEngine.isCalling || ConnectManager.getConnectManager().isInRoom
        val activityName = activity.javaClass.name
        return isVoiceCalling ||
            activityName.contains("GenderVerificationActivity") ||
            activityName.contains("VideoPlayerActivity") ||
            activityName.contains("WalletActivity") ||
            activityName.contains("LoginActivity")
    }

    private fun isInVoiceCallView(): Boolean {
        // This reads the top activity on its own, not the one the caller resolved; when there is
        // no top activity, the is-checks give false.
        val activity = ActivityUtils.getTopActivity()
        return activity is VoiceCallingActivity
            || activity is LiveActivity
    }

    fun registerEventBus() {
        // Hands this object to BaseEventSubscriber so the @Subscribe methods below can receive
        // messages; releaseDialogs reverses it.
        BaseEventSubscriber.register(this)
    }

    fun releaseDialogs() {
        // Unregistering first stops further bus messages from reaching the handlers. Lambdas
        // already handed to WithIdleHelper are not cancelled here. Each slot is then dismissed and
        // also nulled explicitly, instead of relying only on its dismiss listener.
        BaseEventSubscriber.unregister(this)
        upgradeDialog?.run {
            dismiss()
            upgradeDialog = null
        }
        universalTopSmallDialog?.run {
            dismiss()
            universalTopSmallDialog = null
        }
        locationRequestRemindDialog?.run {
            dismiss()
            locationRequestRemindDialog = null
        }
        editProfileRemindDialog?.run {
            dismiss()
            editProfileRemindDialog = null
        }
        matchSuccessDialog?.run {
            dismiss()
            matchSuccessDialog = null
        }
        voiceCallDialog?.run {
            dismiss()
            voiceCallDialog = null
        }
        webViewDialog?.run {
            dismiss()
            webViewDialog = null
        }
        matchVoiceCallDialog?.run {
            dismiss()
            matchVoiceCallDialog = null
        }
        roomJoinDialog?.run {
            dismiss()
            roomJoinDialog = null
        }
        voiceCallEvaluationDialog?.run {
            dismiss()
            voiceCallEvaluationDialog = null
        }
        voiceCallTriggerRewardDialog?.run {
            dismiss()
            voiceCallTriggerRewardDialog = null
        }
        payRemindDialog?.run {
            dismiss()
            payRemindDialog = null
        }
        bindPhoneRewardDialog?.run {
            dismiss()
            bindPhoneRewardDialog = null
        }
        normalDialog?.run {
            dismiss()
            normalDialog = null
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventActive(data: ActiveData?) {
        // Stops when the user is verified and SP_KEY_GUILD_NEW_GUIDE is false or unset. An
        // unverified user, or a verified one with the flag set, goes on.
        if (SimpleUser.isVerified() && !SPUtils.getInstance().getBoolean("SP_KEY_GUILD_NEW_GUIDE", false)) {
            return
        }
        val activity = ActivityUtils.getTopActivity()?.takeIf { ActivityUtils.isActivityAlive(it) } ?: return

        if (isUpgradeDialogVisible()) {
            return
        }

        // The old web dialog is closed before the URL check, so a message with an empty or missing
        // webUrl still clears the current dialog and shows nothing new.
        webViewDialog?.run {
            if (isShowing) {
                dismiss()
            }
            webViewDialog = null
        }

        if (TextUtils.isEmpty(data?.webUrl)) return
        webViewDialog = WebViewDialog()
        // The first setCornerRadii gives 16 dp on every corner; the later call passes the
        // message's four corners, each 0 when absent.
        val radius = UIUtil.dp2px(16)
        webViewDialog?.run {
            setCornerRadii(radius, radius, radius, radius)
            // Fallbacks when data or a field is null are 0.8 width, 0.6 height, not centered, mask
            // 0.5 and aspect ratio 0.0. setNonCancelable gets the inverse of isWithClose, so
            // isWithClose = true passes false, and a missing value passes true.
            setSizeRatio(data?.widthPercent ?: 0.8f, data?.heightPercent ?: 0.6f)
            setCentered(data?.isCenter ?: false)
            setNonCancelable(!(data?.isWithClose ?: false))
            setDimAmount(data?.maskOpacity ?: 0.5f)
            setAspectRatio(data?.hWRatio ?: 0.0)
            setCornerRadii(data?.cornerTL ?: 0, data?.cornerTR ?: 0, data?.cornerBL ?: 0, data?.cornerBR ?: 0)
            setUrl(data?.webUrl)
            setOnDismissListener(object : CompatDialogInterface.OnDismissListener {
                override fun onDismiss() {
                    webViewDialog = null
                }
            })
            // activity as? FragmentActivity becomes null when the top activity is not a
            // FragmentActivity, and that null goes to show as is; every show method below except
            // the upgrade one does the same.
            show(activity as? FragmentActivity)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventAppVersionUpgrade(data: AppVersionUpgradeData?) {
        // withIdle reports whether it took the work. When it is true, the lambda owns showing and
        // the direct call below is skipped; when it is false, the dialog is shown now on this
        // thread.
        val handled = WithIdleHelper.withIdle("ShowVersionUpgrade") { showVersionUpgradeIdle(data) }
        HJLOG.i(TAG, "ShowVersionUpgrade withIdle $handled")
        if (handled) return

        showVersionUpgradeDialog(data)
    }

    /**
     * This is the deferred entry. It forwards the same data, and the show method resolves the top
     * activity itself when it runs, so it does not use one captured at message time.
     */
    private fun showVersionUpgradeIdle(data: AppVersionUpgradeData?) {
        showVersionUpgradeDialog(data)
    }

    /**
     * This method is public, so it can be called from outside the bus path. It does not check
     * isUpgradeDialogVisible, because it is the method that fills the slot that check reads.
     */
    fun showVersionUpgradeDialog(data: AppVersionUpgradeData?) {
        val activity = ActivityUtils.getTopActivity()?.takeIf { ActivityUtils.isActivityAlive(it) } ?: return

        // Elvis binds tighter than ||, so this reads (force ?: true) || NetworkUtils.isWifiConnected(). Missing
        // data or a missing flag counts as forced. With force = false the dialog shows only if k()
        // is true, and it never shows when the top activity is not a FragmentActivity.
        val forceUpgrade = activity is FragmentActivity &&
                (data?.force ?: true || NetworkUtils.isWifiConnected())
        // Example: force = false on mobile data gives forceUpgrade false, so no dialog appears.
        // force = null gives true on any network, as long as the top activity is a
        // FragmentActivity.
        if (!forceUpgrade) return

        // An upgrade dialog already on screen is kept and the new message is dropped, unlike most
        // other kinds, which replace the old instance.
        if (upgradeDialog?.isShowing == true) return

        // At this point any old reference belongs to a dialog that is not showing, so it is simply
        // dropped.
        upgradeDialog = null

        upgradeDialog = UpgradeDialog.newInstance(data)
        upgradeDialog?.setOnDismissListener(object : CompatDialogInterface.OnDismissListener {
            override fun onDismiss() {
                upgradeDialog = null
            }
        })

        // On the dialog action, the goto for upgradeAction runs first, then dismiss fires the
        // listener that clears the slot. The plain cast in show holds because forceUpgrade already
        // required a FragmentActivity.
        upgradeDialog
            ?.setListener(object : OnDialogListener {
                override fun onDialogAction() {
                    GotoHelper.openGoto(activity, data?.upgradeAction)
                    upgradeDialog?.dismiss()
                }
            })
            ?.show(activity as FragmentActivity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBindPhone(data: BindPhoneData?) {
        // The activity is captured before deferral. The idle path looks up the live top activity
        // again when it runs.
        val activity = ActivityUtils.getTopActivity()?.takeIf { ActivityUtils.isActivityAlive(it) } ?: return

        // BindPhoneData is never read. Both the deferred path and the direct path pass the same
        // source string; only the direct path uses the activity captured above.
        val handled = WithIdleHelper.withIdle("ShowBindPhoneReward") { showBindPhoneRewardIdle() }
        HJLOG.i(TAG, "ShowBindPhoneReward withIdle $handled")
        if (handled) return

        showBindPhoneRewardDialog(activity, "3")
    }

    private fun showBindPhoneRewardIdle() {
        val top = ActivityUtils.getTopActivity()?.takeIf { ActivityUtils.isActivityAlive(it) } ?: return
        showBindPhoneRewardDialog(top, "3")
    }

    /**
     * This public entry also serves other callers with their own source. A showing instance is
     * closed and replaced, so the latest call wins.
     */
    fun showBindPhoneRewardDialog(activity: Activity, source: String?) {
        if (isUpgradeDialogVisible()) {
            return
        }

        bindPhoneRewardDialog?.run {
            if (isShowing) {
                dismiss()
            }
        }
        bindPhoneRewardDialog = null

        bindPhoneRewardDialog = BindPhoneRewardDialogFragment()
        bindPhoneRewardDialog?.setOnDismissListener(object : CompatDialogInterface.OnDismissListener {
            override fun onDismiss() {
                bindPhoneRewardDialog = null
            }
        })
        bindPhoneRewardDialog?.setSource(source)
        bindPhoneRewardDialog?.show(activity as? FragmentActivity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventCardMatch(data: CardMatchData?) {
        // The uid toast appears only when ContactsUtils.isEnabled(); the log line below is written
        // for every message, at error level.
        if (ContactsUtils.isEnabled()) {
            Toaster.show("userId: ${data?.user?.uid}")
        }
        HJLOG.e(TAG, "userId: ${data?.user?.uid}")

        val handled = WithIdleHelper.withIdle("ShowMatchSuccess") { showMatchSuccessIdle(data) }
        HJLOG.i(TAG, "ShowMatchSuccess withIdle $handled")
        if (handled) return

        showUserMatchDialog(data)
    }

    private fun showMatchSuccessIdle(data: CardMatchData?) {
        showUserMatchDialog(data)
    }

    private fun showUserMatchDialog(data: CardMatchData?) {
        val activity = ActivityUtils.getTopActivity()?.takeIf { ActivityUtils.isActivityAlive(it) } ?: return

        if (isUpgradeDialogVisible()) {
            return
        }

        // Replaces any current match dialog: the old one is dismissed if showing and the slot is
        // cleared. Then a new instance is built from the fixed first argument "im_match" and the
        // matched uid, with the full CardMatchData attached after that.
        matchSuccessDialog?.run {
            if (isShowing) {
                dismiss()
            }
        }
        matchSuccessDialog = null
        matchSuccessDialog = MatchSuccessDialog.newInstance("im_match", data?.user?.uid)
        matchSuccessDialog?.setOnDismissListener(object : CompatDialogInterface.OnDismissListener {
            override fun onDismiss() {
                matchSuccessDialog = null
            }
        })
        matchSuccessDialog?.setCardMatchData(data)
        matchSuccessDialog?.show(activity as? FragmentActivity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventEditProfile(data: EditProfileData?) {
        // The dialog is shown at once with no withIdle step, unlike most other handlers.
        showEditProfileDialog(data)
    }

    private fun showEditProfileDialog(data: EditProfileData?) {
        val activity = ActivityUtils.getTopActivity()?.takeIf { ActivityUtils.isActivityAlive(it) } ?: return

        if (isUpgradeDialogVisible()) {
            return
        }

        editProfileRemindDialog?.run {
            if (isShowing) {
                dismiss()
            }
        }
        editProfileRemindDialog = null
        editProfileRemindDialog = EditProfileRemindDialog()
        editProfileRemindDialog?.setOnDismissListener(object : CompatDialogInterface.OnDismissListener {
            override fun onDismiss() {
                editProfileRemindDialog = null
            }
        })
        editProfileRemindDialog?.setProfileData(data)
        editProfileRemindDialog?.show(activity as? FragmentActivity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventGetLocation(data: GetLocationData?) {
        val handled = WithIdleHelper.withIdle("ShowLocationRequest") { showLocationRequestIdle(data) }
        HJLOG.i(TAG, "ShowLocationRequest withIdle $handled")
        if (handled) return

        showLocationRequestDialog(data)
    }

    private fun showLocationRequestIdle(data: GetLocationData?) {
        showLocationRequestDialog(data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventGameCoinRecharge(data: GameCoinRechargeData?) {
        val handled = WithIdleHelper.withIdle("ShowGameCoinRecharge") { showGameCoinRechargeIdle(data) }
        HJLOG.i(TAG, "ShowGameCoinRecharge withIdle $handled")
        if (handled) return

        showGameCoinRechargeDialog(data)
    }

    private fun showGameCoinRechargeIdle(data: GameCoinRechargeData?) {
        showGameCoinRechargeDialog(data)
    }

    private fun showGameCoinRechargeDialog(data: GameCoinRechargeData?) {
        val activity = ActivityUtils.getTopActivity()?.takeIf { ActivityUtils.isActivityAlive(it) } ?: return

        if (isUpgradeDialogVisible()) {
            return
        }

        // No slot holds this dialog, so each message builds a fresh MaterialDialog. Earlier ones
        // are neither replaced here nor closed by releaseDialogs. The positive button routes to
        // onExchangeGameCoinClick with the activity captured here.
        val dialog = MaterialDialogFactory.createPositiveDialog(activity, R.string.text_get_game_coin) {
            onExchangeGameCoinClick(activity, it)
        }

        // createPositiveDialog can return null. In that case nothing shows, but the show report
        // below is still sent. A missing title falls back to an empty string.
        if (dialog != null) {
            dialog.title(text = data?.title ?: "")
            dialog.show()
        }
        WalletReport.send("show_exchangegamecoin_popup")
    }

    /**
     * Opens the wallet screen with argument 0 and then reports the click; the dialog is not
     * dismissed here.
     */
    private fun onExchangeGameCoinClick(activity: Activity, dialog: MaterialDialog) {
        WalletActivity.launch(activity, 0)
        WalletReport.send("click_exchangegamecoin_popup")
    }

    private fun showLocationRequestDialog(data: GetLocationData?) {
        val activity = ActivityUtils.getTopActivity()?.takeIf { ActivityUtils.isActivityAlive(it) } ?: return

        if (isUpgradeDialogVisible()) {
            return
        }

        // Same replace pattern: the previous location dialog is closed if showing, and the new one
        // gets the message data before show.
        locationRequestRemindDialog?.run {
            if (isShowing) {
                dismiss()
            }
        }
        locationRequestRemindDialog = null
        locationRequestRemindDialog = LocationRequestRemindDialog()
        locationRequestRemindDialog?.setOnDismissListener(object : CompatDialogInterface.OnDismissListener {
            override fun onDismiss() {
                locationRequestRemindDialog = null
            }
        })
        locationRequestRemindDialog?.locationData = data
        locationRequestRemindDialog?.show(activity as? FragmentActivity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMatchVoiceCall(data: MatchVoiceCallData?) {
        val handled = WithIdleHelper.withIdle("ShowMatchVoiceCall") { showMatchVoiceCallIdle(data) }
        HJLOG.i(TAG, "ShowMatchVoiceCall withIdle $handled")
        if (handled) return

        showMatchVoiceCallDialog(data)
    }

    private fun showMatchVoiceCallIdle(data: MatchVoiceCallData?) {
        showMatchVoiceCallDialog(data)
    }

    private fun showMatchVoiceCallDialog(data: MatchVoiceCallData?) {
        val activity = ActivityUtils.getTopActivity()?.takeIf { ActivityUtils.isActivityAlive(it) } ?: return
        // A match-call dialog already showing wins: the new message is dropped, not swapped in,
        // and its data is lost.
        if (matchVoiceCallDialog?.isShowing == true) {
            return
        }
        // Besides a forced upgrade dialog, this is also blocked while calling, while in a room, or
        // on the pages listed in showDialogAllowPage.
        if (isUpgradeDialogVisible() || showDialogAllowPage(activity)) {
            return
        }

        matchVoiceCallDialog = null
        matchVoiceCallDialog = MatchVoiceCallDialog()
        matchVoiceCallDialog?.setOnDismissListener(object : CompatDialogInterface.OnDismissListener {
            override fun onDismiss() {
                matchVoiceCallDialog = null
            }
        })
        matchVoiceCallDialog?.voiceCallData = data
        matchVoiceCallDialog?.show(activity as? FragmentActivity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventNormalDialog(data: NormalDialogData?) {
        val handled = WithIdleHelper.withIdle("ShowNormalDialog") { showNormalDialogIdle(data) }
        HJLOG.i(TAG, "ShowNormalDialog withIdle $handled")
        if (handled) return

        showNormalDialog(data)
    }

    private fun showNormalDialogIdle(data: NormalDialogData?) {
        showNormalDialog(data)
    }

    private fun showNormalDialog(data: NormalDialogData?) {
        val activity = ActivityUtils.getTopActivity()?.takeIf { ActivityUtils.isActivityAlive(it) } ?: return
        if (isUpgradeDialogVisible()) {
            return
        }

        // The old normal dialog is closed and its slot cleared before newInstance, so it is gone
        // even if no replacement is built.
        normalDialog?.run {
            if (isShowing) {
                dismiss()
            }
        }
        normalDialog = null
        // When newInstance returns null, the slot stays null, no listener is attached, and the
        // safe call below skips show.
        normalDialog = NormalDialog.newInstance(data)?.also {
            it.setOnDismissListener(object : CompatDialogInterface.OnDismissListener {
                override fun onDismiss() {
                    normalDialog = null
                }
            })
        }
        normalDialog?.show(activity as? FragmentActivity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventVoiceCall(data: VoiceCallData?) {
        val handled = WithIdleHelper.withIdle("ShowVoiceCall") { showVoiceCallIdle(data) }
        HJLOG.i(TAG, "ShowVoiceCall withIdle $handled")
        if (handled) return

        showVoiceCallDialog(data)
    }

    private fun showVoiceCallIdle(data: VoiceCallData?) {
        showVoiceCallDialog(data)
    }

    private fun showVoiceCallDialog(data: VoiceCallData?) {
        val activity = ActivityUtils.getTopActivity()?.takeIf { ActivityUtils.isActivityAlive(it) } ?: return

        if (isUpgradeDialogVisible()) {
            return
        }

        // The old call dialog is closed before the view check, so a message arriving while
        // VoiceCallingActivity or LiveActivity is on top only clears it and shows nothing.
        voiceCallDialog?.run {
            if (isShowing) {
                dismiss()
            }
        }
        voiceCallDialog = null
        if (isInVoiceCallView()) {
            return
        }
        voiceCallDialog = VoiceCallDialog()
        voiceCallDialog?.setOnDismissListener(object : CompatDialogInterface.OnDismissListener {
            override fun onDismiss() {
                voiceCallDialog = null
            }
        })
        voiceCallDialog?.setVoiceCallData(data)
        voiceCallDialog?.show(activity as? FragmentActivity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRoomJoin(data: RoomJoinData?) {
        val handled = WithIdleHelper.withIdle("ShowRoomJoin") { showRoomJoinIdle(data) }
        HJLOG.i(TAG, "ShowRoomJoin withIdle $handled")
        if (handled) return

        showRoomJoinDialog(data)
    }

    private fun showRoomJoinIdle(data: RoomJoinData?) {
        showRoomJoinDialog(data)
    }

    private fun showRoomJoinDialog(data: RoomJoinData?) {
        // These checks run before the activity lookup: a forced upgrade dialog, an active room or
        // an ongoing call each stops the popup.
        if (isUpgradeDialogVisible() || ConnectManager.getConnectManager().isInRoom || VoiceCallStartEngine.isCalling) {
            return
        }

        val activity = ActivityUtils.getTopActivity()?.takeIf { ActivityUtils.isActivityAlive(it) } ?: return
        // Only MainActivity and OtherPersonalActivity host this popup; any other top activity
        // drops the message.
        if (activity !is MainActivity && activity !is OtherPersonalActivity) {
            return
        }

        // The popup also gives way while InviteRoomRequestManager reports its web view as showing.
        if (InviteRoomRequestManager.isWebViewShowing()) {
            return
        }

        roomJoinDialog?.run {
            if (isShowing) {
                dismiss()
            }
        }
        roomJoinDialog = null
        roomJoinDialog = RoomJoinDialogFragment()
        roomJoinDialog?.setOnDismissListener(object : CompatDialogInterface.OnDismissListener {
            override fun onDismiss() {
                roomJoinDialog = null
            }
        })
        roomJoinDialog?.setRoomJoinData(data)
        roomJoinDialog?.show(activity as? FragmentActivity)

        // The event is logged once show has been called, whatever show did with the activity.
        FirebaseAnalyticsManager.logEvent("show_room_join_dialog")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventVoiceCallEvaluation(data: VoiceCallEvaluationData?) {
        val handled = WithIdleHelper.withIdle("ShowVoiceCallEvaluation") { showVoiceCallEvaluationIdle(data) }
        HJLOG.i(TAG, "ShowVoiceCallEvaluation withIdle $handled")
        if (handled) return

        showVoiceCallEvaluationDialog(data)
    }

    private fun showVoiceCallEvaluationIdle(data: VoiceCallEvaluationData?) {
        showVoiceCallEvaluationDialog(data)
    }

    private fun showVoiceCallEvaluationDialog(data: VoiceCallEvaluationData?) {
        val activity = ActivityUtils.getTopActivity()?.takeIf { ActivityUtils.isActivityAlive(it) } ?: return
        if (isUpgradeDialogVisible()) {
            return
        }

        // A showing evaluation dialog is kept, and the new data is dropped instead of replacing
        // it.
        if (voiceCallEvaluationDialog?.isShowing == true) {
            return
        }

        voiceCallEvaluationDialog = null
        voiceCallEvaluationDialog = VoiceCallEvaluationDialogFragment()
        voiceCallEvaluationDialog?.setOnDismissListener(object : CompatDialogInterface.OnDismissListener {
            override fun onDismiss() {
                voiceCallEvaluationDialog = null
            }
        })
        voiceCallEvaluationDialog?.setEvaluationData(data)
        voiceCallEvaluationDialog?.show(activity as? FragmentActivity)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventVoiceCallTriggerReward(data: VoiceCallTriggerRewardData?) {
        val handled = WithIdleHelper.withIdle("ShowVoiceCallTriggerReward") { showVoiceCallTriggerRewardIdle(data) }
        HJLOG.i(TAG, "ShowVoiceCallTriggerReward withIdle $handled")
        if (handled) return

        showVoiceCallTriggerRewardDialog(data)
    }

    private fun showVoiceCallTriggerRewardIdle(data: VoiceCallTriggerRewardData?) {
        showVoiceCallTriggerRewardDialog(data)
    }

    private fun showVoiceCallTriggerRewardDialog(data: VoiceCallTriggerRewardData?) {
        val activity = ActivityUtils.getTopActivity()?.takeIf { ActivityUtils.isActivityAlive(it) } ?: return
        if (isUpgradeDialogVisible()) {
            return
        }

        // The popup is shown only while the ScreenVoiceFloatManager floating window is up;
        // otherwise the reward message is dropped and any current reward dialog is left alone.
        if (!ScreenVoiceFloatManager.getInstance().isShowing) {
            return
        }

        voiceCallTriggerRewardDialog?.run {
            if (isShowing) {
                dismiss()
            }
        }
        voiceCallTriggerRewardDialog = null
        voiceCallTriggerRewardDialog = VoiceCallTriggerRewardDialog()
        voiceCallTriggerRewardDialog?.setOnDismissListener(object : CompatDialogInterface.OnDismissListener {
            override fun onDismiss() {
                voiceCallTriggerRewardDialog = null
            }
        })
        voiceCallTriggerRewardDialog?.setRewardData(data)
        voiceCallTriggerRewardDialog?.show(activity as? FragmentActivity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventPayRemind(data: PayRemindData?) {
        val handled = WithIdleHelper.withIdle("ShowPayRemind") { showPayRemindIdle(data) }
        HJLOG.i(TAG, "ShowPayRemind withIdle $handled")
        if (handled) return

        showPayRemindDialog(data)
    }

    private fun showPayRemindIdle(data: PayRemindData?) {
        showPayRemindDialog(data)
    }

    private fun showPayRemindDialog(data: PayRemindData?) {
        val activity = ActivityUtils.getTopActivity()?.takeIf { ActivityUtils.isActivityAlive(it) } ?: return
        if (isUpgradeDialogVisible()) {
            return
        }

        // Latest message wins: the previous pay reminder is dismissed if showing, its slot
        // cleared, and a new one is built with the new data.
        payRemindDialog?.run {
            if (isShowing) {
                dismiss()
            }
        }
        payRemindDialog = null
        payRemindDialog = PayRemindDialogFragment()
        payRemindDialog?.setOnDismissListener(object : CompatDialogInterface.OnDismissListener {
            override fun onDismiss() {
                payRemindDialog = null
            }
        })
        payRemindDialog?.setRemindData(data)
        payRemindDialog?.show(activity as? FragmentActivity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventTopUniversal(data: TopUniversalData?) {
        val handled = WithIdleHelper.withIdle("ShowUniversalTopNotify") { showUniversalTopIdle(data) }
        HJLOG.i(TAG, "ShowUniversalTopNotify withIdle $handled")
        if (handled) return

        showUniversalTopNotify(data)
    }

    private fun showUniversalTopIdle(data: TopUniversalData?) {
        showUniversalTopNotify(data)
    }

    private fun showUniversalTopNotify(data: TopUniversalData?) {
        val activity = ActivityUtils.getTopActivity()?.takeIf { ActivityUtils.isActivityAlive(it) } ?: return
        if (isUpgradeDialogVisible()) {
            return
        }

        // Same replace pattern: at most one top notice is tracked at a time, and the latest
        // message's data is shown.
        universalTopSmallDialog?.run {
            if (isShowing) {
                dismiss()
            }
        }
        universalTopSmallDialog = null
        universalTopSmallDialog = UniversalTopSmallDialog()
        universalTopSmallDialog?.setOnDismissListener(object : CompatDialogInterface.OnDismissListener {
            override fun onDismiss() {
                universalTopSmallDialog = null
            }
        })
        universalTopSmallDialog?.universalData = data
        universalTopSmallDialog?.show(activity as? FragmentActivity)
    }

}
