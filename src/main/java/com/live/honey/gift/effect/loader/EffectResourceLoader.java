/*
 * Treats a zip effect resource as ready only when the parent check passes and a params.txt exists
 * inside the resolved resource path; getBaseDir returns the effect cache directory whichever
 * constructor was used.
 */
package com.live.honey.gift.effect.loader;

import com.live.honey.gift.effect.util.MoLiveConfigs;

import java.io.File;

/**
 * 通用资源下载管理器
 */
public class EffectResourceLoader extends ZipResourceLoader{

    public EffectResourceLoader(File baseDir) {
        super(baseDir);
    }

    @Override
    public boolean isResourceReady(String id, String descDir, String resourceUrl) {
        boolean cached = super.isResourceReady(id, descDir, resourceUrl);
        return cached && new File(getResourceFile(id, descDir, resourceUrl).getAbsolutePath() + "/params.txt").exists();
    }

    @Override
    public File getBaseDir() {
        return MoLiveConfigs.getEffectCacheDir();
    }

    public EffectResourceLoader() {
    }

}
