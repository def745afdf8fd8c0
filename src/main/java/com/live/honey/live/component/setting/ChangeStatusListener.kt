/*
 * Lets the background dialog report the selected tab index to its host.
 */
package com.live.honey.live.component.setting

/**
 * 背景index: 0图片，1GIF，2自定义
 */
interface ChangeStatusListener {
    fun notifyShowFragment(index: Int)
}
