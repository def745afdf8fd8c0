/*
 * Shows a header that hides itself when it has no game config. Otherwise it fetches the
 * friends-playing list and the game list on the IO dispatcher, then hands the results to child
 * views on the main thread. When the config asks for it, it also restarts the shared
 * game-announcement countdown. Callers should call stopAnnounce to cancel that countdown, because
 * nothing in this view cancels it on its own.
 */
package com.live.honey.module.hot.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.elmelin.hiui.util.findLifecycleOwner
import com.live.honey.R
import com.live.honey.base.request.ResultData
import com.live.honey.bean.roomlistgame.RoomListGameConfig
import com.live.honey.databinding.LayoutRoomGameModuleHeaderViewBinding
import com.live.honey.module.hot.live.RoomGameAnnounceRepository
import com.live.honey.module.hot.live.RoomGameModuleRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RoomListRoomGameModuleHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's children become children of this
     * LinearLayout.
     */
    private val binding =
        LayoutRoomGameModuleHeaderViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.playingGameFriendView.setTitleIcon(R.drawable.icon_room_playing_game_friend)
        binding.playingGameFriendView.setTitleText(R.string.text_room_list_playing_game_friend_title)
    }

    fun setCoins(coins: String?) {
        binding.gameView.setCoins(coins)
    }

    fun stopAnnounce() {
        RoomGameAnnounceRepository.cancelCountDownTimer()
    }

    /**
     * A null config hides the header and skips all loading. Repeated calls launch a new load each
     * time without cancelling earlier ones.
     */
    fun setData(gameConfig: RoomListGameConfig?) {
        if (gameConfig == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        val lifecycleOwner = findLifecycleOwner(context)

        // Work in lifecycleScope is cancelled when the owner is destroyed. The fallback scope
        // below has no such owner, so its load runs to completion even after the view is gone.
        if (lifecycleOwner != null) {
            lifecycleOwner.lifecycleScope.launch(
                Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "")
            ) {
                loadData(gameConfig)
            }
        } else {
            // No lifecycle owner available: load in a standalone scope
            CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
                loadData(gameConfig)
            }

        }
        // This runs right after the load is launched and does not wait for it, so the announcement
        // starts alongside the list requests.
        if (gameConfig.showGameAnnounce) {
            RoomGameAnnounceRepository.restartCountDownTimer()
            RoomGameAnnounceRepository.getRoomGameAnnounceList(context, 0)
        }
    }

    /**
     * The two requests run one after the other, friends first. A section is updated only on a
     * Success whose third value is non-null. On a failure or null value the section keeps its old
     * content.
     */
    private suspend fun loadData(gameConfig: RoomListGameConfig) {
        if (gameConfig.showFriendsPlaying) {
            val result = RoomGameModuleRepository.loadRoomListPlayGameFriends()
            if (result is ResultData.Success) {
                result.data.third?.let {
                    // The caller's coroutine runs on IO, so view updates must switch to the main
                    // thread.
                    withContext(Dispatchers.Main) {
                        binding.playingGameFriendView.setData(it.lists)
                    }
                }

            }
        }
        if (gameConfig.showGameList) {
            val result = RoomGameModuleRepository.loadRoomListGameList()
            if (result is ResultData.Success) {
                result.data.third?.let {
                    withContext(Dispatchers.Main) {
                        binding.gameView.setData(it)
                    }
                }

            }
        }
    }
}
