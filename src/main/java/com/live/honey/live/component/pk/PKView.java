/*
 * Runs a red-versus-blue contest panel that is inflated once, attached to the parent layout by
 * init and filled by setPKData. Each setPKData call starts the countdown if it is not already
 * running, sets the progress bar from red's share of thumbs, and shows each side's score and top
 * three supporters. The countdown timer shows mm:ss and then pulses a large seconds value near the
 * end; when it finishes it notifies the listener. resetPKView returns everything to idle and
 * clears the flags that gate init and the start animation, while onDetach releases the timer,
 * animators and supporter views.
 */
package com.live.honey.live.component.pk;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.elmelin.hiui.HJLOG;
import com.tortaria.svgaplayer.view.SVGAImageView;
import com.lanritia.eventext.NotifyDispatcher;
import com.live.honey.R;
import com.live.honey.account.SimpleUser;
import com.live.honey.live.base.component.OrderIView;
import com.live.honey.live.bean.PKDataBean;
import com.live.honey.live.component.RoomContactsKt;
import com.live.honey.live.event.HandlePKEvent;
import com.live.honey.live.request.StartPKRequest;
import com.live.honey.module.webview.WebViewDialog;
import com.live.honey.util.UIUtil;
import com.live.honey.util.glide.SvgaLoaderCallback;
import com.live.honey.util.timer.SimpleCountDownTimer;
import com.welvavik.core.api.base.BaseApiBean;
import com.welvavik.core.api.base.RequestCallback;
import com.blankj.utilcode.util.ScreenUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class PKView extends OrderIView {
    /**
     * Copied from the data in startPK and zeroed by stopCountdown.
     */
    public long countdown = 0;
    private String roomId;
    private View pkView;
    private TextView redDiamondView;
    private TextView blueDiamondView;
    private TextView countdown1TextView;
    private TextView countdown2TextView;
    private PKContributeUserView redFirstView;
    private PKContributeUserView redSecondView;
    private PKContributeUserView redThirdView;
    private PKContributeUserView blueFirstView;
    private PKContributeUserView blueSecondView;
    private PKContributeUserView blueThirdView;
    private PKProgressBar pkProgressBar;
    private View redGroupLayout;
    private View blueGroupLayout;
    private IPKListener pkListener;
    private String ownerId;//主播id
    private boolean hasInitPKView = false;//是否初始化了PK页面
    private boolean hasShowPkAnim = false;//是否显示了开始Pk动画
    private View stageView;
    private ImageView redTagIv;
    private ImageView blueTagIv;
    private SVGAImageView svgaImageView;//开始pk动画
    private View startPkView;//开始pk按钮
    private SimpleCountDownTimer mCountDownTimer;// 倒计时
    /**
     * "mm" is minute-in-hour, so hours are dropped: 3,725,000 ms formats as "02:05", not "62:05".
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss", Locale.US);
    /**
     * Reused on every tick instead of building a new Date each second.
     */
    private Date date = new Date();
    private AnimatorSet animatorSet;//文字放大的动画集合
    /**
     * Set to -1 so the first tick under the threshold always differs from it and always animates.
     */
    private long currentShowTime = -1;//显示的倒计时
    private String redContributeUrl;//贡献列表
    private String blueContributeUrl;

    public PKView(FrameLayout parentLayout, int order) {
        super(parentLayout, order);
        // The countdown formats a duration, so the device's time zone must not shift it.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Wires the click handlers once, right after inflation in init. The start button sends
     * StartPKRequest only when a room id is known, and its success callback does nothing beyond
     * the base callback. The button's state is not changed here.
     */
    private void addEvent() {
        startPkView.setOnClickListener(v -> {
            if (TextUtils.isEmpty(roomId)) return;
            new StartPKRequest(roomId).executeSingleFirst(new RequestCallback<BaseApiBean>() {
                @Override
                public void onSuccess(int code, BaseApiBean dataBean) {
                    super.onSuccess(code, dataBean);
                }
            });
        });
        // A side's tap opens its contribution list only if setContributeUrl supplied a non-empty
        // URL for that side.
        blueGroupLayout.setOnClickListener(v -> {
            if (TextUtils.isEmpty(blueContributeUrl)) return;
            showContributeView(blueContributeUrl);
        });
        redGroupLayout.setOnClickListener(v -> {
            if (TextUtils.isEmpty(redContributeUrl)) return;
            showContributeView(redContributeUrl);
        });
    }

    /**
     * getIndex() is 1-based, so the view shows list element index-1. Example: with a 2-item list,
     * the third view (index 3) fails 2 > 2 and is cleared with null, as is every view when the
     * list is null.
     */
    private void handUserData(List<PKDataBean.SupportUser> list, PKContributeUserView pkContributeUserView) {
        if (list != null && list.size() > pkContributeUserView.getIndex() - 1) {
            pkContributeUserView.setData(list.get(pkContributeUserView.getIndex() - 1));
        } else {
            pkContributeUserView.setData(null);
        }
    }

    /**
     * A null blue side is skipped entirely, so the score and supporters from the previous update
     * stay on screen.
     */
    private void handleBlueTeamData(PKDataBean pkDataBean) {
        if (pkDataBean.getBlue() != null) {
            blueDiamondView.setText(String.valueOf(pkDataBean.getBlue().getThumbs()));
            handUserData(pkDataBean.getBlue().getSupportList(), blueFirstView);
            handUserData(pkDataBean.getBlue().getSupportList(), blueSecondView);
            handUserData(pkDataBean.getBlue().getSupportList(), blueThirdView);
        }
    }

    /**
     * Mirrors the blue handler; the red thumbs count fills the red score text.
     */
    private void handleRedTeamData(PKDataBean pkDataBean) {
        if (pkDataBean.getRed() != null) {
            redDiamondView.setText(String.valueOf(pkDataBean.getRed().getThumbs()));
            handUserData(pkDataBean.getRed().getSupportList(), redFirstView);
            handUserData(pkDataBean.getRed().getSupportList(), redSecondView);
            handUserData(pkDataBean.getRed().getSupportList(), redThirdView);
        }
    }

    /**
     * Builds the timer lazily and only once; it is rebuilt only after onDetach nulls it. Ticks
     * arrive every 1000 ms.
     */
    private void initCountDownTimer() {
        if (mCountDownTimer == null) {
            (mCountDownTimer = new SimpleCountDownTimer() {

                @Override
                public void onTick(long countDownTime, long millisUntilFinished) {
                    HJLOG.INSTANCE.e("VoiceCallTag", "onTick: timeLeft =  " + millisUntilFinished / 1000 + "s");
                    // The threshold keeps the large display starting at "10". Example: 10,500 ms
                    // is below 10,999 and shows "10" pulsing, while 11,200 ms stays in mm:ss as
                    // "00:11".
                    if (millisUntilFinished < (10000 + 999)) {
                        countdown1TextView.setVisibility(View.GONE);
                        countdown2TextView.setVisibility(View.VISIBLE);
                        // Compares raw milliseconds rather than the displayed second, so any tick
                        // whose millisecond value changed replays the pulse.
                        if (millisUntilFinished != currentShowTime) {
                            currentShowTime = millisUntilFinished;
                            countdown2TextView.setText(String.valueOf(millisUntilFinished / 1000));
                            playCountdownTimeAnim(countdown2TextView);
                        }
                    } else {
                        countdown1TextView.setVisibility(View.VISIBLE);
                        date.setTime(millisUntilFinished);
                        countdown1TextView.setText(dateFormat.format(date));
                    }
                }

                @Override
                public void onFinish() {
                    // The listener may be null after onDetach, so finishing then notifies no one.
                    if (pkListener != null) {
                        pkListener.onPKFinish();
                    }
                }
            }).setCountDownInterval(1000);
        }
    }

    /**
     * Must run before addEvent and before any data or reset method, since all of them dereference
     * these fields without null checks.
     */
    private void initView() {
        //开始pk按钮
        startPkView = pkView.findViewById(R.id.pkstart_view);
        stageView = pkView.findViewById(R.id.stage_view);
        redDiamondView = pkView.findViewById(R.id.red_group_diamond_view);
        blueDiamondView = pkView.findViewById(R.id.blue_group_diamond_view);
        redFirstView = pkView.findViewById(R.id.red_first_user_view);
        redSecondView = pkView.findViewById(R.id.red_second_user_view);
        redThirdView = pkView.findViewById(R.id.red_third_user_view);
        blueFirstView = pkView.findViewById(R.id.blue_first_user_view);
        blueSecondView = pkView.findViewById(R.id.blue_second_user_view);
        blueThirdView = pkView.findViewById(R.id.blue_third_user_view);
        countdown1TextView = pkView.findViewById(R.id.countdown1_view);
        countdown2TextView = pkView.findViewById(R.id.countdown2_view);
        pkProgressBar = pkView.findViewById(R.id.progress_bar_view);
        redGroupLayout = pkView.findViewById(R.id.red_group_layout);
        blueGroupLayout = pkView.findViewById(R.id.blue_group_layout);
        redTagIv = pkView.findViewById(R.id.red_tag_iv);
        blueTagIv = pkView.findViewById(R.id.blue_tag_iv);
    }

    /**
     * A single AnimatorSet is kept and reused; each call hands it fresh scale animators and
     * restarts it. Each animator pulses the view 1 → 1.5 → 1. X runs 700 ms against 500 ms for Y,
     * so the width settles 200 ms after the height.
     */
    private void playCountdownTimeAnim(View view) {
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
        }
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.5f, 1f);
        scaleX.setDuration(700);

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.5f, 1f);
        scaleY.setDuration(500);

        animatorSet.playTogether(scaleX, scaleY);

        animatorSet.start();
    }

    /**
     * The red share is red / (red + blue), with a missing side counted as 0. Example: red 300 and
     * blue 100 give 0.75. When both are zero, the bar is split evenly at 0.5 instead of dividing
     * by zero.
     */
    private void refreshProgress(PKDataBean pkDataBean) {
        long total = (pkDataBean.getRed() != null ? pkDataBean.getRed().getThumbs() : 0L) + (pkDataBean.getBlue() != null ? pkDataBean.getBlue().getThumbs() : 0L);
        float redPercent;
        if (total == 0) {
            redPercent = 0.5f;
        } else {
            redPercent = (float) (pkDataBean.getRed() != null ? pkDataBean.getRed().getThumbs() : 0L) / total;
        }
        pkProgressBar.setProgress(redPercent);
    }

    /**
     * A new dialog is built on every tap. It is full width with rounded top corners of 15dp and is
     * not centered. Its height ratio is 330dp over screen height; for example, 990 px on a 2000 px
     * screen gives 0.495. The activity must be a FragmentActivity for the cast to succeed.
     */
    private void showContributeView(String url) {
        WebViewDialog dialog = new WebViewDialog();
        int radius = UIUtil.dpToPx(15);
        dialog.setCornerRadii(radius, radius, 0, 0);
        dialog.setSizeRatio(1, (float) UIUtil.dpToPxFloat(330) / (float) ScreenUtils.getScreenHeight());
        dialog.setCentered(false);
        dialog.setUrl(url);
        if (!dialog.isShowing()) {
            dialog.show((FragmentActivity) mIComponent.getActivity());
        }
    }

    /**
     * The start branch runs only while the timer reports isCancelled(). While it is running, later
     * setPKData calls skip this block and only refresh the scores. Starting hides the start button
     * and stage view, then shows the countdown and team tags.
     */
    private void startPK(PKDataBean pkDataBean) {
        initCountDownTimer();
        if (mCountDownTimer != null && mCountDownTimer.isCancelled()) {
            startPkView.setVisibility(View.GONE);
            stageView.setVisibility(View.GONE);
            countdown1TextView.setVisibility(View.VISIBLE);
            redTagIv.setVisibility(View.VISIBLE);
            blueTagIv.setVisibility(View.VISIBLE);
            countdown = pkDataBean.getCountdown();
            mCountDownTimer.setCountDownTime(countdown);
            mCountDownTimer.start();
            pkProgressBar.startPK(true);
        }
    }

    /**
     * Cancels only a timer that is not already cancelled; countdown is zeroed either way.
     */
    private void stopCountdown() {
        countdown = 0;
        if (mCountDownTimer != null && !mCountDownTimer.isCancelled()) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * The owner and room ids are updated on every call, even when the early return skips the rest.
     * The panel is inflated and wired only the first time, so after resetPKView a later init
     * reuses the same views. The start button appears only when the current user's uid equals
     * ownerId, and the stage view appears otherwise.
     */
    public void init(int topMargin, String ownerId, String roomId) {
        this.ownerId = ownerId;
        this.roomId = roomId;
        if (hasInitPKView) return;
        hasInitPKView = true;
        if (pkView == null) {
            pkView = View.inflate(mParentLayout.getContext(), R.layout.layout_pk_view, null);
            initView();
            addEvent();
        }
        startPkView.setVisibility(SimpleUser.getUid().equals(ownerId) ? View.VISIBLE : View.GONE);
        stageView.setVisibility(SimpleUser.getUid().equals(ownerId) ? View.GONE : View.VISIBLE);
        // resetPKView detaches the panel, so the next init reattaches it with freshly computed
        // layout params.
        if (pkView.getParent() == null) {
            initLayoutParams(topMargin);
            addChildView(pkView);
        }
        pkView.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing before inflation. Otherwise it reuses any existing params and sets the height
     * to PK_HEIGHT with 12dp start and end margins. The top margin passes through
     * applyWindowInsetsTop before it is applied.
     */
    public void initLayoutParams(int topMargin) {
        if (pkView == null) return;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) pkView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, RoomContactsKt.getPK_HEIGHT());
        } else {
            layoutParams.height = RoomContactsKt.getPK_HEIGHT();
        }
        layoutParams.setMarginEnd(UIUtil.dpToPxFloat(12));
        layoutParams.setMarginStart(UIUtil.dpToPxFloat(12));
        layoutParams.topMargin = applyWindowInsetsTop(topMargin);
        pkView.setLayoutParams(layoutParams);
    }

    /**
     * Detaches the panel and releases the timer, then nulls it so the next startPK builds a new
     * one. It also cancels the pulse animation, drops the listener so onFinish cannot call it,
     * stops the start animation and releases all six supporter views. The init and animation flags
     * are left as they are, so init returns early again until resetPKView clears them.
     */
    public void onDetach() {
        if (pkView != null) {
            if (pkView.getParent() != null) {
                ((ViewGroup) pkView.getParent()).removeView(pkView);
            }
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer.release();
            mCountDownTimer = null;
        }
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
        pkListener = null;
        if (svgaImageView != null) {
            svgaImageView.stopAnimCompletely();
        }
        if (redFirstView != null) {
            redFirstView.release();
        }
        if (redSecondView != null) {
            redSecondView.release();
        }
        if (redThirdView != null) {
            redThirdView.release();
        }
        if (blueFirstView != null) {
            blueFirstView.release();
        }
        if (blueSecondView != null) {
            blueSecondView.release();
        }
        if (blueThirdView != null) {
            blueThirdView.release();
        }
    }

    /**
     * Returns the panel to its idle look: detached, supporters cleared, scores "0", an even
     * progress bar and a stopped countdown. The flags and HandlePKEvent(false) are reset and
     * dispatched even when the panel was never inflated.
     */
    public void resetPKView() {
        if (pkView != null) {
            pkView.setVisibility(View.GONE);
            if (pkView.getParent() != null) {
                ((ViewGroup) pkView.getParent()).removeView(pkView);
            }
            redFirstView.setData(null);
            redSecondView.setData(null);
            redThirdView.setData(null);
            blueFirstView.setData(null);
            blueSecondView.setData(null);
            blueThirdView.setData(null);
            startPkView.setVisibility(View.GONE);
            stageView.setVisibility(View.GONE);
            countdown1TextView.setVisibility(View.GONE);
            redTagIv.setVisibility(View.GONE);
            blueTagIv.setVisibility(View.GONE);
            countdown2TextView.setVisibility(View.GONE);
            redDiamondView.setText("0");
            blueDiamondView.setText("0");
            pkProgressBar.setProgress(0.5f);
            pkProgressBar.reset();
            stopCountdown();
        }
        currentShowTime = -1;
        hasInitPKView = false;
        hasShowPkAnim = false;
        NotifyDispatcher.dispatchEvent(new HandlePKEvent(false));
    }

    /**
     * Either URL may be null or empty, in which case tapping that side does nothing.
     */
    public void setContributeUrl(String redContributeUrl, String blueContributeUrl) {
        this.redContributeUrl = redContributeUrl;
        this.blueContributeUrl = blueContributeUrl;
    }

    /**
     * Order matters: startPK runs first so a new contest's timer and visibility switch happen
     * before the scores are drawn. pkDataBean itself must not be null.
     */
    public void setPKData(PKDataBean pkDataBean) {
        startPK(pkDataBean);
        refreshProgress(pkDataBean);
        handleRedTeamData(pkDataBean);
        handleBlueTeamData(pkDataBean);
    }

    public void setPkListener(IPKListener pkListener) {
        this.pkListener = pkListener;
    }

    /**
     * Plays at most once per contest until resetPKView clears the flag. The animation view and its
     * layout params are created only on the first call, so later calls keep the first position
     * even if topMargin differs.
     */
    public void showStartPKAnim(int topMargin) {
        if (hasShowPkAnim) return;
        hasShowPkAnim = true;
        if (svgaImageView == null) {
            svgaImageView = new SVGAImageView(mParentLayout.getContext());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(UIUtil.dpToPxFloat(375), UIUtil.dpToPxFloat(190));
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            // The 190dp-tall animation is placed above the panel by subtracting the offsets and
            // its own height. Example: 800 − 40 − 100 − 20 − 570 (190dp at density 3) gives a top
            // margin of 70 px.
            layoutParams.topMargin = topMargin - RoomContactsKt.getROOM_ONLINE_TOP_MARGIN() - RoomContactsKt.getROOM_ONLINE_HEIGHT() - RoomContactsKt.getPK_TOP_MARGIN() - UIUtil.dpToPxFloat(190);
            svgaImageView.setLayoutParams(layoutParams);
        }
        if (svgaImageView.getParent() == null) {
            mParentLayout.addView(svgaImageView);
        }
        // When the animation finishes it removes itself from the layout, so the next call re-adds
        // it.
        svgaImageView.startSVGAAnimWithListener("battle.svga", 1, new SvgaLoaderCallback() {
            @Override
            public void onFinished() {
                super.onFinished();
                if (svgaImageView.getParent() != null) {
                    mParentLayout.removeView(svgaImageView);
                }
            }
        });
    }
}
