/*
 * Passes room-setting changes, as a title plus value, to listeners held through weak references.
 * Every access to the list locks on the list itself. updateData copies the list under the lock and
 * calls the listeners after releasing it, so a listener can add or remove itself during a
 * callback.
 */
package com.live.honey.live.repository

import com.elmelin.hiui.HJLOG
import com.live.honey.live.component.bottombar.listener.OnRoomSettingUpdateListener
import java.lang.ref.WeakReference

/**
 * 通过直接使用数据转发集中统一处理事情
 */
object RoomSettingsRepository {

    const val TAG = "RoomSettingsRepository"

    //使用弱引用来注册
    var updateListener = ArrayList<WeakReference<OnRoomSettingUpdateListener?>>()

    /**
     * Duplicates are allowed. Adding the same listener twice makes updateData call it twice.
     */
    fun addUpdateListener(listener: OnRoomSettingUpdateListener) {
        synchronized(updateListener) {
            updateListener.add(WeakReference(listener))
        }
    }

    fun removeUpdateListener(listener: OnRoomSettingUpdateListener) {
        synchronized(updateListener) {
            updateListener.iterator().apply {
                while (hasNext()) {
                    // Entries whose listener has been collected are skipped and left in the list.
                    // The loop keeps going after a match, so every entry for the listener is
                    // removed.
                    val registered = next().get() ?: continue
                    if (registered == listener) {
                        remove()
                        HJLOG.debug(TAG, "removeUpdateListener:${listener.hashCode()}")
                    }
                }
            }
        }
    }

    fun updateData(title: String, value: String?) {
        // A listener collected between the copy and the call is skipped by get().
        synchronized(updateListener) { ArrayList(updateListener) }.forEach {
            it.get()?.onRoomSettingUpdate(title, value)
        }
    }

}
