/*
 * Defers a task until the calling thread's message queue goes idle, logging around it under a
 * caller-given label. withIdle returns false only when registering the idle handler throws, for
 * example on a thread without a Looper.
 */
package com.live.honey.util

import android.os.Looper
import com.elmelin.hiui.HJLOG

object WithIdleHelper {

    fun withIdle(type: String, handler: ()->Unit):Boolean {
        return scheduleIdle(type, handler)
    }

    private fun scheduleIdle(type: String, handler: ()->Unit): Boolean {
        try{
            Looper.myQueue().addIdleHandler { runIdleTask(type, handler) }
            HJLOG.getInstance().debug("WithIdleHelper", "withIdle: added [$type]")
            return true
        }catch (e: Exception){
            HJLOG.getInstance().error("WithIdleHelper", "withIdle Exception:  [$type] - ${e.message}")
        }
        return false
    }

    private fun runIdleTask(type: String, handler: ()->Unit):Boolean{
        HJLOG.getInstance().debug("WithIdleHelper", "withIdle: invoke Start [$type]")
        handler.invoke()
        HJLOG.getInstance().debug("WithIdleHelper", "withIdle: invoke Stop [$type]")
        // Returning false removes the idle handler after this run, so each task runs once.
        return false
    }

}
