/*
 * Resolves two app directories under the external storage path. Each is created lazily on first
 * request, and mkdirs runs again whenever the directory no longer exists.
 */
package com.live.honey.gift.effect.util;

import com.live.honey.util.ContextDirWrapper;

import java.io.File;

public class MoLiveConfigs {

    public static final String baseDir = ContextDirWrapper.INSTANCE.getExternalStorageDirPath();
    public static File honeyDir = null;
    public static File effectCacheDir = null;

    /**
     * Avoids a doubled separator: a base of "/sdcard/" and a base of "/sdcard" both yield
     * "/sdcard/honey".
     */
    public static final String honeyDirPath = baseDir + (baseDir.endsWith("/") ? "honey" : "/honey");

    public static final File getHoneyDir() {
        if (honeyDir == null) {
            honeyDir = new File(honeyDirPath);
        }
        if (!honeyDir.exists()) {
            honeyDir.mkdirs();
        }
        return honeyDir;
    }

    public static File getEffectCacheDir() {
        if (effectCacheDir == null) {
            // Built on getHoneyDir, so the parent honey directory exists before effectCache is
            // created under it.
            effectCacheDir = new File(getHoneyDir(), "effectCache");
        }
        if (!effectCacheDir.exists()) {
            effectCacheDir.mkdirs();
        }
        return effectCacheDir;
    }
}
