/*
 * Holds one episode's url and subtitle; isLock can be changed in place.
 */
package com.live.honey.bean.drama

data class DramaEpisodeData(
    val episode: Int,
    val url: String?,
    val subtitle: String?,
    var isLock: Boolean,
)
