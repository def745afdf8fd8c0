/*
 * Marker annotation with no members, kept only in source, so runtime reflection never sees it.
 */
package com.live.honey.live.bean

@Retention(AnnotationRetention.SOURCE)
annotation class RoomVideoPlayStatus
