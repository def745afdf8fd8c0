// Stand-in for ZEGO Express SDK (im.zego.zegoexpress.constants.ZegoStreamQualityLevel), which no registry serves:
// the quality of a stream or network, with the SDK's numbers (EXCELLENT 0 ... DIE 4, UNKNOWN 5).
package im.zego.zegoexpress.constants;

public enum ZegoStreamQualityLevel {
    EXCELLENT(0), GOOD(1), MEDIUM(2), BAD(3), DIE(4), UNKNOWN(5);

    private final int value;

    ZegoStreamQualityLevel(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
