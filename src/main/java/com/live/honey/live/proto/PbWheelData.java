/*
 * Wraps a Live.WheelData value in the generic PbRoomMessage base by handing it straight to the
 * super constructor.
 */
package com.live.honey.live.proto;

public class PbWheelData extends PbRoomMessage<Live.WheelData> {

    public PbWheelData(Live.WheelData data) {
        super(data);
    }

}
