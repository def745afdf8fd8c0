/*
 * Plays a raw-resource video with a MediaPlayer, drawing into a Surface taken from a TextureView,
 * and keeps playback in step with that surface as it appears and disappears. setVideo stores the
 * resource and looping flag, then either creates the TextureView, whose availability callback
 * schedules playback, or schedules playback at once. The posted task runs initMediaPlayer, which
 * wires the listeners and hands setDataSource and prepareAsync to an IO coroutine. The fields
 * prepared, pausedPosition and generation are shared by the UI-thread callbacks, and IO work locks
 * the player object itself. Destroying the surface only pauses and detaches the player; it is
 * freed only in release.
 */
package com.live.honey.gift.viedoeffect.player

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.widget.FrameLayout
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.task.CoroutineManager
import com.live.honey.R
import com.live.honey.util.UIUtil

/**
 * 本地视频播放器 — 基于 [TextureView] + [MediaPlayer]，直接播放 res/raw 中的视频。
 *
 * ## 代次计数器（Generation Counter）
 * `post{}` 回调在发出时捕获当前 [generation]，执行时比较。不一致则代表该 Surface 已被销毁，回调直接丢弃。
 *
 * ## 播放流程
 * `setVideo()` 或 `onSurfaceTextureAvailable` 触发
 * → `schedulePlayback()` (post + gen 守卫)
 * → `initMediaPlayer()`
 * → `MediaPlayer.setDataSource()` (runIO)
 * → `prepareAsync()` → `onPrepared` → `startPlayback()`
 *
 * ## 销毁流程
 * `onSurfaceTextureDestroyed`
 * → `generation++`（作废排队中的 post 回调）
 * → `pausePlayback()`（保存播放进度）
 * → `mediaPlayer.setSurface(null)`
 * → `surface.release()`
 */
class LocalVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), TextureView.SurfaceTextureListener {

    /** TextureView 实例 */
    var textureView: TextureView? = null

    /** MediaPlayer 实例，release() 时将其置 null 并交给 IO 线程异步释放 native 资源。 */
    var mediaPlayer: MediaPlayer? = null

    /** Surface 可用时创建，用于 MediaPlayer 渲染 */
    var surface: Surface? = null

    /** raw 资源 ID */
    var resId: Int = 0

    /** 是否循环播放 */
    var looping: Boolean = false

    /** 当前视频播放到的位置（ms），准备完成后从此处继续 */
    var pausedPosition = 0

    /**
     * Set true only in onPrepared and cleared on reset, on surface destruction and on stop; while
     * it is false, startPlayback and resumePlayback do nothing.
     */
    private var prepared = false

    /**
     * 代次计数器：在 onSurfaceTextureDestroyed 与 release() 中递增，
     * 旧代次发出的 post 回调执行时发现不一致即丢弃。
     */
    private var generation = 0

