/*
 * Turns GIFs into WebP files one at a time on a single daemon thread, and merges requests that
 * share a task key. enqueue records a TaskInfo in taskMap and queues it, or appends a listener to
 * an existing entry. The worker takes entries in order, skips keys no longer in the map and runs
 * the native encoder. It checks the output, then under lock copies the listeners and removes the
 * key before calling them outside the lock. Once removed, the same key can be enqueued again as a
 * new task.
 */
package com.live.honey.module.transcoder

import com.didiglobal.booster.instrument.ShadowThread
import com.elmelin.hiui.HJLOG
import com.welvavik.core.app.AppContext
import com.blankj.utilcode.util.FileUtils
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 现场GIF转码任务管理器
 * 
 * 功能：
 * 1. 任务队列管理
 * 2. 任务去重（基于taskKey）
 * 3. 监听器支持（可选）
 * 4. 单线程执行转码
 */
object TranscoderTaskManager {

    private const val TAG = "TranscoderTaskManager"

    /**
     * 转码质量配置
     * 
     * @param width 输出宽度，0表示不限制
     * @param height 输出高度，0表示不限制
     * @param scale 缩放系数，默认为1.0
     * @param quality 转码质量，默认为100
     * @param frameRate 帧率控制，默认为0
     * @param speed 编码速度，默认为0
     * @param threshold 阈值，默认为0
     */
    data class QualityConfig(
        val width: Int = 0,
        val height: Int = 0,
        val scale: Float = 1.0f,
        val quality: Int = 100,
        val frameRate: Int = 0,
        val speed: Int = 0,
        val threshold: Int = 0
    ) {
        /**
         * Builds a label from size, scale and quality only, and the worker's log line uses it. For
         * example, 320, 240, 0.5, 80 gives "320x240_0.50_80". The size shows only when both sides
         * are positive, so the defaults give "unlimited_1.00_100".
         */
        override fun toString(): String {
            val sizeStr = if (width > 0 && height > 0) "${width}x$height" else "unlimited"
            val scaleStr = String.format("%.2f", scale)
            return "${sizeStr}_${scaleStr}_${quality}"
        }
    }

    /**
     * 转码任务监听器（可选）
     */
    interface TaskListener {
        /**
         * 转码成功回调
         * @param file 转码后的WebP文件
         */
        fun onSuccess(file: File?)

        /**
         * 转码失败回调
         * @param exception 异常信息
         */
        fun onError(exception: Exception?)
    }

    /**
     * 转码任务数据类
     */
    data class TranscoderTask(
        val identity: Int,
        val signature: String,
        val levelKey: String,
        val gifUrl: String, // GIF文件URL
        val gifFile: File, // GIF文件
        val webpFile: File, // 输出的WebP文件
        val qualityConfig: QualityConfig // 质量配置
    ) {
        /**
         * 生成任务唯一标识
         * 格式：{identity}_{gifUrl}_{levelKey}
         */
        fun taskKey(): String {
            // This is the dedupe key: identity 7, gifUrl "a.gif" and levelKey "L2" give
            // "7_a.gif_L2". signature and qualityConfig are not part of it, so a later request
            // differing only there joins the first task and uses the first task's config.
            return "${identity}_${gifUrl}_$levelKey"
        }
    }

    // 任务队列
    private val taskQueue = LinkedBlockingQueue<TaskInfo>()

    // 任务状态信息
    private data class TaskInfo(
        val task: TranscoderTask,
        val listeners: MutableList<TaskListener>,
        @Volatile
        var isTranscoding: Boolean // 使用 @Volatile 保证可见性，虽然已在 synchronized 块中修改
    )

    // 任务映射表：taskKey -> TaskInfo
    private val taskMap = ConcurrentHashMap<String, TaskInfo>()

    // 工作线程
    private var workerThread: Thread? = null

    // 用于同步添加任务和创建任务的关键部分
    private val lock = Any()
    
    // 工作线程启动标志，确保只启动一次
    private val workerStarted = AtomicBoolean(false)
    
    // 控制工作线程运行状态
    @Volatile
    private var running = true

