/*
 * Connects live-room event-bus events to the chat input panel in SpeakView. Room profile and
 * room-ext events are passed into the view, keyboard open and close events show or hide the panel
 * at the keyboard height, and a SpeakEvent raises the keyboard. The latest room profile is kept in
 * mFullBean. The mute request and the incoming mute-state message both need it, so they are
 * ignored until a profile event has arrived. Picking a mute time sends a ProhibitionRequest for
 * the room and shows a toast on success.
 */
package com.live.honey.live.component.speak;

import android.app.Activity;

import com.live.honey.R;
import com.live.honey.live.base.component.OrderIComponent;
import com.live.honey.live.base.event.OnRoomExtEvent;
import com.live.honey.live.base.event.OnRoomProfileInitEvent;
import com.live.honey.live.bean.RoomProfileFullBean;
import com.live.honey.live.event.OnKeyBoardChangeEvent;
import com.live.honey.live.event.ProhibitionTimeEvent;
import com.live.honey.live.event.SpeakEvent;
import com.live.honey.live.proto.PbRoomChatProhibition;
import com.live.honey.live.request.ProhibitionRequest;
import com.live.honey.util.UIUtil;
import com.welvavik.core.api.base.BaseApiBean;
import com.welvavik.core.api.base.RequestCallback;
import com.welvavik.core.toast.Toaster;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpeakComponent extends OrderIComponent<SpeakView> {
    /**
     * Set only by updateProfile and null until then; onEventProhibitionTime and
     * onEventRoomChatProhibition return early while it is null.
     */
    private RoomProfileFullBean mFullBean;

    public SpeakComponent(Activity activity, SpeakView view) {
        super(activity, view);
    }

    @Override
    public String getName() {
        return "SpeakComponent";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initRoomExt(OnRoomExtEvent extEvent) {
        if (getView() == null || extEvent == null || extEvent.getmExtBean() == null) {
            return;
        }
        getView().initRoomExt(extEvent.getmExtBean());
    }

    @Override
    public void onAttach() {
        super.onAttach();
    }

    @Override
    public void onDetach() {
        // Lets the view clear its adapter, text watcher and event-bus registration before the base
        // class detaches.
        if (getView() != null) {
            getView().onDetach();
        }
        super.onDetach();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventKeyBoardChange(OnKeyBoardChangeEvent event) {
        // The reported keyboard height becomes the panel's bottom margin, so the panel sits just
        // above the keyboard.
        if (event.isOpen()) {
            getView().showChatView(event.getHeight());
        } else {
            getView().hideChatView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventProhibitionTime(ProhibitionTimeEvent event) {
        if (event == null || mFullBean == null) return;

        prohibitionRequest(event.getRemoteId(), event.getSelectedId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomChatProhibition(PbRoomChatProhibition prohibition) {
        if (prohibition == null || prohibition.getMsg() == null) return;
        if (mFullBean != null) {
            // This is the same bean object the view received in init, so the hint tap in the view
            // reads the new mute state.
            mFullBean.isProhibition = prohibition.getMsg().getIsProhibition();
            getView().handleProhibition(mFullBean.isProhibition);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpeakEvent(SpeakEvent event) {
        if (event == null || getView() == null) return;

        getView().showKeyBoard();
    }

    private void prohibitionRequest(String remoteId, String selectedId) {
        // Uses the stored profile's room id, so it only runs after updateProfile. Errors go only
        // to the base callback.
        new ProhibitionRequest(mFullBean.getRoomId(), remoteId, selectedId).holdBy(this).executeSingleFirst(new RequestCallback<BaseApiBean>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(int httpCode, BaseApiBean baseApiBean) {
                super.onSuccess(httpCode, baseApiBean);
                Toaster.show(UIUtil.getString(R.string.text_prohibition_success_toast));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateProfile(OnRoomProfileInitEvent profileEvent) {
        if (getView() == null || profileEvent == null || profileEvent.getBean() == null) {
            return;
        }
        // Every profile event reruns init, which reuses the inflated layout but rebuilds the
        // adapter and listeners.
        mFullBean = profileEvent.getBean();
        getView().init(mFullBean);
    }
}
