/*
 * Handles room events from EventBus on the main thread and turns them into background calls on the
 * component's view. It keeps the last saved background URL and the current room id. Profile init
 * sets both, pushed background messages replace the URL only when their room id matches, and reset
 * clears the URL. Every call goes through component?.view, so nothing is drawn while no component
 * or view is attached.
 */
package com.live.honey.live.component.background

import android.text.TextUtils
import com.live.honey.live.base.event.OnRoomProfileInitEvent
import com.live.honey.live.base.event.OnRoomResetEvent
import com.live.honey.live.component.AbsComponentViewModel
import com.live.honey.live.event.RoomBackgroundChangeEvent
import com.live.honey.live.event.RoomModeChangeEvent
import com.live.honey.live.proto.PbBackgroundMessage
import com.live.honey.live.repository.RoomModeRepository
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BackgroundComponentViewModel : AbsComponentViewModel<BackgroundComponent>() {

    /**
     * Only non-empty values are stored, so an empty update keeps the previous URL; null makes the
     * view fall back to its default room_bg drawable.
     */
    private var mLastBackgroundUrl: String? = null
    private var mRoomId: String? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeRoomMode(event: RoomModeChangeEvent?) {
        if (RoomModeRepository.isNormalRoomMode()){
            component?.view?.updateBackground(mLastBackgroundUrl)
        } else {
            component?.view?.changeRoomMode(event?.roomShowMode)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBackgroundChange(event: RoomBackgroundChangeEvent?) {
        if (event != null) {
            // Only saved, non-empty URLs replace the stored one; an unsaved URL is shown once and
            // is lost at the next re-apply.
            if (event.isSave && !TextUtils.isEmpty(event.url)) {
                mLastBackgroundUrl = event.url
            }
            if (!TextUtils.isEmpty(event.url)) {
                component?.view?.updateBackground(event.url)
            } else if (event.uri != null) {
                component?.view?.updateBackgroundUri(event.uri)
            } else {
                component?.view?.updateBackground(mLastBackgroundUrl)
            }
        }
    }

    /**
     * 更新房间背景
     * @param message Message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventUpdateBackground(message: PbBackgroundMessage?) {
        // Messages for other rooms are ignored; before updateProfile runs, mRoomId is null, so
        // only messages whose roomId is also null pass.
        if (TextUtils.equals(mRoomId, message?.roomId)) {
            if (!TextUtils.isEmpty(message?.msg?.background)) {
                mLastBackgroundUrl = message?.msg?.background
            }
            component?.view?.updateBackground(mLastBackgroundUrl)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReset(event: OnRoomResetEvent?) {
        mLastBackgroundUrl = null
        component?.view?.onReset()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateProfile(event: OnRoomProfileInitEvent?) {
        val roomStatusBean = event?.bean
        if (roomStatusBean != null) {
            mRoomId = roomStatusBean.roomId
            if (!TextUtils.isEmpty(roomStatusBean.roomInfo.background)) {
                mLastBackgroundUrl = roomStatusBean.roomInfo.background
            }
            if (RoomModeRepository.isNormalRoomMode()){
                component?.view?.updateBackground(mLastBackgroundUrl)
            } else {
                component?.view?.changeRoomMode(roomStatusBean.roomShowMode)
            }
        }
    }
}
