/*
 * Loads a user's personal profile and its extension data and pushes both into the attached
 * IPersonalInfoView. loadPersonalInfo fetches the profile for targetId and starts the extension
 * request right away, so the two responses can arrive in either order. The album list is requested
 * from the profile callback's onFinish. attachView registers the presenter on the event bus and
 * detachView unregisters it: gift-wall level events for userId reload only the gift-wall parts,
 * and user-info refresh events reload everything. Every callback re-checks getMvpView() because
 * responses can arrive after the view is gone.
 */
package com.live.honey.module.me.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.lanritia.eventext.base.BaseEventSubscriber;
import com.live.honey.account.SimpleUser;
import com.live.honey.base.mvp.MVPPresenter;
import com.live.honey.bean.AlbumListBean;
import com.live.honey.bean.PersonalInfo;
import com.live.honey.bean.User;
import com.live.honey.bean.im.reddot.ImGiftWallLevel;
import com.live.honey.live.bean.ProfileExtBean;
import com.live.honey.live.request.ProfileExtRequest;
import com.live.honey.module.me.api.AlbumListRequest;
import com.live.honey.module.me.contract.IPersonalInfoView;
import com.live.honey.module.me.ui.PersonalBaseInfoFragment;
import com.live.honey.module.me.ui.UserInfoRefreshEvent;
import com.live.honey.perf.level.QualityFallback;
import com.welvavik.core.api.base.RequestCallback;
import com.welvavik.core.lifeholder.ILifeHoldable;
import com.welvavik.core.toast.Toaster;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonInfoPresenter extends MVPPresenter<IPersonalInfoView> {
    /**
     * Matched against the remote id of incoming gift-wall level events; the profile request uses
     * targetId instead.
     */
    public String userId;
    /**
     * Read when the extension response arrives, not when the request is sent, so changing it
     * mid-request still changes how the result is shown.
     */
    public boolean baseInfoOnly = false;
    /**
     * Held weakly so pending requests do not keep the activity alive; detachView clears and nulls
     * it.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Last user from a successful profile load; stays null until one succeeds.
     */
    public User user;
    public String targetId;

    public PersonInfoPresenter(Activity activity, String uid, String referById) {
        activityRef = new WeakReference<>(activity);
        userId = uid;
        targetId = referById;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Pairs with the register in attachView; without it the bus would keep calling the event
        // handlers and trigger loads after detach.
        BaseEventSubscriber.unregister(this);
        // The reference is nulled below, so this guards a repeated detachView.
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
    }

    @Override
    public void attachView(IPersonalInfoView mvpView) {
        super.attachView(mvpView);
        BaseEventSubscriber.register(this);
    }

    private ILifeHoldable getActivityHolder() {
        // Casts the activity to ILifeHoldable, so the activity must implement it; passes null to
        // holdBy once the activity is collected or the presenter is detached.
        return activityRef != null && activityRef.get() != null ? (ILifeHoldable) activityRef.get() : null;
    }

    public void refreshPersonalInfo() {
        loadPersonalInfo();
    }

    private void loadAlbums() {
        // Keyed by SimpleUser.getUid(), not by userId or targetId.
        new AlbumListRequest(SimpleUser.getUid())
                .holdBy(getActivityHolder())
                .execute(new RequestCallback<AlbumListBean>() {
                    @Override
                    public void onSuccess(int code, AlbumListBean data) {
                        super.onSuccess(code, data);
                        if (data != null && getMvpView() != null) {
                            getMvpView().showBackgrounds(data.albumList);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        // Failure only shows the message; the view's backgrounds are left
                        // unchanged.
                        Toaster.show(msg);
                    }
                });
    }

    public User getUser() {
        return user;
    }

    public void loadPersonalInfo() {
        PersonalRepository.INSTANCE.getPersonalProfile(
                "personalCenter", true, this.targetId, getActivityHolder(),
                new RequestCallback<PersonalInfo>() {
                    @Override
                    public void onSuccess(int code, PersonalInfo data) {
                        super.onSuccess(code, data);
                        if (getMvpView() != null && data != null) {
                            // Stored before binding so getUser already returns the new user while
                            // the view updates.
                            user = data.getUser();
                            getMvpView().showFollowState(true, data.defaultIndex);
                            bindUserToView(user);
                            // 存储到本地
                            SimpleUser.updateUser(user);
                            getMvpView().showLabels(data.getRankLabels());
                            getMvpView().showTags(data.getTagList());
                            getMvpView().showCountry(data.displayCountry);
                            // The entrance effect is skipped entirely when QualityFallback reports
                            // that clean memory is not available.
                            if (QualityFallback.INSTANCE.isCleanMemoryAvailable()) {
                                getMvpView().showEntranceEffect(data.getEffect());
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Chained here so albums are requested only after the profile request has
                        // completed.
                        loadAlbums();
                    }
                });
        // Sent immediately rather than after the profile arrives; its callbacks do not depend on
        // the profile result.
        loadProfileExt(false);
    }

    public void setBaseInfoOnly(boolean baseOnly) {
        this.baseInfoOnly = baseOnly;
    }

    /**
     * When giftWallOnly is true, as it is from the gift-wall level event, only the gift-wall level
     * and list are refreshed. When false, the full set of sections is refreshed.
     */
    private void loadProfileExt(boolean giftWallOnly) {
        new ProfileExtRequest(SimpleUser.getUid())
                .holdBy(getActivityHolder())
                .execute(new RequestCallback<ProfileExtBean>() {
                    @Override
                    public void onSuccess(int code, ProfileExtBean data) {
                        super.onSuccess(code, data);
                        if (getMvpView() != null && data != null) {
                            if (giftWallOnly) {
                                getMvpView().showGiftWallLevel(data.getGiftWallLevel());
                                getMvpView().showGiftWalls(data.getGiftWall(), data.getGiftWallHasMore());
                            } else {
                                // Example: with baseInfoOnly true and a PersonalBaseInfoFragment
                                // view, the data goes to the fragment whole. With baseInfoOnly
                                // true and any other view, the full branch below runs.
                                if (baseInfoOnly && getMvpView() instanceof PersonalBaseInfoFragment) {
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
                                    // In the full branch a PersonalBaseInfoFragment also receives
                                    // the whole bean after the individual sections are shown.
                                    if (getMvpView() instanceof PersonalBaseInfoFragment) {
                                        ((PersonalBaseInfoFragment) getMvpView()).setProfileExt(data);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        if (getMvpView() != null) {
                            // The error path mirrors the success branches, passing null or false
                            // to reset sections. The preview, room info, VIP share and photos are
                            // not reset here and keep their previous content.
                            if (baseInfoOnly && getMvpView() instanceof PersonalBaseInfoFragment) {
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGiftWallLevel(ImGiftWallLevel levelBean) {
        // TextUtils.equals is null-tolerant, so a missing remote id or userId simply fails the
        // match instead of throwing.
        if (levelBean != null && TextUtils.equals(levelBean.getRemoteId(), userId)) {
            loadProfileExt(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserInfoRefresh(UserInfoRefreshEvent event) {
        // Any refresh event reloads the profile, albums and extension data, regardless of whose
        // info changed.
        loadPersonalInfo();
    }

    private void bindUserToView(User user) {
        if (getMvpView() == null) {
            return;
        }
        // A null user leaves the view's current user and location untouched.
        if (user != null) {
            getMvpView().setUser(user);
            getMvpView().showLocation(user.getName(), user.nicknameStyleId);
        }
    }

    /**
     * Intended to run after attachView, since every callback drops its result when no view is
     * attached.
     */
    public void start() {
        refreshPersonalInfo();
    }
}
