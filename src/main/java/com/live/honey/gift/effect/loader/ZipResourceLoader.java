/*
 * Loads zip effect resources. A downloaded archive is checked against an expected MD5, unpacked
 * into a per-effect directory and then deleted, and a "modify" record of timestamps is written
 * inside that directory. A resource counts as ready only while the directory and every recorded
 * file still carry the timestamps saved in that record, so files changed or removed later make
 * isResourceReady report false. deleteCache removes the whole unpacked directory.
 */
package com.live.honey.gift.effect.loader;

import android.text.TextUtils;

import com.live.honey.gift.effect.download.DownloadFileInterceptor;
import com.live.honey.gift.effect.util.MoLiveConfigs;
import com.welvavik.core.starutil.MD5Utils;
import com.welvavik.core.starutil.StringUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ZipUtils;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * zip效果资源加载器
 */
public class ZipResourceLoader extends AbsResourceLoader {
    public ZipResourceLoader() {
    }


    /**
     * The given directory replaces the effect cache directory that getBaseDir would otherwise fall
     * back to.
     */
    public ZipResourceLoader(File basedDir) {
        super(basedDir);
    }

    @Override
    public boolean isResourceReady(String effectId, String effectHdType, String resourceUrl) {
        File file = getResourceFile(effectId, effectHdType, resourceUrl);
        if (!file.exists()) {
            return false;
        }

        return isCacheValid(file);
    }

    @Override
    public DownloadFileInterceptor getInterceptor(String effectId, String effectHdType) {
        return new DownloadFileInterceptor() {
            @Override
            public File interceptFile(String effectId, String effectHdType, String resourceUrl, File downloadFile) {
                File resourceFile = getResourceFile(effectId, effectHdType, resourceUrl);
                // A null download or an MD5 mismatch skips unpacking and returns null; verifyMd5
                // has already deleted a mismatching archive.
                if (downloadFile != null && verifyMd5(resourceUrl, downloadFile)) {
                    boolean zipResult;
                    try {
                        // The trailing separator makes the unpack target the resource directory
                        // itself; a null file list from unzipFile counts as failure, the same as
                        // an IOException.
                        zipResult = ZipUtils.unzipFile(downloadFile.getAbsolutePath(), resourceFile + File.separator) != null;
                    } catch (IOException e) {
                        zipResult = false;
                    }
                    // The archive is removed whether or not unpacking worked, so only the unpacked
                    // directory stays in the cache.
                    downloadFile.delete();
                    if (zipResult && resourceFile.exists()) {
                        saveModifyRecord(resourceFile);
                        return resourceFile;
                    } else {
                        if (resourceFile.exists()) {
                            // Removes a partly unpacked directory so that no incomplete unpack
                            // stays in the cache.
                            FileUtils.delete(resourceFile);
                        }
                    }
                }
                return null;
            }
        };
    }

    @Override
    public File getBaseDir() {
        return baseDir != null ? baseDir : MoLiveConfigs.getEffectCacheDir();
    }

    @Override
    public String getSuffix() {
        return ".zip";
    }

    @Override
    public void deleteCache(String effectId, String effectHdType, String resourceUrl){
        File dirPath = getResourceFile(effectId, effectHdType, resourceUrl);
        if(dirPath.exists()){
            FileUtils.delete(dirPath);
        }
    }

    /**
     * 检测cache文件夹是否有效
     */
    public final boolean isCacheValid(File file) {
        File rf = getModifyFile(file);

        if (!rf.exists() || rf.length() <= 0) {
            return false;
        }

        String content = FileIOUtils.readFile2String(rf);
        if (TextUtils.isEmpty(content)) {
            return false;
        }

        try {
            JSONObject jo = new JSONObject(content);
            // The directory time must equal the value saveModifyRecord stored under "dir"; adding,
            // removing or renaming entries directly inside the directory changes that time.
            if (jo.optLong("dir") != file.lastModified()) {
                return false;
            }
            // "dir" is removed first so that every remaining key names a top-level entry of the
            // directory, and each entry is checked for existence and an unchanged timestamp.
            jo.remove("dir");
            Iterator it = jo.keys();
            while (it.hasNext()) {
                String key = (String) it.next();
                File resourceFile = new File(file, key);
                if (!resourceFile.exists()) {
                    return false;
                }

                if (jo.optLong(key) != resourceFile.lastModified()) {
                    return false;
                }
            }

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // /////////////效验md5值////////////////////
    public final boolean verifyMd5(String resourceUrl, File file) {
        // md5Map maps a resource URL to its expected hash; when there is no entry or the entry is
        // empty, the file is accepted without hashing.
        String realMd5 = md5Map.get(resourceUrl);
        if (TextUtils.isEmpty(realMd5)) {
            return true;
        }

        String md5 = MD5Utils.fileMd5(file);
        if (!StringUtils.isNotEmpty(md5) || !md5.equals(realMd5)) {
            file.delete();
            return false;
        }

        return true;
    }

    // ///////record文件/////////////
    public final File getModifyFile(File resourceFile) {
        if (resourceFile == null) {
            return null;
        }

        return new File(resourceFile, "modify");
    }

    public final void saveModifyRecord(File resourceFile) {
        // Dividing and then multiplying by 1000 truncates to whole seconds, so 5,432,987 ms
        // becomes 5,432,000. This suits file systems that keep modification times only to the
        // second, so the later lastModified comparison can match exactly.
        long currTime = System.currentTimeMillis() / 1000 * 1000; // 时间取整到秒
        JSONObject jo = new JSONObject();
        try {
            jo.putOpt("dir", currTime);
            File[] children = resourceFile.listFiles();
            if (children != null) {
                for (File child : children) {
                    // The record file itself is skipped because writing it changes its own
                    // timestamp.
                    if (child != null && !("modify".equals(child.getName())))
                        jo.putOpt(child.getName(), child.lastModified());
                }
            }

            File file = getModifyFile(resourceFile);
            if (!file.exists()) {
                file.createNewFile();
            }
            FileIOUtils.writeFileFromString(file, jo.toString());

            // 设置最后修改时间
            resourceFile.setLastModified(currTime);
        } catch (Exception e) {
        }
    }
}
