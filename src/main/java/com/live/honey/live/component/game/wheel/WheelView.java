/*
 * Runs a roulette-wheel game panel inside a live-room frame: it inflates one layout, sizes its
 * parts from the screen width, and reacts to pushed wheel data according to the game stage.
 * handleWheel is the entry point. Stage 4 hides and clears the panel. While the panel is detached,
 * stage 3 opens a result dialog once per game id, and other stages attach, fill and spin the panel
 * once per game id. While the panel is attached and not spinning, verifyWheelData decides whether
 * a push replaces the held data. Height changes always go updateHeight then handleLayoutParams,
 * and many methods write the shared wheel state in RoomModeRepository; release, reset and onDetach
 * tear down timers, dialogs and views.
 */
package com.live.honey.live.component.game.wheel;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elmelin.hiui.HJLOG;
import com.elmelin.hiui.textview.TypeStrokeTextView;
import com.tortaria.svgaplayer.view.SVGAImageView;
import com.lanritia.eventext.NotifyDispatcher;
import com.live.honey.R;
import com.live.honey.account.SimpleUser;
import com.live.honey.live.base.component.OrderIView;
import com.live.honey.live.bean.LiveRoomExtBean;
import com.live.honey.live.bean.RoomProfileFullBean;
import com.live.honey.live.bean.WheelDataBean;
import com.live.honey.live.bean.WheelRole;
import com.live.honey.live.component.RoomContactsKt;
import com.live.honey.live.component.game.RoomBottomGameManager;
import com.live.honey.live.event.BottomGameChangeEvent;
import com.live.honey.live.repository.RoomModeRepository;
import com.live.honey.module.voice.views.AvatarProxy;
import com.live.honey.module.wallet.repository.WalletRepository;
import com.live.honey.module.wallet.ui.WalletActivity;
import com.live.honey.util.UIUtil;
import com.live.honey.util.glide.UserImageLoader;
import com.live.honey.util.text.BidiFormatter;
import com.live.honey.util.timer.SimpleCountDownTimer;
import com.live.honey.view.MaterialDialogFactory;
import com.live.honey.view.NoRepeatOnClickListener;
import com.welvavik.core.innergoto.GotoHelper;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;

import java.util.HashSet;
import java.util.Set;

public class WheelView extends OrderIView implements IWheelView {

    private static final String            TAG          = "WheelView";

    /**
     * Width-to-height ratio of the wheel area; it is used only to derive wheelViewHeight.
     */
    private static final int               WIDTH_SCALE  = 16;
    private static final int               HEIGHT_SCALE = 10;

    /**
     * Last data applied by setWheelData; verifyWheelData compares new pushes against it, and
     * clearWheel nulls it so the next push is taken as new.
     */
    private WheelDataBean                  wheelData;
    private TurntableView                  turntableView;
    private View                           closeView;
    private View                           settingView;

    private ImageView                      startView;
    private TextView startTextView;
    private ImageView businessView;
    private TypeStrokeTextView mWheelTimeTv;
    private View mWheelTimeView;

    private TextView                       playerView;
    private TextView                       feeView;
    private TextView                       priceView;
    private TextView                       consumeTipView;
    private View mOwnerAvatarLayout;
    private ImageView mOwnerAvatarView;

    /**
     * Held so dismissSettingDialog can close it; its dismiss listener nulls the field again.
     */
    private WheelSettingDialog             wheelSettingDialog;

    private WheelResultDialog              wheelResultDialog;
    /**
     * Game ids whose result dialog has been opened, so repeated stage-3 pushes or success
     * callbacks for one game open it at most once; cleared in release.
     */
    private Set<String>                    showResultGameIdSet = new HashSet<>();
    /**
     * Game ids for which the panel was attached from the detached state; handleWheel checks it so
     * a game is not re-attached, and clearDisplaySet empties it.
     */
    private Set<String>                    displayGameIdSet    = new HashSet<>();

