/*
 * Displays one activity entry: an image (the animated URL is used when present), a title or a live
 * countdown, a red-dot count, an optional right-side info panel, a background and a progress ring.
 * setInitData supplies the owner id, source tag and listener, and setData then fills the view from
 * a bean. A main-thread Handler runs two timed tasks: message 0 ticks the countdown once a second,
 * and message 1 collapses the right panel. When the countdown ends, the listener is asked to run
 * the bean's countdown action and, if the bean sets autoDismiss, to dismiss the entry; a click
 * opens the bean's action and reports it.
 */
package com.live.honey.live.component.headerbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.honey.R;
import com.live.honey.account.SimpleUser;
import com.live.honey.live.LiveLanguageUtil;
import com.live.honey.live.LiveReport;
import com.live.honey.live.bean.OperationsBean;
import com.live.honey.live.manager.AdminManager;
import com.live.honey.module.feed.view.create.CircleProgressView;
import com.live.honey.util.DateUtil;
import com.live.honey.util.UIUtil;
import com.live.honey.util.glide.ActivityImageLoader;
import com.live.honey.view.NoRepeatOnClickListener;
import com.welvavik.core.innergoto.GotoHelper;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/**
 * 活动条目View
 */
public class OperationItemView extends FrameLayout {

    private ImageView mOperationImageView;
    private CircleProgressView mProgressView;
    private TextView mTitleView;
    private TextView mNumView;
    private View mBackgroundView;
    private LinearLayout mRightLayout;
    private TextView mRightTitleView;
    private TextView mRightDescView;

    /**
     * Held weakly so this view does not keep the listener alive; callbacks are skipped once the
     * listener has been collected.
     */
    private WeakReference<IOperationListener> mIOperationListener;
    private WeakReference<OperationItemView> mOperationItemViewRf;
    private OperationsBean mOperationsBean;
    /**
     * Remaining countdown in milliseconds; zero or less means no countdown is running.
     */
    private int mCountTime;
    /**
     * Container tag given by setInitData and returned with onCountdownAction.
     */
    private int mSource;
    private String mMasterId;

    public OperationItemView(@NonNull @NotNull Context context) {
        super(context);
        initView(context);
    }

    public OperationItemView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OperationItemView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public OperationItemView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.topMargin = UIUtil.dpToPx(4);
        setLayoutParams(layoutParams);
        LayoutInflater.from(context).inflate(R.layout.layout_operations_view, this, true);
        mOperationImageView = findViewById(R.id.operation_image);
        mTitleView = findViewById(R.id.title_text);
        mNumView = findViewById(R.id.operation_num);
        mProgressView = findViewById(R.id.progress_bar);
        mProgressView.setProgGradient(UIUtil.getColor(R.color.color_fe3666), UIUtil.getColor(R.color.color_fe3666));
        mBackgroundView = findViewById(R.id.background_view);//活动背景

        mRightLayout = findViewById(R.id.operation_right_layout);//活动右侧
        mRightTitleView = findViewById(R.id.operation_right_title);
        mRightDescView = findViewById(R.id.operation_right_desc);

        setOnClickListener(new NoRepeatOnClickListener() {
            @Override
            public void OnClick(View view) {
                if (mOperationsBean != null && !TextUtils.isEmpty(mOperationsBean.getAction())) {
                    GotoHelper.openGoto(getContext(), mOperationsBean.getAction());
                    // Uses the same report source rule as the helper: "1" for the room owner, "3"
                    // for an admin, "2" otherwise. A click with no bean or no action does nothing.
                    final String source = TextUtils.equals(SimpleUser.getUid(), mMasterId) ? "1" : AdminManager.getInstance().isAdmin() ? "3" : "2";
                    LiveReport.INSTANCE.reportClickRoomPageActivityEntrance(mOperationsBean.getId(), source);
                }
            }
        });

