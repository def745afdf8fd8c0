/*
 * Wraps a failure with its report tag for crash reporting.
 */
package com.live.honey.util.glide

class ImageLoaderException(message: String?, cause: Throwable?) : Exception(message, cause)
