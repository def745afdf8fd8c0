/*
 * Authentication packet typed SAUTH (3), built in the constructor from current account and device
 * data. It carries the uid, the IM SDK access token, the version code, the device UUID and the
 * encoded user agent, plus a fixed app id, client ANDROID, src and net type 1.
 */
package com.live.honey.bean.im.star;

import com.live.honey.account.SimpleUser;
import com.live.honey.account.sdk.SDKManager;
import com.live.honey.base.request.UAUtils;
import com.live.honey.util.DeviceUtils;
import com.live.honey.util.DeviceUuidUtils;

/**
 * 身份校验
 */
public class StarPbSauth extends StarPbPacket<StarPb.SKSauth> {

    /**
     * Values are read once at construction, so a packet built before login or before a token
     * refresh keeps the old values.
     */
    public StarPbSauth() {
        StarPb.SKSauth.Builder builder = StarPb.SKSauth.newBuilder()
                .setMsgid(getUUID())
                .setMsgTime(System.currentTimeMillis())
                .setAppId("YOUR_APP_ID")
                .setToken(SDKManager.instance.getImSdk().getEffectiveAccessToken())
                .setUserId(SimpleUser.getUid())
                .setClient("ANDROID")
                .setClientVersion(DeviceUtils.getIntVersionCode())
                .setDeviceId(DeviceUuidUtils.getUuid())
                .setUa(UAUtils.getEncodedUserAgent())
                .setSrc("src")
                .setNetType(1);
        setMsg(builder.build());
        setType(StarPbPacket.SAUTH);
    }
}
