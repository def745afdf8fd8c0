// Stand-in for ZEGO Express SDK (im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler), which no registry
// serves: the media player's state callback, called on the main thread.
package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;

public abstract class IZegoMediaPlayerEventHandler {

    public void onMediaPlayerStateUpdate(ZegoMediaPlayer mediaPlayer, ZegoMediaPlayerState state, int errorCode) {
    }
}
