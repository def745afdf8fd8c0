/*
 * Rotates avatar images from imageUrls through three stacked round image views. Each switch fades
 * avatarView0 out while avatarView1 slides sideways and fades in, then queues the next switch 1500
 * ms later on a Handler whose callback is onTick. The cycle runs only while SimpleUser.getUser()
 * is non-null and stops when the view is detached. imageUrls must be set and non-empty before the
 * first switch runs.
 */
package com.live.honey.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.honey.R;
import com.live.honey.account.SimpleUser;
import com.live.honey.util.UIUtil;
import com.live.honey.util.glide.ImgLoadUtil;
import com.live.honey.util.lang.LocalManageUtil;

public class MatchAnimView extends FrameLayout {
    public RoundCornerImageView avatarView0;
    public RoundCornerImageView avatarView1;
    public RoundCornerImageView avatarView2;
    /**
     * Position in imageUrls of the image avatarView2 shows after a switch; it wraps to 0 past the
     * last entry.
     */
    public int currentIndex;
    public String[] imageUrls;
    public int animDuration = 200;

    public Handler handler;

    public MatchAnimView(@NonNull Context context) {
        super(context);
        // Each delayed message lands in onTick, which runs one switch and schedules the next.
        handler = new Handler(this::onTick);
        initViews(context);
    }

    public MatchAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler(this::onTick);
        initViews(context);
    }

    public MatchAnimView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handler = new Handler(this::onTick);
        initViews(context);
    }

    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_match_view, this);

        avatarView0 = findViewById(R.id.view_item_0);
        avatarView1 = findViewById(R.id.view_item_1);
        avatarView2 = findViewById(R.id.view_item_2);
        avatarView0.setBorder(UIUtil.dpToPx(19), UIUtil.dpToPx(2), Color.parseColor("#c716ee"));
        avatarView1.setBorder(UIUtil.dpToPx(19), UIUtil.dpToPx(2), Color.parseColor("#c716ee"));
        avatarView2.setBorder(UIUtil.dpToPx(19), UIUtil.dpToPx(2), Color.parseColor("#c716ee"));
        avatarView0.setBackgroundResource(R.drawable.bg_match_avatar);
        avatarView1.setBackgroundResource(R.drawable.bg_match_avatar);
        avatarView2.setBackgroundResource(R.drawable.bg_match_avatar);
    }

    /**
     * Returning false lets the Handler's own handleMessage run too, which does nothing here.
     */
    public final boolean onTick(Message message) {
        startSwitchAnimation();
        return false;
    }

    public final void startSwitchAnimation() {
        if (SimpleUser.getUser() == null) {
            handler.removeCallbacksAndMessages(null);
            return;
        }
        // the listener below keeps using the array as it was when this switch started
        final String[] urls = imageUrls;
        // Resets the index if the array shrank since the last switch.
        if (currentIndex > urls.length - 1) {
            currentIndex = 0;
        }
        // With 3 urls and currentIndex 2, views 0 and 1 load urls[2], the index wraps to 0 and
        // view 2 loads urls[0].
        ImgLoadUtil.loadIntoView(getContext(), avatarView0, urls[currentIndex], true);
        ImgLoadUtil.loadIntoView(getContext(), avatarView1, urls[currentIndex], true);
        currentIndex++;
        if (currentIndex > urls.length - 1) {
            currentIndex = 0;
        }
        ImgLoadUtil.loadIntoView(getContext(), avatarView2, urls[currentIndex], true);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        // Fill-after keeps avatarView0 transparent after the fade until its next animation starts.
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setDuration(animDuration);
        avatarView0.startAnimation(alphaAnimation);

        AnimationSet animSet = new AnimationSet(false);
        // Slides 24 dp left, or right when the language is Arabic, so the motion follows the
        // reading direction.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, (LocalManageUtil.languageIsAR() ? UIUtil.dpToPx(24) : -UIUtil.dpToPx(24)), 0, 0);
        AlphaAnimation alphaAnimation2 = new AlphaAnimation(0.75f, 1f);
        animSet.addAnimation(translateAnimation);
        animSet.addAnimation(alphaAnimation2);
        animSet.setFillAfter(true);
        animSet.setDuration(animDuration);
        animSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Runs once the animation actually starts, after currentIndex has advanced, so the
                // sliding view already shows the next image and view 2 shows the one after it,
                // e.g. urls[0] and urls[1] in the trace above.
                ImgLoadUtil.loadIntoView(getContext(), avatarView1, urls[currentIndex], true);
                int index = currentIndex + 1;
                if (index > urls.length - 1) {
                    index = 0;
                }
                ImgLoadUtil.loadIntoView(getContext(), avatarView2, urls[index], true);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        avatarView1.startAnimation(animSet);

        // schedule the next switch
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(0, 1500);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
