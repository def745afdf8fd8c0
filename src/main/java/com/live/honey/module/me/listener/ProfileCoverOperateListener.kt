package com.live.honey.module.me.listener

/**
 * Neither callback passes which cover was selected or removed.
 */
interface ProfileCoverOperateListener {
    fun onCoverSelected()
    fun onCoverRemoved()
}