        mOperationItemViewRf = new WeakReference<>(this);
    }

    /**
     * Call this before setData so countdown callbacks carry the right source and reach the
     * listener.
     */
    public void setInitData(String masterId, int source, IOperationListener iOperationListener) {
        mIOperationListener = new WeakReference<>(iOperationListener);
        mSource = source;
        mMasterId = masterId;
    }

    public void setData(OperationsBean operationsBean) {
        // A bean older than the one already shown is ignored, e.g. a shown serverTimeSec of 200
        // and an incoming 150; equal or newer times replace it.
        if (mOperationsBean != null && mOperationsBean.getServerTimeSec() > operationsBean.getServerTimeSec())
            return;
        mOperationsBean = operationsBean;
        if (!TextUtils.isEmpty(operationsBean.getGifUrl())) {
            ActivityImageLoader.entrance(getContext(), mOperationImageView, operationsBean.getGifUrl());
        } else {
            ActivityImageLoader.entrance(getContext(), mOperationImageView, operationsBean.getImageUrl());
        }

        // A running countdown (mCountTime above zero) is kept only when the bean says no reset is
        // needed; otherwise the count restarts from the bean's countdown. When idle, both checks
        // may call startTimer, but only one tick stays queued because startTimer removes the
        // pending one first.
        if (operationsBean.isUseCountdown()) {
            // 倒计时
            if (mCountTime <= 0) {
                mCountTime = mOperationsBean.getCountdown();
                startTimer();
            }

            if (!operationsBean.isNoNeedResetCountDown()) {
                // 赋值时间
                mCountTime = mOperationsBean.getCountdown();
                startTimer();
            }
        } else {
            mTitleView.setVisibility(TextUtils.isEmpty(mOperationsBean.getTitle()) ? GONE : VISIBLE);
            mTitleView.setText(LiveLanguageUtil.getLanguageDataWithDefault(mOperationsBean.getTitle()));
        }
        // Color.parseColor throws IllegalArgumentException for a color string it cannot parse, so
        // the bean's title color must be a valid color string.
        mTitleView.setTextColor(Color.parseColor(operationsBean.getTitleColor()));
        mTitleView.setTextSize(operationsBean.getTitleSize());
        if (operationsBean.getRedDotNum() > 0) {
            // Locale.ENGLISH keeps the count in ASCII digits whatever the device locale is.
            mNumView.setText(String.format(Locale.ENGLISH, "%d", operationsBean.getRedDotNum()));
            mNumView.setVisibility(VISIBLE);
        } else {
            mNumView.setVisibility(GONE);
        }

        showRight();

        mBackgroundView.setVisibility(operationsBean.isShowBackground() ? VISIBLE : GONE);

        // Converts the percentage to a fraction, e.g. 75 becomes 0.75f.
        setProgress(operationsBean.getProcessPercent() / 100f);
    }

    public void setProgress(float progress) {
        if (mProgressView != null) {
            mProgressView.setProgress(progress);
        }
    }

    /**
     * Zero when no bean has been bound yet.
     */
    public int getWeight() {
        if (mOperationsBean == null)
            return 0;
        return mOperationsBean.getWeight();
    }

    public String getActiveId() {
        if (mOperationsBean != null) {
            return mOperationsBean.getId();
        }
        return null;
    }

    /**
     * Runs on the main looper, so the view updates in these messages need no thread switch.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // Each tick takes 1000 ms off, e.g. a countdown of 3000 shows 3000, 2000 and 1000,
                // and the tick that reaches zero ends it about three seconds after the start.
                mCountTime -= 1000;
                if (mCountTime > 0) {
                    startTimer();
                } else {

                    // At the end, the title is restored, or hidden when it is empty, and the
                    // listener runs the countdown action before any auto dismiss.
                    if (!TextUtils.isEmpty(mOperationsBean.getTitle())) {
                        mTitleView.setText(LiveLanguageUtil.getLanguageDataWithDefault(mOperationsBean.getTitle()));
                    } else {
                        mTitleView.setVisibility(GONE);
                    }
                    if (mIOperationListener != null && mIOperationListener.get() != null) {
                        mIOperationListener.get().onCountdownAction(mOperationsBean.getCountdownAction(), mSource);
                    }

                    if (mOperationsBean.isAutoDismiss() && mIOperationListener != null && mIOperationListener.get() != null) {
                        mIOperationListener.get().dismiss(mOperationsBean.getId());
                    }
                }
            } else if (msg.what == 1) {
                hideRight();
            }
        }
    };

    /**
     * Shows one tick and schedules the next. With showCountdown, the remaining time is written
     * back into the bean, so a later setData with that bean resumes from it; without it, the
     * localized title is set again whenever the shown text differs from the bean's title.
     */
    private void startTimer() {
        if (mOperationsBean.isShowCountdown()) {
            mOperationsBean.setCountdown(mCountTime);
            mTitleView.setText(DateUtil.formatDuration(new Date(mCountTime)));
        } else {
            final String text = mTitleView.getText().toString();
            if (!TextUtils.equals(text, mOperationsBean.getTitle())) {
                mTitleView.setText(LiveLanguageUtil.getLanguageDataWithDefault(mOperationsBean.getTitle()));
            }
        }
        mTitleView.setVisibility(VISIBLE);
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Fills the right panel from the bean and, when rightShowTime is positive, schedules it to
     * collapse after that many milliseconds; a value of zero or less keeps it shown.
     */
    private void showRight() {
        if (!mOperationsBean.isShowRightInfo()) {
            mRightLayout.setVisibility(GONE);
            return;
        }

        mRightLayout.setVisibility(VISIBLE);
        // Undoes a collapse left by hideRight for an earlier bean, since that animation ends with
        // scaleX at 0.
        mRightLayout.setScaleX(1f);
        mRightTitleView.setText(LiveLanguageUtil.getLanguageDataWithDefault(mOperationsBean.getRightTitle()));

        if (TextUtils.isEmpty(mOperationsBean.getRightDesc())) {
            mRightDescView.setVisibility(GONE);
        } else {
            mRightDescView.setVisibility(VISIBLE);
            mRightDescView.setText(LiveLanguageUtil.getLanguageDataWithDefault(mOperationsBean.getRightDesc()));
        }

        if (mOperationsBean.getRightShowTime() > 0) {
            mRightLayout.clearAnimation();
            // Dropping the pending hide first means only the latest bean's delay collapses the
            // panel.
            mHandler.removeMessages(1);
            mHandler.sendEmptyMessageDelayed(1, mOperationsBean.getRightShowTime());
        }
    }

    private void hideRight() {
        // The pivot sits at the left edge, so the panel shrinks toward it over 300 ms and is then
        // set to GONE.
        mRightLayout.setPivotX(0);
        ObjectAnimator animator = ObjectAnimator.ofFloat(mRightLayout, "scaleX", 1f, 0);
        animator.setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(@NonNull Animator animation, boolean isReverse) {
                OperationItemView temp = null;
                // The view is read through the weak reference and null-checked before the panel is
                // hidden.
                if (mOperationItemViewRf != null)
                    temp = mOperationItemViewRf.get();

                if (temp != null && temp.mRightLayout != null)
                    temp.mRightLayout.setVisibility(GONE);

                animation.removeAllListeners();
                animation.cancel();
            }
        });
        animator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeMessages(0);
        mHandler.removeMessages(1);
        mHandler.removeCallbacksAndMessages(null);
    }
}
