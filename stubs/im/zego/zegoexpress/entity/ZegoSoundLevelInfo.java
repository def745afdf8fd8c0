// Stand-in for ZEGO Express SDK (im.zego.zegoexpress.entity.ZegoSoundLevelInfo), which no registry serves: a sound
// level (0 to 100) and whether a voice was detected (1) or not (0).
package im.zego.zegoexpress.entity;

public class ZegoSoundLevelInfo {
    public float soundLevel;
    public int vad;
}
