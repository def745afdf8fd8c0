package com.live.honey.module.me.listener

/**
 * Declares no members, so it only serves as a marker type.
 */
interface CoverOperateListener
