// Stand-in for ZEGO Express SDK (im.zego.zegoexpress.constants.ZegoAudioChannel), which no registry serves: the audio channel count of ZegoAudioConfig.
package im.zego.zegoexpress.constants;

public enum ZegoAudioChannel {
    MONO
}
