/*
 * Deduplicates resource downloads by URL and passes results to listeners. enqueueDownload keeps
 * one ResourceLoaderTask per URL in tasks and, for each request, joins a running task, replaces it
 * when the new priority ordinal is larger, or starts a new one through startDownload. The download
 * runs on a priority thread pool, and each outcome it reports is posted to the main thread, which
 * notifies the task's listeners and removes the task. A second registry, listeners, maps callback
 * ids to listeners for direct notification via notifyFailed, notifyProgress and notifySuccess.
 */
package com.live.honey.gift.effect.loader;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmelin.hiui.HJLOG;
import com.live.honey.gift.effect.download.DownloadFileInterceptor;
import com.live.honey.module.gift.ProductSettingHelper;
import com.welvavik.core.download.AbsFileCallback;
import com.welvavik.core.download.HttpDownLoaderAdapter;
import com.welvavik.core.thread.MainThreadExecutor;
import com.welvavik.core.thread.MoliveThreadUtils;
import com.welvavik.core.thread.Priority;
import com.welvavik.core.thread.PriorityRunnable;
import com.welvavik.core.thread.ThreadType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;

/**
 * 资源加载任务管理器
 */
public class ResourceLoaderManager {
    public static volatile ResourceLoaderManager instance;
    /**
     * Keyed by resource URL; this is a plain, unsynchronized HashMap, and the download callbacks
     * below read and remove entries only from main-thread posts.
     */
    public final HashMap<String, ResourceLoaderTask> tasks = new HashMap<>();
    public final Map<Integer, ResourceLoadListener> listeners = new ConcurrentHashMap<>();

    public static ResourceLoaderManager getInstance() {
        if (instance == null) {
            synchronized (ResourceLoaderManager.class) {
                if (instance == null) {
                    // Runs the downloader setup once, under the lock, before the instance is
                    // published.
                    initSettings();
                    instance = new ResourceLoaderManager();
                }
            }
        }
        return instance;
    }

    public static void initSettings() {
        ProductSettingHelper.getInstance().initDownloader();
    }

    public int addListener(ResourceLoadListener l) {
        if (l == null) {
            return -1;
        }
        // The listener's hashCode is its callback id, so adding the same listener twice keeps one
        // entry, and two listeners with equal hash codes replace each other; a null listener is
        // rejected with -1.
        int hashCode = l.hashCode();
        listeners.put(hashCode, l);
        HJLOG.logger.debug("ResourceLoaderManager", "addResourceLoadListener callbackId [" + hashCode + "], add size = " + listeners.size());
        return hashCode;
    }

    public void clearListeners() {
        listeners.clear();
    }

    /**
     * The priority argument is not used; every message is logged at debug level.
     */
    public void log(Priority priority, String msg) {
        HJLOG.logger.debug("ResourceLoaderManager", msg);
    }

    public void enqueueDownload(@Nullable String id, String descDir, String resourceUrl, String destFileName, Priority priority, DownloadFileInterceptor interceptor,
                         AbsResourceLoader resourceLoader, int callbackId, ResourceLoadListener l) {
        boolean shouldDownload = true;
        ResourceLoaderTask task = null;
        if (hasTask(resourceUrl)) {
            task = tasks.get(resourceUrl);
            // Compares enum ordinals: a request whose ordinal is not greater than the running
            // task's only joins it, so an equal priority adds its listener and waits for the same
            // download.
            if (priority.ordinal() <= task.getPriority().ordinal()) {
                log(priority, "在下载队列中，并且添加的任务优先级低或相同，返回，下载队列中优先级 : " + task.getPriority() + " " + resourceUrl);
                shouldDownload = false;
            } else {
                log(priority, "在下载队列中，并且添加的任务优先级高，打断低优先级任务并准备重新开始下载, 下载队列中优先级 : " + task.getPriority() + " " + resourceUrl);
                // To supersede, the old task's listeners are dropped and its future is cancelled
                // with interruption; the same task object is then reused below with the new
                // listener and future, so the old request's listeners get no further callback.
                Future future = task.getFuture();
                task.clearListeners(); // 清空所有回调
                tasks.remove(resourceUrl);
                if (future != null) {
                    future.cancel(true);
                }
            }
        }
        if (task == null) {
            task = new ResourceLoaderTask();
        }

        // The listener is added even when nothing new is downloaded, so a joining caller hears
        // when the running download ends, though it receives the callbackId captured by the
        // request that started it, not its own.
        if (l != null) {
            task.addListener(l);
        }

        if (shouldDownload) {
            // Priority and future are stored so a later request with a larger ordinal can compare
            // against this task and cancel it.
            Future future = startDownload(id, descDir, resourceUrl, destFileName, priority, interceptor, resourceLoader, callbackId);
            task.setPriority(priority);
            task.setFuture(future);
            log(priority, "添加到下载队列 : " + resourceUrl + " destFile ：" + destFileName);
        }
        // Put back in every branch, including the join case where it is the same object.
        tasks.put(resourceUrl, task);
    }

