/*
 * Exposes each drama endpoint as a suspend function that builds the matching request object from
 * its arguments and returns what that request's execute2 call yields. The class holds no state, so
 * every call makes a new request whose parameters are fixed when it is built.
 */
package com.live.honey.module.drama

import com.live.honey.module.drama.api.DramaFavoriteRequest
import com.live.honey.module.drama.api.DramaHistoryRequest
import com.live.honey.module.drama.api.DramaIndexRequest
import com.live.honey.module.drama.api.DramaListRequest
import com.live.honey.module.drama.api.DramaMyListRequest
import com.live.honey.module.drama.api.DramaPlayEpisodeRequest
import com.live.honey.module.drama.api.DramaPlayRequest

class DramaRepository {
    suspend fun history(offset: Int) = DramaHistoryRequest(offset).execute2()
    suspend fun index() = DramaIndexRequest().execute2()
    suspend fun list(offset: Int, channelId: String?) = DramaListRequest(offset, channelId).execute2()
    suspend fun myList(offset: Int) = DramaMyListRequest(offset).execute2()
    /**
     * roomId defaults to null, and DramaPlayRequest then leaves the roomId parameter out of the
     * request.
     */
    suspend fun play(dramaId: String, roomId: String? = null) = DramaPlayRequest(dramaId, roomId).execute2()
    suspend fun playEpisode(dramaId: String, episode: Int) = DramaPlayEpisodeRequest(dramaId, episode).execute2()
    suspend fun favorite(dramaId: String?, type: Int) = DramaFavoriteRequest(dramaId, type).execute2()
}
