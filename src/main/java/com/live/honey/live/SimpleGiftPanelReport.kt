package com.live.honey.live

/**
 * Value kinds of the gift panel report parameters (see LiveReport).
 */
object SimpleGiftPanelReport {

    @Retention(AnnotationRetention.SOURCE)
    annotation class TabId

    @Retention(AnnotationRetention.SOURCE)
    annotation class ActionScene

    @Retention(AnnotationRetention.SOURCE)
    annotation class GiftType

    @Retention(AnnotationRetention.SOURCE)
    annotation class GiftTab

    @Retention(AnnotationRetention.SOURCE)
    annotation class ActionType2
}
