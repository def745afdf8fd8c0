package com.live.honey.module.audiomatch;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.lanritia.eventext.NotifyDispatcher;
import com.live.honey.R;
import com.live.honey.bean.AudioMatchBeansBean;
import com.live.honey.bean.AudioMatchStartBean;
import com.live.honey.bean.ConnectionBean;
import com.live.honey.bean.MatchInfoBean;
import com.live.honey.bean.PriorMatchBean;
import com.live.honey.bean.RecommendUserBean;
import com.live.honey.bean.User;
import com.live.honey.live.LiveManager;
import com.live.honey.live.base.AbsLiveComponentActivity;
import com.live.honey.live.base.BaseLiveRequestParams;
import com.live.honey.live.base.event.OnRoomResetEvent;
import com.live.honey.live.component.audiomatch.goldbean.GoldBeanComponent;
import com.live.honey.live.component.audiomatch.goldbean.GoldBeansView;
import com.live.honey.live.component.voiceConnection.media.ConnectManager;
import com.live.honey.live.request.ConnectionParamsRequest;
import com.live.honey.live.request.MatchActionRequest;
import com.live.honey.live.request.MatchInfoRequest;
import com.live.honey.live.request.MatchRecommendRequest;
import com.live.honey.live.request.MatchStartRequest;
import com.live.honey.live.request.MatchStatusRequest;
import com.live.honey.module.audiomatch.matchview.MatchMode;
import com.welvavik.core.api.base.RequestCallback;

/**
 * 声音速配流程：开始匹配后按服务端返回的wait秒数轮询状态，匹配成功后获取对聊信息，
 * 以业务类型900加入语音频道并上麦，结果通过MatchCallback回调给页面
 */
public class MatchController {

    /**
     * AudioMatchStartBean.status values. 1 and 2 (isProiorMatch) are still searching; 3 keeps
     * polling while the chat runs (its answers name MatchMode.MODE_RESULT, so the search panels
     * hide); 4 to 8 end the current match; 9 and 10 answer actions.
     */
    public static final int STATUS_MATCHING = 1;
    public static final int STATUS_PRIOR = 2;
    public static final int STATUS_MATCHED = 3;
    public static final int STATUS_STOPPED = 4;
    public static final int STATUS_FINISHED = 5;
    public static final int STATUS_CLOSED = 6;
    public static final int STATUS_NO_MATCH = 7;
    public static final int STATUS_EXPIRED = 8;
    public static final int STATUS_RECHARGE = 9;
    public static final int STATUS_REMATCH = 10;

    /**
     * Action codes the panels send through sendAction.
     */
    public static final int ACTION_PRIOR = 1;
    public static final int ACTION_SELECT = 2;
    public static final int ACTION_CANCEL = 3;
    public static final int ACTION_EXIT = 4;
    public static final int ACTION_REMATCH = 5;

    /**
     * Sent to onMatchResult when a partner was found: it only ends the waiting.
     */
    public static final int RESULT_MATCHED = 0;

    /**
     * Poll interval when the answer gives no wait.
     */
    private static final int DEFAULT_WAIT_SECONDS = 3;
    /**
     * Above the match panels, which are added without an order.
     */
    private static final int GOLD_BEANS_ORDER = 10;

