/*
 * Drives another user's profile screen: loadProfile fetches the profile, caches user, coin,
 * isMatch and relationship in fields, pushes each section to the attached IOtherInfoView, then
 * loads the album list and, on the start path, the profile extension. Follow, unfollow, block,
 * quiet-follow, special-follow and say-hi actions call repositories and redraw the view from their
 * callbacks; buildButtonData picks the relation button from the cached fields. The Activity is
 * held weakly and doubles as the lifecycle holder for every request. attachView must run first so
 * the event subscription exists, and detachView clears the Activity, unsubscribes and releases the
 * profile timer.
 */
package com.live.honey.module.me.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.lanritia.eventext.NotifyDispatcher;
import com.lanritia.eventext.base.BaseEventSubscriber;
import com.live.honey.R;
import com.live.honey.base.mvp.MVPPresenter;
import com.live.honey.bean.AlbumListBean;
import com.live.honey.bean.BlockResult;
import com.live.honey.bean.ChatParams;
import com.live.honey.bean.FollowResult;
import com.live.honey.bean.OtherProfileButtonData;
import com.live.honey.bean.OtherProfileButtonDataKt;
import com.live.honey.bean.OtherUserWrapper;
import com.live.honey.bean.Relationship;
import com.live.honey.bean.User;
import com.live.honey.bean.im.reddot.ImGiftWallLevel;
import com.live.honey.live.bean.ProfileExtBean;
import com.live.honey.live.request.ProfileExtRequest;
import com.live.honey.manager.InviteRoomRequestManager;
import com.live.honey.module.cloudim.MessageSendHelper;
import com.live.honey.module.cloudim.table.TableIMData;
import com.live.honey.module.cloudim.table.TableUtil;
import com.live.honey.module.me.api.AlbumListRequest;
import com.live.honey.module.me.api.OtherProfileRequest;
import com.live.honey.module.me.contract.IOtherInfoView;
import com.live.honey.module.me.ui.PersonalBaseInfoFragment;
import com.live.honey.module.message.chat.ChatActivity;
import com.live.honey.module.report.ReportUtil;
import com.live.honey.module.voice.VoiceCallReport;
import com.live.honey.module.voice.VoiceCallRepository;
import com.live.honey.module.voice.event.ProfileSayHiEvent;
import com.live.honey.module.webview.WebViewActivity;
import com.live.honey.perf.level.QualityFallback;
import com.live.honey.util.UIUtil;
import com.live.honey.util.datatrack.DataTrackHelper;
import com.welvavik.core.api.base.BaseApiBean;
import com.welvavik.core.api.base.RequestCallback;
import com.welvavik.core.lifeholder.ILifeHoldable;
import com.welvavik.core.thread.MainThreadExecutor;
import com.welvavik.core.toast.Toaster;
import com.blankj.utilcode.util.ActivityUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 他人主页的Presenter
public class OtherInfoPresenter extends MVPPresenter<IOtherInfoView> {
    // 是否已拉黑对方
    public boolean blocked = false;
    // 关系按钮对应的金币数
    public int coin = 0;
    // 是否交友成功
    public boolean isMatch = false;
    // 自己跟对方的关系
    public int relationship = 0;
    /**
     * Passed only to OtherProfileRequest in loadProfile; stays null unless the three-argument
     * constructor is used.
     */
    public String source;
    /**
     * Null until loadProfile or loadUserInfo succeeds; sendSayHi hands this cached value to the
     * message sender, so a say-hi before any load sends with a null user.
     */
    public User user;
    /**
     * Weak so the presenter does not keep the screen alive; null with the uid-only constructor and
     * after detachView, which makes getLifeHoldable, openChat and openWebView fall through.
     */
    public WeakReference<Activity> activityRef;
    public final String userId;
    /**
     * Guards sayHi against repeat taps: set before the request and cleared on error, on success
     * with no view, or in openChat after the delayed jump.
     */
    public boolean sayHiInProgress = false;

    /**
     * Receives the user from loadUserInfo; called only on success, so a failed request never calls
     * it.
     */
    public static interface OnOtherProfileInfoCallBack {
        void onProfileLoaded(User user);
    }

    /**
     * When true and the view is a PersonalBaseInfoFragment, loadProfileExt hands the whole
     * extension to setProfileExt instead of calling the individual show methods.
     */
    public boolean personalMode = false;

    public void setPersonalMode(boolean personalMode) {
        this.personalMode = personalMode;
    }

