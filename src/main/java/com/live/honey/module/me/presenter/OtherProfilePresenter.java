/*
 * Drives another user's profile screen. loadProfile fetches OtherProfileRequest for userId and
 * source, pushes the user, the relationship-based buttons and the rest of the first-load data to
 * PersonalInfoView, then chains loadAlbumList and loadProfileExt. follow, unfollow and quietFollow
 * call PersonalRepository and update the button states only on success. Requests are held by the
 * activity when it is an ILifeHoldable, reached through a weak reference that detachView clears
 * along with the profile timer. user keeps the user from the last successful load so the screen
 * can read it.
 */
package com.live.honey.module.me.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.live.honey.base.mvp.MVPPresenter;
import com.live.honey.bean.AlbumListBean;
import com.live.honey.bean.FollowResult;
import com.live.honey.bean.OtherUserWrapper;
import com.live.honey.bean.Relationship;
import com.live.honey.bean.User;
import com.live.honey.live.bean.ProfileExtBean;
import com.live.honey.live.request.ProfileExtRequest;
import com.live.honey.manager.InviteRoomRequestManager;
import com.live.honey.module.cloudim.table.TableUtil;
import com.live.honey.module.me.api.AlbumListRequest;
import com.live.honey.module.me.api.OtherProfileRequest;
import com.live.honey.module.me.contract.PersonalInfoView;
import com.live.honey.module.privilege.UserPrivilegeManager;
import com.live.honey.perf.level.QualityFallback;
import com.live.honey.util.datatrack.DataTrackHelper;
import com.welvavik.core.api.base.BaseApiBean;
import com.welvavik.core.api.base.RequestCallback;
import com.welvavik.core.lifeholder.ILifeHoldable;

import java.lang.ref.WeakReference;

/**
 * 他人资料页（OtherProfileActivity）的Presenter，与 OtherInfoPresenter 使用相同的接口
 */
public class OtherProfilePresenter extends MVPPresenter<PersonalInfoView> {
    /**
     * Held weakly so the presenter does not keep the activity alive; it becomes null after
     * detachView, and from then on getLifeHoldable returns null.
     */
    public WeakReference<Activity> activityRef;
    public final String userId;
    public final String source;
    /**
     * Null until a load succeeds, then replaced by each later successful load, even when that
     * load's user is null.
     */
    public User user;

    public OtherProfilePresenter(Activity activity, String uid, String source) {
        this.activityRef = new WeakReference<>(activity);
        this.userId = uid;
        this.source = source;
    }

    public void start() {
        loadProfile(true);
    }

    public User getUser() {
        return user;
    }

    /**
     * 喜欢之后重新拉取资料，刷新喜欢状态
     */
    public void refreshLikeState(boolean fromStart) {
        // fromStart false refreshes only the user, name and like controls; true redraws the whole
        // screen and loads the album and extra data again.
        loadProfile(fromStart);
    }

    /**
     * 关注、取消关注用户
     */
    public void toggleFollow(boolean isFollow) {
        // The argument is the current state: true means already followed, so this unfollows.
        if (isFollow) {
            unfollow();
        } else {
            follow();
        }
    }

    /**
     * 关注
     */
    public void follow() {
        DataTrackHelper.trackFollowClick(1, userId);
        // Only success is handled, so after a failure the buttons keep their current state.
        PersonalRepository.INSTANCE.doFollow(userId, null, null, true, getLifeHoldable(), new RequestCallback<FollowResult>() {
            @Override
            public void onSuccess(int code, FollowResult data) {
                super.onSuccess(code, data);
                if (getMvpView() != null) {
                    getMvpView().setFollow(true);
                    // A followed user no longer gets the quiet-follow button.
                    getMvpView().setHideButton(false);
                }
            }
        });
    }

    /**
     * 取消关注
     */
    public void unfollow() {
        DataTrackHelper.trackUnfollowClick(1);
        PersonalRepository.INSTANCE.doUnFollow(userId, new RequestCallback<FollowResult>() {
            @Override
            public void onSuccess(int code, FollowResult data) {
                super.onSuccess(code, data);
                if (getMvpView() != null) {
                    getMvpView().setFollow(false);
                    // After an unfollow the quiet-follow button comes back only if the privilege
                    // allows it.
                    getMvpView().setHideButton(UserPrivilegeManager.INSTANCE.isQuietlyFollowEnabled());
                }
            }
        }, getLifeHoldable());
    }

    /**
     * 悄悄关注
     */
    public void quietFollow() {
        // When the quiet follow succeeds its button is hidden; the follow button is left as it is.
        PersonalRepository.INSTANCE.quietlyFollow(userId, "1", new RequestCallback<BaseApiBean>() {
            @Override
            public void onSuccess(int code, BaseApiBean data) {
                super.onSuccess(code, data);
                if (getMvpView() != null) {
                    getMvpView().setHideButton(false);
                }
            }
        }, getLifeHoldable());
    }

