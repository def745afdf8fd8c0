/*
 * Single-method callback, usable as a lambda, fired for a dialog action.
 */
package com.live.honey.module.match.listener

/**
 * 通用dialog回调
 *
 */
fun interface OnDialogListener {
    fun onDialogAction()
}
