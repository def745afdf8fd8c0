package com.elmelin.hiui.util

import android.content.Context
import android.content.res.Resources

object DisplayUtil {
    /**
     * Rounds to the nearest pixel, e.g. 24 dp at density 2.75 gives 66 px. Without a context the
     * system density is used.
     */
    fun dp2px(context: Context?, dp: Number): Int {
        val resources = context?.resources ?: Resources.getSystem()
        return (dp.toFloat() * resources.displayMetrics.density + 0.5f).toInt()
    }
}
