/*
 * Wraps a decoded Live.TaskInfo as the room event for TASK_INFO units.
 */
package com.live.honey.live.proto;

public class PbRoomTask extends PbRoomMessage<Live.TaskInfo> {

    public PbRoomTask(Live.TaskInfo msg) {
        super(msg);
    }
}
