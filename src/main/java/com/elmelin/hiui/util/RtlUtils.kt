package com.elmelin.hiui.util

import android.content.Context
import android.util.LayoutDirection

/**
 * Reports whether the context's current configuration lays out right to left.
 */
object RtlUtils {
    fun isRtl(context: Context): Boolean =
        (context.resources.configuration.layoutDirection == LayoutDirection.RTL)
}
