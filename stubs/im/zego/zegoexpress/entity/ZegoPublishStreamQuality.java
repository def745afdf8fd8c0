// Stand-in for ZEGO Express SDK (im.zego.zegoexpress.entity.ZegoPublishStreamQuality), which no registry serves: the quality of a published stream.
// The app reads none of its fields, and the stand-in engine measures no network, so it has none.
package im.zego.zegoexpress.entity;

public class ZegoPublishStreamQuality {
}
