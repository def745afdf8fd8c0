/*
 * Looks up the content of one effect by its id, which is sent under the effectId key together with
 * the hdType value read from EffectManager when the request is built.
 */
package com.live.honey.live.request;

import com.live.honey.base.request.BaseApiRequest;
import com.live.honey.gift.effect.EffectManager;
import com.live.honey.live.bean.EffectInfoBean;

/**
 * Description: 根据特效id来获取特效内容
 */
public class GetEffectByIdRequest extends BaseApiRequest<EffectInfoBean> {

    public GetEffectByIdRequest(String id) {
        mParams.put("effectId", id);
        mParams.put("hdType", EffectManager.getInstance().getDefinition());
    }

    @Override
    public String getPath() {
        return "/api/voice/effect/getEffectUrlById";
    }
}
