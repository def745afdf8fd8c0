/*
 * Process-wide holder for the current room id, room version and link version, which
 * BaseLiveRequest adds to every request's default params. Callers set all three with
 * initBaseLiveRequestParams and can then update the two versions separately.
 */
package com.live.honey.live.base;

public class BaseLiveRequestParams {
    private String roomId; // 房间id
    private long version; // 房间播控唯一标识
    private long linkVersion; // 连麦唯一标识
    private static BaseLiveRequestParams baseLiveRequestParams;
    /**
     * Created lazily on the first call; all callers share this one instance.
     */
    public static BaseLiveRequestParams getInstance(){
        if (baseLiveRequestParams == null){
            baseLiveRequestParams = new BaseLiveRequestParams();
        }
        return baseLiveRequestParams;
    }

    public String getRoomId() {
        return roomId;
    }

    public long getVersion() {
        return version;
    }

    public long getLinkVersion() {
        return linkVersion;
    }

    public void initBaseLiveRequestParams(String roomId, long version, long linkVersion) {
        this.roomId = roomId;
        this.version = version;
        this.linkVersion = linkVersion;
    }

    /**
     * 重置版本号
     */
    public void reset(){
        // The room id becomes "" rather than null, so after reset the roomId param holds an empty
        // string.
        this.roomId = "";
        this.version = 0;
        this.linkVersion = 0;
    }

    public void updateRoomVersion(int version){
        this.version = version;
    }

    public void updateLinkVersion(long linkVersion){
        this.linkVersion = linkVersion;
    }
}
