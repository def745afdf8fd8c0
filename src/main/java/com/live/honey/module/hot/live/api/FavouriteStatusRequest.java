/*
 * Request that queries favourite status, returning a FavoriteStatus from the voice relation
 * favorite path.
 */
package com.live.honey.module.hot.live.api;

import com.live.honey.base.request.BaseApiRequest;
import com.live.honey.bean.FavoriteStatus;

/**
 * 查询收藏状态
 */
public class FavouriteStatusRequest extends BaseApiRequest<FavoriteStatus> {
    @Override
    public String getPath() {
        return "/api/voice/relation/favorite";
    }
}