    /**
     * 创建或重置 MediaPlayer，绑定 Surface 与监听器，并在 IO 线程设置播放源。
     */
    private fun initMediaPlayer() {
        // The player is only created or reset once there is a Surface to render into.
        if (surface == null) return
        try {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
            } else {
                // An existing player must be reset to idle before setDataSource can be called
                // again; the lock is the same one the IO-thread init and release blocks take on
                // this object.
                mediaPlayer?.let { mp -> synchronized(mp) { mp.reset() } }
            }
            prepared = false

            mediaPlayer?.setSurface(surface)
            mediaPlayer?.setOnPreparedListener { mp ->
                // 这里的 prepared 意味着 native 资源已就绪
                prepared = true
                // After setVideo this is 0, so playback starts at the beginning; after a surface
                // loss pausePlayback may have saved, for example, 4200 ms, and the re-prepared
                // player continues from there.
                mp.seekTo(pausedPosition)
                startPlayback()
            }
            // Any info event clears the background to transparent; returning false leaves the
            // event unhandled.
            mediaPlayer?.setOnInfoListener { _, _, _ ->
                this@LocalVideoView.setBackgroundColor(
                    UIUtil.getColor(
                        R.color.transparent,
                    ),
                )
                false
            }
            mediaPlayer?.setOnCompletionListener {
                // The looping flag is read when playback completes, so a later setVideo that
                // changes it affects the current clip.
                if (looping) {
                    // 原地循环：快速返回头，不释放资源
                    mediaPlayer?.seekTo(0)
                    startPlayback()
                } else {
                    stopPlayback()
                    // A single non-looping run ends by hiding the whole view; setVideo does not
                    // change visibility.
                    visibility = GONE
                }
            }
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener.
            mediaPlayer?.setOnErrorListener { _, _, _ ->
                stopPlayback()
                true
            }

            // 在 IO 线程设置播放源并异步准备
            val initPlayer = mediaPlayer
            CoroutineManager.instance.runIO("MediaPlayer-Init") {
                try {

                    val resourceUri =
                        Uri.parse("android.resource://${UIUtil.getPackageName()}/raw/$resId")
                    initPlayer?.let { mp ->
                        synchronized(mp) {
                            mp.setDataSource(context, resourceUri)
                            mp.prepareAsync()
                        }
                    }
                } catch (e: Exception) {
                    // Failures are only printed; prepared stays false, so nothing plays.
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 手动强制释放 Player
     */
    fun release() {
        // 立即作废所有排队中的 post 回调
        generation++

        val mp = mediaPlayer
        // 立即置空共享引用，防止新操作拿到脏对象
        mediaPlayer = null

        // 立刻释放 UI 相关的持有的 Surface
        surface?.release()
        surface = null

        //  native 释放交给 IO 线程异步执行，绝不阻塞 UI
        if (mp != null) {
            CoroutineManager.instance.runIO("MediaPlayer-Release") {
                try {
                    // stop is called only while playing; reset and release then run under the same
                    // lock as setDataSource, so they cannot interleave with it.
                    synchronized(mp) {
                        if (mp.isPlaying) {
                            mp.stop()
                        }
                        mp.reset()
                        mp.release()
                    }
                } catch (e: Exception) {
                    HJLOG.instance.e("LocalVideoView", "onDestroy release exception: ${e}")
                }
            }
        }

        textureView?.surfaceTextureListener = null
        // Once the TextureView is removed, the next setVideo builds a new one, and its surface
        // callback starts playback again.
        removeView(textureView)
        textureView = null
    }

    fun pausePlayback() {
        try {
            mediaPlayer?.let { player ->
                if (player.isPlaying) {
                    // The position is saved only while playing; a paused or unprepared player
                    // leaves pausedPosition unchanged.
                    pausedPosition = player.currentPosition
                    player.pause()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun resumePlayback() {
        startPlayback()
    }

    // ---- SurfaceTextureListener ----

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        this@LocalVideoView.surface = Surface(surface)
        // A resId of 0 means setVideo has not run yet; in that case the call to setVideo does the
        // scheduling later.
        if (resId != 0) schedulePlayback()
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // 作废旧 Surface 上排队中的 post 回调
        generation++
        pausePlayback()
        // The player is kept and detached only; the next initMediaPlayer resets it and attaches
        // the new Surface.
        mediaPlayer?.setSurface(null)
        this.surface?.release()
        this.surface = null
        prepared = false
        // Returning true lets the TextureView release the SurfaceTexture itself, so nothing may
        // render into it after this call.
        return true
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

    // ---- 播放控制 ----

    private fun schedulePlayback() {
        if (resId == 0 || surface == null) return
        // For example, generation 3 is captured here; if the surface is destroyed before the task
        // runs, generation becomes 4 and the task is skipped.
        val expectedGen = generation
        post {
            // post 执行前 Surface 可能已被销毁
            if (expectedGen == generation && surface != null && resId != 0) {
                initMediaPlayer()
            }
        }
    }

    /**
     * 设置要播放的视频
     * @param resId res/raw 中的视频资源 ID
     * @param looping 是否循环播放，true 时播放结束后原地重播不释放资源
     */
    fun setVideo(resId: Int, looping: Boolean) {
        this.resId = resId
        this.looping = looping
        // Resetting the position makes the new video start from the beginning.
        pausedPosition = 0

        if (textureView == null) {
            textureView = TextureView(context).also { it.surfaceTextureListener = this }
            addView(textureView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        } else {
            // TextureView 已存在时直接调度播放
            schedulePlayback()
        }
    }

    private fun startPlayback() {
        if (prepared) {
            mediaPlayer?.start()
        }
    }

    private fun stopPlayback() {
        try {
            mediaPlayer?.let { player ->
                if (player.isPlaying) {
                    player.pause()
                }
            }
            // After this, resuming has no effect until initMediaPlayer prepares the player again.
            prepared = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
