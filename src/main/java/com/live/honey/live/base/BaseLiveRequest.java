/*
 * Base for live-room API requests. It installs an api dispose that adds shared headers and query
 * parameters, and builds the URL from a scheme, a host and the subclass path. Room fields come
 * from the BaseLiveRequestParams singleton and channel and role come from ConnectManager. Both are
 * read inside getDefaultParams, so the values reflect the state at the moment the params are
 * built.
 */
package com.live.honey.live.base;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.live.honey.account.SimpleUser;
import com.live.honey.base.request.UAUtils;
import com.live.honey.live.component.voiceConnection.media.ConnectManager;
import com.live.honey.module.main.LocationRepository;
import com.live.honey.util.DeviceUtils;
import com.live.honey.util.DeviceUuidUtils;
import com.live.honey.util.lang.LocalManageUtil;
import com.welvavik.core.api.base.BaseApiBean;
import com.welvavik.core.api.base.BaseRequest;
import com.welvavik.core.api.http.DefaultApiDispose;
import com.welvavik.core.starutil.NetUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.HashMap;

/**
 * 基础请求，加入公共请求参数与请求头等
 */

public abstract class BaseLiveRequest<T extends BaseApiBean> extends BaseRequest<T> {

    public BaseLiveRequest() {
        super();

        setApiDispose(new DefaultApiDispose() {
            @Override
            public HashMap<String, String> getDefaultHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Cookie", "api_session=" + SimpleUser.getSession());
                headers.put("User-Agent", UAUtils.getEncodedUserAgent());
                headers.put("Content-Encoding", "gzip");
                headers.put("isEncryption", "true");
                return headers;
            }

            @Override
            public HashMap<String, String> getDefaultParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put("lat", LocationRepository.INSTANCE.getLatitude());
                params.put("lng", LocationRepository.INSTANCE.getLongitude());
                String transport = NetUtils.getTransportType();
                // An empty or null transport type is sent as "other" instead of a blank value.
                params.put("net", TextUtils.isEmpty(transport) ? "other" : transport);
                params.put("uuid", DeviceUuidUtils.getUuid());
                params.put("lang", LocalManageUtil.getLocaleLanguage());
                params.put("imsi", DeviceUtils.getIMSI());
                params.put("timeZone", DeviceUtils.getGmtTimeZone());
                // roomId is null before the params singleton is initialised and "" after reset.
                params.put("roomId", BaseLiveRequestParams.getInstance().getRoomId());
                params.put("version", String.valueOf(BaseLiveRequestParams.getInstance().getVersion()));
                params.put("linkVersion", String.valueOf(BaseLiveRequestParams.getInstance().getLinkVersion()));
                // channelId is added only when non-empty, so requests without a channel omit the
                // key instead of sending an empty value.
                if (!TextUtils.isEmpty(ConnectManager.getConnectManager().getChannelId())) {
                    params.put("channelId", ConnectManager.getConnectManager().getChannelId());
                }
                params.put("role", String.valueOf(ConnectManager.getConnectManager().getRole()));
                return params;
            }
        });
    }

    /**
     * 接口host
     */
    private Pair<String, String> hostApi() {
        // The v1 hosts are used unless isSupportV2 is overridden to return true. The boolean
        // SP_KEY_DOMAIN setting in the SP_NAME_SETTING store then picks the lab host over the
        // production one, and it defaults to production.
        String labHostTemp = "lab-api.backend.example";
        String productHostTemp = "api-v1.service.example";
        if (isSupportV2()){
            labHostTemp = "lab-api.backend.example:8080";
            productHostTemp = "api-v2.service.example";
        }
        String labHost = labHostTemp;
        String productHost = productHostTemp;

        String host = productHost;
        if (SPUtils.getInstance("SP_NAME_SETTING").getBoolean("SP_KEY_DOMAIN", false)) {
            host = labHost;
        }
        String scheme = "https://";
        return new Pair<>(scheme, host);
    }
    public abstract String getPath();

    @Override
    public String getUrl() {
        return String.format("%s%s%s", hostApi().first, hostApi().second, getPath());
    }

    /**
     * Subclasses override this to return true to use the v2 hosts.
     */
    public boolean isSupportV2(){
        return false;
    }

}
