/*
 * Single-method callback with no arguments; MomentMoreOperateInterface gives an empty default.
 */
package com.live.honey.module.feed.listener

interface MomentMoreOperateListener {
    fun onOperate()
}
