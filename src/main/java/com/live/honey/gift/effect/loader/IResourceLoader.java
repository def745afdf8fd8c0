/*
 * Contract for a resource loader keyed by id, target directory and resource URL: checking
 * readiness, starting a load with expected MD5, priority and callback id, and resolving names,
 * files and directories.
 */
package com.live.honey.gift.effect.loader;

import com.welvavik.core.thread.Priority;

import java.io.File;

/**
 * 相关资源管理器
 */
public interface IResourceLoader {
    boolean isResourceReady(String id, String descDir, String resourceUrl);

    void loadResource(String id, String descDir, String resourceUrl, String md5, Priority priority, int callbackId);

    String getResourceName(String id, String descDir, String resourceUrl);

    File findResourceFile(String id, String descDir, String resourceUrl);

    File getResourceFile(String id, String descDir, String resourceUrl);

    File getResourceDir(String id, String descDir, String resourceUrl);
}
