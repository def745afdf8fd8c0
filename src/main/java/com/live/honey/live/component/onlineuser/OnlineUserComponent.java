/*
 * Keeps the set of online room users in sync with the server and pushes the count and sorted list
 * to the view. Loading a room profile records the room id and fetches the full member list. Until
 * that request finishes, incoming online-count messages are cached; afterwards the cache is
 * replayed in time order on top of the fetched list. Later messages are applied as join and leave
 * deltas, and stale ones are dropped by timestamp. A count mismatch at or below the threshold
 * triggers a fresh fetch. Reset and detach clear both collections.
 */
package com.live.honey.live.component.onlineuser;

import android.app.Activity;
import android.text.TextUtils;

import com.live.honey.live.base.component.OrderIComponent;
import com.live.honey.live.base.event.OnRoomProfileInitEvent;
import com.live.honey.live.base.event.OnRoomResetEvent;
import com.live.honey.live.bean.OnlineUserBean;
import com.live.honey.live.bean.RoomUpMicMemberBean;
import com.live.honey.live.event.RoomMemberEvent;
import com.live.honey.live.event.RoomModeChangeEvent;
import com.live.honey.live.event.TableChangeEvent;
import com.live.honey.live.proto.Live;
import com.live.honey.live.proto.PbOnlineNumMessage;
import com.live.honey.live.proto.PbRoomMessage;
import com.live.honey.live.request.GetRoomUpMicMemberRequest;
import com.welvavik.core.api.base.RequestCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 在线用户列表
 *
 */
public class OnlineUserComponent extends OrderIComponent<OnlineUserIView> {
    /**
     * Because this is a HashSet, whether an add or remove takes effect depends on OnlineUserBean's
     * equals and hashCode.
     */
    private final HashSet<OnlineUserBean> mOnlineList = new HashSet<>();
    /**
     * Holds count messages that arrive while the member request is outstanding; checkTemporarily
     * or release empties it.
     */
    private final List<PbOnlineNumMessage> mTemporarilyList = new ArrayList<>();
    /**
     * Timestamp of the newest state applied; messages older than it are ignored.
     */
    private long mLastServerTime;
    private String mRoomId;

    /**
     * 人数阈值
     */
    private int mThreshold = 100;
    /**
     * False while a member fetch is pending or before any has run; onEventUpdateOnlineNum caches
     * messages instead of merging them while it is false.
     */
    private boolean isRequested = false;

    public OnlineUserComponent(Activity activity, OnlineUserIView view) {
        super(activity, view);
    }

    private void adapterSex() {
        for (OnlineUserBean onlineUserBean : mOnlineList) {
            onlineUserBean.setSex(onlineUserBean.getGender());
        }
    }

    /**
     * 数据处理
     */
    private void dataMerge(PbOnlineNumMessage event) {
        if (updateCheck(event)) {
            return;
        }

        if (getView() == null) {
            return;
        }

        if (event.getMsg().getDataList() == null) {
            return;
        }

        if (event.getMsg().getDataList().isEmpty()) {
            return;
        }

        for (Live.OnlineNumMessage.UserData userData : event.getMsg().getDataList()) {
            OnlineUserBean bean = new OnlineUserBean();
            bean.buildOnlineUserBean(userData);

            // Type 0 adds the user and type 1 removes them; any other type is ignored.
            if (userData.getType() == 0) {
                mOnlineList.add(bean);
            } else if (userData.getType() == 1) {
                mOnlineList.remove(bean);
            }
        }
    }

