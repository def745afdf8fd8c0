/*
 * Requests the addresses of the multi-language table files for a given int version through a
 * raw-typed BaseApiRequest, so the result has no declared type.
 */
package com.live.honey.live.request;

import com.live.honey.base.request.BaseApiRequest;

/**
 * Des: 获取多语言国际化文件地址
 */
public class LanguageTableRequest extends BaseApiRequest {

    public LanguageTableRequest(int version) {
        mParams.put("version", String.valueOf(version));
    }

    @Override
    public String getPath() {
        return "/api/voice/room/getMultiLanguageTables";
    }
}
