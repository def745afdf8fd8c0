/*
 * Image view that spins a music cover while music plays. startMusic lazily builds one endless
 * linear rotation animator (0 to 359 degrees every 5000 ms) and shows the cover, or a default
 * image when the cover is empty. pauseMusic and resumeMusic pause and continue that same animator,
 * and stopMusic cancels it and resets the rotation and icon.
 */
package com.live.honey.live.component.bottombar;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.live.honey.R;
import com.live.honey.util.glide.ImgLoadUtil;

public class MusicView extends AppCompatImageView {

    private ObjectAnimator mAnimator;

    public MusicView(Context context) {
        super(context);
    }

    public MusicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MusicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void resumeMusic(String cover) {
        // Falls back to a full start when there is no animator yet or it is not paused, for
        // example after stopMusic cancelled it; that path also reloads the cover.
        if (mAnimator == null || !mAnimator.isPaused()) {
            startMusic(cover);
            return;
        }

        mAnimator.resume();
    }

    public void pauseMusic() {
        if (mAnimator == null || !mAnimator.isRunning()) {
            return;
        }

        mAnimator.pause();
    }

    public void stopMusic() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Cancelling leaves the view at its last angle, so the rotation is reset here.
        setRotation(0f);
        setImageResource(R.drawable.icon_music);
    }

    public void startMusic(String cover) {
        if (mAnimator == null) {
            // Built once and reused across starts; a repeat count of -1 loops it until it is
            // cancelled or paused.
            mAnimator = ObjectAnimator.ofFloat(this, "rotation", 0f, 359f);
            mAnimator.setDuration(5000);
            mAnimator.setRepeatCount(-1);
            mAnimator.setRepeatMode(ObjectAnimator.RESTART);
            mAnimator.setInterpolator(new LinearInterpolator());
        }
        mAnimator.start();
        if (TextUtils.isEmpty(cover)) {
            setImageResource(R.drawable.ic_music_default);
        } else {
            ImgLoadUtil.loadIntoView(getContext(), this, cover, true);
        }
    }

}