    public final Future startDownload(@Nullable String id, String descDir, String resourceUrl, String destFileName, Priority priority, final DownloadFileInterceptor interceptor,
                                 AbsResourceLoader resourceLoader, int callbackId) {

        // The PriorityRunnable is scheduled by its priority on the Priority pool; the returned
        // Future is what enqueueDownload cancels.
        return MoliveThreadUtils.submit(ThreadType.Priority, new PriorityRunnable(priority) {

            @Override
            public void run() {
                // 开始下载
                log(priority, "开始下载 : " + resourceUrl + " destFile ：" + destFileName);
                // A resource the loader already reports as ready skips the network and is reported
                // with the loader's resolved file rather than a download path.
                if (resourceLoader != null && resourceLoader.isResourceReady(id, descDir, resourceUrl)) {
                    runOnMainThread(() -> {
                        notifyTaskSuccess(priority, resourceUrl, destFileName, callbackId, resourceLoader, id, descDir);
                    });
                } else {
                    if (resourceLoader != null) {
                        // Cached data for this resource is removed first whenever it failed the
                        // readiness check.
                        resourceLoader.deleteCache(id, descDir, resourceUrl);
                    }
                    // Collects error text from onFailed as "code-message", so 404 and "Not Found"
                    // give "404-Not Found"; StringBuffer's synchronized methods cover the append
                    // from the callback and the later read in a main-thread post.
                    final StringBuffer msg = new StringBuffer();
                    AbsFileCallback callback = new AbsFileCallback() {
                        @Override
                        public void onProgress(long bytesRead, long contentLength, float percent, long speed) {
                            // Progress is posted to the main thread, where the tasks are kept.
                            runOnMainThread(() -> {
                            ResourceLoaderTask task = tasks.get(resourceUrl);
                            if (task != null) {
                                ArrayList<ResourceLoadListener> taskListeners = task.getListeners();
                                if (taskListeners != null) {
                                    // Iterates over a clone so a listener that changes the task's
                                    // list during its callback does not disturb the loop; unlike
                                    // the outcome methods, progress leaves the listeners in place.
                                    ArrayList<ResourceLoadListener> listeners = (ArrayList<ResourceLoadListener>) taskListeners.clone();
                                    for (int i = 0; i < listeners.size(); i++) {
                                        ResourceLoadListener l = listeners.get(i);
                                        if (l != null) {
                                            l.inProgress(callbackId, percent);
                                        }
                                    }
                                }
                            }
                            });
                        }

                        @Override
                        public void onFailed(int responseCode, String msgTmp) {
                            msg.append(responseCode).append("-").append(msgTmp);
                        }
                    };
                    // Called synchronously on this worker thread; its result is checked for null
                    // or a missing file just below.
                    File localFile = HttpDownLoaderAdapter.INSTANCE.file(
                            resourceUrl,
                            destFileName,
                            callback
                    );

                    if (localFile != null && localFile.exists()) {
                        // The interceptor runs here on the worker thread, as its @WorkerThread
                        // annotation requires; its result is checked for null later.
                        File finalFile =
                                (interceptor != null) ? interceptor.interceptFile(id, descDir, resourceUrl, localFile) : localFile;
                        // future.cancel(true) interrupts a superseded run, and this check then
                        // keeps it from posting an outcome for a URL key now owned by the
                        // replacement task.
                        if (!Thread.currentThread().isInterrupted()) {
                            runOnMainThread(() -> {
                                notifyDownloadedFile(finalFile, priority, id, resourceUrl, destFileName, callbackId, msg, descDir);
                            });
                        }
                    } else if (!Thread.currentThread().isInterrupted()) {
                        runOnMainThread(() -> {
                            notifyTaskFailure(msg, id, descDir, resourceUrl, priority, destFileName, callbackId);
                        });
                    }
                }
            }

            // Hands each listener the loader's getResourceFile result, then clears and removes the
            // task so the next request for the URL starts fresh.
            public final void notifyTaskSuccess(Priority priority, String resourceUrl, String destFileName, int callbackId, AbsResourceLoader resourceLoader, @Nullable String id, String descDir) {
                log(priority, "已下载 : " + resourceUrl + " destFile ：" + destFileName);
                ResourceLoaderTask task = tasks.get(resourceUrl);
                if (task != null) {
                    ArrayList<ResourceLoadListener> taskListeners = task.getListeners();
                    if (taskListeners != null) {
                        ArrayList<ResourceLoadListener> listeners = (ArrayList<ResourceLoadListener>) taskListeners.clone();
                        for (int i = 0; i < listeners.size(); i++) {
                            ResourceLoadListener l = listeners.get(i);
                            if (l != null) {
                                l.onSuccess(callbackId, resourceLoader.getResourceFile(id, descDir, resourceUrl));
                            }
                        }
                    }
                    task.clearListeners();
                }
                tasks.remove(resourceUrl);
            }

            // A missing final file, such as a null returned by the interceptor, is reported as a
            // failure with "finalFile.null" when the downloader gave no error text; that label
            // tells it apart from "file.null" in notifyTaskFailure, where the downloader itself
            // produced no file.
            public final void notifyDownloadedFile(File finalFile, Priority priority, @Nullable String id, String resourceUrl, String destFileName, int callbackId, StringBuffer msg, String descDir) {
                if (finalFile != null && finalFile.exists()) {
                    log(priority, "ResourceLoaderManager: 下载成功 : effectId = " + id + ", resourceUrl = " + resourceUrl + " destFile ：" + destFileName);

                    ResourceLoaderTask task = tasks.get(resourceUrl);
                    if (task != null) {
                        ArrayList<ResourceLoadListener> taskListeners = task.getListeners();
                        if (taskListeners != null) {
                            ArrayList<ResourceLoadListener> listeners = (ArrayList<ResourceLoadListener>) taskListeners.clone();
                            for (int i = 0; i < listeners.size(); i++) {
                                ResourceLoadListener l = listeners.get(i);
                                if (l != null) {
                                    l.onSuccess(callbackId, finalFile);
                                }
                            }
                        }
                        task.clearListeners();
                    }
                    tasks.remove(resourceUrl);
                } else {
                    String errorMessage = "";
                    if (TextUtils.isEmpty(msg.toString())) {
                        errorMessage = "finalFile.null";
                    } else {
                        errorMessage = msg.toString();
                    }

                    // Only logged, since listeners receive errorMessage alone; with id "g1",
                    // descDir "gift", URL U and error "404-Not Found" it reads "g1-gift-U-404-Not
                    // Found", and an empty id or descDir drops its part and dash.
                    String errMsg = ""
                            + (TextUtils.isEmpty(id) ? "" : id + "-")
                            + (TextUtils.isEmpty(descDir) ? "" : descDir + "-")
                            + resourceUrl + "-" + errorMessage;
                    log(priority, "ResourceLoaderManager: 下载失败 1 : effectId = " + id + ", resourceUrl = " + resourceUrl + " destFile ：" + destFileName + " " + errMsg);
                    ResourceLoaderTask task = tasks.get(resourceUrl);
                    if (task != null) {
                        ArrayList<ResourceLoadListener> taskListeners = task.getListeners();
                        if (taskListeners != null) {
                            ArrayList<ResourceLoadListener> listeners = (ArrayList<ResourceLoadListener>) taskListeners.clone();
                            for (int i = 0; i < listeners.size(); i++) {
                                ResourceLoadListener l = listeners.get(i);
                                if (l != null) {
                                    l.onFailed(callbackId, errorMessage);
                                }
                            }
                        }
                        task.clearListeners();
                    }
                    tasks.remove(resourceUrl);
                }
            }

            // Used when the downloader returned no usable file; listeners get the collected error
            // text, or "file.null" when there is none.
            public final void notifyTaskFailure(StringBuffer msg, @Nullable String id, String descDir, String resourceUrl, Priority priority, String destFileName, int callbackId) {
                String errorMessage = "";
                if (TextUtils.isEmpty(msg.toString())) {
                    errorMessage = "file.null";
                } else {
                    errorMessage = msg.toString();
                }

                String errMsg = ""
                        + (TextUtils.isEmpty(id) ? "" : id + "-")
                        + (TextUtils.isEmpty(descDir) ? "" : descDir + "-")
                        + resourceUrl + "-" + errorMessage;
                log(priority, "ResourceLoaderManager: 下载失败 2 : effectId = " + id + ", resourceUrl = " + resourceUrl + " destFile ：" + destFileName + " " + errMsg);
                ResourceLoaderTask task = tasks.get(resourceUrl);
                if (task != null) {
                    ArrayList<ResourceLoadListener> taskListeners = task.getListeners();
                    if (taskListeners != null) {
                        ArrayList<ResourceLoadListener> listeners = (ArrayList<ResourceLoadListener>) taskListeners.clone();
                        for (int i = 0; i < listeners.size(); i++) {
                            ResourceLoadListener l = listeners.get(i);
                            if (l != null) {
                                l.onFailed(callbackId, errorMessage);
                            }
                        }
                    }
                    task.clearListeners();
                }
                // The URL is removed even when no task was found, so it can be requested again.
                tasks.remove(resourceUrl);
            }

        });

    }

