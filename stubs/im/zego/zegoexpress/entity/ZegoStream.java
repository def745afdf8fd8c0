// Stand-in for ZEGO Express SDK (im.zego.zegoexpress.entity.ZegoStream), which no registry serves: a stream in a
// room.
package im.zego.zegoexpress.entity;

public class ZegoStream {
    public String streamID;

    @Override
    public String toString() {
        return "ZegoStream{streamID=" + streamID + "}";
    }
}