    /**
     * 进入房间初始
     */
    private void onInitOnlineUser() {
        new GetRoomUpMicMemberRequest()
                .holdBy(this)
                .execute(new RequestCallback<RoomUpMicMemberBean>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Set in onFinish, which ends the caching of live messages.
                        isRequested = true;
                    }

                    @Override
                    public void onSuccess(int code, RoomUpMicMemberBean bean) {
                        super.onSuccess(code, bean);
                        if (getView() == null) {
                            return;
                        }
                        if (bean == null) {
                            return;
                        }

                        // Replaces the default threshold of 100 with the server's value.
                        mThreshold = bean.getThreshold();

                        // The server list fully replaces the local set before cached deltas are
                        // replayed.
                        mOnlineList.clear();
                        mOnlineList.addAll(bean.getList());
                        adapterSex();

                        checkTemporarily(bean);
                    }
                });
    }

    /**
     * 检测缓存数据
     */
    private void checkTemporarily(RoomUpMicMemberBean bean) {
        long num = bean.getTotalNum();
        mLastServerTime = bean.getServerTime();
        boolean hasMerge = false;
        // Sorts cached messages by ascending time, with nulls first so the loop skips them before
        // any real message.
        Collections.sort(mTemporarilyList, new Comparator<PbOnlineNumMessage>() {
            @Override
            public int compare(PbOnlineNumMessage a, PbOnlineNumMessage b) {
                if (a == null || b == null) {
                    return a == null ? (b == null ? 0 : -1) : 1;
                }
                return Long.compare(a.getMsgTime(), b.getMsgTime());
            }
        });
        for (PbOnlineNumMessage event : mTemporarilyList) {
            if (event == null) {
                continue;
            }
            // Only messages strictly newer than the server snapshot are merged. For a snapshot at
            // 1000, cached messages at 900, 1100 and 1200 are sorted; 900 is skipped, then 1100
            // and 1200 are applied.
            if (event.getMsgTime() > bean.getServerTime()) {
                hasMerge = true;
                dataMerge(event);
            }
            if (event.getMsgTime() > mLastServerTime) {
                mLastServerTime = event.getMsgTime();
                // The count follows the newest message, so in that example num and mLastServerTime
                // end with the 1200 message's unseat count and time.
                num = event.getMsg().getUnseatNum();
            }
        }
        mTemporarilyList.clear();
        ArrayList<OnlineUserBean> list = new ArrayList<>(mOnlineList);
        //有合并数据时重新排序
        if (hasMerge) {
            // Without merged deltas, the server's list order is kept as is.
            Collections.sort(list);
        }

        getView().updateOnlineNum(num, list);
    }

    private void release() {
        mOnlineList.clear();
        mTemporarilyList.clear();
    }

    @Override
    public String getName() {
        return "OnlineUserComponent";
    }

    @Override
    public void onAttach() {
        super.onAttach();

    }

    @Override
    public void onDetach() {
        if (getView() != null) {
            getView().onDetach();
        }

        super.onDetach();
        release();
    }


    /**
     * 是否忽略该消息
     */
    private boolean updateCheck(PbRoomMessage event) {
        // Returns true when the message must be ignored: it is empty, belongs to another room, or
        // no view is attached.
        if (event == null || event.getMsg() == null) {
            return true;
        }
        if (!TextUtils.equals(mRoomId, event.getRoomId())) {
            return true;
        }
        if (getView() == null) {
            return true;
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateOnlineNum(final PbOnlineNumMessage event) {
        if (updateCheck(event)) {
            return;
        }

        if (getView() == null) {
            return;
        }

        if (event.getMsg().getDataList() == null) {
            return;
        }

        if (event.getMsg().getDataList().isEmpty()) {
            return;
        }

        //数据都没有准备好，缓存数据
        if (!isRequested) {
            mTemporarilyList.add(event);
            return;
        }
        //旧消息不处理
        if (mLastServerTime > event.getMsgTime()) {
            return;
        }
        // Equal timestamps pass the check above, so a message with the same time as the last one
        // is still applied.
        mLastServerTime = event.getMsgTime();
        dataMerge(event);
        List<OnlineUserBean> list = new ArrayList<>(mOnlineList);
        Collections.sort(list);
        //人数不相等，且人数不超过阈值，重新获取
        if ((list.size() != event.getMsg().getUnseatNum()) && (event.getMsg().getUnseatNum() <= mThreshold)) {
            // Clearing the flag makes messages that arrive during the refetch get cached again.
            // Example: with a threshold of 100 and 8 users in the set, an unseat count of 10
            // triggers a refetch, while a count of 150 skips it and shows 150 beside the partial
            // list.
            isRequested = false;
            onInitOnlineUser();
            return;
        }
        getView().updateOnlineNum(event.getMsg().getUnseatNum(), list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void micNumHeightChangeEvent(TableChangeEvent event) {
        if (getView() == null) {
            return;
        }
        if (event == null) {
            return;
        }

        getView().initLayoutParams(event.topMargin);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeRoomMode(RoomModeChangeEvent event) {
        if (event == null) {
            return;
        }
        if (getView() == null) {
            return;
        }
        getView().changeRoomMode(event.isChangeUi(), event.getRoomShowMode());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMemberCountEvent(RoomMemberEvent event) {
        if (getView() == null) {
            return;
        }
        if (event == null) {
            return;
        }
        getView().handleMemberCountView(event.isShowMember());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReset(OnRoomResetEvent event) {
        // The view is reset first, then both collections are cleared; mRoomId, mLastServerTime and
        // the threshold keep their values.
        if (getView() != null) {
            getView().onReset();
        }

        release();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateProfile(OnRoomProfileInitEvent event) {
        if (getView() == null) {
            return;
        }
        if (event == null) {
            return;
        }
        if (event.getBean() == null) {
            return;
        }

        // The room id gates every later count message through updateCheck.
        mRoomId = event.getBean().getRoomId();

        getView().init(event.getBean());
        // Starts a new fetch cycle, so count messages are cached until it finishes.
        isRequested = false;
        onInitOnlineUser();
    }

}