    /**
     * 加载个人主页
     */
    public void loadProfile(boolean fromStart) {
        // With a null or empty id, no request is made and the view gets no callback.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        OtherProfileRequest request = new OtherProfileRequest(userId, source);
        request.holdBy(getLifeHoldable()).execute(new RequestCallback<OtherUserWrapper>() {
            @Override
            public void onSuccess(int code, OtherUserWrapper data) {
                super.onSuccess(code, data);
                PersonalInfoView view = getMvpView();
                // A detached view or an empty reply ends here, so user stays as it was and no
                // follow-up loads start.
                if (view == null || data == null) {
                    return;
                }
                int relationship = data.getRelationShip();
                // A blacklisted relationship closes the page before user is stored, passing the
                // display id when the reply has a user.
                if (Relationship.isInBlackList(relationship)) {
                    view.closePage(data.getUser() != null ? data.getUser().displayEncryptId : null);
                    return;
                }
                user = data.getUser();
                boolean followed = Relationship.isFollowed(relationship);
                // Chat counts as open for friends or a match, and the like and super-like controls
                // are shown only while it is closed.
                boolean chatOpen = Relationship.isFriend(relationship) || data.isMatch;
                // For example, source "card" gives setLikeButtons(true, isRemoteLike, true) when
                // the user is neither a friend nor a match.
                boolean cardSource = "card".equals(source) || "superLike".equals(source);
                if (user != null) {
                    view.showUser(user);
                    // 更新缓存表
                    TableUtil.updateUserText(user.uid, user.getAvatar());
                    view.setDisplayName(user.getName(), user.nicknameStyleId);
                }
                view.setLikeTips(followed, data.isRemoteLike, false);
                view.setLikeButtons(!chatOpen, data.isRemoteLike, cardSource);
                view.setSuperLikeVisible(!chatOpen);
                // A refresh (fromStart false) stops here, after the user, name and like controls.
                // The follow state, quiet-follow button, tags, walls, live state and follow-up
                // loads stay as they were.
                if (!fromStart) {
                    return;
                }
                view.setFollow(followed);
                // The quiet-follow button shows only if the privilege is enabled and the user is
                // neither quietly followed nor followed.
                view.setHideButton(UserPrivilegeManager.INSTANCE.isQuietlyFollowEnabled() && !data.isQuietlyFollow && !followed);
                view.setOnlineStatus(data.isOnline);
                view.setCountryFlag(data.countryIcon);
                view.showTags(data.tagList);
                view.showLabels(data.getLabels(), data.getRankLabels());
                view.showMomentWall(data.momentWall);
                view.setMessageButtonVisible(chatOpen);
                view.setLiveStatus(data.isLiving, data.live);
                if (data.isLiving) {
                    // The timer started here is released in detachView.
                    InviteRoomRequestManager.instance.startProfileTimer(userId);
                }
                // The entrance effect dialog is shown only when QualityFallback reports that
                // memory is available.
                if (QualityFallback.INSTANCE.isCleanMemoryAvailable()) {
                    view.showEffectDialog(data.getEffect());
                }
                // The album and the extra profile data load only after a successful full load,
                // each with its own request.
                loadAlbumList();
                loadProfileExt();
            }

            @Override
            public void onError(int statusCode, String msg) {
                super.onError(statusCode, msg);
                // A failed first load still fetches the album, so covers can still appear; a
                // failed refresh fetches nothing.
                if (fromStart) {
                    loadAlbumList();
                }
            }
        });
    }

    public final void loadAlbumList() {
        AlbumListRequest request = new AlbumListRequest(userId);
        request.holdBy(getLifeHoldable()).execute(new RequestCallback<AlbumListBean>() {
            @Override
            public void onSuccess(int code, AlbumListBean data) {
                super.onSuccess(code, data);
                // A null reply leaves the covers unchanged.
                if (null != data && null != getMvpView()) {
                    getMvpView().showBackgrounds(data.albumList);
                }
            }
        });
    }

    public final void loadProfileExt() {
        ProfileExtRequest request = new ProfileExtRequest(userId);
        request.holdBy(getLifeHoldable()).execute(new RequestCallback<ProfileExtBean>() {
            @Override
            public void onSuccess(int code, ProfileExtBean data) {
                super.onSuccess(code, data);
                PersonalInfoView view = getMvpView();
                // A null body is ignored here, while a failure clears the walls and levels in
                // onError.
                if (view != null && data != null) {
                    view.showMedalWall(data.getMedalWall());
                    view.showGiftWall(data.getGiftWall(), data.getGiftWallHasMore());
                    view.showEntranceEffects(data.getEntranceEffectWall(), data.getEntranceEffectWallHasMore());
                    view.showLevels(data.getLevels());
                    view.showGiftWallLevel(data.getGiftWallLevel());
                    view.showRoomInfo(data.getRoomInfo());
                }
            }

            @Override
            public void onError(int statusCode, String msg) {
                super.onError(statusCode, msg);
                PersonalInfoView view = getMvpView();
                if (view != null) {
                    // On failure the medal wall and room info are left as they are; the gift and
                    // entrance-effect walls, the levels and the gift-wall level are set to null.
                    view.showGiftWall(null, false);
                    view.showEntranceEffects(null, false);
                    view.showLevels(null);
                    view.showGiftWallLevel(null);
                }
            }
        });
    }

    private ILifeHoldable getLifeHoldable() {
        // If the activity is not an ILifeHoldable, or has been collected or detached, null is
        // returned and passed to holdBy.
        if (null != activityRef && activityRef.get() instanceof ILifeHoldable) {
            return (ILifeHoldable) activityRef.get();
        }
        return null;
    }

    @Override
    public void detachView() {
        super.detachView();
        if (null != activityRef) {
            activityRef.clear();
            activityRef = null;
        }
        // Released on every detach, whether or not startProfileTimer ran for a living user.
        InviteRoomRequestManager.instance.releaseProfileTimer();
    }
}
