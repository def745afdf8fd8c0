/*
 * A dialog fragment base that moves the window to the top with the TopDialog style. It passes a
 * null binding factory, so subclasses have to override onCreateView.
 */
package com.elmelin.hiui.dialog.fragment

import android.os.Bundle
import android.view.Gravity
import androidx.viewbinding.ViewBinding
import com.elmelin.hiui.R

/**
 * Top Dialog [TopDialogFragment]
 */
abstract class TopDialogFragment<V : ViewBinding> protected constructor()
    : BaseDialogFragment<V>(null) {
    override fun getGravity(): Int = Gravity.TOP

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getTheme(): Int = R.style.TopDialog

}
