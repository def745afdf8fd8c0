/*
 * Turns seat-related events from the room UI into server requests for mute, lock, hug, kick and
 * ban, and passes display-only events on to one IMicManagerListener. It also reports each
 * moderator action to analytics. All requests are scoped to the room held in fullBean. The
 * expected order is: construct with a life holder, call init with the room profile, set the
 * listener, then call attach so the event-bus handlers start receiving events; detach stops
 * delivery. getLinkData fetches the seat layout, either on demand or when a pushed link version is
 * newer than the last one fetched. reset clears the room and the listener, so later events send no
 * requests and reach no listener until both are set again.
 */
package com.live.honey.live.component.voiceConnection.media;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.lanritia.eventext.base.BaseEventSubscriber;
import com.live.honey.R;
import com.live.honey.live.LiveReport;
import com.live.honey.live.base.BaseLiveRequestParams;
import com.live.honey.live.bean.EmoticonBean;
import com.live.honey.live.bean.LinkDataBean;
import com.live.honey.live.bean.LinkDataListBean;
import com.live.honey.live.bean.LinkDataSingleBean;
import com.live.honey.live.bean.RoomProfileFullBean;
import com.live.honey.live.event.BanJoinRoomTimeEvent;
import com.live.honey.live.event.HugDownMicEvent;
import com.live.honey.live.event.HugMicEvent;
import com.live.honey.live.event.HugUpMicEvent;
import com.live.honey.live.event.KickOutEvent;
import com.live.honey.live.event.LockMicEvent;
import com.live.honey.live.event.MemberOperationEvent;
import com.live.honey.live.event.MuteMicEvent;
import com.live.honey.live.event.MuteSelfEvent;
import com.live.honey.live.event.RemoteMuteEvent;
import com.live.honey.live.event.ShowMicEmoticonEvent;
import com.live.honey.live.event.UnLockMicEvent;
import com.live.honey.live.event.UnMuteMicEvent;
import com.live.honey.live.event.UserOnlineEvent;
import com.live.honey.live.manager.AdminManager;
import com.live.honey.live.proto.PbLinkVersion;
import com.live.honey.live.request.DisableRoomFunctionRequest;
import com.live.honey.live.request.GetLinkDataRequest;
import com.live.honey.live.request.HugDownMicRequest;
import com.live.honey.live.request.HugUpMicRequest;
import com.live.honey.live.request.KickOutRequest;
import com.live.honey.live.request.LockMicSeatRequest;
import com.live.honey.live.request.MuteMicSeatRequest;
import com.live.honey.live.request.UnMuteMicSeatRequest;
import com.live.honey.live.request.UnlockMicSeatRequest;
import com.live.honey.live.request.UserApplyRequest;
import com.live.honey.live.request.UserFinishRequest;
import com.live.honey.live.view.dialog.InviteUserListDialog;
import com.live.honey.perf.CrashlyticsHelper;
import com.live.honey.util.UIUtil;
import com.welvavik.core.api.base.BaseApiBean;
import com.welvavik.core.api.base.RequestCallback;
import com.welvavik.core.lifeholder.ILifeHoldable;
import com.welvavik.core.toast.Toaster;
import com.blankj.utilcode.util.ActivityUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MicManager {
    /**
     * Action codes passed as the type of LiveReport.reportCreatorAction through creatorAction;
     * each event handler below sends its own code.
     */
    public static final String REPORT_LOCK = "1";
    public static final String REPORT_UNLOCK = "2";
    public static final String REPORT_MUTE = "3";
    public static final String REPORT_UNMUTE = "4";
    public static final String REPORT_HUG_UP = "5";
    public static final String REPORT_HUG_DOWN = "6";
    public static final String REPORT_HUG = "7";
    public static final String REPORT_KICK_OUT = "8";
    public static final String REPORT_SET_MEMBER = "9";
    public static final String REPORT_REMOVE_MEMBER = "10";
    public static final String REPORT_SET_ADMIN = "11";
    public static final String REPORT_REMOVE_ADMIN = "12";

    private ILifeHoldable mLifeHolder;
    private IMicManagerListener micManagerListener;
    private RoomProfileFullBean fullBean;
    /**
     * Highest link version for which a non-forced fetch has been started. attach resets it to 0,
     * and a failed fetch rolls it back.
     */
    private long temporarilyVersion;

    public static final int APPLY = 0;
    public static final int INVITE = 1;

    public MicManager(ILifeHoldable lifeHolder) {
        this.mLifeHolder = lifeHolder;
    }

    /**
     * Until this runs, fullBean is null, so the request-sending handlers and creatorAction do
     * nothing; only plain listener forwarding still works.
     */
    public void init(RoomProfileFullBean roomProfileFullBean) {
        this.fullBean = roomProfileFullBean;
    }

    /**
     * force always fetches and leaves temporarilyVersion untouched. Otherwise a fetch starts only
     * for a pushed version above temporarilyVersion: with 5 stored, a push of 7 fetches, while
     * later pushes of 6 or 7 are ignored.
     */
    public void getLinkData(boolean force, PbLinkVersion linkVersion) {
        if (fullBean != null) {
            String roomId = fullBean.getRoomId();
            if (force) {
                new GetLinkDataRequest().holdBy(mLifeHolder).executeSingleLast(new RequestCallback<LinkDataListBean>() {
                    @Override
                    public void onSuccess(int code, LinkDataListBean data) {
                        super.onSuccess(code, data);
                        if (micManagerListener != null) {
                            micManagerListener.getLinkData(roomId, data);
                            BaseLiveRequestParams.getInstance().updateLinkVersion(data.getLinkVersion());
                        }
                    }
                });
            } else if (linkVersion != null && linkVersion.getMsg().getLinkVersion() > temporarilyVersion) {
                // Recorded before the request is sent, so a repeat push of the same version
                // arriving while the fetch is in flight does not start a second fetch.
                temporarilyVersion = linkVersion.getMsg().getLinkVersion();
                new GetLinkDataRequest().holdBy(mLifeHolder).executeSingleLast(new RequestCallback<LinkDataListBean>() {
                    @Override
                    public void onSuccess(int code, LinkDataListBean data) {
                        super.onSuccess(code, data);
                        if (micManagerListener != null) {
                            micManagerListener.getLinkData(roomId, data);
                        }
                        // Unlike the forced path, the shared link version is updated here even
                        // when no listener is set.
                        BaseLiveRequestParams.getInstance().updateLinkVersion(data.getLinkVersion());
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        // Rolls back to the last version actually stored. Example: stored 5, push
                        // 7 fails, so temporarilyVersion becomes 5 and the next push of 7 passes 7
                        // > 5 and retries.
                        temporarilyVersion = BaseLiveRequestParams.getInstance().getLinkVersion();
                    }
                });
            }
        }
    }

    /**
     * seatNo and type go to the server as strings. On success the listener gets the new seat data
     * first; isApply then picks the analytics event: "take_mic" with the identity check against
     * the room master, or "accept_takemic" with "1". Any error reports "accept_takemic" with "2",
     * whatever isApply is.
     */
    public void applyLink(String roomId, int seatNo, final int type, boolean isApply, final String inviteType) {
        new UserApplyRequest(roomId, String.valueOf(seatNo), String.valueOf(type)).holdBy(mLifeHolder)
                .executeSingleFirst(new RequestCallback<LinkDataSingleBean>() {
                    @Override
                    public void onSuccess(int code, LinkDataSingleBean data) {
                        super.onSuccess(code, data);
                        if (micManagerListener != null){
                            micManagerListener.applySuccess(data);
                        }
                        if (isApply){
                            // Returning here skips only the report, because the listener has
                            // already been notified above.
                            if (fullBean == null){ return;}
                            LiveReport.INSTANCE.reportRoomBaseIdentity("take_mic",AdminManager.getInstance().isIdentity(fullBean.getMasterId()));
                        } else {
                            LiveReport.INSTANCE.reportClickRoomMic("accept_takemic","1",inviteType);
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        super.onError(code, error);
                        LiveReport.INSTANCE.reportClickRoomMic("accept_takemic","2",inviteType);
                    }
                });
    }

    /**
     * Like the other seat requests below, this is fire-and-forget: the callback only calls super,
     * so neither success nor failure reaches the listener or the caller.
     */
    public void lockMicSeat(String roomId, int seatNo) {
        new LockMicSeatRequest(roomId, String.valueOf(seatNo)).holdBy(mLifeHolder)
                .executeSingleFirst(new RequestCallback<BaseApiBean>() {
                    @Override
                    public void onSuccess(int code, BaseApiBean data) {
                        super.onSuccess(code, data);
                    }
                });
    }

    public void unLockMicSeat(String roomId, int seatNo) {
        new UnlockMicSeatRequest(roomId, String.valueOf(seatNo)).holdBy(mLifeHolder)
                .executeSingleFirst(new RequestCallback<BaseApiBean>() {
                    @Override
                    public void onSuccess(int code, BaseApiBean data) {
                        super.onSuccess(code, data);
                    }
                });
    }

    public void muteMicSeat(String roomId, int seatNo) {
        new MuteMicSeatRequest(roomId, String.valueOf(seatNo)).holdBy(mLifeHolder)
                .executeSingleFirst(new RequestCallback<BaseApiBean>() {
                    @Override
                    public void onSuccess(int code, BaseApiBean data) {
                        super.onSuccess(code, data);
                    }
                });
    }

    public void unMuteMicSeat(String roomId, int seatNo) {
        new UnMuteMicSeatRequest(roomId, String.valueOf(seatNo)).holdBy(mLifeHolder)
                .executeSingleFirst(new RequestCallback<BaseApiBean>() {
                    @Override
                    public void onSuccess(int code, BaseApiBean data) {
                        super.onSuccess(code, data);
                    }
                });
    }

    public void hugUpMicSeat(String roomId, int seatNo, String remoteId) {
        new HugUpMicRequest(roomId, String.valueOf(seatNo), remoteId).holdBy(mLifeHolder)
                .executeSingleFirst(new RequestCallback<BaseApiBean>() {
                    @Override
                    public void onSuccess(int code, BaseApiBean data) {
                        super.onSuccess(code, data);
                    }
                });
    }

    public void hugDownMicSeat(String roomId, int seatNo, String remoteId) {
        new HugDownMicRequest(roomId, String.valueOf(seatNo), remoteId).holdBy(mLifeHolder)
                .executeSingleFirst(new RequestCallback<BaseApiBean>() {
                    @Override
                    public void onSuccess(int code, BaseApiBean data) {
                        super.onSuccess(code, data);
                    }
                });
    }

    /**
     * currentId is filled from the event's kickout id by onEventKickOut; no seat number is
     * involved.
     */
    public void kickOutSeat(String roomId, String remoteId, String currentId) {
        new KickOutRequest(roomId, remoteId, currentId).holdBy(mLifeHolder)
                .executeSingleFirst(new RequestCallback<BaseApiBean>() {
                    @Override
                    public void onSuccess(int code, BaseApiBean data) {
                        super.onSuccess(code, data);
                    }
                });
    }

    public void userFinish(String roomId, int seatNo, boolean isSelf) {
        // The listener is told before the request is sent, and only for the user's own seat, so
        // the local UI changes even if the server call later fails.
        if (micManagerListener != null && isSelf) {
            micManagerListener.userFinish();
        }
        new UserFinishRequest(roomId, seatNo).holdBy(mLifeHolder)
                .executeSingleFirst(new RequestCallback<BaseApiBean>() {
                    @Override
                    public void onSuccess(int code, BaseApiBean data) {
                        super.onSuccess(code, data);
                    }

                    @Override
                    public void onError(int code, String error) {
                        super.onError(code, error);
                    }
                });
    }

    /**
     * After this, bus events stop arriving; attach registers again.
     */
    public void detach() {
        mLifeHolder = null;
        BaseEventSubscriber.unregister(this);

    }

    public void attach() {
        BaseEventSubscriber.register(this);
        // With the version reset to 0, the first pushed link version above 0 after attaching
        // always triggers a fetch.
        temporarilyVersion = 0;
    }

    public void setMicManagerListener(IMicManagerListener micManagerListener) {
        this.micManagerListener = micManagerListener;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserOnline(UserOnlineEvent event) {
        if (micManagerListener != null) {
            // Only the seat number is forwarded; what applying means is left to the listener.
            micManagerListener.applyLink(event.getSeatNo());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBanJoinRoomTime(BanJoinRoomTimeEvent event) {
        // fullBean is required here even though the request itself takes only the two ids from the
        // event.
        if (event != null && fullBean != null) {
            disableRoomFunctionRequest(event.getRemoteId(), event.getSelectedId());
        }
    }

    private void disableRoomFunctionRequest(final String remoteId, String selectedId) {
        new DisableRoomFunctionRequest(remoteId, selectedId).holdBy(mLifeHolder).executeSingleFirst(new RequestCallback<BaseApiBean>() {
            @Override
            public void onError(int code, String error) {
                super.onError(code, error);
            }

            // Only success gives feedback, a report and a toast; errors fall through to the base
            // callback.
            @Override
            public void onSuccess(int code, BaseApiBean data) {
                super.onSuccess(code, data);
                LiveReport.INSTANCE.clickMiniProfileRestrictRoomSuccess(remoteId, selectedId);
                Toaster.show(UIUtil.getString(R.string.text_prohibition_success_toast));
            }
        });
    }

    /**
     * A negative seatNo means the caller did not know the seat, so it is looked up by uid in the
     * room's link data. Example: seatNo -1, remoteId "u2", entries (0,"u1") and (3,"u2") give 3. A
     * non-negative seatNo is returned unchanged. If nothing matches, or an entry throws (for
     * example a null user), the negative input is returned as is.
     */
    private int getUserSeatNo(int seatNo, String remoteId) {
        if (seatNo < 0) {
            try {
                if (fullBean != null && fullBean.getLinkData() != null) {
                    for (LinkDataBean selectData : fullBean.getLinkData()) {
                        if (remoteId.equals(selectData.getUser().getUid())) {
                            return selectData.getSeatNo();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                CrashlyticsHelper.INSTANCE.recordException(e);
            }
        }
        return seatNo;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMuteRemote(MuteMicEvent event) {
        if (fullBean != null) {
            // Seat lookup applies only to mute, unmute, lock, unlock and hug-down. The other handlers
            // send the event's seat as given.
            int seatNo = getUserSeatNo(event.getSeatNo(), event.getRemoteId());
            muteMicSeat(fullBean.getRoomId(), seatNo);
        }
        // The report follows the request send, not its outcome, and creatorAction itself skips it
        // when fullBean is null.
        creatorAction(REPORT_MUTE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUnMuteSelf(UnMuteMicEvent event) {
        if (fullBean != null) {
            int seatNo = getUserSeatNo(event.getSeatNo(), event.getRemoteId());
            unMuteMicSeat(fullBean.getRoomId(), seatNo);
        }
        creatorAction(REPORT_UNMUTE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLockMic(LockMicEvent event) {
        if (fullBean != null) {
            int seatNo = getUserSeatNo(event.getSeatNo(), event.getRemoteId());
            lockMicSeat(fullBean.getRoomId(), seatNo);
        }
        creatorAction(REPORT_LOCK);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUnLockMic(UnLockMicEvent event) {
        if (fullBean != null) {
            int seatNo = getUserSeatNo(event.getSeatNo(), event.getRemoteId());
            unLockMicSeat(fullBean.getRoomId(), seatNo);
        }
        creatorAction(REPORT_UNLOCK);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMemberOperation(MemberOperationEvent event) {
        if (micManagerListener != null) {
            micManagerListener.operateMember(event.getType(), event.getRemoteId());
        }
        // Type 24 maps to REPORT_SET_MEMBER; any other type maps to REPORT_REMOVE_MEMBER.
        creatorAction(event.getType() == 24 ? REPORT_SET_MEMBER : REPORT_REMOVE_MEMBER);
    }

    /**
     * The second argument is AdminManager's isIdentity result for the room master's id; no report
     * is sent before init.
     */
    public void creatorAction(String type) {
        if (fullBean == null){ return;}
        LiveReport.INSTANCE.reportCreatorAction(type,AdminManager.getInstance().isIdentity(fullBean.getMasterId()));
    }

    /**
     * No request is sent here; the listener gets the seat and decides what to show.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHugMic(HugMicEvent event) {
        if (micManagerListener != null) {
            micManagerListener.hug(event.getSeatNo());
        }
        creatorAction(REPORT_HUG);
    }

    /**
     * The dialog is built first but shown only when the context is a live FragmentActivity;
     * otherwise it is dropped silently.
     */
    public void showHugDialog(Context context, int mTargetHugSeatNo, String roomId) {
        InviteUserListDialog dialog = new InviteUserListDialog();
        dialog.setRoomId(roomId);
        dialog.setSeatNo(mTargetHugSeatNo);
        // 这个有可能  context 已经被销毁了
        if (ActivityUtils.isActivityAlive(context)) {
            if (context instanceof FragmentActivity) {
                dialog.show((FragmentActivity) context);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventKickOut(KickOutEvent event) {
        if (fullBean != null) {
            kickOutSeat(fullBean.getRoomId(), event.getRemoteId(), event.getKickoutId());
        }
        creatorAction(REPORT_KICK_OUT);
    }

    /**
     * The uid is sent along with the looked-up seat, so the request still names the user when the
     * seat stays negative.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHugDownMic(HugDownMicEvent event) {
        if (fullBean != null) {
            int seatNo = getUserSeatNo(event.getSeatNo(), event.getRemoteId());
            hugDownMicSeat(fullBean.getRoomId(), seatNo, event.getRemoteId());
        }
        creatorAction(REPORT_HUG_DOWN);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHugUpMic(HugUpMicEvent event) {
        if (fullBean != null) {
            // The seat from the event is sent as given, with no uid lookup.
            hugUpMicSeat(fullBean.getRoomId(), event.getSeatNo(), event.getRemoteId());
        }
        creatorAction(REPORT_HUG_UP);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShowMicEmoticon(ShowMicEmoticonEvent event) {
        if (micManagerListener != null) {
            micManagerListener.micEmoji(event.getEmoticonBean());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRemoteMute(RemoteMuteEvent event) {
        // 麦位控制
        if (fullBean != null && micManagerListener != null) {
            micManagerListener.remoteMute(event.isMute());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMuteSelf(MuteSelfEvent event) {
        // 自身控制
        if (fullBean != null) {
            if (micManagerListener != null) {
                micManagerListener.muteSelf(event.isMute());
            }
        }
    }

    /**
     * A direct pass-through to the listener, with no request and no report.
     */
    public void micMenuSeat(String remoteId, int seatNo) {
        if (micManagerListener != null) {
            micManagerListener.menuList(remoteId, seatNo);
        }
    }

    /**
     * Unlike detach, this keeps the bus registration, so handlers keep running but skip requests
     * and callbacks until init and setMicManagerListener are called again.
     */
    public void reset() {
        fullBean = null;
        micManagerListener = null;
    }

    public interface IMicManagerListener {
        void applyLink(int seatNo);

        void applySuccess(LinkDataSingleBean bean);

        void userFinish();

        void hug(int seatNo);

        void operateMember(int type, String remoteId);

        void menuList(String userUid, int seatNo);

        void remoteMute(boolean isZeroVolume);

        void muteSelf(boolean mute);

        void micEmoji(EmoticonBean emoticonBean);

        void getLinkData(String roomId, LinkDataListBean linkDataBeans);
    }
}
