/*
 * High-definition large-face effect strategy. It holds an EffectResourceLoader on the effect cache
 * directory, but it reports an empty resource path and returns false from isEffectReady, so it
 * starts no downloads itself.
 */
package com.live.honey.gift.effect.strategy;

import com.live.honey.gift.effect.bean.VideoEffectBean;
import com.live.honey.gift.effect.loader.EffectResourceLoader;
import com.live.honey.gift.effect.loader.IResourceLoader;
import com.live.honey.gift.effect.util.MoLiveConfigs;

/**
 * 高清大脸半堵屏
 */
public class HighFaceEffectStrategy extends AbsGiftEffectStrategy {

    public IResourceLoader resourceLoader;


    public HighFaceEffectStrategy() {
        resourceLoader = new EffectResourceLoader(MoLiveConfigs.getEffectCacheDir());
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
