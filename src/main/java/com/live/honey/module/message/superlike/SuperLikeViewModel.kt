package com.live.honey.module.message.superlike

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.live.honey.module.match.listener.OnMatchListener
import com.live.honey.module.match.repository.MatchRepository

/**
 * Hears MatchRepository between onSubscriber and onUnSubscriber: a user liked or passed on the
 * server (uid, type), and a card removed elsewhere (uid, 1 like or 2 pass, duration).
 */
class SuperLikeViewModel : ViewModel(), OnMatchListener {

    private val userRemovedData = MutableLiveData<Pair<String, Int>>()
    private val itemRemovedData = MutableLiveData<Triple<String, Int, Int>>()

    fun getUserRemovedData(): LiveData<Pair<String, Int>> = userRemovedData

    fun getItemRemovedData(): LiveData<Triple<String, Int, Int>> = itemRemovedData

    fun onSubscriber() {
        MatchRepository.addMatchListener(this)
    }

    /**
     * Must be paired with onSubscriber, or MatchRepository keeps a reference to this ViewModel.
     */
    fun onUnSubscriber() {
        MatchRepository.removeMatchListener(this)
    }

    override fun onUserLiked(remoteId: Pair<String, Int>) {
        userRemovedData.value = remoteId
    }

    override fun onCardRemoved(remoteId: Triple<String, Int, Int>) {
        itemRemovedData.value = remoteId
    }

    override fun onUserLikeRequested(remoteId: String) {
    }
}
