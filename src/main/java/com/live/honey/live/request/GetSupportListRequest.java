/*
 * Live request to the battle getSupportList path; the constructor stores battleId under the key
 * "pkId" and roomId under "roomId", and the reply is typed as PKUserBean.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.live.honey.live.bean.PKUserBean;

public class GetSupportListRequest extends BaseLiveRequest<PKUserBean> {
    public GetSupportListRequest(String battleId, String roomId) {
        mParams.put("pkId", battleId);
        mParams.put("roomId", roomId);
    }

    @Override
    public String getPath() {
        return "/api/voice/battle/getSupportList";
    }
}
