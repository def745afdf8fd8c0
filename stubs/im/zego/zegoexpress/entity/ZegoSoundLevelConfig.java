// Stand-in for ZEGO Express SDK (im.zego.zegoexpress.entity.ZegoSoundLevelConfig), which no registry serves:
// how often sound levels are reported and whether voice activity is detected.
package im.zego.zegoexpress.entity;

public class ZegoSoundLevelConfig {
    public int millisecond = 100;
    public boolean enableVAD;
}