    public OtherInfoPresenter(Activity activity, String uid) {
        this.activityRef = new WeakReference<>(activity);
        this.userId = uid;
    }

    public OtherInfoPresenter(Activity activity, String uid, String source) {
        this(activity, uid);
        this.source = source;
    }

    /**
     * Without an Activity, getLifeHoldable returns null for every request, and openChat and
     * openWebView do nothing.
     */
    public OtherInfoPresenter(String uid) {
        this.userId = uid;
    }

    @Override
    public void attachView(IOtherInfoView view) {
        super.attachView(view);
        // Subscribes this presenter so onEventGiftWallLevel receives events; detachView undoes it.
        BaseEventSubscriber.register(this);
    }

    public void start() {
        // fromStart true lets loadProfile chain loadProfileExt(false) when the profile has
        // showRoom == 1.
        loadProfile(true);
    }

    public void sayHi() {
        if (sayHiInProgress) {
            return;
        }
        sayHiInProgress = true;
        // Reports the click before the request, so every accepted tap is counted, even one that
        // later fails.
        VoiceCallReport.instance.reportSayHiClick("notfree", "profile");
        VoiceCallRepository.INSTANCE.voiceCallSaiHi(userId, new RequestCallback<BaseApiBean>() {
            @Override
            public void onError(int statusCode, String msg) {
                super.onError(statusCode, msg);
                // Only status 20405 additionally reports a failed say-hi; any error still resets
                // the guard below.
                if(statusCode == 20405){
                    VoiceCallReport.instance.reportSayHiFailed("profile");
                }
                sayHiInProgress = false;
            }

            @Override
            public void onSuccess(int statusCode, BaseApiBean result) {
                super.onSuccess(statusCode, result);
                // With a view present, the guard stays true until openChat clears it 800 ms later,
                // blocking repeat taps during the message send and the jump to chat.
                if(getMvpView() != null){
                    // Switches the button to chat with coin 0, not the cached coin.
                    getMvpView().showButtons(new OtherProfileButtonData(OtherProfileButtonDataKt.PROFILE_BTN_CHAT, 0));
                    NotifyDispatcher.dispatchEvent(new ProfileSayHiEvent(userId, true));
                    sendSayHi();
                }else {
                    sayHiInProgress = false;
                }
            }
        }, 2, 1, null);
    }

    /**
     * 发送say"hi"消息给该用户
     */
    public final void sendSayHi() {
        // Builds a type 1 message with fixed content and sends it to userId, with the cached user
        // as the second argument.
        TableIMData chat = new TableIMData.Builder().setType(1).setContent("\uD83D\uDC4B").build();
        MessageSendHelper.INSTANCE.sendUserMessage(userId, user, chat, true, 0, "1", "1");
        Toaster.show(UIUtil.getString(R.string.text_say_hi_sent_msg_success));
        // 延迟800ms后跳转聊天界面
        MainThreadExecutor.postDelayed(this::openChat, 800);
    }

    public final void openChat() {
        // Reset comes before the Activity check, so the guard is cleared even when the screen has
        // already closed.
        sayHiInProgress = false;
        if (null != activityRef && ActivityUtils.isActivityAlive(activityRef.get())) {
            // The chat is opened with a fresh User built from userId alone, not with the cached
            // profile user.
            ChatParams chatParams = new ChatParams.Builder().user(new User(userId)).build();
            ChatActivity.start(activityRef.get(), chatParams);

        }

    }

    /**
     * 拉黑
     */
    public void blockUser() {
        // On success, hides the relation button (PROFILE_BTN_NULL, keeping the cached coin) and
        // sets blocked, so a later loadProfile shows the already-blocked toast instead of calling
        // onRequestFailed.
        PersonalRepository.INSTANCE.doBlock(userId, new RequestCallback<BlockResult>() {
            @Override
            public void onSuccess(int code, BlockResult data) {
                super.onSuccess(code, data);
                Toaster.show(R.string.tips_msg_block_succeed);
                if (getMvpView() != null) {
                    getMvpView().showButtons(new OtherProfileButtonData(OtherProfileButtonDataKt.PROFILE_BTN_NULL, coin));
                }
                blocked = true;
            }
        }, getLifeHoldable());
    }

    /**
     * 关注
     */
    public final void followUser() {
        // Redraws from the callback only: online status, quiet-follow state off, and buttons from
        // buildButtonData(true), so a fan or friend gets chat after following.
        DataTrackHelper.trackFollowClick(1, userId);
        PersonalRepository.INSTANCE.doFollow(userId, null, null, true, getLifeHoldable(), new RequestCallback<FollowResult>() {
            @Override
            public void onSuccess(int code, FollowResult data) {
                super.onSuccess(code, data);
                if (getMvpView() != null) {
                    getMvpView().showOnlineStatus(true, true);
                    getMvpView().showBlockState(false);
                    getMvpView().showButtons(buildButtonData(true));
                }
            }
        });
    }

