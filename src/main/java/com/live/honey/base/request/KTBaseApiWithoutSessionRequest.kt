/*
 * Installs a DefaultApiDispose on each subclass request at construction, which supplies its own
 * default headers and params. The headers carry an encoded user agent plus fixed gzip and
 * encryption markers. The params add latitude, longitude, transport type, device uuid, chosen
 * language, IMSI and GMT time zone, all read fresh on every call. Neither map holds any session
 * value.
 */
package com.live.honey.base.request

import android.text.TextUtils
import com.live.honey.module.main.LocationRepository
import com.live.honey.util.DeviceUtils
import com.live.honey.util.DeviceUuidUtils
import com.live.honey.util.lang.LocalManageUtil
import com.welvavik.core.api.base.BaseApiBean
import com.welvavik.core.api.http.DefaultApiDispose
import com.welvavik.core.starutil.NetUtils

abstract class KTBaseApiWithoutSessionRequest<T : BaseApiBean> : KTBaseApiRequest<T>() {

    init {
        setApiDispose(object : DefaultApiDispose() {
            override fun getDefaultHeaders(): HashMap<String, String?> {
                val headers = HashMap<String, String?>()
                headers["User-Agent"] = UAUtils.getEncodedUserAgent()

                headers["Content-Encoding"] = "gzip"
                headers["isEncryption"] = "true"

                return headers
            }

            override fun getDefaultParams(): HashMap<String, String?> {
                val params = HashMap<String, String?>()

                params["lat"] = LocationRepository.getLatitude()
                params["lng"] = LocationRepository.getLongitude()
                val networkStatus = NetUtils.getTransportType()
                // A null or empty transport type is sent as "other".
                params["net"] = if (TextUtils.isEmpty(networkStatus)) "other" else networkStatus
                params["uuid"] = DeviceUuidUtils.getUuid()
                // Only the language code is sent, so an en_US locale gives "en".
                params["lang"] = LocalManageUtil.getSetLanguageLocale().language
                params["imsi"] = DeviceUtils.getIMSI()
                params["timeZone"] = DeviceUtils.getGmtTimeZone()

                return params
            }
        })
    }
}
