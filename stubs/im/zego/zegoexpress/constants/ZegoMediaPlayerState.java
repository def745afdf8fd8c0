// Stand-in for ZEGO Express SDK (im.zego.zegoexpress.constants.ZegoMediaPlayerState), which no registry serves: the state of a media player.
package im.zego.zegoexpress.constants;

public enum ZegoMediaPlayerState {
    NO_PLAY, PLAYING, PAUSING, PLAY_ENDED
}
