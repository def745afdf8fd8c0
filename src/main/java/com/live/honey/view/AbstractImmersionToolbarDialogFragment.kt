/*
 * Toolbar dialog base that draws edge to edge and styles the system bars through a
 * SystemUiDelegate built in onViewCreated. Its configuration pads no edge views; it only sets
 * appearance from the host activity and applies insets to the binding root. The delegate applies
 * this with its defaults before refreshing.
 */
package com.live.honey.view

import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.core.view.WindowCompat

import com.live.honey.base.SystemUi
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.base.SystemUiDelegate
import com.live.honey.base.ktx.KtxBaseActivity
import com.live.honey.view.dialog.ToolbarDialogFragment

abstract class AbstractImmersionToolbarDialogFragment : ToolbarDialogFragment() {

    private lateinit var mSystemUiDelegate: SystemUi

    open fun getSystemUiConfiguration(): SystemUiConfiguration {
        return SystemUiConfiguration().apply {
            val isDark = isDark()
            isLightAppearance = isDark
            applyWindowInsets = true
            contentWindowInsetsView = mViewBinding.root
        }
    }

    /**
     * A host that is not a KtxBaseActivity, including a null activity, counts as dark.
     */
    fun isDark(): Boolean {
        return when (activity) {
            is KtxBaseActivity<*> -> {
                (activity as KtxBaseActivity<*>).isDark
            }
            else -> {
                true
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.let {
                // This is skipped when the dialog has no window.
                WindowCompat.setDecorFitsSystemWindows(it, false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mSystemUiDelegate = SystemUiDelegate(this)
        mSystemUiDelegate.configuration(getSystemUiConfiguration())
        mSystemUiDelegate.withDefaults().apply()
        mSystemUiDelegate.refresh()
    }

}
