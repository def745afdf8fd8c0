/*
 * Remembers which resource URLs have passed an MD5 check, in a process-wide singleton. Entries
 * live only in memory and are keyed by the MD5 of the URL string; isVerified tests key presence
 * only and never compares the stored checksum.
 */
package com.live.honey.gift.effect.loader;

import android.text.TextUtils;

import com.welvavik.core.starutil.MD5Utils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 文件 md5 校验
 */
public class Md5CheckManager {
    public static volatile Md5CheckManager instance;

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to other
     * threads.
     */
    public static Md5CheckManager getInstance() {
        if (instance == null) {
            synchronized (Md5CheckManager.class) {
                if (instance == null) {
                    instance = new Md5CheckManager();
                }
            }
        }
        return instance;
    }

    public ConcurrentHashMap<String, String> checksums = new ConcurrentHashMap<>();

    public boolean isVerified(String resourceUrl) {
        if (TextUtils.isEmpty(resourceUrl)) {
            return false;
        }
        String key = MD5Utils.stringMd5(resourceUrl);
        return checksums.containsKey(key);
    }

    public void putChecksum(String resourceUrl, String md5) {
        if (TextUtils.isEmpty(resourceUrl) || TextUtils.isEmpty(md5)) {
            return;
        }
        String key = MD5Utils.stringMd5(resourceUrl);
        checksums.put(key, md5);
    }
}
