/*
 * Decides whether a game effect can start. The zip resource must be unpacked and valid, it must
 * contain config.json, and the SDK and Lua library checks must pass. Failure messages go into the
 * shared failReason, and getResourcePath yields the loader's resource name rather than a
 * filesystem path.
 */
package com.live.honey.gift.effect.strategy;

import com.live.honey.gift.effect.bean.VideoEffectBean;
import com.live.honey.gift.effect.loader.IResourceLoader;
import com.live.honey.gift.effect.loader.ZipResourceLoader;
import com.live.honey.gift.effect.util.MoLiveConfigs;
import com.welvavik.core.thread.Priority;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;

//游戏
public class GameEffectStrategy extends AbsGiftEffectStrategy {

    public IResourceLoader resourceLoader;

    public GameEffectStrategy() {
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

    public int getVersion(String selectedGiftId) {

        return 0;
    }

    /**
     * 游戏特效生效
     * 1.判断有没有Sdk的支持
     * 2.判断资源有没有下载完成
     * 3.判断lua so 有没有预先加载成功
     */
    @Override
    public boolean isEffectReady(final String effectId, boolean showLoading, int count) {
        EffectFailReason effectFailReason = failReason;
        VideoEffectBean effect = getEffectBean(effectId);
        boolean isReady = false;
        if (resourceLoader != null && effect != null) {
            boolean ready = resourceLoader.isResourceReady(effect.getId(), effect.getHdType(), effect.getZip());
            if (ready) {
                File file = resourceLoader.getResourceDir(effect.getId(), effect.getHdType(), effect.getZip());
                // A valid cache without config.json cannot be used, so the directory is deleted;
                // the next check then finds the resource missing and, with showLoading, downloads
                // it again.
                File configFile = new File(file.getAbsolutePath() + "/config.json");
                if (configFile.exists()) {
                    isReady = true;
                } else {
                    effectFailReason.setMessage("config.json配置文件不存在");
                    FileUtils.delete(file);
                }
            } else {
                if (showLoading) {
                    // The download is queued at IMMEDIATE priority with -1 as the count, whatever
                    // count argument was passed.
                    resourceLoader.loadResource(effect.getId(), effect.getHdType(), effect.getZip(), effect.getMd5(), Priority.IMMEDIATE, -1);
                }
                effectFailReason.setMessage("本地资源不存在");
            }
        }
        //判断android sdk是否支持
        if (!isSdkSupported()) {
            effectFailReason.setMessage("不支持的android sdk版本");
            isReady = false;
        }
        //判断lua so 是否预先加载成功
        if (!isLuaSoLoaded()) {
            effectFailReason.setMessage("Lua SO not loaded");
            isReady = false;
        }

        // The platform checks run even when the resource is ready and can force false; each
        // failing check overwrites the message, so the last failure is the one kept.
        return isReady;
    }

    /**
     * 该版本的sdk 是否支持当前系统的Android sdk版本.
     */
    public final boolean isSdkSupported() {
        return true;
    }

    /**
     * @return true lua so 加载成功
     */
    public final boolean isLuaSoLoaded() {
        return false;
    }
}
