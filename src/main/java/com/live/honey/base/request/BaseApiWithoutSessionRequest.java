/*
 * Base for API requests sent without a session. The constructor installs default headers with no
 * cookie, plus the location, network, device and locale parameters. getUrl joins the scheme, a
 * chosen host and the subclass path. The host is picked on every call from isSupportV2 and the
 * stored settings switch.
 */
package com.live.honey.base.request;

import android.text.TextUtils;

import androidx.core.util.Pair;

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
 * api without session key request
 */
public abstract class BaseApiWithoutSessionRequest<T extends BaseApiBean> extends BaseRequest<T> {
    public BaseApiWithoutSessionRequest() {
        super();

        setApiDispose(new DefaultApiDispose() {
            @Override
            public HashMap<String, String> getDefaultHeaders() {
                // Unlike the session request base, no Cookie header is added, so these requests
                // carry no api_session value.
                HashMap<String, String> headers = new HashMap<>();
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
                String network = NetUtils.getTransportType();
                // A null or empty transport type becomes "other", so the net parameter is never
                // blank.
                params.put("net", TextUtils.isEmpty(network) ? "other" : network);
                params.put("uuid", DeviceUuidUtils.getUuid());
                params.put("lang", LocalManageUtil.getLocaleLanguage());
                params.put("imsi", DeviceUtils.getIMSI());
                params.put("timeZone", DeviceUtils.getGmtTimeZone());
                return params;
            }
        });
    }

    public abstract String getPath();

    /**
     * hostApi is public and final, so callers can read the chosen scheme and host, but subclasses
     * can only steer the choice through isSupportV2.
     */
    public final Pair<String, String> hostApi() {

        String host = "api-v1.service.example";
        String labHost = "lab-api.staging.example";
        String v2Host = "api-v2.service.example";
        String labV2Host = "lab-api.staging.example:8080";

        if (isSupportV2()) {
            host = v2Host;
            labHost = labV2Host;
        }

        // the lab host is used when the domain switch is set in the settings
        String finalHost = !SPUtils.getInstance("SP_NAME_SETTING").getBoolean("SP_KEY_DOMAIN", false) ? host : labHost;
        return new Pair<>("https://", finalHost);
    }

    @Override
    public String getUrl() {
        // Example: with the settings switch on and isSupportV2 overridden to true, the lab
        // version-two host with its port comes before the path.
        return String.format("%s%s%s", hostApi().first, hostApi().second, getPath());
    }

    public boolean isSupportV2() {
        return false;
    }
}
