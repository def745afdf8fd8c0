// Stand-in for ZEGO Express SDK (im.zego.zegoexpress.entity.ZegoEngineProfile), which no registry serves:
// what the engine is created with.
package im.zego.zegoexpress.entity;

import android.app.Application;

import im.zego.zegoexpress.constants.ZegoScenario;

public class ZegoEngineProfile {
    public long appID;
    public ZegoScenario scenario;
    public Application application;
}