    private ImageView                      eliminatedAvatarView;
    private TextView                       eliminatedNameView;
    private View                           eliminatedLayout;
    /**
     * Reused by playCountdownTimeAnim for the last-seconds pulse; clearWheel cancels and nulls it.
     */
    private AnimatorSet animatorSet;
    private View                           questionView;
    private WheelQuestionView              wheelQuestionView;

    private SVGAImageView                  svgaImageView;

    private IWheelListener                 wheelListener;
    private boolean                        isMaster;
    private ImageView                      wheelTopIv;

    /**
     * Current panel height including the bottom inset; zero means hidden, which hideView checks to
     * skip repeat work.
     */
    private int                            mHeight             = 0;
    /**
     * Panel height is screen width times 10/16 plus the bottom game bar; a 1080 px wide screen
     * gives 675 px plus the bar height.
     */
    private int                            wheelViewHeight     = ScreenUtils.getScreenWidth() * HEIGHT_SCALE / WIDTH_SCALE
                                                                   + RoomContactsKt.getROOM_BOTTOM_GAME_BAR_HEIGHT();

    /**
     * Insets for the panel; the bottom inset is kept only while the height is non-zero, and
     * applyWindowInsetsView copies it into the navigation edge view.
     */
    private Insets                         mViewInsets         = Insets.NONE;
    private RoomProfileFullBean fullBean;
    private SimpleCountDownTimer mCountDownTimer;
    private String mRoomId;
    private LiveRoomExtBean.WheelConfig wheelConfig;

    public WheelView(FrameLayout parentLayout) {
        super(parentLayout);
    }

    public WheelView(FrameLayout parentLayout, int paddingBottom) {
        super(parentLayout, paddingBottom);
    }

    /**
     * 清空轮盘
     */
    private void clearWheel() {
        wheelData = null;

        // turntableView is touched only when rouletteView exists, since initView fills it from the
        // inflated layout.
        if (null != rouletteView) {
            turntableView.reset();
            // Detaching makes hasWheel return false, so the next non-final push in handleWheel
            // goes through the attach path again.
            if (rouletteView.getParent() != null) {
                ((ViewGroup) rouletteView.getParent()).removeView(rouletteView);
            }
            if (null != svgaImageView) {
                svgaImageView.stopAnimCompletely();
            }
        }
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
        // Every clear puts the shared wheel state back to the default value.
        RoomModeRepository.INSTANCE.setWheelState(RoomContactsKt.WHEEL_DEFAULT);
    }

    private View rouletteView;

    private void dismissResultDialog() {
        // Only a dialog that is currently showing is dismissed and forgotten.
        if (wheelResultDialog != null && wheelResultDialog.isShowing()) {
            wheelResultDialog.dismiss();
            wheelResultDialog = null;
        }
    }

    /**
     * 处理显示布局参数
     */
    private void handleLayoutParams() {
        if (null == rouletteView) {
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rouletteView.getLayoutParams();
        if (null == layoutParams) {
            // The layout is inflated with a null parent, so it can arrive without params; new ones
            // are then built from mHeight.
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeight);
        } else {
            layoutParams.height = mHeight;
        }
        layoutParams.gravity = Gravity.BOTTOM;
        rouletteView.setLayoutParams(layoutParams);

        // The reported height is the larger of the wheel and bottom game heights, e.g. wheel 800
        // and game 600 reports 800; game or drama room mode always reports 0.
        int h = mHeight;
        int bottomGameHeight = RoomBottomGameManager.INSTANCE.getMGameHeight();
        if (bottomGameHeight > h) {
            h = bottomGameHeight;
        }
        if (RoomModeRepository.INSTANCE.isGameOrDramaRoomMode()) {
            h = 0;
        }

        // 通知底部游戏区域高度变化
        NotifyDispatcher.dispatchEvent(new BottomGameChangeEvent(1, h));
        // Runs after mHeight and mViewInsets are set, so the edge view gets the current bottom
        // inset.
        applyWindowInsetsView();
    }

