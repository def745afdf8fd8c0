package com.live.honey.module.feed.view.create;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The recorded clip shown over the cover of an audio moment: the same wave and seconds countdown
 * as PlayAudioView, driven by the caller while it plays.
 */
public class PlayCoverAudioView extends PlayAudioView {

    public PlayCoverAudioView(Context context) {
        super(context);
    }

    public PlayCoverAudioView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayCoverAudioView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
