/*
 * Debug dialog shown from the top, built on AbstractTopDialogFragment with the debugger dialog
 * binding. It only supplies its layout and its size values: full width, wrap-content height, and a
 * separate height of 400dp converted to pixels.
 */
package com.live.honey.debugger

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.live.honey.R
import com.live.honey.databinding.FragmentDebuggerDialogBinding
import com.live.honey.util.UIUtil
import com.live.honey.view.AbstractTopDialogFragment

class DebuggerTopDialogFragment : AbstractTopDialogFragment<FragmentDebuggerDialogBinding>(
    FragmentDebuggerDialogBinding::inflate
) {

    override fun layoutId(): Int = R.layout.fragment_debugger_dialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);
    }

    override fun getWidthAndHeight(): IntArray =
        intArrayOf(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

    override fun getHeight(): Int = UIUtil.dpToPxFloat(400f)
}
