/*
 * A dialog fragment base that moves the window to the bottom and uses the BottomDialog style. The
 * base class applies both: the style in onCreate and the gravity in setup. The binding factory
 * defaults to null.
 */
package com.elmelin.hiui.dialog.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.elmelin.hiui.R

/**
 * Bottom Dialog [BottomDialogFragment]
 */
abstract class BottomDialogFragment<V : ViewBinding> protected constructor(bindingBlock: ((LayoutInflater, ViewGroup?, Boolean) -> V)? = null) : BaseDialogFragment<V>(bindingBlock) {
    override fun getGravity(): Int = Gravity.BOTTOM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getTheme(): Int = R.style.BottomDialog


}
