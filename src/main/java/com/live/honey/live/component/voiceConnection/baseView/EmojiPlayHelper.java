/*
 * Plays emoticon and gift GIFs on a seat's image views through Glide. start(EmoticonBean) resets
 * the views and picks a plain GIF path when the bean has no result URL, or a random path that
 * shows the GIF and then reveals a result image; start(String) plays a separate gift GIF once.
 * Each path loads through playGif or playSingleGif and continues in a GifCallback, with delays and
 * hiding run on one shared Handler. detach clears that handler's queue and blocks the end
 * callbacks that check canPlay, and attach allows them again.
 */
package com.live.honey.live.component.voiceConnection.baseView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.elmelin.hiui.HJLOG;
import com.lanritia.eventext.NotifyDispatcher;
import com.live.honey.live.bean.EmoticonBean;
import com.live.honey.live.component.chat.LiveChatHandler;
import com.live.honey.util.UIUtil;
import com.live.honey.util.glide.ImgLoadUtil;
import com.live.honey.util.glide.OptionsApplier;
import com.live.honey.util.glide.RoomApplier;

import java.lang.ref.WeakReference;

public class EmojiPlayHelper {
    /**
     * Fallback in milliseconds when a bean's show time or result show time is 0: a value of 0
     * waits 2000 ms, while 3000 waits 3000 ms.
     */
    private static final long RESULT_DISPLAY_TIME = 2 * 1000;
    /**
     * Bean currently playing; loads compare against it by identity to drop results from an earlier
     * start call.
     */
    private EmoticonBean playBean;
    private static final int GIF = 0;
    private static final int RANDOM = 1;

    private ImageView emojiResultView;
    private ImageView emojiGifView;
    private View emojiMaskView;
    private SeatView seatView;
    private ImageView giftGifView;
    private int type = GIF;

    private String gifUrl;

    /**
     * Held weakly; once the context is gone getContext returns null and no load starts.
     */
    private WeakReference<Context> contextRf;

    public EmojiPlayHelper(Context context, ImageView emojiResultView, ImageView emojiGifView, ImageView giftGifView, View emojiMaskView) {
        this.emojiResultView = emojiResultView;
        this.emojiGifView = emojiGifView;
        this.emojiMaskView = emojiMaskView;
        this.giftGifView = giftGifView;
        this.contextRf = new WeakReference<>(context);
    }

    private boolean canPlay = true;
    /**
     * Uses the looper of the thread that constructs the helper; all delayed end and hide steps are
     * posted here so start and detach can cancel them together.
     */
    private Handler handler = new Handler();

    /**
     * Only re-enables the end callbacks; nothing cleared by detach is restarted.
     */
    public void attach(){
        canPlay = true;
    }

    public void detach(){
        canPlay = false;
        handler.removeCallbacksAndMessages(null);
    }

    public void setSeatView(SeatView seatView) {
        this.seatView = seatView;
    }

    /**
     * Used as the Glide signature below, so the same URL at different indexes is cached as
     * separate entries.
     */
    private int index;
    public void setIndex(int index) {
        this.index = index;
    }

