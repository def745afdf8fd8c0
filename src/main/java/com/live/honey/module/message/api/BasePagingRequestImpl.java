/*
 * A paging request typed for User items whose getPath returns null.
 */
package com.live.honey.module.message.api;

import com.live.honey.base.request.BasePagingRequest;
import com.live.honey.bean.User;

public class BasePagingRequestImpl extends BasePagingRequest<User> {
    @Override
    public String getPath() {
        return null;
    }
}
