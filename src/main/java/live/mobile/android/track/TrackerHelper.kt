/*
 * Connects each listed module to a tracker that writes through HJLOG and also reports errors to
 * CrashlyticsHelper and events to MetricReport. registerAll must run before Tracker.getTracker
 * returns these trackers; until then each type gets the Logcat fallback. Each tracker's name is
 * its default tag, and a name set with setName overrides it for a single call.
 */
package live.mobile.android.track

import android.os.Bundle
import com.elmelin.hiui.HJLOG
import com.live.honey.perf.CrashlyticsHelper
import com.live.honey.perf.MetricReport
import com.live.honey.util.ContactsUtils

object TrackerHelper {

    fun createConfiguration(trackType: TrackType, name: String): TrackerConfiguration {
        return TrackerConfiguration(
            trackType = trackType,
            tracker = object : AbstractTracker() {

                override fun getName(): String {
                    return name
                }

                override fun logError(t: Throwable, msg: String, vararg args: Any) {
                    // Every path calls consumeName exactly once, so a name set before this call is
                    // used here and then cleared.
                    HJLOG.logThrowable(consumeName(), msg, t, *args)
                    // The wrapper carries the unformatted msg; the args go only to HJLOG.
                    val exception: Throwable = RuntimeException(msg, t)
                    if (ContactsUtils.isEnabled()) {
                        exception.printStackTrace()
                    }
                    // Recorded on every call, whether or not the stack trace was printed.
                    CrashlyticsHelper.recordException(exception)
                }

                override fun log(level: LogLevel, msg: String, vararg args: Any) {
                    when (level) {
                        LogLevel.VERBOSE -> HJLOG.verbose(consumeName(), msg, *args)
                        LogLevel.DEBUG -> HJLOG.debug(consumeName(), msg, *args)
                        LogLevel.INFO -> HJLOG.info(consumeName(), msg, *args)
                        LogLevel.WARN -> HJLOG.warn(consumeName(), msg, *args)
                        LogLevel.ERROR -> HJLOG.error(consumeName(), msg, *args)
                        else -> HJLOG.debug(consumeName(), msg, *args)
                    }
                }

                override fun trackEvent(eventName: String, args: Bundle?) {
                    HJLOG.debug(consumeName(), "event: $eventName, args = $args")
                    // Each event is both logged and reported, whatever its issue_ or metric_
                    // prefix.
                    MetricReport.reportEventDirect(eventName, args)
                }

            })
    }

    // 注册Tracker器
    fun registerAll() {
        // Replaces the seeded DEFAULT entry, so getDefaultTracker and any type left unregistered
        // resolve to this "tracker.app" tracker from then on.
        Tracker.register(createConfiguration(TrackType.DEFAULT, "tracker.app"))
        Tracker.register(createConfiguration(TrackType.WIDGET, "tracker.widget"))
        Tracker.register(createConfiguration(TrackType.CORE, "tracker.core"))
        Tracker.register(createConfiguration(TrackType.LINK_CORE, "tracker.link-core"))
        Tracker.register(createConfiguration(TrackType.WEBKIT, "tracker.web"))
        Tracker.register(createConfiguration(TrackType.STAR_IM, "tracker.star-im"))
        Tracker.register(createConfiguration(TrackType.IMAGE, "tracker.image"))
        Tracker.register(createConfiguration(TrackType.SVGA, "tracker.svga"))
        Tracker.register(createConfiguration(TrackType.AUDIO, "tracker.audio"))
        Tracker.register(createConfiguration(TrackType.HTTP, "tracker.http"))
    }

}
