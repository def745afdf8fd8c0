// Stand-in for GSYVideoPlayer's player base (com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer), not served by any
// registry: adds finding the full-screen copy of a player, which then is the current player.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer {

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYVideoPlayer getFullWindowPlayer() {
        ViewGroup vp = getViewGroup();
        View full = vp != null ? vp.findViewById(getFullId()) : null;
        return full instanceof GSYVideoPlayer ? (GSYVideoPlayer) full : null;
    }

    /**
     * The full-screen copy when there is one, else this player.
     */
    public GSYVideoPlayer getCurrentPlayer() {
        GSYVideoPlayer full = getFullWindowPlayer();
        return full != null ? full : this;
    }
}