    /**
     * 处理当前轮盘所处阶段
     *
     * @param stage    状态，1：等待中，2：竞选中，3：结算，4结束
     */
    private void handleStage(int stage, WheelDataBean wheelData) {
        RoomModeRepository.INSTANCE.setWheelState(stage);
        // Close and settings controls show only for a master or the game owner; for everyone,
        // stage 4 tears the panel down through reset, and unknown stages are only logged.
        if (isMaster || isOwner(wheelData)) {
            closeView.setVisibility(View.VISIBLE);
            settingView.setVisibility(View.VISIBLE);
            switch (stage) {
                case 1: // 等待中
                case 2: // 竞选中
                    break;
                case 3: // 结算
                    break;
                case 4:
                    reset();
                    break;
                default:
                    HJLOG.instance.verbose(TAG, "stage = " + stage);
                    break;
            }
        } else {
            closeView.setVisibility(View.GONE);
            settingView.setVisibility(View.GONE);
            switch (stage) {
                case 4:
                    reset();
                    break;
                default:
                    HJLOG.instance.verbose(TAG, "stage = " + stage);
                    break;
            }
        }
    }

    /**
     * 处理开始按钮
     */
    private void handleStartView(boolean isJoinGame, int stage, int remainJoinerNum, boolean isOwer) {
        RoomModeRepository.INSTANCE.setWheelState(stage);
        // Only a user who has not joined, during the waiting stage, sees the join icon and label;
        // everyone else sees the running icon with no label.
        if (!isJoinGame && stage == 1) {
            startView.setImageResource(R.drawable.ic_wheel_joining);
            startTextView.setText(R.string.text_roulette_join);
            startTextView.setVisibility(View.VISIBLE);
        } else {
            startView.setImageResource(R.drawable.ic_wheel_running);
            startTextView.setVisibility(View.GONE);
        }

        // A new listener replaces the previous one on each call, so a click acts on the isJoinGame
        // value from the latest data.
        startView.setOnClickListener(new NoRepeatOnClickListener() {
            @Override
            public void OnClick(View v) {
                // Clicks are ignored while the turntable is spinning or before it exists.
                if (null != turntableView) {
                    if (turntableView.isStart()) {
                        return;
                    }
                } else {
                    return;
                }
                // Joined users get no action; others must confirm a message with the price before
                // onJoinWheel is sent with the current game id.
                if (!isJoinGame) {
                    final MaterialDialog dialog = MaterialDialogFactory.INSTANCE.createConfirmDialog(getActivity(),
                            dialog1 -> {
                                if (wheelListener != null && wheelData != null) {
                                    wheelListener.onJoinWheel(wheelData.getGameId());
                                }
                                return null;
                            });
                    if (dialog != null) {
                        // The price is read from wheelData at click time, not when the listener
                        // was set.
                        dialog.message(null,
                                UIUtil.getFormattedString(R.string.text_consume_diamond, "" + wheelData.getPrice()),
                                null);
                        dialog.show();
                    }
                }
            }
        });
    }

    /**
     * 隐藏轮盘
     */
    private void hideView() {
        // An already hidden panel skips the height update and the bottom-game event.
        if (mHeight == 0) {
            return;
        }
        updateHeight(0);
        handleLayoutParams();
    }

    /**
     * 初始化活动view
     */
    private void initBusinessView(WheelDataBean wheelData) {
        // The banner is bound only when both action and image are non-empty; otherwise its earlier
        // image and click handler stay as they were.
        if (wheelData != null && !TextUtils.isEmpty(wheelData.getActivityAction())
                && !TextUtils.isEmpty(wheelData.getActivityImage())) {
            UserImageLoader.avatar(getActivity(), businessView, wheelData.getActivityImage());
            businessView.setOnClickListener(v -> {
                GotoHelper.openGoto(mParentLayout.getContext(), wheelData.getActivityAction());
            });
        }
    }

