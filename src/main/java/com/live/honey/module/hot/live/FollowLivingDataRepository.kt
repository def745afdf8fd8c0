/*
 * Keeps a process-wide listener set and pushes to it the followed-living list fetched on an IO
 * coroutine. Each refresh replaces any running one, and removing the last listener cancels the
 * pending fetch.
 */
package com.live.honey.module.hot.live

import com.elmelin.hiui.task.CoroutineManager
import com.live.honey.base.request.ResultData
import com.live.honey.bean.FollowLivingData
import com.live.honey.module.hot.live.api.FollowingLivingRequest
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Job

object FollowLivingDataRepository {

    private val listeners = CopyOnWriteArrayList<FollowLivingDataListener>()
    private var refreshJob: Job? = null

    interface FollowLivingDataListener {
        fun onFollowLivingDataChanged(followLivingList: List<FollowLivingData>?)
    }

    fun addListener(listener: FollowLivingDataListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: FollowLivingDataListener) {
        // The copy-on-write list iterates a snapshot, so removing inside the loop is allowed, and
        // every equal entry goes, including one added twice.
        listeners.forEach {
            if (it == listener) {
                listeners.remove(it)
            }
        }
        if (listeners.isEmpty()) {
            cancelRefresh()
        }
    }

    fun refreshFollowLivingData() {
        // Cancelling first means only the latest request can notify, and a slower earlier response
        // is dropped.
        cancelRefresh()
        refreshJob = CoroutineManager.runIO {
            val result = requestFollowLivingData()
            if (result is ResultData.Success) {
                // A failed result or null paging part notifies nobody, so listeners keep their
                // last list.
                result.data.third?.let { paging -> notifyListeners(paging.lists) }
            }
        }
    }

    fun cancelRefresh() {
        refreshJob?.run { CoroutineManager.cancelJob(this) }
        refreshJob = null
    }

    suspend fun requestFollowLivingData() = FollowingLivingRequest().execute2()

    private fun notifyListeners(list: List<FollowLivingData>?) {
        listeners.forEach {
            it?.onFollowLivingDataChanged(list)
        }
    }

}
