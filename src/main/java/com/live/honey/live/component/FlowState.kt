/*
 * Marker annotation kept only in source, with no members.
 */
package com.live.honey.live.component

@Retention(AnnotationRetention.SOURCE)
annotation class FlowState