    /**
     * 取消关注
     */
    public final void unfollowUser() {
        DataTrackHelper.trackUnfollowClick(1);
        // buildButtonData(false) skips the fan and friend check, so unless isMatch the button
        // returns to say-hi. The relationship field is not updated here; it keeps the value from
        // the last loadProfile.
        PersonalRepository.INSTANCE.doUnFollow(userId, new RequestCallback<FollowResult>() {
            @Override
            public void onSuccess(int code, FollowResult data) {
                super.onSuccess(code, data);
                if (getMvpView() != null) {
                    getMvpView().showOnlineStatus(false, false);
                    getMvpView().showBlockState(false);
                    getMvpView().showVipBadge(false);
                    getMvpView().showButtons(buildButtonData(false));
                }
            }
        }, getLifeHoldable());
    }

    /**
     * 关注、取消关注用户
     */
    public void toggleFollow(boolean isFollow) {
        // isFollow is the current state: true unfollows and false follows.
        if (isFollow) {
            unfollowUser();
        } else {
            followUser();
        }
    }

    public void reportUser() {
        // The ReportUtil instance is not kept; its callback opens the returned URL through
        // openWebView, which needs a live Activity.
        new ReportUtil(ReportUtil.ReportType.PROFILE, userId, "", getLifeHoldable(), url -> openWebView(url));
    }

    /**
     * 悄悄关注
     */
    public void quietFollowUser() {
        // Success drives showBlockState(true), the same view method loadProfile feeds with
        // isQuietlyFollow.
        PersonalRepository.INSTANCE.quietlyFollow(userId, "1", new RequestCallback<BaseApiBean>() {
            @Override
            public void onSuccess(int code, BaseApiBean data) {
                super.onSuccess(code, data);
                if (getMvpView() != null) {
                    getMvpView().showBlockState(true);
                }
            }
        }, getLifeHoldable());
    }

    /**
     * 特别关注
     */
    public void enableSpecialFollow() {
        // Success drives showVipBadge, the same badge loadProfile feeds with isSpecialFollow;
        // disableSpecialFollow and unfollowUser turn it off.
        PersonalRepository.INSTANCE.specialFollow(userId, "1", new RequestCallback<BaseApiBean>() {
            @Override
            public void onSuccess(int code, BaseApiBean data) {
                super.onSuccess(code, data);
                if (null != getMvpView()) {
                    getMvpView().showVipBadge(true);
                }
            }
        }, getLifeHoldable());

    }

    /**
     * 取消特别关注
     */
    public void disableSpecialFollow() {
        PersonalRepository.INSTANCE.cancelSpecialFollow(userId, "1", new RequestCallback<BaseApiBean>() {
            @Override
            public void onSuccess(int code, BaseApiBean data) {
                super.onSuccess(code, data);
                if (null != getMvpView()) {
                    getMvpView().showVipBadge(false);
                }
            }
        }, getLifeHoldable());

    }

    /**
     * Called from both the success and error paths of loadProfile, so backgrounds still load when
     * the profile request fails; its own errors are shown as a toast.
     */
    public final void loadAlbumList() {
        AlbumListRequest request = new AlbumListRequest(userId);
        request.holdBy(getLifeHoldable()).execute(new RequestCallback<AlbumListBean>() {
            @Override
            public void onSuccess(int code, AlbumListBean data) {
                super.onSuccess(code, data);
                if (null != data && null != getMvpView()) {
                    getMvpView().showBackgrounds(data.albumList);
                }

            }

            @Override
            public void onError(int statusCode, String msg) {
                super.onError(statusCode, msg);
                Toaster.show(msg);
            }
        });
    }

    /**
     * 加载对方信息
     */
    public void loadUserInfo(OnOtherProfileInfoCallBack callBack) {
        // Uses the request without source and updates only the cached user; no view methods are
        // called.
        OtherProfileRequest request = new OtherProfileRequest(userId);
        request.holdBy(getLifeHoldable()).execute(new RequestCallback<OtherUserWrapper>() {
            @Override
            public void onSuccess(int code, OtherUserWrapper data) {
                super.onSuccess(code, data);
                // A null response keeps the previous user, so the callback can receive the old
                // value or null.
                user = data != null ? data.getUser() : user;
                if (callBack != null) {
                    callBack.onProfileLoaded(user);
                }
            }

            @Override
            public void onError(int statusCode, String msg) {
                super.onError(statusCode, msg);
            }
        });
    }

