/*
 * Runs a three-step flow inside one container: a start screen, a face recognition screen, then a
 * result screen whose confirm goes back to face recognition. Each step replaces the previous
 * fragment through replaceFragment and is reached only through the confirm or result listener of
 * the step before it. The scene read from the intent is passed to every fragment. Each listener
 * clears itself on its first call, so one fragment hands off once.
 */
package com.live.honey.module.genderverification

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.elmelin.hiui.listener.OnSingleConfirmListener
import com.live.honey.base.FragmentContainerActivity

class GenderVerificationActivity : FragmentContainerActivity() {
    /**
     * Used when the intent carries no "scene" extra.
     */
    private var scene: String = "personalAnchor"
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The tag must match the one used in startFaceVerification, or the lookup finds
            // nothing and back always goes through.
            val faceFragment =
                supportFragmentManager.findFragmentByTag("FaceRecognitionFragment") as? FaceRecognitionFragment
            // The face recognition step may consume the back press itself
            if (faceFragment != null && faceFragment.isSubmitting) {
                return
            }
            // Disabling first lets the dispatcher pass the press to the next handler instead of
            // calling this one again. The callback stays disabled afterwards.
            isEnabled = false
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun initBeforeOnCreate() {
        super.initBeforeOnCreate()
        // A null extra, for example from start(context, null), falls back to "personalAnchor".
        scene = intent.getStringExtra("scene") ?: "personalAnchor"
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        showStartFragment()
    }

    private fun showStartFragment() {
        // The 1 is the fragment's private STATE_START value and selects the start screen.
        val processFragment = GenderVerificationProcessFragment.newInstance(1, false, scene = scene)
        processFragment.setConfirmListener(object : OnSingleConfirmListener {
            override fun onConfirm() {
                // Clearing the listener first means a second confirm on the same fragment cannot
                // start another face step.
                processFragment.setConfirmListener(null)
                startFaceVerification()
            }
        })
        replaceFragment(fragmentContainerViewId, processFragment, GenderVerificationProcessFragment.TAG)
    }

    private fun startFaceVerification() {
        val lifecycleState = lifecycle.currentState
        // When the activity is not started the step is skipped, so a confirm or result that
        // arrives in the background is dropped and the current screen stays.
        if (!lifecycleState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }
        val faceFragment = FaceRecognitionFragment.newInstance(scene = scene)
        faceFragment.resultListener = object : GenderVerificationResultListener {
            override fun onGenderVerificationResult(success: Boolean, message: String?) {
                faceFragment.resultListener = null
                showResultFragment(success, message)
            }
        }
        replaceFragment(fragmentContainerViewId, faceFragment, "FaceRecognitionFragment")
    }

    private fun showResultFragment(success: Boolean, message: String?) {
        val lifecycleState = lifecycle.currentState
        // This needs RESUMED, which is stricter than STARTED for the face step. A result that
        // arrives while paused is dropped and the face screen stays.
        if (!lifecycleState.isAtLeast(Lifecycle.State.RESUMED)) {
            return
        }
        val processFragment =
            GenderVerificationProcessFragment.newInstance(2, success, message, scene)
        processFragment.setConfirmListener(object : OnSingleConfirmListener {
            override fun onConfirm() {
                processFragment.setConfirmListener(null)
                startFaceVerification()
            }
        })
        replaceFragment(fragmentContainerViewId, processFragment, GenderVerificationProcessFragment.TAG)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        /**
         * A null context does nothing. A null scene is stored as a missing extra, so the activity
         * uses its default.
         */
        fun start(context: FragmentActivity?, scene: String?) {
            if (context == null) {
                return
            }
            val intent = Intent(context, GenderVerificationActivity::class.java)
                .apply {
                    putExtra("scene", scene)
                }
            context.startActivity(intent)
        }
    }
}
