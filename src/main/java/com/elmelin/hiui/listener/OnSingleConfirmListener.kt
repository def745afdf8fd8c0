/*
 * Callback interface with one no-argument confirm action.
 */
package com.elmelin.hiui.listener

fun interface OnSingleConfirmListener {
    fun onConfirm()
}