    /**
     * 加载个人主页
     */
    public void loadProfile(boolean fromStart) {
        // An empty or null userId makes no request, so nothing is shown and no album list loads.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        OtherProfileRequest request = new OtherProfileRequest(userId, source);
        request.holdBy(getLifeHoldable()).execute(new RequestCallback<OtherUserWrapper>() {
            @Override
            public void onSuccess(int code, OtherUserWrapper data) {
                super.onSuccess(code, data);
                // With no view or a null response nothing runs, and the album list is not loaded
                // either; only the error path loads it on failure.
                if (getMvpView() != null && data != null) {
                    user = data.getUser();
                    // coin is updated only when a relation button is present; otherwise the
                    // previous value stays for buildButtonData and blockUser.
                    OtherProfileButtonData buttonData = data.relationButton;
                    if (buttonData != null) {
                        coin = buttonData.getCoin();
                    }
                    isMatch = data.isMatch;
                    relationship = data.getRelationShip();
                    loadAlbumList();
                    getMvpView().showFollowState(data.showRoom == 1, data.defaultIndex);
                    bindUser(user);
                    // The first argument is whether the relationship code counts as followed; the
                    // second is false on load, while followUser passes true.
                    getMvpView().showOnlineStatus(Relationship.isFollowed(data.getRelationShip()), false);
                    getMvpView().showBlockState(data.isQuietlyFollow);
                    getMvpView().showVipBadge(data.isSpecialFollow);
                    getMvpView().showDistance(data.distance);
                    getMvpView().showCountry(data.displayCountry);
                    getMvpView().showTags(data.tagList);
                    getMvpView().showLabels(data.getRankLabels());
                    getMvpView().showFollowButton(data.isWealth);
                    getMvpView().showOnline(data.isOnline);
                    getMvpView().showButtons(data.relationButton);
                    // The second flag is true when the relationship is friend or the pair has
                    // matched.
                    getMvpView().showActionButtons(data.isRemoteLike, Relationship.isFriend(relationship) || isMatch);
                    getMvpView().showLiveRoom(data.isLiving, data.live);
                    // The timer runs only for a user who is live; detachView releases it.
                    if (data.isLiving) {
                        InviteRoomRequestManager.instance.startProfileTimer(userId);
                    }
                    // blocked can be true only after blockUser succeeded in this presenter.
                    // Otherwise a blacklist relationship from the server reports the load as
                    // failed.
                    if (blocked) {
                        Toaster.show(R.string.tips_msg_block_other_already);
                    } else if (Relationship.isInBlackList(data.getRelationShip())) {
                        getMvpView().onRequestFailed();
                    }
                    // The entrance effect is shown only when QualityFallback reports that clean
                    // memory is available.
                    if (QualityFallback.INSTANCE.isCleanMemoryAvailable()) {
                        getMvpView().showEntranceEffect(data.getEffect());
                    }
                    // Only the start path fetches the extension, so reloads with fromStart false
                    // leave gift walls and levels as they were.
                    if (fromStart && data.showRoom == 1) {
                        loadProfileExt(false);
                    }
                }
            }

            @Override
            public void onError(int statusCode, String msg) {
                super.onError(statusCode, msg);
                loadAlbumList();
            }
        });
    }

