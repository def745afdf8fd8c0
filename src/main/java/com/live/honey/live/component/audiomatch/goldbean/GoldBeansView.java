/*
 * Shows the gold bean widget: a circular progress ring, an animation that can be tapped to toggle
 * a tips bubble, and a reward animation after each stage. The layout is inflated on the first
 * initView and reused after that. onProgress starts the animation on a stage's first tick.
 * onStageFinish plays the reward with the bean count inserted, and when that animation ends it
 * asks the component for the next stage and reports the finished one.
 */
package com.live.honey.live.component.audiomatch.goldbean;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.tortaria.svgaplayer.SVGAAnimListenerAdapter;
import com.tortaria.svgaplayer.SVGAVideoEntity;
import com.tortaria.svgaplayer.bean.InsertTextBean;
import com.tortaria.svgaplayer.view.SVGAImageView;
import com.live.honey.R;
import com.live.honey.live.base.component.OrderIView;
import com.live.honey.module.feed.view.create.CircleProgressView;
import com.live.honey.util.lang.LocalManageUtil;

import com.welvavik.core.toast.Toaster;

import org.jetbrains.annotations.NotNull;

/**
 * 音频房抢金豆
 */
public class GoldBeansView extends OrderIView implements IGoldBeansView {

    private View mBeansView;
    private SVGAImageView mSVGAView;
    private CircleProgressView mCircleProgressView;
    private TextView mTipsView;
    /**
     * True once the current stage's animation has started; cleared at stage end and on release.
     */
    private boolean isLoop = false;

    public GoldBeansView(FrameLayout parentView, int orderId) {
        super(parentView, orderId);
    }

    @Override
    public void initView(final String tips) {
        // Inflate and look up the children only once; later calls reuse them and just refresh the
        // tips and listeners.
        if (mBeansView == null) {
            mBeansView = View.inflate(mParentLayout.getContext(), R.layout.layout_gold_beans, null);
            addChildView(mBeansView);
            mSVGAView = mBeansView.findViewById(R.id.iv_anim_gold_beans);
            mCircleProgressView = mBeansView.findViewById(R.id.circleProgressView_gold_beans);
            mTipsView = mBeansView.findViewById(R.id.tv_gold_beans);
        }
        mCircleProgressView.setProgColor(Color.parseColor("#ffee13"));
        mBeansView.setVisibility(View.VISIBLE);
        mTipsView.setText(tips);
        // The tips background differs when languageIsAR is true.
        mTipsView.setBackgroundResource(LocalManageUtil.languageIsAR() ? R.mipmap.audio_match_share_tips_ar : R.mipmap.audio_match_share_tips_en);
        mSVGAView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // With empty tips a tap does nothing, so an empty bubble is never shown.
                if (!TextUtils.isEmpty(tips)) {
                    if (mTipsView.getVisibility() == View.VISIBLE) {
                        mTipsView.setVisibility(View.GONE);
                    } else {
                        mTipsView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        mBeansView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mTipsView.setVisibility(View.GONE);
                // Returning false leaves the touch unconsumed, so it still goes on to normal
                // handling.
                return false;
            }
        });
    }

    @Override
    public void onFinish() {
        if (mBeansView != null) {
            mBeansView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onProgress(float time) {
        if (mCircleProgressView != null) {
            mCircleProgressView.setProgress(time);
            // Start the animation on the first tick only; later ticks of the same stage just move
            // the ring.
            if (!isLoop) {
                isLoop = true;
                // Clears the text inserted by the previous stage's reward.
                mSVGAView.clearInsertData();
                mSVGAView.startSVGAAnimWithRange("anim_gold_beans.svga", 0, 0, 60, null);
            }
        }
    }

    @Override
    public void onStageFinish(final int num, final String src) {
        // Reset so that the next stage's first progress tick starts the animation again.
        isLoop = false;
        InsertTextBean bean = new InsertTextBean();
        // The text fills the slot keyed Placeholder in the animation; a num of 5 shows as +5.
        bean.setKey("Placeholder");
        bean.setTextSize(32f);
        bean.setBold(true);
        bean.setText("+" + num);//显示奖励数目
        bean.setTextColor(Color.parseColor("#ffee13"));
        mSVGAView.insertBean(bean);
        mSVGAView.loadSVGAAnimWithListener("anim_gold_beans.svga", 1, new SVGAAnimListenerAdapter() {
            @Override
            public void onLoadSuccess(@NotNull SVGAVideoEntity entity) {
                super.onLoadSuccess(entity);
                Toaster.show(R.string.Aud_congratulation);
                mSVGAView.stepToFrame(61, true);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Assumes the component is a GoldBeanComponent. The next stage starts before the
                // finished stage is reported.
                if (mIComponent != null) {
                    GoldBeanComponent iComponent = (GoldBeanComponent) mIComponent;
                    iComponent.checkStageList();
                    iComponent.doRequest(src);
                }
            }
        }, false);

    }

    @Override
    public void release() {
        // Stops the animation but leaves the widget visible; onFinish is what hides it.
        isLoop = false;
        if (mSVGAView != null) {
            mSVGAView.stopAnimCompletely();
        }
    }
}
