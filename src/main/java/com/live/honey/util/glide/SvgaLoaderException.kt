/*
 * Exception in which SvgaLoaderReporter wraps each reported message and cause.
 */
package com.live.honey.util.glide

class SvgaLoaderException(message: String?, cause: Throwable?) : Exception(message, cause)