    private void initCountDownTimer() {
        // Built once and reused; release nulls it so a later countdown builds a fresh timer.
        if (mCountDownTimer == null) {
            mCountDownTimer = new SimpleCountDownTimer() {
                @Override
                public void onStart() {
                    if (mWheelTimeView != null) {
                        mWheelTimeView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onTick(long currentTime, long leftTime) {
                    if (mWheelTimeTv != null) {
                        // Left time is shown in whole seconds, truncated: 2999 ms shows 2, and any
                        // value of 3 or less also pulses the label.
                        long second = (leftTime / 1000);
                        mWheelTimeTv.setText(String.valueOf(second));
                        if (second <= 3) {
                            playCountdownTimeAnim(mWheelTimeTv);
                        }
                    }
                    // Cancelling at zero hides the time view through onCancel.
                    if (leftTime == 0) {
                        mCountDownTimer.cancel();
                    }
                }

                @Override
                public void onFinish() {
                    if (mWheelTimeView != null) {
                        mWheelTimeView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onCancel() {
                    if (mWheelTimeView != null) {
                        mWheelTimeView.setVisibility(View.GONE);
                    }
                }
            };
            // The timer ticks once per second.
            mCountDownTimer.setCountDownInterval(1000L);
        }
    }

    private void initEvent() {
        // Closing needs confirmation; the confirm clears the room mode request and sends
        // onCloseWheel only while a listener and data exist.
        closeView.setOnClickListener(view -> {
            MaterialDialog dialog = MaterialDialogFactory.INSTANCE.createConfirmDialog(getActivity(),
                    dialog1 -> {
                        if (wheelListener != null && wheelData != null) {
                            RoomModeRepository.INSTANCE.changeRoomModeRequest(null);
                            wheelListener.onCloseWheel(wheelData.getGameId());
                        }
                        return null;
                    });
            if (dialog != null) {
                dialog.message(R.string.text_close_game_tip, null, null);
                dialog.show();
            }
        });
        // Mode 2 opens the setting dialog for the running game rather than starting a new one.
        settingView.setOnClickListener(v -> showRouletteSettingDialog(2));
        // Eliminated roles show an avatar and a bidi-wrapped nickname; success opens the result
        // dialog, guarded by showResultGameIdSet, and then calls resetStart on the turntable.
        turntableView.setTurnTableStateListener(new TurntableView.ITurnTableStateListener() {
            @Override
            public void showEliminated(WheelRole role) {
                if (eliminatedLayout != null) {
                    eliminatedLayout.setVisibility(View.VISIBLE);
                    AvatarProxy.setAvatarUrl(getActivity(), eliminatedAvatarView, role.getAvatar());
                    eliminatedNameView.setText(BidiFormatter.wrapWithDefaultFormatter(role.getNickname()));
                }
            }

            @Override
            public void hideEliminated() {
                if (eliminatedLayout != null) {
                    eliminatedLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void showSuccess(WheelDataBean wheelData) {
                showWheelResult(wheelData);
                if (turntableView != null) {
                    turntableView.resetStart();
                }
            }
        });
        // The question button and question view swap visibility; the back listener set in initView
        // brings the button back.
        questionView.setOnClickListener(v -> {
            questionView.setVisibility(View.GONE);
            wheelQuestionView.setVisibility(View.VISIBLE);
        });
    }

    private void initView() {
        turntableView = rouletteView.findViewById(R.id.turntable_view);
        // Turntable side is 17/20 of the panel height, e.g. a 900 px panel gives 765 px.
        int t = wheelViewHeight * 17 / 20;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) turntableView.getLayoutParams();
        params.width = t;
        params.height = t;
        turntableView.setLayoutParams(params);

        svgaImageView = rouletteView.findViewById(R.id.turntable_svga_view);
        // The SVGA overlay is 215/230 of the turntable side: 765 gives 715.
        int s = t * 215 / 230;
        RelativeLayout.LayoutParams svgaParams = (RelativeLayout.LayoutParams) svgaImageView.getLayoutParams();
        svgaParams.width = s;
        svgaParams.height = s;
        svgaImageView.setLayoutParams(svgaParams);

        wheelTopIv = rouletteView.findViewById(R.id.wheel_top_iv);
        // The top image is 168/230 of the turntable wide and 53/168 of that width high: 765 gives
        // 558 by 176.
        int wt = t * 168 / 230;
        int wh = wt * 53 / 168;
        RelativeLayout.LayoutParams wheelTopParams = (RelativeLayout.LayoutParams) wheelTopIv.getLayoutParams();
        wheelTopParams.width = wt;
        wheelTopParams.height = wh;
        wheelTopIv.setLayoutParams(wheelTopParams);

        startView = rouletteView.findViewById(R.id.start_view);
        playerView = rouletteView.findViewById(R.id.player_view);
        feeView = rouletteView.findViewById(R.id.fee_view);
        priceView = rouletteView.findViewById(R.id.price_view);
        startTextView = rouletteView.findViewById(R.id.start_textview);
        closeView = rouletteView.findViewById(R.id.roulette_close_view);
        settingView = rouletteView.findViewById(R.id.setting_view);
        eliminatedLayout = rouletteView.findViewById(R.id.eliminated_layout);
        eliminatedAvatarView = rouletteView.findViewById(R.id.eliminated_avatar_view);
        eliminatedNameView = rouletteView.findViewById(R.id.eliminated_name_view);
        consumeTipView = rouletteView.findViewById(R.id.tip_view);
        questionView = rouletteView.findViewById(R.id.question_view);

        wheelQuestionView = rouletteView.findViewById(R.id.wheel_question_view);
        wheelQuestionView.setWheelView();

        businessView = rouletteView.findViewById(R.id.business_view);
        mOwnerAvatarLayout = rouletteView.findViewById(R.id.owner_avatar_layout);
        mOwnerAvatarView = rouletteView.findViewById(R.id.owner_avatar_view);
        mWheelTimeView = rouletteView.findViewById(R.id.wheel_time_view);
        mWheelTimeTv = rouletteView.findViewById(R.id.wheel_time_tv);

        // Starts in the waiting-stage look with no data, so close and settings are hidden unless
        // isMaster is already true.
        handleStage(1, null);
        handleStartView(false, 1, 0, false);
        wheelQuestionView.setOnBackViewListener(() -> questionView.setVisibility(View.VISIBLE));
    }

    /**
     * 是否加入游戏
     */
    private boolean isJoinGame(WheelDataBean wheelData) {
        // Joining is decided by a uid match with the current user in the remaining joiner list;
        // null data or a null list means not joined.
        if (null != wheelData && null != wheelData.getRemainJoiner()) {
            for (WheelRole role : wheelData.getRemainJoiner()) {
                if (role.getUid().equals(SimpleUser.getUid())) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isOwner(WheelDataBean wheelData) {
        // Owner means the data's owner uid equals the current user's uid; null data or owner gives
        // false.
        return null != wheelData && null != wheelData.getOwner() && wheelData.getOwner().getUid().equals(SimpleUser.getUid());
    }

    private void playCountdownTimeAnim(View view) {
        // The set is created once; each call scales the label to 1.8x and back while fading it in,
        // all over 300 ms.
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
        }
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.8f, 1f);
        animator1.setDuration(300);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.8f, 1f);
        animator2.setDuration(300);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        animator3.setDuration(300);
        animatorSet.playTogether(animator1, animator2, animator3);
        animatorSet.start();
    }

    private void release() {
        // The timer is stopped and released, then dropped so initCountDownTimer makes a new one.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer.release();
        }
        mCountDownTimer = null;
        // hideView runs while mHeight is still set, so the zero-height event is posted before
        // clearWheel detaches the view.
        hideView();
        clearWheel();
        clearDisplaySet();
        dismissResultDialog();
        dismissSettingDialog();
        showResultGameIdSet.clear();
        displayGameIdSet.clear();
        // With rouletteView null, the next showWheelView inflates and wires a fresh layout.
        rouletteView = null;
        isMaster = false;
        wheelListener = null;
        if (null != svgaImageView) {
            svgaImageView.stopAnimCompletely();
        }
    }

    /**
     * 设置轮盘数据，开始游戏
     */
    private void setWheelData(WheelDataBean wheelData) {
        // Held first so click handlers and verifyWheelData see this data; the views below must
        // already exist, so showWheelView comes before this in handleWheel.
        this.wheelData = wheelData;
        // 刷新数据
        refreshPlayerDataView(wheelData);
        // 处理UI显示
        handleStage(wheelData.getStage(), wheelData);
        int remainJoinerNum = 0;
        if (wheelData.getRemainJoiner() != null) {
            remainJoinerNum = wheelData.getRemainJoiner().size();
        }
        handleStartView(isJoinGame(wheelData), wheelData.getStage(), remainJoinerNum, isOwner(wheelData));
        // 设置轮盘数据
        turntableView.setTurnTableData(wheelData);
        consumeTipView
                .setText(mParentLayout.getContext().getString(R.string.text_consume_diamond_tip, wheelData.getPrice()));
        consumeTipView.setVisibility(View.VISIBLE);
        // The owner avatar shows only when an owner with a non-empty avatar url is present.
        if (wheelData.getOwner() != null && !TextUtils.isEmpty(wheelData.getOwner().getAvatar())) {
            AvatarProxy.setAvatarUrl(getActivity(), mOwnerAvatarView, wheelData.getOwner().getAvatar());
            mOwnerAvatarLayout.setVisibility(View.VISIBLE);
        } else {
            mOwnerAvatarLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 显示轮盘结果
     */
    private void showWheelResult(WheelDataBean wheelData) {
        // The game id is added before the dialog is shown, so repeated stage-3 pushes for one game
        // open the result only once. Any exception is logged and the id is dropped again, so a
        // later push can still show the result.
        try {
            if (null == wheelData) {
                return;
            }
            FragmentActivity activity = getActivity();
            if (!ActivityUtils.isActivityAlive(activity) || showResultGameIdSet.contains(wheelData.getGameId())) {
                return;
            }
            dismissResultDialog();
            showResultGameIdSet.add(wheelData.getGameId());
            wheelResultDialog = new WheelResultDialog();
            // The dismiss listener clears the field, so dismissResultDialog only ever sees the
            // latest dialog.
            wheelResultDialog.setOnDismissListener(() -> wheelResultDialog = null);
            wheelResultDialog.setData(wheelData, isOwner(wheelData), fullBean);
            wheelResultDialog.show(activity.getSupportFragmentManager(), "WheelResultDialog");
        } catch (Exception e) {
            e.printStackTrace();
            if (null != wheelData) {
                showResultGameIdSet.remove(wheelData.getGameId());
            }
        }
    }

    /**
     * 显示轮盘view
     */
    private void showWheelView() {
        // The first show inflates and wires the layout; later shows reattach the kept view only if
        // it is detached.
        if (null == rouletteView) {
            addWheelView();
        } else {
            if (rouletteView.getParent() == null) {
                addChildView(rouletteView);
            }
        }
        // Height is set before layout params, so the bottom-game event carries the new height.
        updateHeight(wheelViewHeight);
        handleLayoutParams();
        // The SVGA animation restarts on every show, and the question panel is reset to its
        // button.
        svgaImageView.startSVGAAnim("game_roulette.svga", 0);
        wheelQuestionView.setVisibility(View.GONE);
        questionView.setVisibility(View.VISIBLE);
    }

    private void startCountDownTimer(WheelDataBean data) {
        // Counts down only in the waiting stage with positive seconds, converted to ms: 15 gives
        // 15000; a timer not cancelled gets the new time but is not started again.
        if (data.getStage() == 1 && data.getCountdown() > 0) {
            initCountDownTimer();
            mCountDownTimer.setCountDownTime(data.getCountdown() * 1000L);
            if (mCountDownTimer.isCancelled()) {
                mCountDownTimer.start();
            }
        }
    }

    /**
     * 开始轮盘动画
     */
    private void startWheel() {
        RoomModeRepository.INSTANCE.setWheelState(wheelData.getStage());
        // The spin starts only in stage 2, and any waiting countdown still running is cancelled
        // first.
        if (wheelData.getStage() == 2) {
            if (mCountDownTimer != null && !mCountDownTimer.isCancelled()) {
                mCountDownTimer.cancel();
            }
            turntableView.start();
        }
    }

    /**
     * 更新高度值
     */
    private void updateHeight(int height) {
        Insets windowInset = getWindowInsets();
        // The bottom inset is added only for a visible panel: 675 with a 48 px inset stores 723,
        // while 0 stores 0.
        if (height > 0) {
            mViewInsets = Insets.of(windowInset.left, windowInset.top, windowInset.right, windowInset.bottom);
        } else {
            mViewInsets = Insets.of(windowInset.left, windowInset.top, windowInset.right, 0);
        }
        height = height + mViewInsets.bottom;
        RoomBottomGameManager.INSTANCE.setMWheelGameHeight(height);
        mHeight = height;
    }

    /**
     * 校验轮盘数据
     */
    private boolean verifyWheelData(WheelDataBean wheelData) {
        // Accepts data when nothing is held, when the game id differs or when the stage advances;
        // within stage 1 it also accepts a longer joiner list, e.g. 3 to 4, but not an equal or
        // shorter one.
        if (null == this.wheelData) {
            return true;
        }
        if (!this.wheelData.getGameId().equals(wheelData.getGameId())) {
            return true;
        }
        if (this.wheelData.getStage() < wheelData.getStage()) {
            return true;
        }
        // 当前阶段是等待中，且加入人数发生变化
        return wheelData.getStage() == 1 && this.wheelData.getStage() == 1
                && this.wheelData.getRemainJoiner() != null && wheelData.getRemainJoiner() != null
                && this.wheelData.getRemainJoiner().size() < wheelData.getRemainJoiner().size();
    }

    public void addWheelView() {
        // Inflated with a null parent and added through addChildView; initView must run before
        // initEvent because the listeners use the views it finds.
        rouletteView = LayoutInflater.from(mParentLayout.getContext()).inflate(R.layout.layout_roulette, null);
        addChildView(rouletteView);
        initView();
        initEvent();
    }

    @Override
    public void applyWindowInsetsView() {
        super.applyWindowInsetsView();
        if (null != rouletteView) {
            // The edge view's height follows the bottom inset from updateHeight, which is 0 while
            // hidden.
            View edgeView = rouletteView.findViewById(R.id.navigation_bar_edge_view);
            if (edgeView != null) {
                ViewGroup.LayoutParams params = edgeView.getLayoutParams();
                if (null != params) {
                    params.height = mViewInsets.bottom;
                    edgeView.setLayoutParams(params);
                }
            }
        }
    }

    @Override
    public void clearDisplaySet() {
        displayGameIdSet.clear();
    }

    public void dismissSettingDialog() {
        if (wheelSettingDialog != null && wheelSettingDialog.isShowing()) {
            wheelSettingDialog.dismiss();
            wheelSettingDialog = null;
        }
    }

    @Override
    public void handleWheel(WheelDataBean wheelData) {
        // Every push writes its stage into the shared wheel state before any branch runs.
        RoomModeRepository.INSTANCE.setWheelState(wheelData.getStage());
        if (wheelData.getStage() == 4) { // 结束
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
            hideView();
            clearWheel();
            return;
        } else {
            if (!hasWheel()) { // 不展示轮盘
                if (wheelData.getStage() == 3) { // 结算
                    if (!hasShowGameResult(wheelData)) {
                        showWheelResult(wheelData);
                    }
                } else { // 不在展示区
                    if (!hasDisplayGame(wheelData)) {
                        dismissResultDialog();
                        showWheelView();
                        // The panel is shown first, which may inflate it, then filled and started;
                        // the game id is stored last so a detached panel is attached once per
                        // game.
                        setWheelData(wheelData);
                        startWheel();
                        displayGameIdSet.add(wheelData.getGameId());
                    }
                }
            } else { // 展示轮盘
                if (!turntableView.isStart()) { // 还没开始转动轮盘，收集展示轮盘数据，判断是否有刷新
                    if (verifyWheelData(wheelData)) {
                        setWheelData(wheelData);
                        startWheel();
                    }
                }
            }
        }
        // Runs for every push except stage 4, whichever branch was taken.
        initBusinessView(wheelData);
        startCountDownTimer(wheelData);
    }

    public boolean hasDisplayGame(WheelDataBean gameData) {
        return displayGameIdSet.contains(gameData.getGameId());
    }

    public boolean hasShowGameResult(WheelDataBean gameData) {
        return showResultGameIdSet.contains(gameData.getGameId());
    }

    @Override
    public boolean hasWheel() {
        // The panel counts as present only when inflated and attached to a parent.
        return null != rouletteView && rouletteView.getParent() != null;
    }

    @Override
    public void hideWheel() {
        hideView();
        clearWheel();
    }

    @Override
    public void onDetach() {
        // release runs first, then the question and turntable listeners are dropped.
        release();
        if (null != wheelQuestionView) {
            wheelQuestionView.setOnBackViewListener(null);
        }
        if (null != turntableView) {
            turntableView.release();
        }
    }

    /**
     * 刷新玩家数据
     */
    public void refreshPlayerDataView(WheelDataBean wheelData) {
        // Any exception while filling is printed and ignored, so later labels may keep their old
        // values.
        try {
            priceView.setText(String.valueOf(wheelData.getPrice()));
            feeView.setText(String.valueOf(wheelData.getGems()));
            // A null joiner list counts as zero joiners.
            int joinerNum = wheelData.getRemainJoiner() != null ? wheelData.getRemainJoiner().size() : 0;
            // Shown as joined over total, e.g. 3 joiners of 8 shows 3/8.
            playerView.setText(joinerNum + "/" + wheelData.getTotalNum());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reset() {
        // Reset is a full release: the panel is rebuilt from scratch on the next show.
        release();
    }

    @Override
    public void setIsMaster(boolean isMaster) {
        this.isMaster = isMaster;
    }

    @Override
    public void setRoomId(String roomId) {
        this.mRoomId = roomId;
    }

    @Override
    public void setRoomProfileFullBean(RoomProfileFullBean profileFullBean) {
        this.fullBean = profileFullBean;
    }

    @Override
    public void setWheelConfig(LiveRoomExtBean.WheelConfig config) {
        this.wheelConfig = config;
    }

    public void setWheelListener(IWheelListener listener) {
        this.wheelListener = listener;
    }

    @Override
    public void showRecharge() {
        showRechargeDialog(UIUtil.getString(R.string.text_prompt_content));
    }

    public void showRechargeDialog(String content) {
        // The first callback reports status 1 to WalletRepository; the second opens
        // WalletActivity.
        MaterialDialog materialDialog = MaterialDialogFactory.INSTANCE.createConfirmCancelDialog(getActivity(),
                dialog1 -> {
                    WalletRepository.INSTANCE.reportStatus(1, null, null);
                    return null;
                }, dialog12 -> {
                    // 跳充值界面
                    WalletActivity.start(getActivity());
                    return null;
                });
        if (materialDialog != null) {
            materialDialog.message(null, content, null);
            materialDialog.show();
        }
    }

    /**
     * 显示轮盘设置对话框
     * 
     * @param mode 1：开启轮盘，2：设置
     */
    public void showRouletteSettingDialog(int mode) {
        // Any open setting dialog is closed first; a new one opens only with a live activity and a
        // wheel config, and mode 1 also sets the wheel state to none.
        dismissSettingDialog();
        FragmentActivity activity = getActivity();
        if (ActivityUtils.isActivityAlive(activity) && wheelConfig != null) {
            wheelSettingDialog = new WheelSettingDialog();
            wheelSettingDialog.setOnDismissListener(() -> wheelSettingDialog = null);
            wheelSettingDialog.setData(mode, mRoomId, wheelData, wheelConfig);
            wheelSettingDialog.show(activity.getSupportFragmentManager(), "WheelSettingDialog");
            if (1 == mode) {
                RoomModeRepository.INSTANCE.setWheelState(RoomContactsKt.WHEEL_NONE);
            }
        }
    }
}