    /**
     * 添加转码任务
     * @param task 转码任务
     * @param listener 监听器（可选，传null表示不需要监听结果）
     */
    fun enqueue(task: TranscoderTask, listener: TaskListener?) {
        // 验证 ApplicationContext
        if (AppContext.getContext() == null) {
            // With no application context the task is dropped at once: the listener gets onError
            // on the caller's thread, or, with no listener, only a log line is written.
            if (listener != null) {
                notifyError(listener, IllegalArgumentException("Failed to get ApplicationContext"))
            } else {
                HJLOG.instance.error(TAG, "Failed to get ApplicationContext, task will not be added")
            }
            return
        }

        val taskKey = task.taskKey()

        // 使用 synchronized 确保添加任务和创建任务的原子性
        synchronized(lock) {
            // 检查任务是否已存在
            val existingTask = taskMap[taskKey]
            // The key is already queued or converting, and the extra listener still gets the
            // result, because notifyListeners copies the list under this same lock.
            if (existingTask != null) {
                // 任务已存在，如果提供了监听器则添加到列表中
                if (listener != null) {
                    HJLOG.instance.debug(TAG, "Task already exists, adding listener: $taskKey")
                    existingTask.listeners.add(listener)
                } else {
                    HJLOG.instance.debug(TAG, "Task already exists, no listener provided: $taskKey")
                }
                return
            }

            // 创建新任务
            HJLOG.instance.debug(TAG, "Creating new task: $taskKey")
            
            val listenerList = if (listener != null) mutableListOf(listener) else mutableListOf<TaskListener>()
            val taskInfo = TaskInfo(
                task = task,
                listeners = listenerList,
                isTranscoding = false
            )

            // 先将任务添加到 Map（使用 taskKey 作为 key，确保唯一性）
            taskMap[taskKey] = taskInfo

            // 再将任务加入队列
            try {
                // The queue is unbounded, but put takes an interruptible lock, so a caller whose
                // interrupt flag is already set can land in the catch below.
                taskQueue.put(taskInfo)
                HJLOG.instance.debug(TAG, "Task added to queue: $taskKey")
            } catch (e: InterruptedException) {
                HJLOG.instance.logThrowable(TAG, "Interrupted while adding task to queue: $taskKey", e)
                // Removing the entry frees the key for a later enqueue. Only this call's listener
                // is told, and the interrupt flag is restored for the caller.
                taskMap.remove(taskKey) // 如果添加失败，从 Map 中移除
                if (listener != null) {
                    notifyError(listener, e)
                }
                Thread.currentThread().interrupt()
                return
            }
        }

        // 确保工作线程已启动
        ensureWorkerStarted()
    }

    /**
     * 确保工作线程已启动
     */
    private fun ensureWorkerStarted() {
        // This is a double-checked start: the atomic read skips the lock once the worker is
        // running, and the second check under lock stops two first callers from each starting a
        // thread.
        if (!workerStarted.get()) {
            synchronized(lock) {
                if (!workerStarted.get()) {
                    startWorker()
                    workerStarted.set(true)
                }
            }
        }
    }

    /**
     * 启动工作线程
     */
    private fun startWorker() {
        val thread = ShadowThread({ workerLoop() }, "NativeTranscoder-Worker", "\u200bcom.live.honey.module.transcoder.TranscoderTaskManager")
        thread.isDaemon = true
        ShadowThread.setThreadName(thread, "\u200bcom.live.honey.module.transcoder.TranscoderTaskManager").start()
        workerThread = thread
    }

    /**
     * 工作线程循环
     */
    private fun workerLoop() {
        HJLOG.instance.debug(TAG, "Worker thread started")

        // take() blocks while the queue is empty, and the loop ends only when running is false or
        // the thread is interrupted.
        while (running) {
            try {
                // 从队列取出任务（阻塞等待）
                val taskInfo = taskQueue.take()

                // 获取任务信息
                val task = taskInfo.task
                val taskKey = task.taskKey()

                // 检查任务是否已被移除
                val removed = synchronized(lock) {
                    // An entry whose key has left the map is skipped through return@synchronized
                    // true. Otherwise isTranscoding is set under the same lock that enqueue uses.
                    if (!taskMap.containsKey(taskKey)) {
                        HJLOG.instance.debug(TAG, "Task already removed from map: $taskKey")
                        return@synchronized true
                    }
                    // 标记任务为转码中
                    taskInfo.isTranscoding = true
                    false
                }
                if (removed) continue
                HJLOG.instance.debug(TAG, "task queue remaining ${taskQueue.size} tasks, executing task: key=$taskKey, url=${task.gifUrl}, webpFile=${task.webpFile.name}, qualityConfig=${task.qualityConfig}")

                // 执行转码
                transcode(taskInfo, taskKey)
            } catch (e: InterruptedException) {
                // An interrupt restores the flag and ends the loop. workerStarted stays true, so
                // enqueue will not start another worker. Any other exception is logged, and the
                // next entry is taken.
                HJLOG.instance.debug(TAG, "Worker thread interrupted")
                Thread.currentThread().interrupt()
                break
            } catch (e: Exception) {
                HJLOG.instance.logThrowable(TAG, "Unexpected error in worker thread", e)
                // 继续处理下一个任务
            }
        }

        HJLOG.instance.debug(TAG, "Worker thread stopped")
    }

