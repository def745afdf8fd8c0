/*
 * Fetches the effect list for a version, optionally scoped to one room; both constructors add
 * hdType, taken from EffectManager's current definition when the request is built.
 */
package com.live.honey.live.request;

import com.live.honey.base.request.BaseApiRequest;
import com.live.honey.gift.effect.EffectManager;
import com.live.honey.gift.effect.bean.EffectListBean;

public class EffectListRequest extends BaseApiRequest<EffectListBean> {

    public EffectListRequest(String roomId, long version) {
        mParams.put("roomId", roomId);
        // The long version is sent as a decimal string; for example, 12 is sent as "12".
        mParams.put("version", String.valueOf(version));
        mParams.put("hdType", EffectManager.getInstance().getDefinition());
    }

    /**
     * Variant without a room: it sends the same version and hdType parameters and no roomId key.
     */
    public EffectListRequest(long version) {
        mParams.put("version", String.valueOf(version));
        mParams.put("hdType", EffectManager.getInstance().getDefinition());
    }

    @Override
    public String getPath() {
        return "/api/voice/effect/effectList";
    }
}
