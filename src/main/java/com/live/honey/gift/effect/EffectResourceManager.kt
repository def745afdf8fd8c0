/*
 * Makes sure a gift effect's resource is available and reports the outcome through
 * OnResourceReadyListener. getEffectResource runs inside CoroutineManager.runIO and looks the
 * effect up in EffectManager. When the effect is not cached, it fetches the effect info with
 * GetEffectByIdRequest and stores the result. The effect type then picks a strategy from
 * GiftEffectFactory, which either reports the resource ready or starts a load tracked by
 * ResourceLoaderManager.
 */
package com.live.honey.gift.effect

import com.elmelin.hiui.task.CoroutineManager
import com.live.honey.gift.effect.bean.VideoEffectBean
import com.live.honey.gift.effect.loader.ResourceLoadListener
import com.live.honey.gift.effect.loader.ResourceLoaderManager
import com.live.honey.gift.effect.strategy.AbsGiftEffectStrategy
import com.live.honey.live.bean.EffectInfoBean
import com.live.honey.live.request.GetEffectByIdRequest
import com.welvavik.core.api.base.RequestCallback
import java.io.File

object EffectResourceManager {
    private fun prepareResource(type: String?, effectId: String?, listener: OnResourceReadyListener) {
        val strategy = GiftEffectFactory.getStrategy(type)
        // The check runs first with false and -1, and the load path runs only when it reports not
        // ready. A resource that is already ready therefore calls onReady right away, on the
        // caller's thread.
        if (strategy.isEffectReady(effectId, false, -1)) {
            listener.onReady(type)
        } else {
            downloadResource(strategy, type, effectId, listener)
        }
    }

    private fun downloadResource(
            strategy: AbsGiftEffectStrategy,
            type: String?,
            effectId: String?,
            listener: OnResourceReadyListener
    ) {
        // The same check is repeated with true and the id returned by addListener. Both loader
        // outcomes remove that listener by its loadId, so it is not kept after completion, and
        // progress updates are ignored.
        strategy.isEffectReady(effectId, true,
                ResourceLoaderManager.getInstance().addListener(object : ResourceLoadListener {
                    override fun inProgress(loadId: Int, progress: Float) {}
                    override fun onSuccess(loadId: Int, file: File?) {
                        ResourceLoaderManager.getInstance().removeListener(loadId)
                        listener.onReady(type)
                    }

                    override fun onFailed(loadId: Int, msg: String?) {
                        ResourceLoaderManager.getInstance().removeListener(loadId)
                        listener.onFail()
                    }
                }))
    }

    fun getEffectResource(effectId: String?, listener: OnResourceReadyListener) {
        CoroutineManager.runIO(10000L) {
            if (!(effectId == null || effectId.isEmpty())) {
                val effect: VideoEffectBean? = EffectManager.getInstance().getEffectById(effectId)
                if (effect == null) {
                    // 拉取特效
                    GetEffectByIdRequest(effectId).execute(object : RequestCallback<EffectInfoBean>() {

                        override fun onSuccess(code: Int, bean: EffectInfoBean?) {
                            super.onSuccess(code, bean)
                            // A successful response that carries no info calls neither onReady nor
                            // onFail.
                            if (bean != null && bean.info != null) {
                                val effectInfo = bean.info
                                EffectManager.getInstance().putEffect(effectInfo)
                                prepareResource(effectInfo.type, effectId, listener)
                            }
                        }

                        override fun onError(code: Int, message: String?) {
                            super.onError(code, message)
                            listener.onFail()
                        }

                    })
                } else {
                    // 下载资源
                    prepareResource(effect.type, effectId, listener)
                }
            } else {
                // A null or empty id fails at once, with no lookup.
                listener.onFail()
            }
        }
    }

    interface OnResourceReadyListener {
        fun onReady(type: String?)
        fun onFail()
    }
}
