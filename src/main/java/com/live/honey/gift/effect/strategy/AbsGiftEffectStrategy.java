/*
 * Base for gift effect strategies, one per effect type. Each subclass supplies a resource loader,
 * maps an effect bean to a playable path and decides whether the effect is ready, and effect beans
 * are fetched by id from the EffectManager singleton. failReason belongs to the strategy instance,
 * so a message written by one readiness check stays until another check overwrites it.
 */
package com.live.honey.gift.effect.strategy;

import com.live.honey.gift.effect.EffectManager;
import com.live.honey.gift.effect.bean.VideoEffectBean;
import com.live.honey.gift.effect.loader.IResourceLoader;

public abstract class AbsGiftEffectStrategy {

    public EffectFailReason failReason = new EffectFailReason();

    public abstract String getResourcePath(VideoEffectBean effectBean);

    public abstract IResourceLoader getResourceLoader();

    public VideoEffectBean getEffectBean(String id) {
        return EffectManager.getInstance().getEffectById(id);
    }

    /**
     * 判断特效或者礼物是否可以播放
     *
     * @param effectId 特效或者礼物的id
     * @param showLoading 是否加载Loading
     */
    public abstract boolean isEffectReady(String effectId, boolean showLoading, int count);

    public interface EffectResourceNotReadyCallBack {
    }

    public class EffectFailReason {

        public String message;

        public void setMessage(String message) {
            this.message = message;
        }
    }

}
