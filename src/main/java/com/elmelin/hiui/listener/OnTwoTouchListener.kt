/*
 * Callback pair for a two-choice prompt: cancel or confirm.
 */
package com.elmelin.hiui.listener

interface OnTwoTouchListener {
    fun onCancel()
    fun onConfirm()
}
