/*
 * Callbacks for an update's start, integer progress, finish and updating flag.
 */
package com.live.honey.module.main.listener

interface IUpdateAction {
    fun onProgress(progress :Int)
    fun onUpdateStart()
    fun onUpdateFinished()
    fun setUpdating(updating: Boolean)
}
