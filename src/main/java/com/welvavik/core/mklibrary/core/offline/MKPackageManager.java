package com.welvavik.core.mklibrary.core.offline;

import com.blankj.utilcode.util.FileUtils;
import com.welvavik.core.mklibrary.core.configs.MKConfigs;
import com.welvavik.core.thread.MoliveThreadUtils;
import com.welvavik.core.thread.ThreadType;

import java.io.File;
import java.util.Map;

import live.mobile.android.track.LogLevel;
import live.mobile.android.track.TrackAction;
import live.mobile.android.track.TrackType;
import live.mobile.android.track.Tracker;

/**
 * Finds the offline packages kept unzipped under the package folder of MKConfigs.
 */
public class MKPackageManager {
    private static final MKPackageManager INSTANCE = new MKPackageManager();

    public interface PrepareCallback {
        /** code 1: a valid local package exists; 0: it does not. */
        void onPrepared(int code);
    }

    public static MKPackageManager getInstance() {
        return INSTANCE;
    }

    /** Null when the library is not set up or the package folder is missing. */
    public OfflinePackage getPackage(String packageName) {
        MKConfigs configs = MKConfigs.get();
        if (configs == null) {
            return null;
        }
        File dir = new File(configs.getPackageDir(), packageName);
        return dir.isDirectory() ? new OfflinePackage(dir.getAbsolutePath()) : null;
    }

    /** Checks the disk off the calling thread and answers on that background thread. */
    public void prepare(String packageName, String url, Map<String, String> params, PrepareCallback callback) {
        MoliveThreadUtils.execute(ThreadType.Normal, () -> callback.onPrepared(getPackage(packageName) != null ? 1 : 0));
    }

    /**
     * Records a page whose package is not on disk. No source to download packages from is known
     * here, so nothing is fetched.
     */
    public void requestPackage(String packageName, String url, Map<String, String> params) {
        Tracker.INSTANCE.getTracker(TrackType.WEBKIT).tag("MKPackageManager")
                .log(LogLevel.INFO, "package missing: " + packageName + ", url=" + url);
    }

    /** Deletes every local package, e.g. when the environment or the user changes. */
    public void clearPackages() {
        MKConfigs configs = MKConfigs.get();
        if (configs != null) {
            FileUtils.delete(configs.getPackageDir());
        }
    }

    public void track(TrackAction action, String key, int value) {
        Tracker.INSTANCE.getTracker(TrackType.WEBKIT).tag("MKPackageManager")
                .log(LogLevel.DEBUG, key + ": " + action + ", value=" + value);
    }
}
