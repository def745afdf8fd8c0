package com.live.honey.module.setting.api;

import com.live.honey.base.request.BaseApiRequest;

/**
 * Adds no parameters of its own. Only the path is defined here.
 */
public class FeedbackRequest extends BaseApiRequest {
    @Override
    public String getPath() {
        return "/api/watchmen/feedback/commit";
    }
}
