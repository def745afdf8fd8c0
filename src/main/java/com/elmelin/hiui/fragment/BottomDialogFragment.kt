/*
 * Dialog base pinned to the bottom edge at full width, with its height taken from getHeight.
 */
package com.elmelin.hiui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.elmelin.hiui.R

abstract class BottomDialogFragment<V : ViewBinding>(
    bindingBlock: (LayoutInflater, ViewGroup?, Boolean) -> V
) : BaseDialogFragment<V>(bindingBlock) {

    override fun getGravity(): Int = Gravity.BOTTOM

    /**
     * For example, getHeight returning 600 gives [MATCH_PARENT, 600]; the default 0 or any
     * negative value gives WRAP_CONTENT.
     */
    override fun getWidthAndHeight() =
        intArrayOf(ViewGroup.LayoutParams.MATCH_PARENT, if (getHeight() > 0) getHeight() else ViewGroup.LayoutParams.WRAP_CONTENT)

    open fun getHeight(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after the parent's setStyle, so this style replaces it.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog)
    }
}