    /**
     * The Activity must implement ILifeHoldable for the cast; with no Activity, or one already
     * collected, every request is given a null holder.
     */
    private ILifeHoldable getLifeHoldable() {
        if (null != activityRef && null != activityRef.get()) {
            return (ILifeHoldable) activityRef.get();
        } else {
            return null;
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        if (null != activityRef) {
            // Clearing and dropping the reference makes later callbacks' navigation and holder
            // lookups no-ops.
            activityRef.clear();
            activityRef = null;
        }
        BaseEventSubscriber.unregister(this);
        // Stops the timer started when the profile was live.
        InviteRoomRequestManager.instance.releaseProfileTimer();
    }

    /**
     * onlyGiftWall true comes from the gift-wall level event and refreshes just the level and the
     * walls; false is the full load from loadProfile.
     */
    public final void loadProfileExt(boolean onlyGiftWall) {
        ProfileExtRequest request = new ProfileExtRequest(userId);
        request.holdBy(getLifeHoldable()).execute(new RequestCallback<ProfileExtBean>() {
            @Override
            public void onSuccess(int code, ProfileExtBean data) {
                super.onSuccess(code, data);
                if (getMvpView() != null && data != null) {
                    if (onlyGiftWall) {
                        getMvpView().showGiftWallLevel(data.getGiftWallLevel());
                        getMvpView().showGiftWalls(data.getGiftWall(), data.getGiftWallHasMore());
                    } else {
                        // In personal mode the fragment renders the extension itself. Outside it,
                        // the show calls run and a PersonalBaseInfoFragment view also receives the
                        // data.
                        if (personalMode && getMvpView() instanceof PersonalBaseInfoFragment) {
                            ((PersonalBaseInfoFragment) getMvpView()).setProfileExt(data);
                        } else {
                            getMvpView().showGiftWallPreview(data.getMedalWall());
                            getMvpView().showGiftWalls(data.getGiftWall(), data.getGiftWallHasMore());
                            getMvpView().showEntranceEffects(data.getEntranceEffectWall(), data.getEntranceEffectWallHasMore());
                            getMvpView().showUserLevels(data.getLevels());
                            getMvpView().showGiftWallLevel(data.getGiftWallLevel());
                            getMvpView().showRoomInfo(data.getRoomInfo());
                            getMvpView().showVipShare(data.getVipShare());
                            getMvpView().showPhotos(data.getAdminShowData());
                            if (getMvpView() instanceof PersonalBaseInfoFragment) {
                                ((PersonalBaseInfoFragment) getMvpView()).setProfileExt(data);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(int statusCode, String msg) {
                super.onError(statusCode, msg);
                // The error path mirrors the success branches: null data clears each section, and
                // the fragment gets setProfileExt(null).
                if (getMvpView() != null) {
                    if (personalMode && getMvpView() instanceof PersonalBaseInfoFragment) {
                        ((PersonalBaseInfoFragment) getMvpView()).setProfileExt(null);
                    } else {
                        getMvpView().showGiftWalls(null, false);
                        getMvpView().showEntranceEffects(null, false);
                        getMvpView().showUserLevels(null);
                        getMvpView().showGiftWallLevel(null);
                        if (getMvpView() instanceof PersonalBaseInfoFragment) {
                            ((PersonalBaseInfoFragment) getMvpView()).setProfileExt(null);
                        }
                    }
                }
            }
        });
    }

    /**
     * A null user or missing view does nothing; otherwise the view gets the user, the local IM
     * table gets the uid and avatar, and the name is shown with its style id.
     */
    public final void bindUser(User user) {
        if (getMvpView() != null && user != null) {
            getMvpView().setUser(user);
            // 更新缓存表
            TableUtil.updateUserText(user.uid, user.getAvatar());
            // 昵称及昵称样式
            getMvpView().showLocation(user.getName(), user.nicknameStyleId);
        }
    }

    // 对方礼物墙等级变化时刷新礼物墙
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGiftWallLevel(final ImGiftWallLevel giftWallLevel) {
        // Only events whose remote id equals this profile's userId trigger a refresh; others are
        // ignored.
        if (giftWallLevel != null && TextUtils.equals(giftWallLevel.getRemoteId(), userId)) {
            loadProfileExt(true);
        }
    }

    /**
     * Does nothing once the Activity is gone or the presenter is detached.
     */
    public final void openWebView(String url) {
        if (null != activityRef && activityRef.get() != null) {
            WebViewActivity.startWithToolbar(activityRef.get(), url, true);
        }
    }

    /**
     * A match always gives chat. For example, with isMatch false and a fan relationship,
     * checkFriend true gives chat, but checkFriend false gives say-hi. Every button carries the
     * cached coin.
     */
    public final OtherProfileButtonData buildButtonData(boolean checkFriend) {
        if (isMatch) {
            return new OtherProfileButtonData(OtherProfileButtonDataKt.PROFILE_BTN_CHAT, coin);
        }
        boolean isFans = Relationship.isFans(relationship);
        boolean isFriend = Relationship.isFriend(relationship);
        if (checkFriend && (isFans || isFriend)) {
            // 是粉丝或好友
            return new OtherProfileButtonData(OtherProfileButtonDataKt.PROFILE_BTN_CHAT, coin);
        }
        return new OtherProfileButtonData(OtherProfileButtonDataKt.PROFILE_BTN_SAYHI, coin);
    }

    /**
     * Returns the cached profile user, which is null before the first successful load.
     */
    public User getUser() {
        return user;
    }

}
