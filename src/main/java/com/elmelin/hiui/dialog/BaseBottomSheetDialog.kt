/*
 * A BottomSheetDialog that writes a debug line under the tag Ui_Dialog each time its window
 * attaches or detaches. The line includes the dialog's toString, so separate instances can be told
 * apart in the log. onCreate only forwards to the superclass.
 */
package com.elmelin.hiui.dialog

import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import live.mobile.android.track.LogLevel
import live.mobile.android.track.TrackType
import live.mobile.android.track.Tracker

class BaseBottomSheetDialog(context: Context) :
    BottomSheetDialog(context) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Tracker.getTracker(TrackType.WIDGET).withTag("Ui_Dialog").log(
            LogLevel.DEBUG, "onAttachedToWindow: $this"
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Tracker.getTracker(TrackType.WIDGET).withTag("Ui_Dialog").log(
            LogLevel.DEBUG, "onDetachedFromWindow: $this"
        )
    }


}
