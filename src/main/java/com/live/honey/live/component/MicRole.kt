package com.live.honey.live.component

/**
 * 麦位角色
 */
@Retention(AnnotationRetention.SOURCE)
annotation class MicRole
