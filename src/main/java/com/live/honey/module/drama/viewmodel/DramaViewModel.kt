/*
 * Holds the drama index loaded through the repository and the latest drama entrance pushed over
 * the event bus, each exposed as LiveData. loadDramaIndex runs in viewModelScope and publishes the
 * third component of a successful result, or null on failure. The entrance value changes only
 * while this instance is registered through register(), until unsubscribe() removes it.
 */
package com.live.honey.module.drama.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.base.request.ResultData
import com.live.honey.bean.drama.DramaEntranceData
import com.live.honey.bean.drama.DramaIndexData
import com.live.honey.bean.im.reddot.ImRefreshDramaEntrance
import com.live.honey.module.drama.DramaRepository
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DramaViewModel(private val repository: DramaRepository) : ViewModel() {

    private val indexData: MutableLiveData<DramaIndexData> = MutableLiveData()
    /**
     * The public property is the same MutableLiveData object, so observers can also set the value.
     */
    val indexLiveData: MutableLiveData<DramaIndexData> = indexData

    private val entranceData: MutableLiveData<DramaEntranceData> = MutableLiveData()
    val entranceLiveData: MutableLiveData<DramaEntranceData> = entranceData

    fun loadDramaIndex() {
        viewModelScope.launch {
            when (val result = repository.index()) {
                is ResultData.Success -> indexData.value = result.data.third
                is ResultData.Failed -> indexData.value = null
            }
        }
    }

    fun unsubscribe() {
        BaseEventSubscriber.unregister(this)
    }

    fun register() {
        BaseEventSubscriber.register(this)
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where LiveData.value may be set
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshDramaEntrance(data: ImRefreshDramaEntrance) {
        entranceData.value = data.dramaEntrance
    }

    companion object
}
