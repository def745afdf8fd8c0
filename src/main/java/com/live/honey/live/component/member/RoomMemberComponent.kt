/*
 * Relays room events from the event bus to the member-count view. Count pushes, room extension
 * data, profile init, table layout changes, resets and mode switches each arrive on the main
 * thread and go straight to RoomMemberIView with no further logic. The view builds its badge on
 * the profile event, and the later events update, remove or rebuild it.
 */
package com.live.honey.live.component.member

import android.app.Activity

import com.live.honey.live.base.component.OrderIComponent
import com.live.honey.live.base.event.OnRoomExtEvent
import com.live.honey.live.base.event.OnRoomProfileInitEvent
import com.live.honey.live.base.event.OnRoomResetEvent
import com.live.honey.live.event.RoomModeChangeEvent
import com.live.honey.live.event.TableChangeEvent
import com.live.honey.live.proto.PbMemberCount

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 在线人数
 */
class RoomMemberComponent(activity: Activity,view: RoomMemberIView ) : OrderIComponent<RoomMemberIView>(activity, view) {



    private var mRoomId: String? = null

    override fun getName(): String {
        return "RoomMemberComponent"
    }

    override fun onAttach() {
        super.onAttach()
    }

    override fun onDetach() {
        // Detaches the view first, which evicts its cached badge layouts, then runs the base
        // detach.
        view?.onDetach()
        super.onDetach()
    }

    /**
     * 1、在线人数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMemberCount(pbMemberCount: PbMemberCount) {
        // A push with no msg passes null for both count and visibility, and the view stores them
        // as they are.
        view.setMemberData(pbMemberCount.msg?.count, pbMemberCount.msg?.isShow)
    }

    /**
     * 6、房间状态变更：切换麦上麦下UI
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun micNumHeightChangeEvent(event: TableChangeEvent) {
        // The view keeps the margin only if it already holds a badge.
        view?.initLayoutParams(event.topMargin)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateProfile(event: OnRoomProfileInitEvent?) {
        // A null event or bean sets the stored room id to null.
        mRoomId = event?.bean?.roomId

        view?.init(event?.bean)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun initRoomExt(event: OnRoomExtEvent?) {
        // Same path as a count push but fed from the room extension bean, so either source
        // overwrites the last count and visibility.
        view?.setMemberData(event?.getmExtBean()?.memberCnt, event?.getmExtBean()?.isShowMemberCnt)

    }

    /**
     * 界面重置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReset(event: OnRoomResetEvent?) {
        view?.onReset()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeRoomMode(event: RoomModeChangeEvent?) {
        // Nulls pass through, and the view rebuilds unless isChangeUi is exactly false.
        view?.changeRoomMode(event?.isChangeUi, event?.roomShowMode)
    }
}
