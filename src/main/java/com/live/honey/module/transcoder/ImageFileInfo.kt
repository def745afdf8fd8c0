/*
 * Holds an image file's format code, byte size and pixel sizes, and derives checks from them:
 * validity, known dimensions and a readable summary. The public no-arg constructor gives 0, 0, -1,
 * -1, so isValid and hasValidDimensions are both false and the summary reads "unknown".
 */
package com.live.honey.module.transcoder

import androidx.annotation.Keep

@Keep
class ImageFileInfo private constructor(
    @JvmField
    val format: Int,
    val fileSize: Long,
    val width: Int,
    val height: Int
) {

    constructor() : this(0, 0, -1, -1)

    /**
     * Returns whether the image data is valid.
     */
    val isValid: Boolean
        get() = format >= 0 && format != ImageFormat.UNSUPPORTED.value && fileSize > 0

    fun hasValidDimensions(): Boolean {
        return width > 0 && height > 0
    }

    fun getFormat(): ImageFormat {
        return ImageFormat.fromValue(format)
    }

    fun isSupported(format: ImageFormat): Boolean {
        return (format == ImageFormat.GIF || format == ImageFormat.PNG || 
                format == ImageFormat.JPEG || format == ImageFormat.WEBP)
    }

    fun getDimensionsString(): String {
        return if (hasValidDimensions()) String.format("%dx%d", width, height) else "unknown"
    }

    override fun toString(): String {
        return String.format("ImageFileInfo{format=%d(%s), size=%d, %s}", 
            format, getFormat().name, fileSize, getDimensionsString())
    }
}
