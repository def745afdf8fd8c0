/*
 * Loads a drama by id for the player and publishes it, or null on failure, through dramaData, and
 * remembers the id for later calls. After register, EventBus delivers favorite and refresh events
 * on the main thread. Both events act on that remembered id, so they are skipped or do nothing
 * until loadDrama has run with a non-empty id.
 */
package com.live.honey.videoplayer.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.base.request.ResultData
import com.live.honey.bean.drama.DramaPlayData
import com.live.honey.bean.im.reddot.ImRefreshDramaEntrance
import com.live.honey.module.drama.DramaReport
import com.live.honey.module.drama.DramaRepository
import com.live.honey.util.UIUtil
import com.live.honey.videoplayer.listener.FavoriteDramaEvent
import com.welvavik.core.toast.Toaster

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DramaPlayModel(private val repository: DramaRepository) : ViewModel() {
    private val dramaLiveData = MutableLiveData<DramaPlayData?>()
    val dramaData = dramaLiveData
    private val favoriteLiveData = MutableLiveData<Pair<Boolean, Int>>()
    val favoriteState = favoriteLiveData
    private var playSource = "play_drama_init"
    private var dramaId: String? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun favoriteDramaEvent(event: FavoriteDramaEvent) {
        if (!dramaId.isNullOrEmpty()) {
            viewModelScope.launch {
                // Status 0 is sent when the event's favorite is true and 1 otherwise. A null
                // favorite also maps to 1 but posts false as the pair's first value.
                val status = if (event.favorite == true) 0 else 1
                repository.favorite(dramaId!!, status).apply {
                    if (this is ResultData.Success) {
                        // This is posted only on success, and a missing episode becomes -1. For
                        // example, favorite false with episode 3 posts (true, 3).
                        favoriteLiveData.postValue(Pair(event.favorite == false,
                            event.episode?:-1))
                        DramaReport.instance.reportFollow(dramaId, status)
                        if (status == 1) {
                            Toaster.show(UIUtil.getString(R.string.text_drama_collect_success_toast))
                        }
                    }
                }
            }
        }
    }

    fun loadDrama(id: String?, source: String?) {
        // The source is stored even when id is empty, which happens when refreshPlayDrama runs
        // before any load.
        playSource = source ?: "play_drama_init"
        if (!id.isNullOrEmpty()) {
            dramaId = id
            viewModelScope.launch {
                repository.play(id).apply {
                    if (this is ResultData.Success) {
                        dramaLiveData.postValue(data.third)
                    } else if (this is ResultData.Failed) {
                        dramaLiveData.postValue(null)
                    }
                }
            }
        }
    }

    fun playEpisode(dramaId: String?, episode: Int) {
        if (!dramaId.isNullOrEmpty()) {
            // -1 is the same fallback episode the favorite pair uses, so a missing episode is
            // never sent to the repository.
            if (episode == -1) {
                return
            }
            viewModelScope.launch {
                repository.playEpisode(dramaId, episode)
            }
        }
    }

    fun unregister() {
        BaseEventSubscriber.unregister(this)
    }

    fun register() {
        BaseEventSubscriber.register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshPlayDrama(data: ImRefreshDramaEntrance) {
        loadDrama(dramaId,"play_drama_refresh")
    }

    companion object
}
