/*
 * A like control made of an inflated icon and a count label. Tapping the icon plays a short
 * scale-up bounce and then forwards the tap to an optional listener. The tap does not change the
 * liked state itself; the caller sets it with setLike and the count with setLikeNum. Liked state
 * is shown through the selected flag on both child views. Dark mode swaps the icon selector and
 * the text colors.
 */
package com.live.honey.module.hot.view.like;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.honey.R;
import com.live.honey.util.UIUtil;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public class LikeButton extends FrameLayout implements ILikeView {
    public LikeButton(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public LikeButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LikeButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public TextView likeNumView;
    public ImageView likeIcon;

    /**
     * Only written by setLikeNum; nothing in this class reads it back.
     */
    public AtomicInteger likeNum = new AtomicInteger();
    public boolean liked;
    public OnLikeButtonClickListener clickListener;
    public boolean darkMode;
    public BounceInterpolator bounceInterpolator = new BounceInterpolator();

    /**
     * Three ranges. For example, 999 gives "999". 1530 becomes 1.53, which "#.#" formats as "1.5"
     * before it goes into a string resource. 12345 uses integer division, giving 12, in another
     * resource.
     */
    public final String formatLikeNum(int num) {
        if (num < 1000) {
            return String.format(Locale.ENGLISH, "%d", num);
        } else if (num < 10000) {
            return String.format(Locale.getDefault(), UIUtil.getFormattedString(R.string.text_like_num_less_than_1thousand, new DecimalFormat("#.#").format(num / 1000.f)));
        }
        return String.format(Locale.ENGLISH, UIUtil.getFormattedString(R.string.text_like_num_less_than_10thousand, num/1000));
    }
    public final void initView(Context context) {
        inflate(context, R.layout.like_layout, this);
        likeNumView = findViewById(R.id.tv_like_num);
        likeIcon = findViewById(R.id.iv_like);
        // The bounce plays before the listener runs; the listener is expected to call setLike and
        // setLikeNum to reflect the result.
        likeIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                playBounceAnimation();
                if (clickListener != null) {
                    clickListener.onLikeClick(v);
                }
            }
        });
    }

    /**
     * Shared by every bounce; when the animation ends, it snaps the icon straight back to full
     * size instead of animating down.
     */
    public AnimatorListenerAdapter animatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            likeIcon.setScaleX(1);
            likeIcon.setScaleY(1);
        }
    };
    // 播放弹性动画
    public final void playBounceAnimation() {
        // Grows the icon to 115% over 125 ms with a bounce curve; a tap during a running bounce
        // restarts it toward the same target.
        likeIcon.animate().scaleX(1.15f).scaleY(1.15f)
                .setInterpolator(bounceInterpolator)
                .setListener(animatorListener)
                .setDuration(125)
                .start();
    }
    /**
     * Resets the count color to the dark or light default whatever the liked state is. Call it
     * before setLike: a repeated setLike with the same value returns early and would not restore
     * the liked color.
     */
    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
        if (darkMode) {
            likeIcon.setImageResource(R.drawable.btn_selector_like_white);
            likeNumView.setTextColor(UIUtil.getColor(R.color.text_color_moment_like_white));
        }else {
            likeIcon.setImageResource(R.drawable.btn_selector_like);
            likeNumView.setTextColor(UIUtil.getColor(R.color.text_color_moment_like));
        }
    }

    public synchronized void setLike(boolean isLike) {
        // Unchanged values return early, so selection and colors are only touched on a real
        // change.
        if (liked == isLike) {
            return;
        }

        liked = isLike;
        likeIcon.setSelected(isLike);
        likeNumView.setSelected(isLike);
        // Outside dark mode, the text color is left as it is and only the selected state changes.
        if (darkMode) {
            likeNumView.setTextColor(UIUtil.getColor(isLike?R.color.color_fe3666:R.color.white));
        }
    }

    public synchronized void setLikeNum(int num) {
        // Negative counts are ignored, leaving the previous number and text in place.
        if (num < 0) {
            return;
        }
        likeNum.set(num);
        // Zero shows no text rather than "0".
        if (num == 0) {
            likeNumView.setText("");
        }else {
            likeNumView.setText(formatLikeNum(num));
        }
    }

    public void setOnLikeButtonClickListener(OnLikeButtonClickListener listener) {
        clickListener = listener;
    }

    public interface OnLikeButtonClickListener {
        void onLikeClick(View view);
    }
}
