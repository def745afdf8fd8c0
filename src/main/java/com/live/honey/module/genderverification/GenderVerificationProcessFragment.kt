/*
 * Draws either the start screen or the result screen of the verification flow, chosen by the
 * "state" argument. The primary button requests the camera permission through PermissionX on the
 * start screen and after a failed result. Only a full grant calls the host's confirm listener. A
 * successful result ends the flow: with scene "personalAnchor" it shows a toast and opens
 * MainActivity, and with any other scene it finishes the activity. Each shown screen and each
 * permission outcome is passed to GuildReport together with the scene.
 */
package com.live.honey.module.genderverification

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.elmelin.hiui.listener.OnSingleConfirmListener
import com.live.honey.R
import com.live.honey.base.ktx.KtxLazyFragment
import com.live.honey.databinding.FragmentGenderVerificationProcessBinding
import com.live.honey.module.guild.GuildReport
import com.live.honey.module.main.MainActivity
import com.live.honey.util.PermissionHelper
import com.live.honey.util.UIUtil
import com.live.honey.view.NoRepeatOnClickListener
import com.permissionx.guolindev.PermissionX
import com.welvavik.core.toast.Toaster

class GenderVerificationProcessFragment :
    KtxLazyFragment<FragmentGenderVerificationProcessBinding>(FragmentGenderVerificationProcessBinding::inflate),
    View.OnClickListener {
    /**
     * Stays 0 until the arguments are read. 0 matches neither state, so nothing is drawn and the
     * primary button does nothing.
     */
    private var state: Int = 0
    private var resultMessage: String? = null
    private var success: Boolean = false
    private var scene = "personalAnchor"
    /**
     * Set only by the host and not kept in the arguments. A fragment recreated by the system has
     * none, and its confirm call does nothing.
     */
    private var confirmListener: OnSingleConfirmListener? = null

    fun setConfirmListener(confirmListener: OnSingleConfirmListener?) {
        this.confirmListener = confirmListener
    }

    override fun initOnCreateView() {
        super.initOnCreateView()
        // The defaults apply only when the arguments are missing. The keys must match the ones
        // written in newInstance.
        state = arguments?.getInt("state") ?: 0
        success = arguments?.getBoolean("result") ?: false
        resultMessage = arguments?.getString("result_message")
        // A stored empty string is kept. For example, newInstance(1, false) stores the default ""
        // and gives scene "", not "personalAnchor".
        scene = arguments?.getString("scene") ?: "personalAnchor"
        mBinding.tryAgainLaterTv.setOnClickListener(this)
        // The main button goes through onPrimaryAction. The try-again text goes through this
        // fragment's onClick.
        mBinding.nextButton.setOnClickListener(object : NoRepeatOnClickListener() {
            override fun OnClick(view: View?) {
                onPrimaryAction()
            }
        })
    }

    override fun loadData() {
        // Any state other than 1 or 2 leaves the layout unchanged.
        when (state) {
            STATE_START -> {
                // Passes true here and false on the result screen.
                enableToolBarNavigationIcon(true)
                mBinding.descText.visibility = View.GONE
                mBinding.titleText.text = UIUtil.getString(R.string.text_start_verification_title)
                mBinding.nextButton.text = UIUtil.getString(R.string.text_start)
                mBinding.verificationResultImage.visibility = View.GONE
                GuildReport.reportAction("show_verification_previous", entranceType = scene)
            }

            STATE_RESULT -> {
                enableToolBarNavigationIcon(false)
                mBinding.verificationResultImage.visibility = View.VISIBLE
                if (success) {
                    mBinding.titleText.text =
                        UIUtil.getString(R.string.text_end_verification_succ_title)
                    // For example, a null or "" message hides the description.
                    if (!resultMessage.isNullOrEmpty()) {
                        mBinding.descText.visibility = View.VISIBLE
                        mBinding.descText.text = resultMessage
                    } else {
                        mBinding.descText.visibility = View.GONE
                    }
                    mBinding.nextButton.text = UIUtil.getString(R.string.text_lang_ok)
                    mBinding.verificationResultImage.setImageResource(R.drawable.icon_gender_verification_success)
                    mBinding.tryAgainLaterTv.visibility = View.GONE
                } else {
                    // A failure ignores resultMessage and always shows the fixed failure text.
                    mBinding.titleText.text =
                        UIUtil.getString(R.string.text_end_verification_fail_title)
                    mBinding.descText.text =
                        UIUtil.getString(R.string.text_end_verification_fail_desc)
                    mBinding.nextButton.text = UIUtil.getString(R.string.text_end_verification_fail_btn)
                    mBinding.verificationResultImage.setImageResource(R.drawable.icon_gender_verification_fail)
                    mBinding.tryAgainLaterTv.visibility = View.VISIBLE
                    mBinding.descText.visibility = View.VISIBLE
                }
                // Sends "suc" or "fail" as the action result.
                GuildReport.reportAction(
                    action = "show_verification_result",
                    actionResult = if (success) "suc" else "fail",
                    entranceType = scene
                )
            }
        }
    }

    override fun needSupportActionBar(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolBarNavigationIcon(R.drawable.icon_close_dark)
    }

    override fun onClick(v: View) {
        val id = v.id
        // Only try_again_later_tv is registered with this listener. Other ids are ignored.
        if (id == R.id.try_again_later_tv) {
            activity?.finish()
        }
    }

    /**
     * Always finishes the host activity and reports the click as handled.
     */
    override fun onNavigationClick(): Boolean {
        closeFragment()
        return true
    }

    private fun closeFragment() {
        // The close event is reported only from the start screen.
        if (state == STATE_START) {
            GuildReport.send("click_verification_previous_close")
        }
        activity?.finish()
    }

    private fun onPrimaryAction() {
        when (state) {
            STATE_START -> {
                checkCameraPermission()
            }

            STATE_RESULT -> {
                notifyRetryOrComplete()
            }
        }
    }

    private fun checkCameraPermission() {
        // Does nothing when the fragment is not attached to an activity.
        val activity = activity ?: return
        requestCameraPermission(activity) {
            notifyConfirmed()
        }
    }

    /**
     * The success report is sent even when no listener is set.
     */
    private fun notifyConfirmed() {
        confirmListener?.onConfirm()
        GuildReport.reportActionResult("click_verification_previous_start", "suc")
    }

    private fun notifyRetryOrComplete() {
        if (success) {
            if (scene == "personalAnchor") {
                Toaster.show(UIUtil.getString(R.string.text_verification_success_toast))
                // Starts MainActivity without finishing the current activity.
                activity?.let { MainActivity.start(it, 0) }
            } else {
                activity?.finish()
            }
        } else {
            // A retry goes through the same permission path, so the host listener starts face
            // recognition again.
            checkCameraPermission()
        }
    }

    private fun requestCameraPermission(activity: FragmentActivity, onGranted: () -> Unit) {
        // PermissionX calls onForwardToSettings for permanently denied permissions. Both that path
        // and a partial grant open the app settings and report "fail".
        PermissionX.init(activity)
            .permissions(permissions.toList())
            .onForwardToSettings { scope, deniedList ->
                PermissionHelper.openAppDetailsSettings()
                GuildReport.reportActionResult(
                    action = "click_verification_previous_start",
                    actionResult = "fail"
                )
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    onGranted()
                } else {
                    PermissionHelper.openAppDetailsSettings()
                    GuildReport.reportActionResult(
                        action = "click_verification_previous_start",
                        actionResult = "fail"
                    )
                }
            }
    }

    companion object {
        const val TAG = "GenderVerificationProcessFragment"

        private const val STATE_START = 1
        private const val STATE_RESULT = 2
        /**
         * Camera is the only permission requested, so allGranted means the camera was granted.
         */
        private val permissions = arrayOf(Manifest.permission.CAMERA)

        /**
         * The default scene is "", not null, so the "personalAnchor" fallback in initOnCreateView
         * does not apply to it.
         */
        fun newInstance(
            state: Int,
            success: Boolean,
            resultMessage: String? = null,
            scene: String? = "",
        ): GenderVerificationProcessFragment {
            val fragment = GenderVerificationProcessFragment()
            val args = Bundle()
            args.putInt("state", state)
            args.putString("scene", scene)
            args.putBoolean("result", success)
            args.putString("result_message", resultMessage)
            fragment.arguments = args
            return fragment
        }
    }
}
