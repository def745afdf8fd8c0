/*
 * Wraps a decoded Live.TaskList as the room event for TASK_LIST units.
 */
package com.live.honey.live.proto;

public class PbRoomTaskList extends PbRoomMessage<Live.TaskList> {
    public PbRoomTaskList(Live.TaskList msg) {
        super(msg);
    }
}
