package com.elmelin.hiui.util

import android.content.Context

object DisplayUtil {
    /**
     * Rounds to the nearest pixel, e.g. 24 dp at density 2.75 gives 66 px.
     */
    fun dp2px(context: Context, dp: Number): Int {
        return (dp.toFloat() * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
