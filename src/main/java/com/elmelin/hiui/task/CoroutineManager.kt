/*
 * Holds one process-wide coroutine scope that runIO launches IO work on. Each block is wrapped in
 * safeWithTimeout, so a timeout or an exception ends the task with no result instead of spreading.
 * Jobs started elsewhere can be registered so that cancelAll stops them together with the scope's
 * children. close also shuts down the pooled executor.
 */
package com.elmelin.hiui.task

import com.welvavik.core.thread.MoliveThreadUtils
import java.io.Closeable
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * Job体系规范
 * - 协程取消会"层层传递"，让整个任务层级同步取消。
 */
object CoroutineManager : Closeable {

    @JvmField
    val instance = this

    fun getInstance() = this

    // 计算核心数（避免多余大小）

    private val cpuCount: Int = Runtime.getRuntime().availableProcessors()
    private val parallelDispatcher: CoroutineDispatcher = Dispatchers.Default.limitedParallelism(cpuCount)
    /**
     * At most 32 blocks run at once on this view of Dispatchers.IO; any further runIO tasks wait
     * until a slot frees.
     */
    private val ioDispatcher =
        Dispatchers.IO.limitedParallelism(32) // 设置一个上限为 32 的并发限制，IO.limitedParallelism()
    private val threadPoolDispatcher: ExecutorCoroutineDispatcher =
        MoliveThreadUtils.getsIMThreadPool().asCoroutineDispatcher() // 侧重 线程池调度 时使用

    /**
     * Launched coroutines are children of this SupervisorJob, so one failing cancels neither its
     * siblings nor the scope.
     */
    private val scope = CoroutineScope(SupervisorJob()) //     支持取消

    /**
     * SupervisorJob: 支持取消、互不影响（避免单个协程报错导致整个作用域终止）
     *
     * 使用单例 CoroutineScope + SupervisorJob：确保全局管理协程
     */

    // 默认异常处理器
    private val exceptionHandler = CoroutineExceptionHandler { _, _ ->
    }

    /**
     * 取消所有协程
     */
    fun cancelAll() {
        // Cancels only the children and leaves the SupervisorJob active, so runIO keeps working
        // after cancelAll or close.
        scope.coroutineContext.cancelChildren()
        jobs.forEach { it.cancel() }
    }

    /**
     * Jobs started outside this manager that cancelAll cancels too; each leaves the set when done.
     */
    private val jobs: MutableSet<Job> = Collections.newSetFromMap(ConcurrentHashMap())

    fun registerJob(job: Job?) {
        job ?: return
        jobs.add(job)
        // A job that has already completed runs this handler at once and leaves the set
        // immediately, so the set never keeps finished jobs.
        job.invokeOnCompletion { jobs.remove(job) }
    }

    /**
     * 取消特定任务
     */
    fun cancelJob(job: Job?) {
        if (job != null && job.isActive) {
            job.cancel()
        }
    }

    /**
     * 关闭管理器时取消所有协程,释放资源
     */
    override fun close() {
        cancelAll()
        // 关闭线程池
        (threadPoolDispatcher.executor as? ExecutorService)?.shutdown()
    }

    // 侧重 IO调度 时使用；
    fun runIO(
        timeoutMillis: Long? = 0L, // 超时时间（毫秒），null 表示不超时
        name: String = "IO-Task", // 任务名称，用于调试标识
        block: suspend CoroutineScope.() -> Unit
    ) = scope.launch(ioDispatcher + exceptionHandler + CoroutineName(name)) {
        // The default timeout of 0 means no limit, the same as null; with 3000 the block is
        // stopped after 3 s and the job still completes normally.
        safeWithTimeout(timeoutMillis) {//  带超时控制的协程启动
            block()
        }
    }

    fun runIO(name: String, block: suspend CoroutineScope.() -> Unit) = runIO(0L, name, block)

    // 安全超时执行
    suspend fun <T> safeWithTimeout(
        timeoutMillis: Long?,
        block: suspend () -> T?
    ): T? = try {
        // Only a positive value sets a limit: 500 stops a 2 s block after 500 ms, while 0 or -5
        // lets it run to the end.
        if (timeoutMillis != null && timeoutMillis > 0) {
            withTimeout(timeoutMillis) { block() }
        } else {
            block()
        }
    } catch (e: Exception) {
        // An expired timeout throws TimeoutCancellationException, which is an Exception, so it
        // lands here like any other and yields null; Errors still propagate.
        null
    }
}
