// Stand-in for ZEGO Express SDK (im.zego.zegoexpress.constants.ZegoAudioDeviceMode), which no registry serves: the audio device mode of the engine.
package im.zego.zegoexpress.constants;

public enum ZegoAudioDeviceMode {
    COMMUNICATION2, GENERAL
}
