// Stand-in for ZEGO Express SDK (im.zego.zegoexpress.constants.ZegoAudioCodecID), which no registry serves: the audio codec of ZegoAudioConfig.
package im.zego.zegoexpress.constants;

public enum ZegoAudioCodecID {
    LOW3
}
