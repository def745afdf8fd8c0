/*
 * Loads .svga effect resources into the shared effect cache directory and leaves file naming to
 * the base loader's default resource file rule.
 */
package com.live.honey.gift.effect.loader;

import com.live.honey.gift.effect.util.MoLiveConfigs;

import java.io.File;

public class SVGAResourceLoader extends AbsResourceLoader {
    @Override
    public File getBaseDir() {
        return MoLiveConfigs.getEffectCacheDir();
    }

    @Override
    public String getSuffix() {
        return ".svga";
    }

    @Override
    public File getResourceFile(String effectId, String effectHdType, String resourceUrl) {
        return getDefaultResourceFile(effectId, effectHdType, resourceUrl);
    }
}
