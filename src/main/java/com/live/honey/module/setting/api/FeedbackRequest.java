package com.live.honey.module.setting.api;

import android.text.TextUtils;

import com.live.honey.base.request.BaseApiRequest;

import java.util.List;

/**
 * Sends the feedback text, the uploaded image names joined by commas, and the contact.
 */
public class FeedbackRequest extends BaseApiRequest {
    public FeedbackRequest(String desc, List<String> images, String contact) {
        mParams.put("desc", desc);
        mParams.put("images", TextUtils.join(",", images));
        mParams.put("contact", contact);
    }

    @Override
    public String getPath() {
        return "/api/watchmen/feedback/commit";
    }
}
