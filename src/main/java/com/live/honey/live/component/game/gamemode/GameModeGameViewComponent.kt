/*
 * Forwards room events, delivered by EventBus on the main thread, to an IGameModeGameView, one
 * view call per event type. Detaching the component detaches the view before the base class runs
 * its own detach.
 */
package com.live.honey.live.component.game.gamemode

import android.app.Activity
import com.live.honey.live.base.component.OrderIComponent
import com.live.honey.live.base.event.OnRoomProfileInitEvent
import com.live.honey.live.base.event.OnRoomResetEvent
import com.live.honey.live.event.RoomModeChangeEvent
import com.live.honey.live.event.TableChangeEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GameModeGameViewComponent(activity: Activity, view: IGameModeGameView) :
    OrderIComponent<IGameModeGameView>(activity, view) {

    override fun getName(): String = "BottomGameComponent"

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateProfile(evt: OnRoomProfileInitEvent?) {
        view?.init(evt?.bean)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReset(evt: OnRoomResetEvent?) {
        view?.onReset()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeRoomMode(evt: RoomModeChangeEvent?) {
        view?.changeRoomMode(evt?.isChangeUi, evt?.roomShowMode)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun micNumHeightChangeEvent(event: TableChangeEvent) {
        if (view == null) return
        view?.initLayoutParams(event.topMargin)
    }

    override fun onAttach() {
        super.onAttach()
    }

    override fun onDetach() {
        // The view releases its web view before the base component detaches.
        view?.onDetach()
        super.onDetach()
    }

}
