/*
 * Plays audio assets through a single shared MediaPlayer. Each play call runs on an IO task: it
 * reuses the player by stopping and resetting it, then sets looping and the asset data source. It
 * then switches to the main thread to prepare asynchronously, and playback starts in the prepared
 * listener. Any failure releases the player, and release frees it on an IO task; source only
 * appears in debug logs.
 */
package com.live.honey.util

import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import android.text.TextUtils
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.task.CoroutineManager
import com.welvavik.core.app.AppContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MediaPlayerUtil {

    private var player: MediaPlayer? = null

    /**
     * @param assetName asset文件名
     * @param loop 是否循环播放
     */
    fun play(assetName: String,loop:Boolean,source:String? ="") {
        // An empty asset name returns before any task is scheduled, so the current playback is
        // left running.
        if (TextUtils.isEmpty(assetName)) {
            return
        }
        HJLOG.getInstance().debug("MediaPlayerUtil","play:source:$source")
        CoroutineManager.getInstance().runIO(4000) {
            // 如果已经存在播放实例，先停止并重置
            var afd: AssetFileDescriptor? = null
            try {
                // The player is null at first and after releasePlayer, so a fresh instance is
                // built then.
                if (player == null) {
                    player = MediaPlayer()
                } else {
                    if (player?.isPlaying == true) {
                        player?.stop() // 停止当前播放
                    }
                    player?.reset() // 重置播放器状态
                }
                player?.isLooping = loop
                afd = AppContext.getContext().assets.openFd(assetName)
                // The asset descriptor points into the packaged file, so its offset and length
                // mark where this asset's bytes lie.
                player?.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                withContext(Dispatchers.Main) {
                    // The listener is attached before prepareAsync so the prepared callback cannot
                    // be missed.
                    player?.setOnPreparedListener {
                        player?.start()
                    }
                    player?.prepareAsync()
                }
            } catch (e: Exception) {
                releasePlayer()
                HJLOG.getInstance().error("MediaPlayerUtil","Error playing audio: ${e.message}")
            } finally {
                try {
                    afd?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 释放 MediaPlayer 实例
     */
    private fun releasePlayer() {
        try { // 检查是否有 MediaPlayer 实例存在
            player?.apply { // 解除 OnPreparedListener 监听器，避免潜在的回调
                setOnPreparedListener(null) // 停止播放音频（如果正在播放）
                if (isPlaying) {
                    stop()
                } // 释放与 MediaPlayer 相关的所有资源
                reset() // 重置播放器状态
                release() // 释放播放器资源
            } // 将 player 设置为 null，以便在后续需要时重新实例化
            // Clearing the field makes the next play call create a new player.
            player = null
        } catch (e: Exception) { // 捕获并打印异常
            e.printStackTrace()
        }
    }

    fun release(source: String) {
        HJLOG.getInstance().debug("MediaPlayerUtil","release:source:$source")
        CoroutineManager.getInstance().runIO(4000) { // 确保不再需要时释放 MediaPlayer 实例
            releasePlayer()
        }
    }

}
