// Stand-in for ZEGO Express SDK (im.zego.zegoexpress.entity.ZegoAudioConfig), which no registry serves:
// the channel count and codec of published audio.
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoAudioChannel;
import im.zego.zegoexpress.constants.ZegoAudioCodecID;

public class ZegoAudioConfig {
    public ZegoAudioChannel channel;
    public ZegoAudioCodecID codecID;
}
