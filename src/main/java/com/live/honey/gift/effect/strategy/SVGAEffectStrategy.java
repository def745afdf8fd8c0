/*
 * Prepares SVGA effects shipped inside zip archives. The ZipResourceLoader unpacks each archive
 * into its own directory, and the playable path is the first .svga file found there. A directory
 * with no .svga file is deleted during path lookup, so isEffectReady reports false and, with
 * showLoading, fetches the archive again.
 */
package com.live.honey.gift.effect.strategy;

import com.live.honey.gift.effect.bean.VideoEffectBean;
import com.live.honey.gift.effect.loader.IResourceLoader;
import com.live.honey.gift.effect.loader.ZipResourceLoader;
import com.live.honey.gift.effect.util.MoLiveConfigs;
import com.welvavik.core.starutil.StringUtils;
import com.welvavik.core.thread.Priority;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/**
 * svga特效
 */
public class SVGAEffectStrategy extends AbsGiftEffectStrategy {

    public IResourceLoader resourceLoader;

    public SVGAEffectStrategy(){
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
        File dirPath = null;
        if (resourceLoader != null) {
            dirPath = resourceLoader.getResourceDir(effectBean.getId(), effectBean.getHdType(), effectBean.getZip());
            // A directory holding a.png and b.svga, for example, yields the path of b.svga; when
            // there are several .svga files, the one returned depends on listFiles order.
            if (dirPath.isDirectory()) {
                File[] files = dirPath.listFiles();
                if (files != null) {
                    for (File file : files) {
                        String name = file.getName();
                        if (name.endsWith(".svga")) {
                            return file.getAbsolutePath();
                        }
                    }
                }
            }

        }

        // Reached when the path is missing, is not a directory or holds no .svga file; deleting it
        // removes the unusable unpack so the next readiness check fails and a reload can follow.
        if (dirPath != null && dirPath.exists()) {
            FileUtils.delete(dirPath);
        }

        return "";
    }

    @Override
    public boolean isEffectReady(final String effectId, boolean showLoading, int count) {
        boolean isReady = false;
        final VideoEffectBean effect = getEffectBean(effectId);
        EffectFailReason effectFailReason = new EffectFailReason();
        if (resourceLoader != null && effect != null) {
            boolean ready = resourceLoader.isResourceReady(effect.getId(), effect.getHdType(), effect.getZip());
            if (ready) {
                String svgaPath = getResourcePath(effect);
                isReady = StringUtils.isNotEmpty(svgaPath);
            }
            // Unlike the face and game strategies, this passes the caller's count through to
            // loadResource.
            if (!isReady && showLoading) {
                resourceLoader.loadResource(effect.getId(), effect.getHdType(), effect.getZip(), effect.getMd5(), Priority.IMMEDIATE, count);
            }
        }
        return isReady;
    }
}
