package com.welvavik.core.mklibrary.core.offline;

/**
 * An unzipped offline package on disk.
 */
public class OfflinePackage {
    private final String localPath;

    public OfflinePackage(String localPath) {
        this.localPath = localPath;
    }

    public String getLocalPath() {
        return localPath;
    }
}