    /**
     * Keys are resource URLs.
     */
    public boolean hasTask(String key) {
        return tasks.containsKey(key);
    }

    /**
     * Looks up a listener registered through addListener by callback id, independent of any task;
     * unknown ids are ignored.
     */
    public void notifyFailed(int callbackId, String msg) {
        ResourceLoadListener l = listeners.get(callbackId);
        if (l != null) {
            HJLOG.logger.debug("ResourceLoaderManager", "notifyOnFail: callbackId = " + callbackId + ", errMsg = " + msg);
            l.onFailed(callbackId, msg);
        }
    }

    public void notifyProgress(int callbackId, float percent) {
        ResourceLoadListener l = listeners.get(callbackId);
        if (l != null) {
            l.inProgress(callbackId, percent);
        }
    }

    public void notifySuccess(int callbackId, File finalFile) {
        ResourceLoadListener l = listeners.get(callbackId);
        if (l != null) {
            HJLOG.logger.debug("ResourceLoaderManager", "notifyOnSuccess: callbackId = " + callbackId);
            l.onSuccess(callbackId, finalFile);
        }
    }

    /**
     * Every task lookup and removal in the notify methods goes through this post to the main
     * thread.
     */
    public final void runOnMainThread(@NonNull Runnable runnable) {
        MainThreadExecutor.post(runnable);
    }

    public void removeListener(int callbackId) {
        // The -1 returned for a null listener is ignored.
        if (callbackId == -1) {
            return;
        }
        listeners.remove(callbackId);
        HJLOG.logger.debug("ResourceLoaderManager", "removeResourceLoadListener callbackId [" + callbackId + "], remove size = " + listeners.size());
    }
}
