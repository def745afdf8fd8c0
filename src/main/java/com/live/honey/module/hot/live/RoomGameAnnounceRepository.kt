/*
 * Fetches room-game announcements, gives listeners the first three as a list, and rotates the
 * whole set on a repeating 2000 ms timer that posts one announcement per tick to the main thread.
 * A successful fetch with isAll 0 feeds updateAnnounceList, which refills the shared cache,
 * cancels the timer and restarts it after a 2000 ms delay. Listeners are held weakly, so collected
 * ones silently stop receiving calls.
 */
package com.live.honey.module.hot.live

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.elmelin.hiui.util.getLifecycleOwner
import com.live.honey.base.request.ResultData
import com.live.honey.bean.roomlistgame.RoomGameAnnounceData
import com.live.honey.bean.roomlistgame.RoomGameAnnounceListBean
import com.live.honey.module.hot.live.api.RoomGameAnnounceRequest
import com.live.honey.util.CommonUtil
import com.live.honey.util.timer.InfiniteCountDownTimer
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.lifeholder.ILifeHoldable
import com.welvavik.core.thread.MainThreadExecutor
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * room game announce repository
 */
object RoomGameAnnounceRepository {

    private var countDownTimer: InfiniteCountDownTimer? = null
    private val announceCache = ArrayList<RoomGameAnnounceData>()
    /**
     * Entries whose listener was collected stay in the list until a later removeListener purges
     * them.
     */
    private val listeners = CopyOnWriteArrayList<WeakReference<RoomGameAnnounceListener>>()


    interface RoomGameAnnounceListener {
        fun onAnnounceListChanged(list: List<RoomGameAnnounceData>?)
        fun onAnnounce(announce: RoomGameAnnounceData)
    }

    fun addListener(listener: RoomGameAnnounceListener) {
        listeners.add(WeakReference(listener))
    }

    fun removeListener(listener: RoomGameAnnounceListener) {
        listeners.removeAll { matchesListener(listener, it) }
    }

    /**
     * A cleared reference counts as a match, so every removal also drops dead entries.
     */
    private fun matchesListener(listener: RoomGameAnnounceListener, weakRef: WeakReference<RoomGameAnnounceListener>): Boolean {
        return weakRef.get()?.let {
            it == listener
        } ?: true
    }

    private fun notifyAnnounceListeners(data: RoomGameAnnounceData) {
        listeners.forEach {
            it.get()?.onAnnounce(data)
        }
    }

    private fun notifyAnnounceListListeners(list: List<RoomGameAnnounceData>?) {
        listeners.forEach {
            it.get()?.onAnnounceListChanged(list)
        }
    }

    fun restartCountDownTimer() {
        // Only a timer that exists and is cancelled is started, so a running timer is never
        // started twice and nothing happens before initCountDownTimer.
        countDownTimer?.let {
            if (it.isCancelled) it.start()
        }
    }

    fun initCountDownTimer() {
        // The timer is created once; later calls keep the existing instance even after it was
        // cancelled.
        if (countDownTimer == null) {
            countDownTimer = object : InfiniteCountDownTimer(2000) {
                override fun onTick(millisUntilFinished: Long, count: Long) {
                    // An empty cache skips the tick, but the timer keeps ticking.
                    if (CommonUtil.isNullOrEmpty(announceCache)) {
                        return
                    }
                    // The head is posted and then moved to the tail: with cache [A,B,C],
                    // successive ticks post A, B, C, A.
                    val data = announceCache[0]
                    postAnnounceToMain(data)
                    announceCache.remove(data)
                    announceCache.add(data)
                }
            }
        }
    }

    /**
     * 更新通告列表
     */
    private fun updateAnnounceList(list: List<RoomGameAnnounceData>) {
        announceCache.clear()
        announceCache.addAll(list)
        // The timer is stopped while the cache changes, and the delayed restart works because
        // restartCountDownTimer only starts a cancelled timer.
        cancelCountDownTimer()
        initCountDownTimer()
        MainThreadExecutor.postDelayed({
            restartCountDownTimer()
        }, 2000)
    }

    fun cancelCountDownTimer() {
        countDownTimer?.cancel()
    }

    /**
     * 请求服务器数据，并决定是否更新通告内容
     * announce list is changed, call update list
     */
    fun getRoomGameAnnounceList(
        context: Context?,
        isAll: Int,
        lifeHoldable: ILifeHoldable? = null,
        request: RequestCallback<RoomGameAnnounceListBean>? = null
    ) {
        val block: suspend CoroutineScope.() -> Unit = {
            when (val result = RoomGameAnnounceRequest(isAll).execute2(lifeHoldable)) {
                is ResultData.Success -> {
                    // The caller's callback runs before the cache is touched.
                    request?.onSuccess(result.data.first, result.data.third)
                    result.data.third?.run {
                        if (isAll == 0) {
                            // With isAll 0 and announcements [A,B,C,D,E], listeners get [A,B,C]
                            // and the cache becomes [D,E,A,B,C], so the three just shown rotate
                            // last. Other isAll values only reach the callback.
                            val temp = announceList?.take(3)?.toMutableList()
                            notifyAnnounceListListeners(temp)
                            val list = announceList?.drop(3)?.toMutableList() ?: ArrayList()
                            temp?.run { list.addAll(this) }
                            updateAnnounceList(list)
                        }
                    }
                }

                is ResultData.Failed -> {
                    request?.onError(result.ec, result.msg)
                }
            }
        }
        // run on the context's lifecycle scope when it has one, else on a main-thread scope
        context.getLifecycleOwner()?.lifecycleScope?.launch(GlobalCoroutineExceptionHandler(-1, ""), block = block)
            ?: CoroutineScope(Dispatchers.Main).launch(block = block)
    }

    private fun postAnnounceToMain(data: RoomGameAnnounceData) {
        // Timer ticks are posted here so that onAnnounce always runs on the main thread.
        MainThreadExecutor.post { notifyAnnounceListeners(data) }
    }

}
