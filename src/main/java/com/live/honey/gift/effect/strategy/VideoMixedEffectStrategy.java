/*
 * Checks mixed video effects whose zip resource unpacks into a directory holding a config file,
 * located by VideoEffectModel.getConfigPath. The strategy reports the loader's resource name as
 * the path.
 */
package com.live.honey.gift.effect.strategy;

import com.live.honey.gift.effect.bean.VideoEffectBean;
import com.live.honey.gift.effect.loader.IResourceLoader;
import com.live.honey.gift.effect.loader.ZipResourceLoader;
import com.live.honey.gift.effect.util.MoLiveConfigs;
import com.live.honey.gift.viedoeffect.anim.model.VideoEffectModel;
import com.welvavik.core.thread.Priority;

import java.io.File;

/**
 * 混合视频特效
 */
public class VideoMixedEffectStrategy extends AbsGiftEffectStrategy {
    public IResourceLoader resourceLoader;

    public VideoMixedEffectStrategy () {
        resourceLoader = new ZipResourceLoader(MoLiveConfigs.getEffectCacheDir());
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
        return resourceLoader.getResourceName(effectBean.getId(), effectBean.getHdType(), effectBean.getZip());
    }

    @Override
    public boolean isEffectReady(String effectId, boolean showLoading, int count) {
        boolean isReady = false;
        VideoEffectBean effect = getEffectBean(effectId);
        if (resourceLoader != null && effect != null) {
            File dirPath = resourceLoader
                    .getResourceDir(effect.getId(), effect
                            .getHdType(), effect.getZip());
            if(resourceLoader.isResourceReady(effectId, effect.getHdType(),
                    effect.getZip())){
                String configPath = VideoEffectModel.getConfigPath(dirPath.getAbsolutePath());
                // A valid unpack without the config file stays not ready but is neither deleted
                // nor reloaded, unlike in GameEffectStrategy, so later checks keep returning false
                // until the cache changes.
                if(new File(configPath).exists()){
                    isReady = true;
                }
            }else if (showLoading) {
                // A download starts only when the cache is invalid, and it is queued at IMMEDIATE
                // priority with the caller's count.
                resourceLoader.loadResource(effectId, effect.getHdType(),
                        effect.getZip(), effect.getMd5(), Priority.IMMEDIATE, count);
            }
        }
        return isReady;
    }
}
