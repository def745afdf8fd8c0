// Stand-in for ZEGO Express SDK (im.zego.zegoexpress.constants.ZegoScenario), which no registry serves: the room scenario of ZegoEngineProfile.
package im.zego.zegoexpress.constants;

public enum ZegoScenario {
    STANDARD_CHATROOM
}
