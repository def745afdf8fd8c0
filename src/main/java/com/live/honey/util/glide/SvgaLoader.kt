/*
 * Base type for SVGA loaders, each of which reports its own name().
 */
package com.live.honey.util.glide

abstract class SvgaLoader {

    abstract fun name(): String
}
