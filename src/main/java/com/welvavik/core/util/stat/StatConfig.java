package com.welvavik.core.util.stat;

import com.welvavik.core.app.AppContext;

import java.io.File;

public class StatConfig {

    /** The folder of the trace files, under the app's private files; made when missing. */
    public static File getStatDir() {
        File dir = new File(AppContext.getContext().getFilesDir(), "stat");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
