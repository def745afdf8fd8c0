/*
 * Runs a once-per-second tick on a background coroutine and hands the elapsed milliseconds to a
 * callback on the main thread. start launches the loop on the timer's own scope, stop cancels only
 * that loop, and destroy cancels the whole scope, after which a later start launches a coroutine
 * that never runs.
 */
package com.live.honey.util.timer

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccurateTimer {

    // 任务停止时用于取消协程
    private var tickJob: Job? = null

    // 计时器自己的 Job 和协程作用域，destroy 时整体取消
    private val supervisorJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Default + supervisorJob)

    /**
     * 回收，不再使用时调用
     */
    fun destroy() {
        stop()
        supervisorJob.cancel()
    }

    /**
     * 开始高精度心跳
     */
    fun start(onTick: (Long) -> Unit) {
        // A second start while the loop is running is ignored, so the first callback keeps
        // ticking.
        if (tickJob?.isActive == true) return // 已经启动了

        val startTime = SystemClock.elapsedRealtime() // 基准时间戳

        // 使用 scope 启动协程任务
        tickJob = scope.launch {
            var count = 0L
            val interval = 1_000L // 每秒一次

            while (isActive) {
                count++
                val target = startTime + count * interval
                val delayTime = target - SystemClock.elapsedRealtime()

                // When the target has already passed, the tick fires at once with no delay.
                if (delayTime > 0) {
                    delay(delayTime)
                }

                withContext(Dispatchers.Main) {
                    val elapsed = SystemClock.elapsedRealtime() - startTime
                    onTick.invoke(elapsed)
                }
            }
        }
    }

    /**
     * 停止心跳任务
     */
    fun stop() {
        tickJob?.cancel()
        tickJob = null
    }
}
