/*
 * Base for API requests that carry a session. The constructor installs default headers, including
 * the session cookie, and default parameters for location, network, device and locale. getUrl
 * joins the scheme, a chosen host and the subclass path. The host is picked again on every call
 * from isSupportV2 and a stored settings switch, so changing the switch affects later URLs.
 */
package com.live.honey.base.request;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.live.honey.account.SimpleUser;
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

public abstract class BaseApiRequest<T extends BaseApiBean> extends BaseRequest<T> {

    public BaseApiRequest() {
        super();

        setApiDispose(new DefaultApiDispose() {
            @Override
            public HashMap<String, String> getDefaultHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                // The session is read inside getDefaultHeaders and not in the constructor, so its
                // value is taken when headers are requested.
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
                String network = NetUtils.getTransportType();
                // A null or empty transport type is sent as "other", so the net parameter is never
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

    private Pair<String, String> hostApi() {

        String host = "api-v1.service.example";
        String labHost = "lab-api.staging.example";
        String v2Host = "api-v2.service.example";
        String labV2Host = "lab-api.staging.example:8080";

        // A subclass that overrides isSupportV2 to return true moves both the normal host and the
        // lab host to their version-two values.
        if(isSupportV2()){
            host = v2Host;
            labHost = labV2Host;
        }

        // the lab host is used when the domain switch is set in the settings
        String finalHost = !SPUtils.getInstance("SP_NAME_SETTING").getBoolean("SP_KEY_DOMAIN", false) ? host : labHost;
        return new Pair<>("https://", finalHost);
    }

    @Override
    public String getUrl() {
        // Example: with the switch off and isSupportV2 false, the result is the scheme, then the
        // first normal host, then getPath appended with no separator, so paths need their own
        // leading slash.
        return String.format("%s%s%s", hostApi().first, hostApi().second, getPath());
    }

    public boolean isSupportV2() {
        return false;
    }

}
