package live.mobile.android.track

/**
 * 管理监控器实例，目前按模块划分
 */
class TrackerConfiguration(
        val trackType: TrackType = TrackType.DEFAULT,// 每模块，对应一个类型
        val tracker: ITracker = ITracker.logTracker// 可自定义
)
