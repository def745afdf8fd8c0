/*
 * Filters room-scoped seat and link events from the event bus and forwards them to a single
 * listener on the main thread. attach() registers this object with BaseEventSubscriber so its
 * @Subscribe handlers can fire, and detach() unregisters it and drops the listener. Between those
 * calls, each handler forwards an event only when a listener is set and the event's room id equals
 * the one given to setRoomId, so setRoomId and setMessageListener must be called before events are
 * expected or they are silently dropped. Hug-down and kick-out events also show a toast after the
 * listener has run. User-offline events carry no room id and are forwarded whatever room is set.
 */
package com.live.honey.live.component.voiceConnection.media;

import android.text.TextUtils;

import com.lanritia.eventext.base.BaseEventSubscriber;
import com.live.honey.R;
import com.live.honey.live.bean.LinkDataBean;
import com.live.honey.live.event.UserOfflineEvent;
import com.live.honey.live.proto.Live;
import com.live.honey.live.proto.PbHugDownMicSeat;
import com.live.honey.live.proto.PbHugUpMicSeat;
import com.live.honey.live.proto.PbInviteMember;
import com.live.honey.live.proto.PbKickOut;
import com.live.honey.live.proto.PbLinkVersion;
import com.live.honey.live.proto.PbLockMicSeat;
import com.live.honey.live.proto.PbMicStarLight;
import com.live.honey.live.proto.PbMuteMicSeat;
import com.live.honey.live.proto.PbUnMuteMicSeat;
import com.live.honey.live.proto.PbUpdateLink;
import com.welvavik.core.toast.Toaster;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LinkMessageManager {


    /**
     * The only receiver of forwarded events; while it is null every handler does nothing, and both
     * detach() and reset() set it back to null.
     */
    private IMessageListener messageListener;
    /**
     * Room that incoming events must match; while it is unset, TextUtils.equals only matches
     * events whose room id is also null.
     */
    private String mRoomId;

    public void attach() {
        // Until this runs, none of the @Subscribe methods below receive anything.
        BaseEventSubscriber.register(this);
    }

    public void detach() {
        BaseEventSubscriber.unregister(this);
        // A later attach() needs setMessageListener again before anything is forwarded.
        this.messageListener = null;
    }


    /**
     * 抱下麦位
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHugDownMicSeat(PbHugDownMicSeat msgEvent) {
        // Events for any other room are ignored, and the toast is shown only when the event was
        // actually forwarded.
        if (messageListener != null && TextUtils.equals(msgEvent.getRoomId(), mRoomId)) {
            messageListener.hugDown(msgEvent);
            Toaster.show(R.string.text_hug_down);
        }
    }

    /**
     * 抱上麦位
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHugUpMicSeat(PbHugUpMicSeat msgEvent) {
        if (messageListener != null && TextUtils.equals(msgEvent.getRoomId(), mRoomId)) {
            // Unlike the other handlers, this passes only the inner Live.HugUpMicSeat payload,
            // which is what the interface method takes.
            messageListener.hugUp(msgEvent.getMsg());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventInviteMember(PbInviteMember msgEvent) {
        if (messageListener != null && TextUtils.equals(msgEvent.getRoomId(), mRoomId)) {
            messageListener.inviteMember(msgEvent);
        }
    }

    /**
     * 踢人下麦
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventKickOut(PbKickOut msgEvent) {
        if (messageListener != null && TextUtils.equals(msgEvent.getRoomId(), mRoomId)) {
            messageListener.kickOut(msgEvent);
            // The toast follows the listener call, so it appears after the seat state has been
            // updated.
            Toaster.show(R.string.text_kick_out);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLinkVersion(PbLinkVersion msgEvent) {
        if (messageListener != null && TextUtils.equals(msgEvent.getRoomId(), mRoomId)) {
            messageListener.linkVersionChange(msgEvent);
        }
    }

    /**
     * 锁麦
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLockMicSeat(PbLockMicSeat msgEvent) {
        if (messageListener != null && TextUtils.equals(msgEvent.getRoomId(), mRoomId)) {
            messageListener.lockMic(msgEvent);
        }
    }

    /**
     * 麦位微光
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMicStarLight(PbMicStarLight msgEvent) {
        if (messageListener != null && TextUtils.equals(msgEvent.getRoomId(), mRoomId)) {
            messageListener.micStarLight(msgEvent);
        }
    }

    /**
     * 麦位禁言
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMuteMicSeat(PbMuteMicSeat msgEvent) {
        if (messageListener != null && TextUtils.equals(msgEvent.getRoomId(), mRoomId)) {
            messageListener.muteSeat(msgEvent);
        }
    }

    /**
     * 麦位解除禁言
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUnMuteMicSeat(PbUnMuteMicSeat msgEvent) {
        if (messageListener != null && TextUtils.equals(msgEvent.getRoomId(), mRoomId)) {
            messageListener.unMuteMicSeat(msgEvent);
        }
    }

    /**
     * 更新连麦数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateLink(PbUpdateLink msgEvent) {
        if (messageListener != null && TextUtils.equals(msgEvent.getRoomId(), mRoomId)) {
            // The payload is read three times. Any other message type throws ClassCastException
            // here.
            messageListener.updateLinkData(msgEvent.getMsg().linkDataBeanList, msgEvent.getMsg().linkVersion, msgEvent.getMsg().isUse);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserOffline(UserOfflineEvent msgEvent) {
        // There is no room check here, so offline events reach the listener for whatever room is
        // current.
        if (messageListener != null) {
            // The seat number is passed as the listener's second argument.
            messageListener.userOffline(msgEvent.getRemoteId(), msgEvent.getSeatNo());
        }
    }


    /**
     * Unlike detach(), this keeps the event-bus registration, so events keep arriving and are
     * dropped until a new listener is set.
     */
    public void reset() {
        messageListener = null;
    }

    public void setMessageListener(IMessageListener messageListener) {
        this.messageListener = messageListener;
    }


    public void setRoomId(String roomId) {
        this.mRoomId = roomId;
    }

    /**
     * Implemented by the owner of the seat state; every call arrives on the main thread, once for
     * each event that passed the room check.
     */
    public interface IMessageListener {
        void hugDown(PbHugDownMicSeat msgEvent);

        void hugUp(Live.HugUpMicSeat msg);

        void inviteMember(PbInviteMember msgEvent);

        void kickOut(PbKickOut msgEvent);

        void linkVersionChange(PbLinkVersion msgEvent);

        void lockMic(PbLockMicSeat msgEvent);

        void muteSeat(PbMuteMicSeat msgEvent);

        void unMuteMicSeat(PbUnMuteMicSeat msgEvent);

        void updateLinkData(List<LinkDataBean> data, long linkVersion, boolean isUse);

        void micStarLight(PbMicStarLight msgEvent);

        void userOffline(String remoteUserId, int uid);
    }
}
