/*
 * Play-state icon that stores one of two states and shows a matching drawable. setState is the
 * single place where the state and the image change, and the change* helpers all route through it.
 * Every constructor ends in init, so a new view starts in PREPARE even though the field starts at
 * PLAYING.
 */
package com.live.honey.live.soundeffect.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.live.honey.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressLint("AppCompatCustomView")
public class MusicPlayView extends ImageView {

    /**
     * Allowed state values, checked at compile time through the PlayState annotation.
     */
    public static final int PREPARE = 2;
    public static final int PLAYING = 1;

    private int mState = PLAYING;

    /**
     * Source retention only: lint uses it to check arguments, and it is gone at runtime.
     */
    @IntDef({PREPARE, PLAYING})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayState {

    }


    public MusicPlayView(Context context) {
        this(context, null);
    }

    public MusicPlayView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicPlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MusicPlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setState(PREPARE);
    }

    public void changePlayState() {
        setState(PLAYING);
    }

    public void changePrepareState() {
        setState(PREPARE);
    }

    /**
     * true selects PLAYING, false selects PREPARE.
     */
    public void changeState(boolean isPlay) {
        setState(isPlay ? PLAYING : PREPARE);
    }

    public @PlayState
    int getState() {
        return mState;
    }

    public boolean isPlaying() {
        return mState == PLAYING;
    }

    /**
     * PLAYING shows ic_music_play and PREPARE shows ic_music_pause. Any other value is stored in
     * mState, but the image is left as it was.
     */
    public void setState(@PlayState int state) {
        mState = state;
        if (state == PLAYING) {
            setImageResource(R.drawable.ic_music_play);
        } else if (state == PREPARE) {
            setImageResource(R.drawable.ic_music_pause);
        }
    }


}
