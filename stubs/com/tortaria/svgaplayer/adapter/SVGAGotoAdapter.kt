// Stand-in for the SVGA player's goto hook (com.tortaria.svgaplayer.adapter, not in this checkout), implemented by the
// app's SVGAGotoAdapterImpl.
package com.tortaria.svgaplayer.adapter

import android.content.Context

interface SVGAGotoAdapter {
    fun executeGoto(context: Context, msg: String, gotoUri: String)
}
