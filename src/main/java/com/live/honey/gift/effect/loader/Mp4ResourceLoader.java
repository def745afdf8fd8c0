/*
 * Loads single .mp4 effect files from the effect cache directory and makes readiness depend on an
 * MD5 match. verifyMd5 compares a file with the expected checksum in md5Map for its URL, records a
 * match in Md5CheckManager and deletes the file on a mismatch.
 */
package com.live.honey.gift.effect.loader;

import android.text.TextUtils;

import com.live.honey.gift.effect.util.MoLiveConfigs;
import com.welvavik.core.starutil.MD5Utils;

import java.io.File;

public class Mp4ResourceLoader extends AbsResourceLoader {

    @Override
    public File getBaseDir() {
        return MoLiveConfigs.getEffectCacheDir();
    }

    @Override
    public String getSuffix() {
        return ".mp4";
    }

    @Override
    public File getResourceFile(String id, String descDir, String resourceUrl) {
        return getDefaultResourceFile(id, descDir, resourceUrl);
    }

    @Override
    public void onFileDownloaded(String url, File finalFile) {
        verifyMd5(url, finalFile);
    }

    @Override
    public boolean isResourceReady(String businessType, String descDir, String resourceUrl) {
        File cacheFile = getDefaultResourceFile(businessType, descDir, resourceUrl);

        // Verification state is kept only in memory, so after a restart an existing file is hashed
        // once here before it can count as ready.
        if (!Md5CheckManager.getInstance().isVerified(resourceUrl) && cacheFile.exists()) {
            verifyMd5(resourceUrl, cacheFile);
        }

        return super.isResourceReady(businessType, descDir, resourceUrl) && Md5CheckManager.getInstance().isVerified(resourceUrl);
    }

    public final void verifyMd5(String url, File cacheFile) {
        String expectedMd5 = md5Map.get(url);
        // With no expected MD5 the file is neither recorded nor deleted, so it stays unready
        // unless the URL was verified earlier.
        if (TextUtils.isEmpty(expectedMd5)) {
            return;
        }

        String fileMd5 = MD5Utils.fileMd5(cacheFile);
        if (!TextUtils.isEmpty(fileMd5) && fileMd5.equals(expectedMd5)) {
            Md5CheckManager.getInstance().putChecksum(url, fileMd5);
            return;
        }

        cacheFile.delete();
    }

}