    public void start(EmoticonBean bean) {
        try {
            // Clears the bean, the GIF drawable and pending posts before assigning the new bean,
            // so a load still running for the previous bean fails the identity check and its
            // timers cannot hide the new emoticon.
            playBean = null;
            emojiGifView.setImageDrawable(null);
            handler.removeCallbacksAndMessages(null);
            setViewGone();
            playBean = bean;
            // An empty result URL means a plain GIF; any non-empty result selects the random path.
            type = TextUtils.isEmpty(bean.getResult()) ? GIF : RANDOM;
            if (type == GIF) {
                handleGif();
            }else if(type == RANDOM){
                handleRandomGif();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void start(String gifUrl) {
        this.gifUrl = gifUrl;
        HJLOG.INSTANCE.debug("EmojiPlayHelper", "gif = " + gifUrl);
        if(TextUtils.isEmpty(this.gifUrl)){
            return;
        }
        // The gift GIF plays once and its view is hidden when it ends or fails to load.
        playSingleGif(() -> {
            giftGifView.setVisibility(View.GONE);

        });
    }

    private void setViewGone(){
        emojiResultView.setVisibility(View.GONE);
        emojiGifView.setVisibility(View.GONE);
        emojiMaskView.setVisibility(View.GONE);
    }

    /**
     * Chooses the target size from the seat: type 0 gives 35 dp, type 1 gives 70 dp or 140 dp when
     * the seat expand value is above 0, and a missing seat or any other type gives 70 dp.
     */
    private OptionsApplier getApplier(){
        int m;
        if(seatView != null){
            m = seatView.getSeatType();
        }else {
            m = -1;
        }

        switch (m) {
            case 0:
                return RoomApplier.INSTANCE.emoticon(UIUtil.dpToPx(35), UIUtil.dpToPx(35));
            case 1:
                if(seatView == null || seatView.getSeatExpand() <=0){
                    return RoomApplier.INSTANCE.emoticon(UIUtil.dpToPx(70), UIUtil.dpToPx(70));
                }else{
                    return RoomApplier.INSTANCE.emoticon(UIUtil.dpToPx(140), UIUtil.dpToPx(140));
                }
            default:
                return RoomApplier.INSTANCE.emoticon(UIUtil.dpToPx(70), UIUtil.dpToPx(70));
        }
    }

    private void playSingleGif(GifCallback callback){
        if(getContext() == null){
            return;
        }

        RequestManager requestManager = ImgLoadUtil.with(getContext());
        if (requestManager == null) {
            HJLOG.INSTANCE.error("EmojiPlayHelper", "Invalid object type for Glide binding.");
            return;
        }
        requestManager.as(GifDrawable.class).load(gifUrl)
                .apply(getApplier().getTargetOptions()).signature(new ObjectKey(index)).into(
                        new CustomTarget<GifDrawable>() {
                            @Override
                            public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {

                                // Reads the current gifUrl and gift view at callback time; an
                                // empty url skips playing.
                                if(!TextUtils.isEmpty(getGifUrl(EmojiPlayHelper.this)) && getGiftGifView(EmojiPlayHelper.this) != null) {
                                    // Loop count 1 makes the GIF run once so onAnimationEnd fires.
                                    resource.setLoopCount(1);
                                    resource.start();
                                    resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                        @Override
                                        public void onAnimationStart(Drawable drawable) {
                                            super.onAnimationStart(drawable);
                                        }

                                        @Override
                                        public void onAnimationEnd(Drawable drawable) {
                                            super.onAnimationEnd(drawable);
                                            resource.unregisterAnimationCallback(this);
                                            // Posted with zero delay so stopping and the callback
                                            // run after the drawable's own end handling, on the
                                            // shared handler where detach can remove them.
                                            getHandler(EmojiPlayHelper.this).postDelayed(() -> {
                                                if (resource != null) {
                                                    resource.stop();
                                                }
                                                if (callback != null && isCanPlay(EmojiPlayHelper.this)) {
                                                    callback.playEnd();
                                                }
                                            }, 0);
                                        }
                                    });
                                    getGiftGifView(EmojiPlayHelper.this).setImageDrawable(resource);
                                    getGiftGifView(EmojiPlayHelper.this).setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // A failed gift load still runs the callback, so the gift view is
                                // hidden.
                                getHandler(EmojiPlayHelper.this).postDelayed(() -> {
                                    if (callback != null) {
                                        callback.playEnd();
                                    }
                                }, 0);
                            }
                        });
    }

    private void playGif(GifCallback callback) {
        if (playBean == null || getContext() == null) {
            return;
        }
        RequestManager requestManager = ImgLoadUtil.with(getContext());

        if (requestManager == null) {
            HJLOG.INSTANCE.error("EmojiPlayHelper", "Invalid object type for Glide binding.");
            return;
        }
        // Captured so the callbacks can tell whether a newer start has replaced this bean.
        final EmoticonBean loadBean = playBean;
        requestManager.as(GifDrawable.class).load(playBean.getGifUrl())
                .apply(getApplier().getTargetOptions()).signature(new ObjectKey(index)).into(
                        new CustomTarget<GifDrawable>() {
                            @Override
                            public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                                if (getPlayBean(EmojiPlayHelper.this) == loadBean) {
                                    if (getEmojiGifView(EmojiPlayHelper.this) != null) {
                                        if (resource != null) {
                                            // -1 loops the GIF until the timer below stops it.
                                            resource.setLoopCount(-1);
                                            resource.start();
                                            getEmojiGifView(EmojiPlayHelper.this).setImageDrawable(resource);
                                        }
                                    }

                                    // The duration comes from the bean's show time, with 0 falling
                                    // back to RESULT_DISPLAY_TIME.
                                    getHandler(EmojiPlayHelper.this).postDelayed(() -> {
                                        if (resource != null) {
                                            resource.stop();
                                        }
                                        if (callback != null && isCanPlay(EmojiPlayHelper.this)) {
                                            callback.playEnd();
                                        }
                                    }, getPlayBean(EmojiPlayHelper.this).getShowTime() == 0 ? RESULT_DISPLAY_TIME : getPlayBean(EmojiPlayHelper.this).getShowTime());
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                getHandler(EmojiPlayHelper.this).postDelayed(() -> {
                                    // Only the bean that started this load may end it on failure.
                                    if (callback != null && getPlayBean(EmojiPlayHelper.this) == loadBean) {
                                        callback.playEnd();
                                    }
                                }, 0);
                            }
                        });
    }

    private void handleGif() {
        emojiResultView.setVisibility(View.GONE);
        emojiGifView.setVisibility(View.VISIBLE);
        emojiMaskView.setVisibility(View.VISIBLE);
        // The plain path just hides every emoticon view once playGif ends.
        playGif(() -> {
            setViewGone();
        });
    }

    private void handleRandomGif() {
        if (playBean == null || getContext() == null) {
            return;
        }

        emojiMaskView.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the result view in layout while its image loads behind the GIF.
        emojiResultView.setVisibility(View.INVISIBLE);
        emojiGifView.setVisibility(View.VISIBLE);
        RequestManager requestManager = ImgLoadUtil.with(getContext());
        if (requestManager == null) {
            HJLOG.INSTANCE.error("EmojiPlayHelper", "Invalid object type for Glide binding.");
            return;
        }
        // The result image loads straight into its view without the index signature used for the
        // GIFs.
        requestManager.load(playBean.getResult())
                .apply(getApplier().getTargetOptions()).into(emojiResultView);
        playGif(() -> {
            if(playBean != null) {
                // After the GIF, the bean's chat message is delivered: a protobuf message goes to
                // NotifyDispatcher, otherwise the chat message is sent through LiveChatHandler.
                if (playBean.getPbChatMsg() != null) {
                    NotifyDispatcher.dispatchEvent(playBean.getPbChatMsg());
                } else if (playBean.getChatMsg() != null) {
                    LiveChatHandler.sendChatPB(playBean.getChatMsg());
                }
                emojiGifView.setVisibility(View.GONE);
                emojiResultView.setVisibility(View.VISIBLE);
                // The result stays visible for the bean's result show time, 0 meaning 2000 ms,
                // then all views are hidden.
                handler.postDelayed(() -> {
                    setViewGone();
                }, playBean.getResultShowTime() == 0 ? RESULT_DISPLAY_TIME : playBean.getResultShowTime());
            }
        });
    }

    private Context getContext(){
        if(contextRf != null && contextRf.get() != null){
            return contextRf.get();
        }

        return null;
    }

    /**
     * Runs once a play step finishes, either after its display time or after a failed load.
     */
    public interface GifCallback {
        void playEnd();
    }

    /**
     * These static accessors let the anonymous callbacks read the helper's fields as they are when
     * the callback runs, not when the load began.
     */
    public static Handler getHandler(EmojiPlayHelper helper) {
        return helper.handler;
    }

    public static EmoticonBean getPlayBean(EmojiPlayHelper helper) {
        return helper.playBean;
    }

    public static ImageView getEmojiGifView(EmojiPlayHelper helper) {
        return helper.emojiGifView;
    }

    public static ImageView getGiftGifView(EmojiPlayHelper helper) {
        return helper.giftGifView;
    }

    public static String getGifUrl(EmojiPlayHelper helper) {
       return helper.gifUrl;
    }

    public static boolean isCanPlay(EmojiPlayHelper helper) {
        return helper.canPlay;
    }
}
