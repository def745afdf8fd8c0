package com.live.honey.widget.mediapicker

/**
 * Which images the picker offers. maxFileBytes caps the size of a picked file; 0 means the
 * validator's default.
 */
sealed class AppMediaFilter(val filterType: Int, val maxFileBytes: Long = 0L) {
    /** Every image, still or animated. */
    object ImageAll : AppMediaFilter(0)

    /** Animated GIFs. */
    object ImageGif : AppMediaFilter(1)

    /** Still images only. */
    object ImageStatic : AppMediaFilter(2)

    companion object {
        val imageStatic: AppMediaFilter get() = ImageStatic
        val imageGif: AppMediaFilter get() = ImageGif
    }
}
