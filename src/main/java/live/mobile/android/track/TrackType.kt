package live.mobile.android.track

/**
 * Module a tracker belongs to; TrackerHelper.registerAll registers one tracker per type.
 */
enum class TrackType {
    DEFAULT,
    WIDGET,
    CORE,
    LINK_CORE,
    WEBKIT,
    STAR_IM,
    IMAGE,
    SVGA,
    AUDIO,
    HTTP
}
