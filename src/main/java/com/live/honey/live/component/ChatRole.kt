package com.live.honey.live.component

/**
 * 角色定义
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ChatRole
