/*
 * Sets no parameters; only the path and the MatchInfoBean response type are defined here.
 */
package com.live.honey.live.request;

import com.live.honey.bean.MatchInfoBean;
import com.live.honey.live.base.BaseLiveRequest;

/**
 * 匹配成功后获取对聊信息：对方用户、房间、频道和金豆阶段
 */
public class MatchInfoRequest extends BaseLiveRequest<MatchInfoBean> {

    @Override
    public String getPath() {
        return "/api/voice/match/info";
    }
}