    /**
     * 执行转码任务（同步执行，转码并保存到文件）
     */
    private fun transcode(taskInfo: TaskInfo, taskKey: String) {
        val task = taskInfo.task

        // This runs synchronously on the worker, so queued tasks wait for it. Only width, height,
        // scale and quality from the QualityConfig reach the encoder.
        try {
            // 执行转码（会阻塞，直到完成）
            HJLOG.instance.debug(TAG, "Starting native webp encoding: ${task.gifFile.absolutePath}, taskKey: $taskKey")

            // 使用本地方法编码（会阻塞，直到完成）
            val success = WebpTranscoder.nativeWebpConvertFromFile(
                task.gifFile.absolutePath,
                task.webpFile.absolutePath,
                task.qualityConfig.width,
                task.qualityConfig.height,
                task.qualityConfig.scale,
                task.qualityConfig.quality
            )

            // 检查转码是否成功
            if (!success) {
                // A false return and a missing output file both become exceptions, so they reach
                // listeners through the same onError path as thrown errors.
                throw Exception("Native WebP encoding failed")
            }

            if (!FileUtils.isFileExists(task.webpFile)) {
                throw Exception("webp file not created or empty after encoding")
            }

            HJLOG.instance.debug(TAG, "webp transcode completed: ${task.webpFile.absolutePath}, size: ${task.webpFile.length()} bytes, taskKey: $taskKey")
            notifyListeners(taskKey, task.webpFile, null)
        } catch (e: Exception) {
            HJLOG.instance.logThrowable(TAG, "webp transcode failed: ${task.gifFile.absolutePath}, taskKey: $taskKey", e)
            notifyListeners(taskKey, null, e)
        } catch (e: LinkageError) {
            val wrapped = Exception(e)
            HJLOG.instance.logThrowable(TAG, "webp transcode failed: ${task.gifFile.absolutePath}, taskKey: $taskKey", wrapped)
            notifyListeners(taskKey, null, wrapped)
        }
    }



    /**
     * 通知所有监听器并移除任务
     */
    private fun notifyListeners(taskKey: String, webpFile: File?, exception: Exception?) {
        // Copying the listeners and removing the key happen in one locked block, so a concurrent
        // enqueue of the same key either joins this copy or creates a fresh task. The bare return
        // leaves notifyListeners entirely.
        val listeners = synchronized(lock) {
            val taskInfo = taskMap[taskKey]
            if (taskInfo == null) {
                HJLOG.instance.verbose(TAG, "Task not found when notifying listeners: $taskKey")
                return
            }
            // 获取监听器列表副本
            val listenersCopy = taskInfo.listeners.toList()
            // 移除任务（转码完成）
            taskMap.remove(taskKey)
            HJLOG.instance.debug(TAG, "Notifying ${listenersCopy.size} listeners and removing task: $taskKey")
            listenersCopy
        }

        // 在锁外通知监听器（避免死锁）
        if (listeners.isEmpty()) {
            HJLOG.instance.debug(TAG, "No listeners to notify for task: $taskKey")
            return
        }

        // Each listener gets exactly one callback, onError when exception is non-null and
        // otherwise onSuccess with the WebP file.
        for (listener in listeners) {
            try {
                if (exception != null) {
                    notifyError(listener, exception)
                } else {
                    notifySuccess(listener, webpFile)
                }
            } catch (e: Exception) {
                HJLOG.instance.logThrowable(TAG, "Error notifying listener: $taskKey", e)
                // 单个监听器失败不影响其他监听器
            }
        }
    }

    /**
     * A throwing listener is caught here so enqueue and the notify loop carry on, and a null
     * listener does nothing.
     */
    private fun notifyError(listener: TaskListener?, exception: Exception) {
        listener?.let {
            try {
                it.onError(exception)
            } catch (e1: Exception) {
                HJLOG.instance.logThrowable(TAG, "Error in listener onError callback", e1)
            }
        }
    }

    private fun notifySuccess(listener: TaskListener?, webpFile: File?) {
        listener?.let {
            try {
                it.onSuccess(webpFile)
            } catch (e: Exception) {
                HJLOG.instance.logThrowable(TAG, "Error in listener onSuccess callback", e)
            }
        }
    }
}
