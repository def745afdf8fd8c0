/*
 * Wraps a decoded Live.IsShowMicThumbs as the event for IS_SHOW_MIC_THUMBS units.
 */
package com.live.honey.live.proto;

public class PbIsShowMicThumbs extends PbRoomMessage<Live.IsShowMicThumbs> {
    public PbIsShowMicThumbs(Live.IsShowMicThumbs msg) {
        super(msg);
    }
}
