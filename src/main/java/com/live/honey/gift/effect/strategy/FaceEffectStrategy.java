/*
 * Handles face effects through an EffectResourceLoader rooted at the effect cache directory and
 * reports the resource directory's absolute path as the playable path.
 */
package com.live.honey.gift.effect.strategy;

import com.live.honey.gift.effect.bean.VideoEffectBean;
import com.live.honey.gift.effect.loader.EffectResourceLoader;
import com.live.honey.gift.effect.loader.IResourceLoader;
import com.live.honey.gift.effect.util.MoLiveConfigs;
import com.welvavik.core.thread.Priority;

import java.io.File;

public class FaceEffectStrategy extends AbsGiftEffectStrategy {
    public IResourceLoader resourceLoader;


    public FaceEffectStrategy () {
        resourceLoader = new EffectResourceLoader(MoLiveConfigs.getEffectCacheDir());
    }

    @Override
    public IResourceLoader getResourceLoader(){
        return resourceLoader;
    }

    @Override
    public String getResourcePath(VideoEffectBean effectBean) {
        if (effectBean == null) {
            return "";
        }

        File dirPath = resourceLoader.getResourceDir(effectBean.getId(), effectBean
                .getHdType(), effectBean.getZip());
        return dirPath.getAbsolutePath();

    }

    @Override
    public boolean isEffectReady(final String effectId, boolean showLoading, int count) {
        // An unknown id or a null loader leaves isReady false and starts no download.
        final VideoEffectBean effect = getEffectBean(effectId);
        EffectFailReason effectFailReason = new EffectFailReason();
        boolean isReady = false;
        if (resourceLoader != null && effect != null) {
            isReady = resourceLoader.isResourceReady(effect.getId(), effect.getHdType(),
                    effect.getZip());
            // When the resource is not ready and showLoading is set, a download is queued at
            // IMMEDIATE priority with -1 as the count, and the method still returns the false it
            // found before queuing.
            if (!isReady && showLoading) {
                resourceLoader.loadResource(effect.getId(), effect.getHdType(),
                        effect.getZip(), effect.getMd5(), Priority.IMMEDIATE, -1);
            }

        }

        return isReady;
    }


}
