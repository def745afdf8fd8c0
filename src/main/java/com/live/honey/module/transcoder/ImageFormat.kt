package com.live.honey.module.transcoder

/**
 * Image format codes as the native probe reports them (libwebp's WebPInputFileFormat order, GIF after it).
 */
enum class ImageFormat(val value: Int, val extension: String) {
    PNG(0, "png"),
    JPEG(1, "jpg"),
    TIFF(2, "tiff"),
    WEBP(3, "webp"),
    PNM(4, "pnm"),
    UNSUPPORTED(5, ""),
    GIF(6, "gif");

    companion object {
        @JvmStatic
        fun fromValue(value: Int): ImageFormat {
            return entries.firstOrNull { it.value == value } ?: UNSUPPORTED
        }
    }
}
