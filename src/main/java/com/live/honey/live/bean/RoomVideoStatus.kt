/*
 * Source-only marker annotation without members, so it cannot be read through runtime reflection.
 */
package com.live.honey.live.bean

@Retention(AnnotationRetention.SOURCE)
annotation class RoomVideoStatus
