/*
 * Open no-op adapter, so subclasses override onOperate only when needed.
 */
package com.live.honey.module.feed.listener

open class MomentMoreOperateInterface : MomentMoreOperateListener {
    override fun onOperate() {
    }
}
