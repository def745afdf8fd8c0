/*
 * Keeps a shared registry of gift effect descriptions keyed by id and starts preloading their
 * resources. updateEffectList merges server lists into the map, advances the list version and, for
 * each entry marked for download, asks either the cached strategy for its type or a default zip
 * loader to fetch it. loadVideoEffect resolves an effect's file through the default loader, parses
 * it on a background thread and delivers the model on the main thread. Strategy instances come
 * from GiftEffectFactory's cache, which clearStrategies empties.
 */
package com.live.honey.gift.effect;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.elmelin.hiui.HJLOG;
import com.live.honey.gift.effect.bean.EffectListBean;
import com.live.honey.gift.effect.bean.VideoEffectBean;
import com.live.honey.gift.effect.loader.IResourceLoader;
import com.live.honey.gift.effect.loader.ZipResourceLoader;
import com.live.honey.gift.effect.util.MoLiveConfigs;
import com.live.honey.gift.viedoeffect.anim.model.VideoEffectModel;
import com.live.honey.perf.level.QualityLevel;
import com.welvavik.core.starutil.StringUtils;
import com.welvavik.core.thread.MainThreadExecutor;
import com.welvavik.core.thread.MoliveThreadUtils;
import com.welvavik.core.thread.ThreadType;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EffectManager {

    /**
     * The highest list version adopted by updateEffectList; 0 means no list has been applied yet.
     */
    public long version = 0L;

    /**
     * Effect beans keyed by id; as a ConcurrentHashMap it allows access from several threads
     * without extra locking, and it rejects null keys and values.
     */
    public Map<String, VideoEffectBean> effectMap = new ConcurrentHashMap<>();

    /**
     * The default loader for effects with an empty type, caching zip resources under the directory
     * that MoLiveConfigs.getEffectCacheDir returns; loadVideoEffect also resolves files through
     * it.
     */
    public IResourceLoader resourceLoader = new ZipResourceLoader(MoLiveConfigs.getEffectCacheDir());

    public interface VideoEffectModelCallback {
        /**
         * Called on the main thread with the model parsed from the effect's resource file.
         */
        void onLoad(VideoEffectModel videoEffectModel);
    }

    /**
     * Used by the singleton holder; it ignores the marker and delegates to the no-arg constructor.
     */
    public EffectManager(ConstructorMarker marker) {
        this();
    }

    public EffectManager() {
    }

    public static EffectManager getInstance() {
        // The holder class is initialized on first access, so the shared instance is created the
        // first time this runs.
        return Singleton.INSTANCE;
    }

    public void clearStrategies() {
        // Drops every cached strategy, so the next getStrategy call for a type builds a new
        // instance.
        GiftEffectFactory.clearCache();
    }

    public String getDefinition() {
        String levelName = QualityLevel.INSTANCE.getLevelName();
        // Falls back to "HD" when the quality level name is null or empty.
        return TextUtils.isEmpty(levelName) ? "HD" : levelName;
    }

    public long getVersion() {
        return this.version;
    }

    public VideoEffectBean getEffectById(String effectId) {
        // An empty id yields null without touching the map.
        if (StringUtils.isEmpty(effectId)) {
            return null;
        }
        return this.effectMap.get(effectId);
    }

    @SuppressLint("WrongConstant")
    public void updateEffectList(EffectListBean moEffectListBean) {
        if (moEffectListBean != null) {
            long newVersion = moEffectListBean.getVersion();
            long currentVersion = this.version;
            // The version moves only forward, except that a first list always sets it: with
            // current 5, an incoming 3 keeps 5, while with current 0 it becomes 3. The entries
            // below are merged either way.
            if (currentVersion == 0 || newVersion > currentVersion) {
                this.version = newVersion;
            }
            // The list getter is read again on every iteration, and each entry replaces any bean
            // already stored under its id.
            for (int i = 0; moEffectListBean.getCommonlist() != null && i < moEffectListBean.getCommonlist().size(); i++) {
                VideoEffectBean videoEffectBean = moEffectListBean.getCommonlist().get(i);
                this.effectMap.put(videoEffectBean.getId(), videoEffectBean);
                // A download value of 0 starts a preload: beans with a type use the loader of that
                // type's cached strategy, and the others use the default zip loader.
                if (videoEffectBean.getDownload() == 0) {
                    if (StringUtils.isNotEmpty(videoEffectBean.getType())) {
                        IResourceLoader commonLoader = GiftEffectFactory.getStrategy(videoEffectBean.getType()).getResourceLoader();
                        if (commonLoader != null) {
                            commonLoader.loadResource(videoEffectBean.getId(), videoEffectBean.getHdType(), videoEffectBean.getZip(), videoEffectBean.getMd5(), videoEffectBean.getPriority(), -1);
                        }
                    } else {
                        this.resourceLoader.loadResource(videoEffectBean.getId(), videoEffectBean.getHdType(), videoEffectBean.getZip(), videoEffectBean.getMd5(), videoEffectBean.getPriority(), -1);
                    }
                }
            }
            // Room entries are merged after common ones, so a room bean that shares an id with a
            // common bean replaces it in the map; null room entries are skipped.
            for (int i = 0; moEffectListBean.getRoomlist() != null && i < moEffectListBean.getRoomlist().size(); i++) {
                VideoEffectBean videoEffectBean = moEffectListBean.getRoomlist().get(i);
                if (videoEffectBean != null) {
                    this.effectMap.put(videoEffectBean.getId(), videoEffectBean);
                    if (videoEffectBean.getDownload() == 0) {
                        if (StringUtils.isNotEmpty(videoEffectBean.getType())) {
                            IResourceLoader loader = GiftEffectFactory.getStrategy(videoEffectBean.getType()).getResourceLoader();
                            // A strategy without a loader skips the preload, but the bean stays
                            // registered in the map.
                            if (loader != null) {
                                loader.loadResource(videoEffectBean.getId(), videoEffectBean.getHdType(), videoEffectBean.getZip(), videoEffectBean.getMd5(), videoEffectBean.getPriority(), -1);
                            }
                        } else {
                            this.resourceLoader.loadResource(videoEffectBean.getId(), videoEffectBean.getHdType(), videoEffectBean.getZip(), videoEffectBean.getMd5(), videoEffectBean.getPriority(), -1);
                        }
                    }
                }
            }
        }
    }

    public void putEffect(VideoEffectBean videoEffectBean) {
        // Skips null beans and null or empty ids, which also keeps a null key out of the
        // ConcurrentHashMap.
        if (videoEffectBean != null && !TextUtils.isEmpty(videoEffectBean.getId()) && this.effectMap != null) {
            this.effectMap.put(videoEffectBean.getId(), videoEffectBean);
        }
    }

    public void loadVideoEffect(String effectId, String hdType, String zipUrl, String md5, final VideoEffectModelCallback videoEffectModelCallback) {
        HJLOG.INSTANCE.i("EffectManager", "GetVideoEffect: definition=" + getInstance().getDefinition() + ", effectId=" + effectId + ", hdType=" + hdType + ", md5=" + md5 + ", zipUrl=" + zipUrl);
        // The file is resolved synchronously on the calling thread from the default loader,
        // whatever the effect's type.
        final File resourceFile = this.resourceLoader.getResourceFile(effectId, hdType, zipUrl);
        // Parse off the main thread, then deliver the result on the main thread
        MoliveThreadUtils.execute(ThreadType.High, new Runnable() {
            public void run() {
                final VideoEffectModel parseByPath = VideoEffectModel.parseByPath(resourceFile.getAbsolutePath());
                MainThreadExecutor.post(new Runnable() {
                    public void run() {
                        // With a null callback the parse still runs, but its result is discarded.
                        if (videoEffectModelCallback != null) {
                            videoEffectModelCallback.onLoad(parseByPath);
                        }
                    }
                });
            }
        });
    }

    public static class Singleton {

        /**
         * Built with a null marker; getInstance returns this object.
         */
        public static EffectManager INSTANCE = new EffectManager(null);
    }
}
