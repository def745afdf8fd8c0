/*
 * Central sink for SVGA loading problems: exceptions are logged, sent to Crashlytics wrapped in
 * SvgaLoaderException, and failed loads are counted as an analytics event.
 */
package com.live.honey.util.glide

import com.elmelin.hiui.HJLOG
import com.live.honey.perf.CrashlyticsHelper
import com.live.honey.report.FirebaseAnalyticsManager
import com.live.honey.util.ContactsUtils

object SvgaLoaderReporter {

    @JvmStatic
    fun exception(message: String?, cause: Throwable?) {
        HJLOG.debug("SvgaLoader.Reporter", message, cause)
        if (ContactsUtils.isEnabled()) {
            cause?.printStackTrace()
        }
        CrashlyticsHelper.recordException(SvgaLoaderException(message, cause))
    }

    @JvmStatic
    fun svgaLoadEvent(success: Boolean) {
        // Only failures are logged; a successful load sends nothing.
        if (!success) {
            FirebaseAnalyticsManager.logEvent("issue_load_svga_fail", null)
        }
    }
}
