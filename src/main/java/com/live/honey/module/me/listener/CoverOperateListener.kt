package com.live.honey.module.me.listener

/**
 * The choices of the cover edit sheet: delete the cover or replace it with another picture.
 */
interface CoverOperateListener {
    fun onDelete()
    fun onReplace()
}
