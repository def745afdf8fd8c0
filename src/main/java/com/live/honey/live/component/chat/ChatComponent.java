/*
 * Listens on the main thread for room lifecycle, layout and profile events and passes each to the
 * chat view, returning early whenever getView() is null. Activity resume and pause go to the chat
 * presenter held by the ConnectManager singleton instead of the view. Room ext data is not given
 * to the view; its official messages are sent on as an OfficialMsgEvent through NotifyDispatcher.
 */
package com.live.honey.live.component.chat;

import android.app.Activity;

import com.lanritia.eventext.NotifyDispatcher;
import com.live.honey.live.base.component.OrderIComponent;
import com.live.honey.live.base.event.OnActivityPauseEvent;
import com.live.honey.live.base.event.OnActivityResumeEvent;
import com.live.honey.live.base.event.OnRoomExtEvent;
import com.live.honey.live.base.event.OnRoomProfileInitEvent;
import com.live.honey.live.base.event.OnRoomResetEvent;
import com.live.honey.live.bean.LiveRoomExtBean;
import com.live.honey.live.component.voiceConnection.media.ConnectManager;
import com.live.honey.live.event.BottomGameChangeEvent;
import com.live.honey.live.event.HandlePKEvent;
import com.live.honey.live.event.OfficialMsgEvent;
import com.live.honey.live.event.TableChangeEvent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatComponent extends OrderIComponent<IRoomChatView> {

    /**
     * The constructor takes the concrete RoomChatView, while the component's type parameter is the
     * IRoomChatView interface.
     */
    public ChatComponent(Activity context, RoomChatView view) {
        super(context, view);
    }

    @Override
    public String getName() {
        return "ChatComponent";
    }

    @Override
    public void onAttach() {
        super.onAttach();
    }

    @Override
    public void onDetach() {
        // The view is told to detach while getView() still returns it, before the base class runs
        // its own detach.
        if (getView() != null) {
            getView().onDetach();
        }
        super.onDetach();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnResumeEvent(OnActivityResumeEvent event) {
        // This acts on the shared chat presenter rather than the view, so it runs without any view
        // check.
        ConnectManager.getConnectManager().getChatPresent().resume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPauseEvent(OnActivityPauseEvent event) {
        ConnectManager.getConnectManager().getChatPresent().pause();
    }

    /**
     * 监听房间ext信息
     *
     * @param roomExtEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initRoomExt(OnRoomExtEvent roomExtEvent) {
        // The extension bean is checked before use because getOfficialMsg() is called on it
        // directly.
        if (getView() == null || roomExtEvent == null || roomExtEvent.getmExtBean()==null) {
            return;
        }
        //房间跑马灯消息
        List<LiveRoomExtBean.OfficialMsg> msg= roomExtEvent.getmExtBean().getOfficialMsg();
        // The marquee messages are sent as a new event so that whichever listeners take
        // OfficialMsgEvent can show them.
        NotifyDispatcher.dispatchEvent(new OfficialMsgEvent(msg));
    }

    /**
     * 麦位区域变化时，调整消息栏的边距
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void micNumHeightChangeEvent(TableChangeEvent event) {
        if (getView() == null) {
            return;
        }
        // The view receives the new top and bottom margins from the mic area change.
        getView().initLayoutParams(event.topMargin,event.bottomMargin);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePkEvent(HandlePKEvent event) {
        if(event == null||getView() == null){
            return;
        }
        // Only the open or closed flag of the PK event reaches the view.
        getView().handlePkEvent(event.isOpen());
    }

    /**
     * bottomRoomGame改变时控制 message的位置
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bottomRoomGameChangeEvent(BottomGameChangeEvent event) {
        if (getView() == null) {
            return;
        }
        getView().bottomRoomGameChangeEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomReset(OnRoomResetEvent event) {
        if (getView() == null) {
            return;
        }
        // Room reset is handed to the view so it can clear its chat state.
        getView().onReset();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateProfile(OnRoomProfileInitEvent event) {
        if (getView() == null || event == null || event.getBean() == null) {
            return;
        }
        // The full room profile bean is passed to the view only once both the event and its bean
        // are present.
        getView().init(event.getBean());
    }

}
