/*
 * Suspends on the app-start and close-ad requests through awaitResult, passing the ad ids
 * unchanged, null included.
 */
package com.live.honey.module.main

import com.live.honey.base.request.awaitResult
import com.live.honey.module.main.api.AppStartRequest
import com.live.honey.module.main.api.CloseAdRequest

class MainRepository {

    suspend fun appStart() = AppStartRequest().awaitResult()

    suspend fun closeAd(ids: String?) = CloseAdRequest(ids).awaitResult()


}
