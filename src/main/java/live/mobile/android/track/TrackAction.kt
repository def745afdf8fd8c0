package live.mobile.android.track

/**
 * Stage of a tracked action; type is sent as the event_type of metric events.
 */
enum class TrackAction(val type: Int) {
    REQUEST(0),
    SUCCESS(1),
    FAIL(2)
}
