// Stand-in for ZEGO Express SDK (im.zego.zegoexpress.callback.IZegoMediaPlayerLoadResourceCallback), which no
// registry serves: the result of ZegoMediaPlayer.loadResource (0 = loaded).
package im.zego.zegoexpress.callback;

public interface IZegoMediaPlayerLoadResourceCallback {
    void onLoadResourceCallback(int errorCode);
}
