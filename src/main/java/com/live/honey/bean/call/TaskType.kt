/*
 * Marker annotation kept only in source and dropped before compilation to bytecode.
 */
package com.live.honey.bean.call

@Retention(AnnotationRetention.SOURCE)
annotation class TaskType
