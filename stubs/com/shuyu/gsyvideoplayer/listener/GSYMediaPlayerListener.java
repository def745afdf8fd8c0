// Stand-in for GSYVideoPlayer's player-event listener (com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener), not
// served by any registry: what a video manager tells the view that owns it.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    void onPrepared();

    void onAutoCompletion();

    void onCompletion();

    void onBufferingUpdate(int percent);

    void onSeekComplete();

    void onError(int what, int extra);

    void onInfo(int what, int extra);

    void onVideoSizeChanged();

    void onVideoPause();

    void onVideoResume(boolean seek);
}
