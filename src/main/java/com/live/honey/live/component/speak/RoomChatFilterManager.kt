/*
 * Keeps the blocked chat message types as a JSON list of ints in SPUtils preferences and tells
 * weakly held listeners when the list changes. saveData and deleteData read the stored list,
 * change a copy and write it back under the write lock, telling listeners the whole new list
 * before writing. readData takes the read lock, which a thread already holding the write lock can
 * also take.
 */
package com.live.honey.live.component.speak

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.live.honey.module.debug.Domain
import com.live.honey.util.SPKeyConstants
import com.welvavik.core.util.json.JsonUtil
import com.blankj.utilcode.util.SPUtils
import java.lang.ref.WeakReference
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.withLock

object RoomChatFilterManager {
    private const val TAG = "RoomChatFilterManager"

    /**
     * Listeners are held weakly so one that is never removed can still be garbage collected;
     * notifying skips cleared entries.
     */
    private var mFilterListenerRf: ArrayList<WeakReference<RoomChatFilterListener>>? = null

    private val rwLock = ReentrantReadWriteLock()

    // Preference key holding the blocked message types as JSON
    private var FILTER_KEY =
        "${Domain("").title}${SPKeyConstants.ROOM_CHAT_FILTER_KEY}"

    private fun notifyFilterChanged(filters: List<Int>) {
        mFilterListenerRf?.forEach {
            it.get()?.onFilterChanged(filters)
        }
    }

    fun addFilterListener(listener: RoomChatFilterListener) {
        if (mFilterListenerRf == null) mFilterListenerRf = ArrayList()
        mFilterListenerRf?.add(WeakReference<RoomChatFilterListener>(listener))
    }

    fun clearFilterListener() {
        mFilterListenerRf?.forEach { it.clear() }
        mFilterListenerRf?.clear()
        mFilterListenerRf = null
    }

    fun deleteData(filters: List<Int>) = rwLock.writeLock().withLock {
        val data = mutableListOf<Int>()
        val saveData = readData()
        if (!saveData.isNullOrEmpty()) {
            data.addAll(saveData)
        }
        // Removes the types only when every one of them is stored: with [1,2] stored, deleting
        // [2,3] leaves [1,2], yet listeners are still told and the list is rewritten.
        if (data.containsAll(filters)) {
            data.removeAll(filters)
        }
        notifyFilterChanged(data)
        SPUtils.getInstance().put(FILTER_KEY, JsonUtil.getInstance().toJson(data))
    }

    fun isFilter(filters: List<Int>?): Boolean {
        // True only when all the given types are stored; null types give false.
        return filters?.let { readData()?.containsAll(it) } ?: false
    }

    fun notifyRefreshButtonStatus(status: Int) {
        mFilterListenerRf?.forEach {
            it.get()?.onRefreshButtonStatus(status)
        }
    }

    fun readData(): ArrayList<Int>? = rwLock.read {
        SPUtils.getInstance().getString(FILTER_KEY).let {
            // A missing or empty preference yields null, not an empty list.
            if (TextUtils.isEmpty(it)) {
                null
            } else {
                (JsonUtil.getInstance().fromJson<Any>(it, object : TypeToken<List<Int?>?>() {}.type) as ArrayList<Int>?)
            }
        }
    }

    fun removeFilterListener(listener: RoomChatFilterListener) {
        // Also drops references whose listener has already been collected.
        mFilterListenerRf?.removeAll { it.get() == null || it.get() === listener }
    }

    fun saveData(filters: List<Int>) = rwLock.writeLock().withLock {
        val data = mutableListOf<Int>()
        val saveData = readData()
        if (!saveData.isNullOrEmpty()) {
            data.addAll(saveData)
        }
        // Adds the whole given list when any one of its types is missing.
        if (!data.containsAll(filters)) data.addAll(filters)
        notifyFilterChanged(data)
        SPUtils.getInstance().put(FILTER_KEY, JsonUtil.getInstance().toJson(data))
    }
}
