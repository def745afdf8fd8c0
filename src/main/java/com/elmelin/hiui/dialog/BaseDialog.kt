/*
 * An abstract ComponentDialog that logs each lifecycle step under Ui_DialogWeak. In onCreate it
 * registers a back-press callback. The callback checks that the lifecycle is at least CREATED,
 * disables itself and dispatches the back press again, so the press reaches the dialog's fallback
 * handling. Failures there are logged, not thrown. onStop also catches exceptions from the
 * superclass.
 */
package com.elmelin.hiui.dialog

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StyleRes
import androidx.lifecycle.Lifecycle
import live.mobile.android.track.LogLevel
import live.mobile.android.track.TrackType
import live.mobile.android.track.Tracker

abstract class BaseDialog(
    context: Context, @StyleRes themeResId: Int
) : ComponentDialog(context, themeResId) {

    private val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val state = lifecycle.currentState
            @Suppress("Deprecation")
            val canBackPressed = state.isAtLeast(Lifecycle.State.CREATED)
            Tracker.getTracker(TrackType.WIDGET).withTag(TAG).log(
                LogLevel.DEBUG,
                "onBackPressed: currentState=$state, canBackPressed=$canBackPressed, $this@BaseDialog"
            )
            if (canBackPressed) {
                try {
                    // Disabling comes first: an enabled callback would be picked again by
                    // onBackPressed and call itself over and over. After one handled press it
                    // stays disabled.
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                } catch (e: Exception) {
                    Tracker.getTracker(TrackType.WIDGET).withTag(TAG)
                        .log(LogLevel.ERROR, "onBackPressed: $e")
                }
            }
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Tracker.getTracker(TrackType.WIDGET).withTag(TAG).log(LogLevel.DEBUG, "onAttachedToWindow: $this")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is added only after super.onCreate, so back presses before creation take
        // the default path.
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
        Tracker.getTracker(TrackType.WIDGET).withTag(TAG).log(LogLevel.DEBUG, "onCreate: $this")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Tracker.getTracker(TrackType.WIDGET).withTag(TAG).log(LogLevel.DEBUG, "onDetachedFromWindow: $this")
    }

    override fun onStart() {
        super.onStart()
        Tracker.getTracker(TrackType.WIDGET).withTag(TAG).log(LogLevel.DEBUG, "onStart: $this")
    }

    override fun onStop() {
        try {
            // An exception from the superclass stop is logged and swallowed, so the debug line
            // below is always written.
            super.onStop()
        } catch (e: Exception) {
            Tracker.getTracker(TrackType.WIDGET).withTag(TAG).log(LogLevel.ERROR, "onStop: $e")
        }
        Tracker.getTracker(TrackType.WIDGET).withTag(TAG).log(LogLevel.DEBUG, "onStop: $this")
    }

    companion object {
        private const val TAG = "Ui_DialogWeak"
    }
}
