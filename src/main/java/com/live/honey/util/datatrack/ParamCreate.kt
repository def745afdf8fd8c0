package com.live.honey.util.datatrack

import android.util.ArrayMap

/**
 * Fills the parameter map of an event before it is sent.
 */
fun interface ParamCreate {
    fun fillParams(params: ArrayMap<String, Any?>)
}
