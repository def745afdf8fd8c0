/*
 * Sends image loading failures to logging and crash reporting, and logs analytics events for
 * failed loads and failed shows. Both exception paths log at debug level and print the stack trace
 * only when ContactsUtils.isEnabled() is true. They then record an ImageLoaderException whose
 * message is the tag and whose cause is the original throwable.
 */
package com.live.honey.util.glide

import com.elmelin.hiui.HJLOG
import com.live.honey.perf.CrashlyticsHelper
import com.live.honey.report.FirebaseAnalyticsManager
import com.live.honey.util.ContactsUtils

/**
 * 上报定制化处理。
 * - [exception]
 * - [exceptionCompat]
 */
object ImageLoaderReporter {

    /**上报定制化处理*/
    @JvmStatic
    fun exception(tag: String?, throwable: Throwable?) {
        HJLOG.debug("ImageLoader.Reporter", tag, throwable)
        if (ContactsUtils.isEnabled()) {
            throwable?.printStackTrace()
        }
        CrashlyticsHelper.recordException(ImageLoaderException(tag, throwable))
    }

    /**上报定制化处理*/
    @Deprecated("请直接使用方法[exception]。")
    @JvmStatic
    fun exceptionCompat(`object`: Any?, method: String?, imageUrl: Any?, throwable: Throwable?) {
        // Builds a tag such as "ImgLoadUtil.show [url=...]" from the method name and the URL.
        val tag = "ImgLoadUtil.$method [url=$imageUrl]"
        HJLOG.debug("ImageLoader.Reporter.Compat", tag, throwable)
        if (ContactsUtils.isEnabled()) {
            throwable?.printStackTrace()
        }
        CrashlyticsHelper.recordException(ImageLoaderException(tag, throwable))
    }

    /**上报定制化处理*/
    @JvmStatic
    fun imageLoadEvent(isSuccess: Boolean) {
        // Only failures are logged as events; a success does nothing.
        if (!isSuccess) {
            FirebaseAnalyticsManager.logEvent("issue_load_image_fail", null)
        }
    }

    /**上报定制化处理*/
    @JvmStatic
    fun imageShowEvent(isSuccess: Boolean) {
        if (!isSuccess) {
            FirebaseAnalyticsManager.logEvent("issue_show_image_fail", null)
        }
    }
}
