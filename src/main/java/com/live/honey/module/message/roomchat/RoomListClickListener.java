/*
 * Callbacks from a room list: open a room by id, or close the host.
 */
package com.live.honey.module.message.roomchat;

public interface RoomListClickListener {

    void onRoomSelected(String id);

    void finish();
}
