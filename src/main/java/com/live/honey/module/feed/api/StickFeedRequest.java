/*
 * Supplies the endpoint path for a BaseApiRequest whose response is parsed as MomentResult.
 */
package com.live.honey.module.feed.api;

import com.live.honey.base.request.BaseApiRequest;
import com.live.honey.bean.MomentResult;

public class StickFeedRequest extends BaseApiRequest<MomentResult> {

    @Override
    public String getPath() {
        return "/api/moment/feed/dealFeedTop";
    }
}
