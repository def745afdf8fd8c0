/*
 * Settings are built with chained setters that each return the same object, then installed
 * process-wide by init. Readers such as MKPackageRouter and MKPackageManager reach them through
 * get and treat null as the library not being set up. init keeps the object itself, so later
 * setter calls change what get returns. The requester and the dev-domain flag, however, are copied
 * out once at init.
 */
package com.welvavik.core.mklibrary.core.configs;

import android.content.Context;

import com.welvavik.core.mklibrary.core.http.DevReportUtils;
import com.welvavik.core.mklibrary.core.http.IHttpRequester;
import com.welvavik.core.mklibrary.core.http.MKHttpHandler;

import java.io.File;

/**
 * Settings of the offline-package library. Packages are kept unzipped under rootDir/mkPath, one
 * folder per package.
 */
public class MKConfigs {
    private static MKConfigs sConfigs;

    private String rootDir;
    private String mkPath;
    private String imagePath;
    private String host;
    private boolean debug;
    private boolean enabled;
    private boolean devDomain;
    private IHttpRequester httpRequester;

    /**
     * setHttpRequester or setDevDomain called after this do not reach MKHttpHandler or
     * DevReportUtils. A null configs is stored and then throws NullPointerException when
     * httpRequester is read.
     */
    public static void init(Context context, MKConfigs configs) {
        sConfigs = configs;
        MKHttpHandler.getInstance().init(configs.httpRequester);
        DevReportUtils.isDevMode = configs.devDomain;
    }

    /** Null before init. */
    public static MKConfigs get() {
        return sConfigs;
    }

    public MKConfigs setRootDir(String rootDir) {
        this.rootDir = rootDir;
        return this;
    }

    public MKConfigs setMkPath(String mkPath) {
        this.mkPath = mkPath;
        return this;
    }

    public MKConfigs setImagePath(String imagePath) {
        this.imagePath = imagePath;
        return this;
    }

    public MKConfigs setHost(String host) {
        this.host = host;
        return this;
    }

    public MKConfigs setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public MKConfigs setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public MKConfigs setDevDomain(boolean devDomain) {
        this.devDomain = devDomain;
        return this;
    }

    public MKConfigs setHttpRequester(IHttpRequester httpRequester) {
        this.httpRequester = httpRequester;
        return this;
    }

    /**
     * MKPackageRouter compares this to the url host ignoring case; a null host matches no url.
     */
    public String getHost() {
        return host;
    }

    /**
     * False by default, so MKPackageRouter finds no package until setEnabled(true) is called.
     */
    public boolean isEnabled() {
        return enabled;
    }

    /** The folder holding one sub-folder per unzipped package. */
    public File getPackageDir() {
        // Example: rootDir "/data/files" and mkPath "mk" give /data/files/mk. With a null rootDir,
        // java.io.File resolves mkPath alone.
        return new File(rootDir, mkPath);
    }
}
