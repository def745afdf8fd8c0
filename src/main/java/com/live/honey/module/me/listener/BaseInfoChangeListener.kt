/*
 * Callback with one method, run when info changes; it takes no arguments.
 */
package com.live.honey.module.me.listener

interface BaseInfoChangeListener {

    fun onInfoChanged()
}
