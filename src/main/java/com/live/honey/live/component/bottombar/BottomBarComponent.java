/*
 * Keeps the live room's bottom bar view in step with bus events. Each main-thread subscriber
 * checks that the event and view are non-null, then hands one field of the event to a matching
 * IBottomBarView method. The room profile event stores the room id. updateCheck compares room-lock
 * messages against that stored id, so lock messages arriving before the profile event, or for
 * another room, are dropped. A backpack count of zero also sends a clear request. On detach the
 * view's own onDetach runs after the component's.
 */
package com.live.honey.live.component.bottombar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import com.live.honey.bean.MessageEvent;
import com.live.honey.bean.im.alert.MainTabTipData;
import com.live.honey.live.base.component.OrderIComponent;
import com.live.honey.live.base.event.OnActivityResumeEvent;
import com.live.honey.live.base.event.OnRoomExtEvent;
import com.live.honey.live.base.event.OnRoomProfileInitEvent;
import com.live.honey.live.event.BottomGameChangeEvent;
import com.live.honey.live.event.BottomRedDotEvent;
import com.live.honey.live.event.HostOnlineEvent;
import com.live.honey.live.event.PKStateEvent;
import com.live.honey.live.event.ShowBottomMoreDialogEvent;
import com.live.honey.live.event.UpdateBackpackNumEvent;
import com.live.honey.live.event.UserSeatMuteEvent;
import com.live.honey.live.proto.PbChatRole;
import com.live.honey.live.proto.PbRoomLock;
import com.live.honey.live.proto.PbRoomMessage;
import com.live.honey.live.request.ClearBackpackNumRequest;
import com.live.honey.module.main.EntranceMenuRedManager;
import com.live.honey.module.voice.event.RedDataEvent;
import com.welvavik.core.common.component.AbsViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BottomBarComponent extends OrderIComponent<IBottomBarView> {

    /**
     * Returned by getName as this component's name.
     */
    private static final String TAG = "BottomBarComponent";

    /**
     * Set only by updateProfile and read by updateCheck to filter room messages; it stays null
     * until the profile event arrives.
     */
    private String mRoomId;
    /**
     * Master uid taken from the same profile event as mRoomId.
     */
    private String mStarId;

    public BottomBarComponent(Activity activity, BottomBarIView view) {
        super(activity, view);
    }

    @Override
    public void setViewModel(AbsViewModel viewModel) {
        super.setViewModel(viewModel);
    }

    @Override
    public void onAttach() {
        super.onAttach();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Runs after super.onDetach, so the view is torn down only after the component's own
        // detach steps.
        getView().onDetach();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomLock(PbRoomLock event) {
        // updateCheck returns true to mean skip, for example when mRoomId is "100" and the lock
        // message is for room "200".
        if (updateCheck(event)) {
            return;
        }
        getView().updateLock(event.getMsg().getIsLock());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventEntranceMenuRedDots(RedDataEvent event) {
        if (event == null || getView() == null) {
            return;
        }
        // The event's content is not read; it only triggers a fresh look-up of the
        // "roomGameCenter" key, whose result drives dot slot 1.
        boolean isShow = EntranceMenuRedManager.INSTANCE.hasRedKey("roomGameCenter");
        getView().updateDotState(1, isShow);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(MessageEvent event) {
        if (event == null || getView() == null) {
            return;
        }

        int chatType = event.chatType;
        // Chat types 3 and 2 both show the message red dot, and every other type is ignored.
        if (chatType == 3) {
            getView().showMsgRedDot();
        } else if (chatType == 2) {
            getView().showMsgRedDot();
        }
    }

    @SuppressLint("WrongConstant")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomChatRole(PbChatRole event) {
        if (event == null || getView() == null) {
            return;
        }
        getView().setChatRole(event.getMsg().getChatRole());
    }

    /**
     * 消息tip
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainTabMessageTip(MainTabTipData event) {
        // TextUtils.equals treats a null position type as unequal, so only tips tagged "im" reach
        // the view.
        if (event != null && getView() != null && TextUtils.equals(event.getPositionType(), "im")) {
            getView().showMessageTips(event);
        }

    }

    /**
     * 红点
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bottomRedDot(BottomRedDotEvent event) {
        if (event == null || getView() == null) {
            return;
        }

        getView().updateDotState(event.getType(), event.isShow());
    }

    /**
     * 直播间，主播上下麦
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hostOnlineEvent(HostOnlineEvent event) {
        if (event == null || getView() == null) {
            return;
        }

        getView().updateBottomBar(event.isOnline());
    }

    /**
     * PK 状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pkStatusEvent(PKStateEvent event) {
        if (event == null || getView() == null) {
            return;
        }
        getView().setPKState(event.isStart());
    }

    /**
     * 直播间游戏
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bottomRoomGameChangeEvent(BottomGameChangeEvent event) {
        // The event itself is not null-checked and is passed through unchanged for the view to
        // handle.
        if (getView() == null) {
            return;
        }
        getView().bottomRoomGameChangeEvent(event);
    }

    /**
     * 背包数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBackpackNum(UpdateBackpackNumEvent event) {
        if (event == null || getView() == null) {
            return;
        }

        // A count of 0 sends a ClearBackpackNumRequest and then shows 0 on the view; a nonzero
        // count only updates the view.
        if (event.getNum() == 0) {
            new ClearBackpackNumRequest().holdBy(this).execute(null);
        }
        getView().updateBackpackNum(event.getNum());
    }

    /**
     * 更新房间 profile
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateProfile(OnRoomProfileInitEvent event) {
        // A profile event with no bean is ignored, which leaves the stored room id unchanged.
        if (getView() == null || event == null || event.getBean() == null) {
            return;
        }
        // Stored before the view is initialised, so room-lock messages that follow are matched
        // against this room.
        mRoomId = event.getBean().getRoomId();
        mStarId = event.getBean().getMaster().getUid();
        getView().init(event.getBean());
    }

    /**
     * 更新房间扩展信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initRoomExt(OnRoomExtEvent event) {
        // Unlike the other handlers, this one does not check the view for null, and it passes the
        // ext bean to the view even when the bean is null.
        if (event != null) {
            getView().updateLiveRoomExt(event.getmExtBean());
            // The chat role is read only from a non-null ext bean; a null bean updates the ext
            // view alone.
            if (event.getmExtBean() != null) {
                getView().setChatRole(event.getmExtBean().getChatRole());
            }
        }
    }

    /**
     * 显示 more 对话框
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showBottomMoreDialogEvent(ShowBottomMoreDialogEvent event) {
        if (event == null || getView() == null) {
            return;
        }

        getView().showMoreMenu(event.getRoomId());
    }

    /**
     * 麦位静音状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userSeatMute(UserSeatMuteEvent event) {
        if (event == null || getView() == null) {
            return;
        }

        getView().userSeatMute(event.isMute());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResume(OnActivityResumeEvent event) {
        // Any resume event shows the message red dot again, whatever chat messages arrived
        // earlier.
        if (event != null) {
            getView().showMsgRedDot();
        }
    }


    /**
     * A true result means drop the message: the event or its payload is null, its room id differs
     * from mRoomId, or there is no view. Before the profile event sets mRoomId, a message for room
     * "5" is compared with null, so it returns true.
     */
    private boolean updateCheck(PbRoomMessage event) {
        if (event == null || event.getMsg() == null || !TextUtils.equals(mRoomId, event.getRoomId())) {
            return true;
        }

        if (getView() == null) {
            return true;
        }
        return false;
    }

    @Override
    public String getName() {
        return TAG;
    }

}
