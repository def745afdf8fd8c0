/*
 * Fallback strategy for unsupported effect types. It never reports an effect ready and gives an
 * empty path, yet it builds a ZipResourceLoader so that getResourceLoader returns a loader rather
 * than null.
 */
package com.live.honey.gift.effect.strategy;

import com.live.honey.gift.effect.bean.VideoEffectBean;
import com.live.honey.gift.effect.loader.IResourceLoader;
import com.live.honey.gift.effect.loader.ZipResourceLoader;
import com.live.honey.gift.effect.util.MoLiveConfigs;

public class NoSupportEffectStrategy extends AbsGiftEffectStrategy {
    public IResourceLoader resourceLoader;


    public NoSupportEffectStrategy(){
        resourceLoader =  new ZipResourceLoader(MoLiveConfigs.getEffectCacheDir());
    }

    @Override
    public IResourceLoader getResourceLoader() {
        return resourceLoader;
    }

    @Override
    public String getResourcePath(VideoEffectBean effectBean) {
       return "";
    }

    @Override
    public boolean isEffectReady(String effectId, boolean showLoading, int count) {
        return false;
    }
}
