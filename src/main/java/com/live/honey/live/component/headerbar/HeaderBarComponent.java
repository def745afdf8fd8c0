/*
 * Feeds the live room's header bar from room events and pushed messages. Profile init records the
 * room id, the host uid and the cover border, then initialises the view. After that, updateCheck
 * drops lock, cover, border, level and title messages that belong to other rooms. The cover border
 * is remembered in mLastRoomCoverUrl, so an empty value falls back to the last known one. Room
 * levels go through a lazily built UpdateDataTimerHelper that reaches the view through pushData.
 * Detach resets that helper and then detaches the view.
 */
package com.live.honey.live.component.headerbar;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.live.honey.R;
import com.live.honey.live.base.component.OrderIComponent;
import com.live.honey.live.base.event.OnRoomExtEvent;
import com.live.honey.live.base.event.OnRoomProfileInitEvent;
import com.live.honey.live.base.event.OnRoomResetEvent;
import com.live.honey.live.bean.RoomInfoBean;
import com.live.honey.live.bean.RoomSettingData;
import com.live.honey.live.bean.RoomSettingDataKt;
import com.live.honey.live.bean.RoomTaskBean;
import com.live.honey.live.component.roomshare.RoomShareFollowersDialog;
import com.live.honey.live.event.CollectEvent;
import com.live.honey.live.event.HostOnlineEvent;
import com.live.honey.live.event.InviteFansStatusEvent;
import com.live.honey.live.event.PKStateEvent;
import com.live.honey.live.event.RoomCoverFrameChangeEvent;
import com.live.honey.live.event.RoomModeChangeEvent;
import com.live.honey.live.event.ShowRoomFansEvent;
import com.live.honey.live.proto.Live;
import com.live.honey.live.proto.PbCoverBorderMessage;
import com.live.honey.live.proto.PbCoverMessage;
import com.live.honey.live.proto.PbRoomHeatChangeMessage;
import com.live.honey.live.proto.PbRoomLevelMessage;
import com.live.honey.live.proto.PbRoomLock;
import com.live.honey.live.proto.PbRoomMessage;
import com.live.honey.live.proto.PbRoomSettingList;
import com.live.honey.live.proto.PbRoomUserInvisible;
import com.live.honey.live.proto.PbTitleMessage;
import com.live.honey.live.soundeffect.event.StopMusicEvent;
import com.live.honey.live.soundeffect.event.SwitchMusicEvent;
import com.live.honey.util.UIUtil;
import com.welvavik.core.util.utilcode.updatetimer.UpdateDataTimerHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HeaderBarComponent extends OrderIComponent<IHeaderBarView> {
    public static final String CHAT_MODE_SRC = "sc_music_chat_mode";
    public static final String DISCO_SRC = "sc_music_disco";
    /**
     * Last non-empty cover border URL, taken from profile init, a border message, or a saved frame
     * change. It stays null until one of those arrives.
     */
    private String mLastRoomCoverUrl;


    private long mPbBunchGameEntranceMillis;
    private String mRoomId;
    private List<RoomTaskBean> mRoomTaskBeanList = new ArrayList();
    /**
     * Built on the first level message and reused after that; reset in onDetach.
     */
    private UpdateDataTimerHelper mUpdateRoomLevelTimerHelper;
    private String mStarId;

    public HeaderBarComponent(Activity activity, HeaderBarIView headerBarIView) {
        super(activity, headerBarIView);
    }

    private void handleMusic(SwitchMusicEvent switchMusicEvent) {
        // The name comes from the local music info first, then from the online music's title, and
        // is otherwise an empty string. The music bar is shown in every case.
        String name = "";
        if (switchMusicEvent.getLiveMusicInfo() != null) {
            name = switchMusicEvent.getLiveMusicInfo().getDisplayName();
        } else if (switchMusicEvent.getOnlineMusicInfo() != null) {
            name = switchMusicEvent.getOnlineMusicInfo().getTitle();
        }
        getView().showMusic(true, name);
    }

    private void roomLevelUpdateTimer(String roomLevel) {
        if (mUpdateRoomLevelTimerHelper == null) {
            // Created only once and constructed with 5000L. Levels reach the view only through
            // pushData, which checks that the view still exists when it runs.
            mUpdateRoomLevelTimerHelper = new UpdateDataTimerHelper<String>(5000L) {
                @Override
                public void pushData(String string) {
                    if (getView() != null) {
                        getView().updateRoomLevel(string);
                    }
                }
            };
        }
        mUpdateRoomLevelTimerHelper.addData(roomLevel);
    }

    private boolean updateCheck(PbRoomMessage pbRoomMessage) {
        // True means skip: null message or payload, a room id different from mRoomId, or no view.
        // Before updateProfile sets mRoomId, messages that carry a room id are skipped.
        if (pbRoomMessage == null || pbRoomMessage.getMsg() == null || !TextUtils.equals(mRoomId, pbRoomMessage.getRoomId()) || getView() == null) {
            return true;
        }
        return false;
    }


    @Override
    public String getName() {
        return "HeaderBarComponent";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeRoomMode(RoomModeChangeEvent roomModeChangeEvent) {
        if (roomModeChangeEvent != null && getView() != null) {
            getView().changeRoomMode(roomModeChangeEvent.isChangeUi(), roomModeChangeEvent.getRoomShowMode());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hostOnlineEvent(HostOnlineEvent hostOnlineEvent) {
        if (getView() != null && hostOnlineEvent != null) {
            getView().updateOnlineState(hostOnlineEvent.isOnline());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initRoomExt(OnRoomExtEvent event) {
        if (getView() != null && event != null) {
            if (event != null && event.getmExtBean() != null) {
                getView().initExt(event.getmExtBean());
                // PK state is on only when ext carries PK data with a non-zero stage; missing PK
                // data or stage 0 turns it off.
                getView().setPKState(event.getmExtBean().getPkDataBean() != null && event.getmExtBean().getPkDataBean().getStage() != 0);
            }
        }
    }


    @Override
    public void onAttach() {
        super.onAttach();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Resets the level helper before the view detaches; the null check covers rooms where no
        // level message ever arrived.
        if (mUpdateRoomLevelTimerHelper != null) {
            mUpdateRoomLevelTimerHelper.reset();
        }

        if (getView() != null) {
            getView().onDetach();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCoverFrameChange(RoomCoverFrameChangeEvent roomCoverFrameChangeEvent) {
        if (roomCoverFrameChangeEvent == null) {
            return;
        }
        // Example: a profile border A, then a frame change with URL B that is not saved, shows B
        // but keeps A. A later event with an empty URL shows A again. Only saved, non-empty URLs
        // replace the remembered one.
        if (roomCoverFrameChangeEvent.isSave() && !TextUtils.isEmpty(roomCoverFrameChangeEvent.getUrl())) {
            mLastRoomCoverUrl = roomCoverFrameChangeEvent.getUrl();
        }
        if (!TextUtils.isEmpty(roomCoverFrameChangeEvent.getUrl())) {
            getView().updateCoverBorder(roomCoverFrameChangeEvent.getUrl());
        } else {
            getView().updateCoverBorder(mLastRoomCoverUrl);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomHeat(PbRoomHeatChangeMessage pbRoomHeatChangeMessage) {
        // Heat changes are not filtered by room id, unlike the handlers that call updateCheck.
        if (getView() != null && pbRoomHeatChangeMessage != null && pbRoomHeatChangeMessage.getMsg() != null) {
            getView().updateRoomHeat(pbRoomHeatChangeMessage.getMsg().getRank(), pbRoomHeatChangeMessage.getMsg().getValue());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomLock(PbRoomLock pbRoomLock) {
        if (updateCheck(pbRoomLock)) {
            return;
        }
        getView().updateLock(pbRoomLock.getMsg().getIsLock());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomSettingList(PbRoomSettingList pbRoomSettingList) {
        if (getView() != null && pbRoomSettingList != null && pbRoomSettingList.getMsg() != null && pbRoomSettingList.getMsg().getListList() != null) {
            // Each RoomSettingInfo is converted in order, so an empty source list reaches the view
            // as an empty list.
            List<RoomSettingData> roomSettingDataList = new ArrayList<>();
            for (Live.RoomSettingInfo roomSettingInfo : pbRoomSettingList.getMsg().getListList()) {
                roomSettingDataList.add(RoomSettingDataKt.constructRoomSettingData(roomSettingInfo));
            }
            getView().updateRoomSettingList(roomSettingDataList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomUserInvisible(PbRoomUserInvisible pbRoomUserInvisible) {

        if (getView() != null && pbRoomUserInvisible != null && pbRoomUserInvisible.getMsg() != null) {
            getView().updateUserStealth(pbRoomUserInvisible.getMsg().getInvisible());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSwitchMusic(SwitchMusicEvent switchMusicEvent) {
        handleMusic(switchMusicEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateCover(PbCoverMessage pbCoverMessage) {
        if (updateCheck(pbCoverMessage)) {
            return;
        }
        getView().updateCover(pbCoverMessage.getMsg().getCover());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateCoverBorder(PbCoverBorderMessage pbCoverBorderMessage) {
        if (updateCheck(pbCoverBorderMessage)) {
            return;
        }
        // An empty border keeps the previous URL. The view always receives mLastRoomCoverUrl,
        // which may still be null if nothing was stored yet.
        if (!TextUtils.isEmpty(pbCoverBorderMessage.getMsg().getCoverBorder())) {
            mLastRoomCoverUrl = pbCoverBorderMessage.getMsg().getCoverBorder();
        }
        getView().updateCoverBorder(mLastRoomCoverUrl);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateRoomLevel(PbRoomLevelMessage pbRoomLevelMessage) {
        if (updateCheck(pbRoomLevelMessage)) {
            return;
        }
        // Levels go through the timer helper rather than straight to the view.
        roomLevelUpdateTimer(pbRoomLevelMessage.getMsg().getRoomLevel());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateTitle(PbTitleMessage pbTitleMessage) {
        if (updateCheck(pbTitleMessage)) {
            return;
        }
        getView().updateTitle(pbTitleMessage.getMsg().getTitle());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReset(OnRoomResetEvent event) {
        if (event != null && getView() != null) {
            getView().onReset();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pkStatusEvent(PKStateEvent pkStateEvent) {
        if (pkStateEvent != null && getView() != null) {
            getView().setPKState(pkStateEvent.isStart());
        }
    }

    /**
     * The header's share icon asks for the room's share-to-fans panel; src tells which button asked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showRoomFans(ShowRoomFansEvent event) {
        if (event != null && getActivity() instanceof FragmentActivity) {
            // The cast is needed because show takes a FragmentActivity; other activities get no
            // dialog.
            RoomShareFollowersDialog.Companion.getInstance(event.getSrc()).show((FragmentActivity) getActivity());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stopMusic(StopMusicEvent stopMusicEvent) {
        if (getView() != null) {
            // Hides the music display and resets its label to the default text.
            getView().showMusic(false, UIUtil.getString(R.string.text_default_music));
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCollect(CollectEvent collectEvent) {
        if (collectEvent != null && getView() != null) {
            getView().updateCollectState(collectEvent.isCollect());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateProfile(OnRoomProfileInitEvent event) {
        if (getView() != null && event != null && event.getBean() != null) {
            RoomInfoBean roomInfoBean = event.getBean().getRoomInfo();
            // Only a non-empty border from the profile replaces the remembered URL.
            if (roomInfoBean != null && !TextUtils.isEmpty(roomInfoBean.getRoomCoverBorder())) {
                mLastRoomCoverUrl = roomInfoBean.getRoomCoverBorder();
            }
            mRoomId = event.getBean().getRoomId();
            // mStarId holds the uid of the profile's master.
            mStarId = event.getBean().getMaster().getUid();
            getView().init(event.getBean());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initRoomExt(InviteFansStatusEvent event) {
        if (event != null && getView() != null) {
            getView().handleInvite(event.isShow());
        }
    }
}