    private final AbsLiveComponentActivity activity;
    private final MatchCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            pollStatus();
        }
    };

    private String matchType;
    private MatchInfoBean matchInfo;
    private GoldBeanComponent goldBeanComponent;
    /**
     * A start or action was sent and neither cancelled nor answered with an end.
     */
    private boolean matching;
    /**
     * A partner was found and the chat has not ended.
     */
    private boolean chatting;
    /**
     * The voice link of the current match was joined.
     */
    private boolean joined;
    private boolean released;

    public MatchController(AbsLiveComponentActivity activity, MatchCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Runs before every start: forgets the last match and any pending poll.
     */
    public void init() {
        released = false;
        matchInfo = null;
        handler.removeCallbacks(pollTask);
    }

    public void startMatch(boolean prior, String type) {
        matchType = type;
        matching = true;
        new MatchStartRequest(type, prior).holdBy(activity).execute(new StateCallback(true));
    }

    /**
     * The answer is handled like a poll, so an action also resumes a cancelled match.
     */
    public void sendAction(String mode, int code, String value) {
        matching = true;
        new MatchActionRequest(mode, code, value, getShowId()).holdBy(activity).execute(new StateCallback(false));
    }

    /**
     * matchNo is a recommended room id or the show id of an earlier partner.
     */
    public void selectMatch(String matchNo) {
        sendAction(null, ACTION_SELECT, matchNo);
    }

    public void refresh() {
        new MatchRecommendRequest(matchType).holdBy(activity).execute(new RequestCallback<RecommendUserBean>() {
            @Override
            public void onSuccess(int code, RecommendUserBean data) {
                super.onSuccess(code, data);
                if (!released && data != null) {
                    callback.onRecommendUser(data);
                }
            }
        });
    }

    /**
     * Cancels a running search once and tells the server; a chat that is running goes on. The
     * request is not held by the screen, so it still goes out while the screen closes.
     */
    public void cancel() {
        if (chatting) {
            return;
        }
        handler.removeCallbacks(pollTask);
        if (!matching) {
            return;
        }
        matching = false;
        new MatchActionRequest(null, ACTION_CANCEL, null, null).execute(null);
    }

    /**
     * Leaves the matched chat; type is sent as the value.
     */
    public void exit(int type) {
        new MatchActionRequest(MatchMode.MODE_RESULT, ACTION_EXIT, String.valueOf(type), getShowId()).execute(null);
        leaveRoom();
    }

    /**
     * After this no answer reaches the callback and the voice link is left.
     */
    public void release() {
        released = true;
        handler.removeCallbacksAndMessages(null);
        leaveRoom();
    }

    private void pollStatus() {
        new MatchStatusRequest().holdBy(activity).execute(new StateCallback(false));
    }

    private void schedulePoll(int waitSeconds) {
        handler.removeCallbacks(pollTask);
        handler.postDelayed(pollTask, (waitSeconds > 0 ? waitSeconds : DEFAULT_WAIT_SECONDS) * 1000L);
    }

    private void onState(AudioMatchStartBean data) {
        if (released || !matching || data == null || !LiveManager.getInstance().isMatching()) {
            return;
        }
        callback.onMatchStarted(data);
        switch (data.getStatus()) {
            case STATUS_MATCHED:
                if (!chatting) {
                    loadMatchInfo();
                }
                if (data.getShowRoomTipTime() > 0) {
                    callback.onOptionState(data.getShowRoomTipTime());
                }
                schedulePoll(data.getWait());
                break;
            case STATUS_STOPPED:
                endMatch();
                callback.onMatchStopped();
                break;
            case STATUS_FINISHED:
                // The chat panels close first, then the rewards show.
                endMatch();
                callback.onMatchClosed();
                callback.onMatchFinished(data);
                break;
            case STATUS_CLOSED:
                endMatch();
                callback.onMatchClosed();
                break;
            case STATUS_NO_MATCH:
                endMatch();
                callback.onMatchResult(2);
                refresh();
                break;
            case STATUS_EXPIRED:
                endMatch();
                callback.onMatchResult(3);
                break;
            case STATUS_RECHARGE:
                // The priority match needs coins; the normal match goes on.
                PriorMatchBean priorMatch = data.getPriorMatch();
                callback.onRecharge(String.valueOf(data.getStatus()), data.getBeansText(),
                        priorMatch != null ? priorMatch.getAction() : null);
                schedulePoll(data.getWait());
                break;
            case STATUS_REMATCH:
                endMatch();
                callback.onRestartMatch();
                break;
            default:
                schedulePoll(data.getWait());
                break;
        }
    }

    private void loadMatchInfo() {
        new MatchInfoRequest().holdBy(activity).executeSingleFirst(new RequestCallback<MatchInfoBean>() {
            @Override
            public void onSuccess(int code, MatchInfoBean info) {
                super.onSuccess(code, info);
                if (released || !matching || chatting || info == null || TextUtils.isEmpty(info.getChannelId())) {
                    return;
                }
                matchInfo = info;
                chatting = true;
                callback.onMatchPending();
                joinRoom(info);
                showGoldBeans(info);
                callback.onMatchResult(RESULT_MATCHED);
            }
        });
    }

    /**
     * Joins the partner's voice channel on the mic, as a live room joins its own.
     */
    private void joinRoom(final MatchInfoBean info) {
        BaseLiveRequestParams.getInstance().initBaseLiveRequestParams(info.getRoomId(), 0, 0);
        new ConnectionParamsRequest(info.getChannelId(), ConnectionParamsRequest.BUSINESS_TYPE_AUDIO_MATCH, info.getRoomId())
                .holdBy(activity).executeSingleFirst(new RequestCallback<ConnectionBean>() {
                    @Override
                    public void onSuccess(int code, ConnectionBean bean) {
                        super.onSuccess(code, bean);
                        if (released || !chatting || matchInfo != info || bean == null) {
                            return;
                        }
                        ConnectManager connectManager = ConnectManager.getConnectManager();
                        connectManager.init(bean, getRemoteId(info), info.getChannelId(), info.getmShowId(),
                                ConnectionParamsRequest.BUSINESS_TYPE_AUDIO_MATCH, info.getRoomId(), 1, null);
                        connectManager.initConnectParams(bean);
                        joined = true;
                        callback.onWaitingClosed();
                    }
                });
    }

    /**
     * No later answer of this match reaches the callback.
     */
    private void endMatch() {
        matching = false;
        handler.removeCallbacks(pollTask);
        leaveRoom();
    }

    private void leaveRoom() {
        chatting = false;
        if (!joined) {
            return;
        }
        joined = false;
        NotifyDispatcher.dispatchEvent(new OnRoomResetEvent());
        ConnectManager.getConnectManager().release();
        LiveManager.getInstance().reset();
    }

    /**
     * Hands the gold bean stages of the chat to the gold bean component, attached on first use.
     */
    private void showGoldBeans(MatchInfoBean info) {
        AudioMatchBeansBean beans = info.getBeans();
        if (beans == null) {
            return;
        }
        if (goldBeanComponent == null) {
            FrameLayout layout = activity.findViewById(R.id.activity_audio_match_root_layout);
            goldBeanComponent = new GoldBeanComponent(activity, new GoldBeansView(layout, GOLD_BEANS_ORDER));
            activity.getRootComponent().attachChild(goldBeanComponent);
        }
        goldBeanComponent.initGoldBeans(beans.setChannelId(info.getChannelId())
                .setShowId(info.getmShowId())
                .setRemoteId(getRemoteId(info)));
    }

    private String getShowId() {
        return matchInfo != null ? matchInfo.getmShowId() : null;
    }

    private static String getRemoteId(MatchInfoBean info) {
        User user = info.getUser();
        return user != null ? user.getUid() : null;
    }

    /**
     * A failed start ends the match with onCloseAll; after a failed poll or action the poll goes on.
     */
    private class StateCallback extends RequestCallback<AudioMatchStartBean> {
        private final boolean closeOnError;

        StateCallback(boolean closeOnError) {
            this.closeOnError = closeOnError;
        }

        @Override
        public void onSuccess(int code, AudioMatchStartBean data) {
            super.onSuccess(code, data);
            onState(data);
        }

        @Override
        public void onError(int code, String msg) {
            super.onError(code, msg);
            if (released || !matching) {
                return;
            }
            if (closeOnError) {
                handler.removeCallbacks(pollTask);
                callback.onCloseAll();
            } else {
                schedulePoll(DEFAULT_WAIT_SECONDS);
            }
        }
    }
}
