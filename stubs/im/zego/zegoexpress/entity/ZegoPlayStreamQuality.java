// Stand-in for ZEGO Express SDK (im.zego.zegoexpress.entity.ZegoPlayStreamQuality), which no registry serves: the quality of a played stream.
// The app reads none of its fields, and the stand-in engine measures no network, so it has none.
package im.zego.zegoexpress.entity;

public class ZegoPlayStreamQuality {
}
