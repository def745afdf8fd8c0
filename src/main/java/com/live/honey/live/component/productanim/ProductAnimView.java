/*
 * Plays gift animations in a container that is inflated once into the parent frame: a default SVGA
 * with an inserted image, a named SVGA file, or a loaded video effect, each played one time. The
 * start methods dispatch OnSurfaceAnimCompleteEvent with the gift's tray id when an SVGA finishes
 * or a video completes. In game or drama room mode they dispatch it at once instead of playing.
 * The SVGA-file and video paths show an AnimUserInfoView during playback and hide it at the end.
 * onStop, onReset and onDetach halt both players, and onDetach also releases the video view.
 */
package com.live.honey.live.component.productanim;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.tortaria.svgaplayer.bean.InsertImgBean;
import com.tortaria.svgaplayer.view.LayUpSVGAImageView;
import com.lanritia.eventext.NotifyDispatcher;
import com.live.honey.R;
import com.live.honey.gift.effect.EffectManager;
import com.live.honey.gift.effect.bean.VideoEffectBean;
import com.live.honey.gift.viedoeffect.anim.model.VideoEffectMatchInfo;
import com.live.honey.gift.viedoeffect.anim.model.VideoEffectModel;
import com.live.honey.gift.viedoeffect.player.EffectConfig;
import com.live.honey.gift.viedoeffect.player.IEffectPlayer;
import com.live.honey.gift.viedoeffect.player.VideoEffectView;
import com.live.honey.live.base.component.OrderIView;
import com.live.honey.live.bean.GiftInfoBean;
import com.live.honey.live.event.OnSurfaceAnimCompleteEvent;
import com.live.honey.live.repository.RoomModeRepository;
import com.live.honey.util.glide.SvgaLoaderCallback;
import com.live.honey.view.animdialog.AnimUserInfoView;
import com.welvavik.core.thread.MainThreadExecutor;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductAnimView extends OrderIView implements IProductAnimView {

    /**
     * SVGA player shared by showDefaultEffect and startSVGAAnim; its inserted data is cleared
     * before each start.
     */
    private LayUpSVGAImageView mSVGAView;
    private VideoEffectView mVideoEffectView;
    /**
     * Container inflated from layout_effect_view; the SVGA, video and user info views are looked
     * up inside it.
     */
    private View mShowView;
    private AnimUserInfoView mAnimUserInfoView;

    /**
     * viewPriority goes to OrderIView; init runs after the super call because it uses the
     * inherited mParentLayout.
     */
    public ProductAnimView(FrameLayout parentLayout, int viewPriority) {
        super(parentLayout, viewPriority);
        init();
    }

    private void init() {
        // The null check means the container is inflated and attached only once, while the three
        // lookups below run on every call.
        if (mShowView == null) {
            mShowView = View.inflate(mParentLayout.getContext(), R.layout.layout_effect_view, null);
            addChildView(mShowView);
        }
        mSVGAView = mShowView.findViewById(R.id.svga_view);
        mVideoEffectView = mShowView.findViewById(R.id.video_effect_view);
        mAnimUserInfoView = mShowView.findViewById(R.id.anim_user_info_view);
    }

    /**
     * Hides first so info from an earlier gift is not left showing, then shows the view only when
     * displayExt has a non-empty title; a null bean or a bean whose displayExt is null leaves it
     * hidden.
     */
    private void showUserInfoView(GiftInfoBean bean) {
        hideUserInfoView();
        if (bean != null) {
            if (bean.displayExt != null && !TextUtils.isEmpty(bean.displayExt.getTitle())) {
                mAnimUserInfoView.setVisibility(View.VISIBLE);
                mAnimUserInfoView.setData(bean);
            }
        }
    }

    private void hideUserInfoView() {
        mAnimUserInfoView.setVisibility(View.GONE);
    }

    @Override
    public void onReset() {
        // Reset does the same work as stop and clears nothing else.
        onStop();
    }

    @Override
    public void onStop() {
        // Listeners are cleared after stopping so the handlers set in startVideo no longer run for
        // this playback.
        if (mVideoEffectView != null) {
            mVideoEffectView.stopPlay();
            mVideoEffectView.setOnPreparedListener(null);
            mVideoEffectView.setCompletionListener(null);
            mVideoEffectView.setOnErrorListener(null);
        }
        if (mSVGAView != null) {
            mSVGAView.stopAnimCompletely();
        }
    }

    @Override
    public void onDetach() {
        // Stops and clears listeners before release, so the released view has no handlers
        // attached.
        onStop();
        if (mVideoEffectView != null) {
            mVideoEffectView.release();
        }
    }

    @Override
    public void showDefaultEffect(InsertImgBean insertImgBean, GiftInfoBean giftInfoBean) {
        // In game or drama room mode no animation plays, but the completion event is still
        // dispatched at once with the tray id.
        if (RoomModeRepository.INSTANCE.isGameOrDramaRoomMode()) {
            NotifyDispatcher.dispatchEvent(new OnSurfaceAnimCompleteEvent(giftInfoBean.giftTrayId));
            return;
        }
        // Returns without dispatching a completion event when the SVGA view was not found.
        if (mSVGAView == null) {
            return;
        }
        // Clears earlier inserted data before adding this gift's image, so images from a previous
        // call do not carry over.
        mSVGAView.clearInsertData();
        mSVGAView.insertBean(insertImgBean);
        mSVGAView.setLayoutType(LayUpSVGAImageView.LayoutType.ALIGN_PARENT_BOTTOM);
        // Plays the bundled normal_gift.svga once, aligned to the parent's bottom; the completion
        // event is sent from onFinished.
        mSVGAView.startSVGAAnimWithListener("normal_gift.svga", 1, new SvgaLoaderCallback() {
            @Override
            public void onFinished() {
                super.onFinished();
                NotifyDispatcher.dispatchEvent(new OnSurfaceAnimCompleteEvent(giftInfoBean.giftTrayId));
            }
        });
    }

    @Override
    public void startSVGAAnim(String pathName, GiftInfoBean giftInfoBean) {

        if (RoomModeRepository.INSTANCE.isGameOrDramaRoomMode()) {
            NotifyDispatcher.dispatchEvent(new OnSurfaceAnimCompleteEvent(giftInfoBean.giftTrayId));
            return;
        }

        if (mSVGAView == null) {
            return;
        }
        mSVGAView.clearInsertData();
        // Plays pathName once with a null third argument; unlike the default effect, no image is
        // inserted here.
        mSVGAView.startSVGAAnimWithLayJson(pathName, 1, null, new SvgaLoaderCallback() {
            @NonNull
            @Override
            public String getScene() {
                // Fixed scene label that this callback hands back to the loader.
                return "service.json.ProductAnimView";
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the user info before announcing completion, undoing the show call made
                // after the start.
                hideUserInfoView();
                NotifyDispatcher.dispatchEvent(new OnSurfaceAnimCompleteEvent(giftInfoBean.giftTrayId));
            }
        });
        // Runs as soon as the start call returns, so the user info appears while the SVGA loads or
        // plays; it stays hidden unless the bean has a displayExt title.
        showUserInfoView(giftInfoBean);

    }

    @Override
    public void startVideo(VideoEffectBean bean, GiftInfoBean giftInfoBean) {

        if (RoomModeRepository.INSTANCE.isGameOrDramaRoomMode()) {
            NotifyDispatcher.dispatchEvent(new OnSurfaceAnimCompleteEvent(giftInfoBean.giftTrayId));
            return;
        }

        // All playback setup happens in onLoad; if the loaded model or the video view is null,
        // nothing plays and no completion event is sent.
        EffectManager.getInstance()
                .loadVideoEffect(bean.getId(), bean.getHdType(), bean.getZip(), bean.getMd5(),
                        new EffectManager.VideoEffectModelCallback() {
                            @Override
                            public void onLoad(VideoEffectModel videoEffectModel) {
                                if (videoEffectModel != null && getVideoEffectView() != null) {
                                    List<VideoEffectMatchInfo> giftVideoEffectMatchInfo = new ArrayList<>();
                                    try {
                                        // effectExt is read as a JSON object whose giftVideoEffect
                                        // array holds objects with id, imgId and text; optString
                                        // turns missing keys into empty strings, and a missing
                                        // array adds nothing. For example,
                                        // {"giftVideoEffect":[{"id":"a","imgId":"u","text":"hi"}]}
                                        // yields one match info ("a", "u", "hi").
                                        if (!TextUtils.isEmpty(giftInfoBean.effectExt)) {
                                            JSONObject jsonObject = new JSONObject(giftInfoBean.effectExt);
                                            JSONArray jsonArray = jsonObject.optJSONArray("giftVideoEffect");
                                            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                                                JSONObject object = jsonArray.getJSONObject(i);
                                                VideoEffectMatchInfo matchInfo = new VideoEffectMatchInfo(object.optString("id"), object.optString("imgId"),
                                                        object.optString("text"));
                                                giftVideoEffectMatchInfo.add(matchInfo);
                                            }
                                        }
                                        // 如果匹配信息为空，添加默认的头像和文字
                                        if (giftVideoEffectMatchInfo.size() == 0) {
                                            // Fallback entry with an empty id, the bean's
                                            // avatarUrl and its msg, where a null msg becomes an
                                            // empty string.
                                            VideoEffectMatchInfo avatar = new VideoEffectMatchInfo("", giftInfoBean.avatarUrl, giftInfoBean.msg == null ? "" : giftInfoBean.msg);
                                            giftVideoEffectMatchInfo.add(avatar);
                                        }
                                    } catch (JSONException e) {
                                        getVideoEffectView().setVisibility(View.VISIBLE);
                                        // Sound stays on unless the stored setting is true; a
                                        // missing key reads as false.
                                        boolean isEffectSoundDisable = SPUtils.getInstance("SP_NAME_SETTING").getBoolean("SP_KEY_SWITCH_EFFECT_SOUND_DISABLE", false);
                                        // Same configuration as the normal path: one loop, using
                                        // the match list built so far.
                                        EffectConfig config = new EffectConfig.Builder()
                                                .setEffectModel(videoEffectModel)
                                                .setMatchInfoList(giftVideoEffectMatchInfo)
                                                .setLoopCount(1)
                                                .setSoundEnabled(!isEffectSoundDisable)
                                                .build();
                                        getVideoEffectView().setEffectConfig(config);
                                        getVideoEffectView().prepare();
                                        getVideoEffectView().setOnPreparedListener(new IEffectPlayer.OnPreparedListener() {
                                            @Override
                                            public void onPrepared() {
                                                if (getVideoEffectView() != null) {
                                                    getVideoEffectView().startPlay();
                                                }
                                                // The user info is shown through MainThreadExecutor
                                                // rather than directly from this callback.
                                                MainThreadExecutor.execute(() -> showUserInfoFor(ProductAnimView.this, giftInfoBean));
                                            }
                                        });
                                        getVideoEffectView().setCompletionListener(new IEffectPlayer.OnCompletionListener() {
                                            @Override
                                            public void onCompletion() {
                                                // Dispatches completion first, then hides the user
                                                // info and the video view and stops playback.
                                                NotifyDispatcher.dispatchEvent(new OnSurfaceAnimCompleteEvent(giftInfoBean.giftTrayId));
                                                hideUserInfoFor(ProductAnimView.this);
                                                getVideoEffectView().setVisibility(View.GONE);
                                                getVideoEffectView().stopPlay();
                                            }
                                        });
                                        getVideoEffectView().setOnErrorListener(new IEffectPlayer.OnErrorListener() {
                                            @Override
                                            public boolean onError(IEffectPlayer effectPlayer, int what, int extra) {
                                                // On error, playback stops and the user info is
                                                // hidden, but no completion event is dispatched and
                                                // the video view's visibility is left unchanged.
                                                getVideoEffectView().stopPlay();
                                                hideUserInfoFor(ProductAnimView.this);
                                                return false;
                                            }
                                        });
                                        return;
                                    } catch (Throwable e) {
                                        getVideoEffectView().setVisibility(View.VISIBLE);
                                        boolean isEffectSoundDisable = SPUtils.getInstance("SP_NAME_SETTING").getBoolean("SP_KEY_SWITCH_EFFECT_SOUND_DISABLE", false);
                                        EffectConfig config = new EffectConfig.Builder()
                                                .setEffectModel(videoEffectModel)
                                                .setMatchInfoList(giftVideoEffectMatchInfo)
                                                .setLoopCount(1)
                                                .setSoundEnabled(!isEffectSoundDisable)
                                                .build();
                                        getVideoEffectView().setEffectConfig(config);
                                        getVideoEffectView().prepare();
                                        getVideoEffectView().setOnPreparedListener(new IEffectPlayer.OnPreparedListener() {
                                            @Override
                                            public void onPrepared() {
                                                if (getVideoEffectView() != null) {
                                                    getVideoEffectView().startPlay();
                                                }
                                                MainThreadExecutor.execute(() -> showUserInfoFor(ProductAnimView.this, giftInfoBean));
                                            }
                                        });
                                        getVideoEffectView().setCompletionListener(new IEffectPlayer.OnCompletionListener() {
                                            @Override
                                            public void onCompletion() {
                                                NotifyDispatcher.dispatchEvent(new OnSurfaceAnimCompleteEvent(giftInfoBean.giftTrayId));
                                                hideUserInfoFor(ProductAnimView.this);
                                                getVideoEffectView().setVisibility(View.GONE);
                                                getVideoEffectView().stopPlay();
                                            }
                                        });
                                        getVideoEffectView().setOnErrorListener(new IEffectPlayer.OnErrorListener() {
                                            @Override
                                            public boolean onError(IEffectPlayer effectPlayer, int what, int extra) {
                                                getVideoEffectView().stopPlay();
                                                hideUserInfoFor(ProductAnimView.this);
                                                return false;
                                            }
                                        });
                                        // Rethrowing here means the normal setup below is not
                                        // reached on this path.
                                        throw e;
                                    }
                                    // Normal path after parsing: show the video view, build the
                                    // config and prepare the player, then attach the start,
                                    // completion and error handlers.
                                    getVideoEffectView().setVisibility(View.VISIBLE);
                                    boolean isEffectSoundDisable = SPUtils.getInstance("SP_NAME_SETTING").getBoolean("SP_KEY_SWITCH_EFFECT_SOUND_DISABLE", false);
                                    // Example: one parsed entry gives a one-item match list, and
                                    // an effectExt with no giftVideoEffect array gives the single
                                    // avatar fallback.
                                    EffectConfig config = new EffectConfig.Builder()
                                            .setEffectModel(videoEffectModel)
                                            .setMatchInfoList(giftVideoEffectMatchInfo)
                                            .setLoopCount(1)
                                            .setSoundEnabled(!isEffectSoundDisable)
                                            .build();
                                    getVideoEffectView().setEffectConfig(config);
                                    getVideoEffectView().prepare();
                                    getVideoEffectView().setOnPreparedListener(new IEffectPlayer.OnPreparedListener() {
                                        @Override
                                        public void onPrepared() {
                                            if (getVideoEffectView() != null) {
                                                getVideoEffectView().startPlay();
                                            }
                                            // Playback start and the user info display both wait
                                            // for the prepared callback; the null check covers a
                                            // view that is gone by then.
                                            MainThreadExecutor.execute(() -> showUserInfoFor(ProductAnimView.this, giftInfoBean));
                                        }
                                    });
                                    getVideoEffectView().setCompletionListener(new IEffectPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion() {
                                            // The completion event carries the same giftTrayId as
                                            // the early dispatch in game or drama mode at the top.
                                            NotifyDispatcher.dispatchEvent(new OnSurfaceAnimCompleteEvent(giftInfoBean.giftTrayId));
                                            hideUserInfoFor(ProductAnimView.this);
                                            getVideoEffectView().setVisibility(View.GONE);
                                            getVideoEffectView().stopPlay();
                                        }
                                    });
                                    getVideoEffectView().setOnErrorListener(new IEffectPlayer.OnErrorListener() {
                                        @Override
                                        public boolean onError(IEffectPlayer effectPlayer, int what, int extra) {
                                            getVideoEffectView().stopPlay();
                                            hideUserInfoFor(ProductAnimView.this);
                                            return false;
                                        }
                                    });
                                }
                            }
                        });
    }

    /**
     * Accessor used throughout the callbacks, which read the field each time they run instead of
     * keeping their own reference.
     */
    private VideoEffectView getVideoEffectView() {
        return mVideoEffectView;
    }

    /**
     * Static helpers called from the inner callbacks; each forwards to the instance method on the
     * view passed in.
     */
    private static void showUserInfoFor(ProductAnimView im, GiftInfoBean bean) {
        im.showUserInfoView(bean);
    }

    private static void hideUserInfoFor(ProductAnimView im) {
        im.hideUserInfoView();
    }
}
