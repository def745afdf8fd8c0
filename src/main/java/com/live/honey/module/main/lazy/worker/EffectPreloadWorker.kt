/*
 * Preload worker whose step asks the shared ProductSettingHelper instance to request the effect
 * list, running on the IO dispatcher through AlivePreloadWorker.doWork.
 */
package com.live.honey.module.main.lazy.worker

import android.content.Context
import androidx.work.WorkerParameters
import com.live.honey.module.gift.ProductSettingHelper

class EffectPreloadWorker(context: Context, workerParams: WorkerParameters) :
    AlivePreloadWorker(context, workerParams) {

    override fun preload() {
        ProductSettingHelper.getInstance().requestEffectList()
    }

    override val logTag: String
        get() = "EffectPreloadWorker"

    companion object {

    }
}
