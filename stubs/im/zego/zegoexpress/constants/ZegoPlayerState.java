// Stand-in for ZEGO Express SDK (im.zego.zegoexpress.constants.ZegoPlayerState), which no registry serves: the state of playing a stream.
package im.zego.zegoexpress.constants;

public enum ZegoPlayerState {
    NO_PLAY, PLAY_REQUESTING, PLAYING
}
