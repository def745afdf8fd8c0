/*
 * Tracks the music stream volume through the system AudioManager and passes changes on to weakly
 * held listeners. registerReceiver installs a receiver for volume-changed broadcasts; for each one
 * about the music stream it clears the cached volume, rereads it through getCurrentVolume and
 * hands the value to every listener still reachable. Listeners are added and removed while holding
 * a lock on the shared list. release unregisters the receiver and empties the list, but only after
 * registerReceiver has run.
 */
package com.live.honey.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import androidx.core.content.ContextCompat
import com.elmelin.hiui.HJLOG
import com.welvavik.core.app.AppContext
import java.lang.ref.WeakReference

object AudioHelper {
    private var audioManager: AudioManager? = null // 音频管理器
    private var volumeReceiver: VolumeBroadcastReceiver? = null // 音量监听广播
    /**
     * Listeners are held through WeakReference so this object does not keep them alive; an entry
     * whose referent was collected stays in the list until release clears it.
     */
    private var volumeListeners: ArrayList<WeakReference<VolumeChangeListener>>? = null // 音量监听者 数组

    /**
     * Null means the volume must be read again; the receiver resets it to null on every
     * music-stream change.
     */
    private var cachedVolume: Int? = null
    private var maxVolume: Int? = null
    private var receiverRegistered: Boolean = false

    // 初始化
    init {
        // 初始化音频管理器
        audioManager = AppContext.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    // 注册音量变化监听器
    fun addVolumeChangeListener(listener: VolumeChangeListener) {
        // 判断数组是否为空
        if (volumeListeners == null) {
            // The list is created on the first add, so getVolumeListeners returns null until then.
            volumeListeners = ArrayList()
        }

        volumeListeners?.let { listeners ->
            synchronized(listeners) {
                listeners.add(WeakReference(listener))
            }
        }
    }

    // 获取当前音量
    fun getCurrentVolume(): Int? {
        // 获取当前音量
        if (cachedVolume == null) {
            // Read only while the cache is null; it stays null if audioManager is null, so later
            // calls try again.
            cachedVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)
        }

        return cachedVolume
    }

    fun getMaxVolume(): Int {
        if (maxVolume == null) {
            maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        }
        // Falls back to 15 when no maximum could be read, and because maxVolume stays null the
        // read is retried on the next call.
        return maxVolume ?: 15
    }

    fun getVolumeListeners(): ArrayList<WeakReference<VolumeChangeListener>>? {
        return volumeListeners
    }

    // 注册音量广播接收器
    fun registerReceiver() {
        volumeReceiver = VolumeBroadcastReceiver(this)
        val filter = IntentFilter()
        filter.addAction("android.media.VOLUME_CHANGED_ACTION")
        // 注册广播接收器
        ContextCompat.registerReceiver(AppContext.context, volumeReceiver, filter,
            ContextCompat.RECEIVER_NOT_EXPORTED)
        // Lets release tell whether there is a registered receiver to unregister.
        receiverRegistered = true
    }

    // 移除音量变化监听器
    fun removeVolumeChangeListener(listener: VolumeChangeListener) {
        // 移除之前注册的 VolumeChangeListener 监听器
        volumeListeners?.let { listeners ->
            synchronized(listeners) {
                val iterator = listeners.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    // Matching uses equals, and the loop continues after a hit, so every equal
                    // entry is removed, not only the first.
                    val removeListener = next.get()?.takeIf { removeListener ->
                        removeListener == listener
                    }

                    if (removeListener != null) {
                        iterator.remove()
                        HJLOG.debug("AudioHelper", "removeVolumeChangeListener:${listener.hashCode()}")
                    }
                }
            }
        }
    }

    // 设置新音量
    fun setVolume(volumeLevel: Int) {
        // Flags of 0 request no volume UI and no sound.
        audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, volumeLevel, 0)
    }

    // 音量广播监听器
    class VolumeBroadcastReceiver(helper: AudioHelper) : BroadcastReceiver() {
        private val helperRef = WeakReference(helper)

        override fun onReceive(context: Context, intent: Intent) {
            try {
                if ("android.media.VOLUME_CHANGED_ACTION" == intent.action) {
                    // The default of -1 matches no stream, so intents without this extra are
                    // ignored.
                    val streamType = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1)
                    if (streamType == AudioManager.STREAM_MUSIC) {
                        val helper = helperRef.get()
                        if (helper != null) {
                            helper.cachedVolume = null
                            // The cache was just cleared, so this reads the new level from
                            // AudioManager; 0 is sent if the read gives null.
                            val volume = helper.getCurrentVolume() ?: 0
                            val listeners = helper.getVolumeListeners()
                            listeners?.forEach { item -> item.get()?.onVolumeChange(volume) }
                        }
                    }
                }
            } catch (e: IllegalArgumentException) {
                // Bad extras are logged here instead of escaping onReceive.
                HJLOG.logThrowable("AudioHelper", "onReceive: invalid volume intent extras", e)
            }
        }
    }

    fun release() {
        if (receiverRegistered) {
            try {
                AppContext.context.unregisterReceiver(volumeReceiver)
                volumeListeners?.forEach {
                    it.clear()
                }

                volumeListeners?.clear()
                // Set only after unregistering succeeded; if unregisterReceiver throws, the flag
                // stays true and the listeners remain.
                receiverRegistered = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
