// Stand-in for ZEGO Express SDK (im.zego.zegoexpress.constants.ZegoPublisherState), which no registry serves: the state of publishing a stream.
package im.zego.zegoexpress.constants;

public enum ZegoPublisherState {
    NO_PUBLISH, PUBLISH_REQUESTING, PUBLISHING
}
