/*
 * Wraps a Live.PlayMusicPermission protobuf message as a room message by handing it to
 * PbRoomMessage.
 */
package com.live.honey.live.proto;

/**
 * 播放音乐权限
 * PlayMusicPermission
 */
public class PbPlayMusicPermisson extends PbRoomMessage<Live.PlayMusicPermission> {
    public PbPlayMusicPermisson(Live.PlayMusicPermission msg) {
        super(msg);
    }
}
