/*
 * Callback contract for ToolbarActionView: it reports each action view after inflation and each
 * click on it.
 */
package com.live.honey.base.ktx

import android.view.View

interface ToolbarActionListener {
    fun onActionViewInflated(
        actionView: ToolbarActionView,
        itemView: View,
        action: ToolbarAction
    )

    fun onActionViewClicked(
        actionView: ToolbarActionView,
        view: View,
        action: ToolbarAction
    )
}
