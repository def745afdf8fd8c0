/*
 * Subscribes to room and game events on the main thread and passes them to a BottomGameIView. A
 * room profile event sets the room id and initialises the view; that id keys the shared
 * GameRepository.roomGameMap, so until it arrives lookups use a null key. New game data reaches
 * the view and the map only when its game id differs from the cached one, and a first table layout
 * replays the cached game. Refresh, coin, reset and mode events go straight to the view, and
 * detaching tears down the view and RoomBottomGameManager.
 */
package com.live.honey.live.component.game.bottomgame

import android.app.Activity
import android.text.TextUtils

import com.live.honey.live.base.component.OrderIComponent
import com.live.honey.live.base.event.OnRoomProfileInitEvent
import com.live.honey.live.base.event.OnRoomResetEvent
import com.live.honey.live.bean.RoomGameUrlBean
import com.live.honey.live.component.game.RoomBottomGameManager
import com.live.honey.live.event.BottomGameEvent
import com.live.honey.live.event.BottomGameRefreshEvent
import com.live.honey.live.event.RoomModeChangeEvent
import com.live.honey.live.event.TableChangeEvent
import com.live.honey.live.proto.PbGameRefreshMessage
import com.live.honey.live.repository.GameRepository
import com.live.honey.module.wallet.repository.GameCoinUpdateEvent
import com.blankj.utilcode.util.ActivityUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BottomGameComponent(activity: Activity, view: BottomGameIView) :
    OrderIComponent<BottomGameIView>(activity, view) {

    /**
     * Set only by updateProfile; null until the profile event arrives.
     */
    private var mRoomId: String? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun bottomGame(event: BottomGameEvent) {
        val newData = event.bean
        handleGameData(newData)
    }

    private fun handleGameData(newData: RoomGameUrlBean?) {
        // The cached bean is read before the liveness check; an unchanged game id leaves both view
        // and map untouched.
        val old = GameRepository.roomGameMap[mRoomId]
        if (!ActivityUtils.isActivityAlive(activity)) {
            return
        }
        // TextUtils.equals treats two nulls as equal, so null after null does nothing, while null
        // after a cached game clears the view and stores null.
        if (!TextUtils.equals(newData?.gameId, old?.gameId)) {
            view?.setData(newData)
            GameRepository.roomGameMap[mRoomId] = newData
        }

    }

    override fun getName(): String {
        return "BottomGameComponent"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun micNumHeightChangeEvent(event: TableChangeEvent) {
        // Only the first layout replays the cached game, applying its partner strategy before
        // drawing.
        if (event.isFirstInitView) {
            val newData = GameRepository.roomGameMap[mRoomId]
            newData?.let {
                GameRepository.handleGameStrategy(it.partner)
                view?.setData(it)
            }
        }
    }

    override fun onAttach() {
        super.onAttach()
    }

    override fun onDetach() {
        super.onDetach()
        view?.onDetach()
        RoomBottomGameManager.resetData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBottomGameRefresh(message: BottomGameRefreshEvent?) {
        // A null event counts as a refresh, not a close.
        if (message != null && message.isClose) {
            view.exitGame()
        } else {
            view.refreshData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventGameCoinUpdate(message: GameCoinUpdateEvent?) {
        view.refreshCoin()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventGameRefresh(message: PbGameRefreshMessage?) {
        view.refreshData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReset(event: OnRoomResetEvent?) {
        view?.onReset()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateProfile(event: OnRoomProfileInitEvent?) {
        mRoomId = event?.bean?.roomId
        view?.init(event?.bean)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeRoomMode(roomEvent: RoomModeChangeEvent?) {
        view?.changeRoomMode(roomEvent?.isChangeUi, roomEvent?.roomShowMode)
    }
}
