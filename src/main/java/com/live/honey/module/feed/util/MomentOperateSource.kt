/*
 * Declares a parameterless annotation that exists in source only.
 */
package com.live.honey.module.feed.util

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class MomentOperateSource
