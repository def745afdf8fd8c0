/*
 * Request for the selectable country list, fetched as a list response from the voice room
 * country-select path.
 */
package com.live.honey.module.hot.live.api;

import com.live.honey.base.request.BaseApiRequest;
import com.live.honey.bean.BaseApiListBean;
import com.live.honey.bean.CountryListBean;

public class CountryListRequest extends BaseApiRequest<BaseApiListBean<CountryListBean>> {
    @Override
    public String getPath() {
        return "/api/voice/room/countrySelectList";
    }
}
