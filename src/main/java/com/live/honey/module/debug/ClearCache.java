package com.live.honey.module.debug;

import com.live.honey.util.glide.ImgLoadUtil;
import com.welvavik.core.toast.Toaster;

/**
 * Debug item that clears the image memory and disk caches.
 */
public class ClearCache extends ItemOperate {
    public ClearCache(String title) {
        super(title);
    }

    @Override
    public void execute() {
        ImgLoadUtil.clearMemoryCache();
        ImgLoadUtil.clearDiskCache();
        Toaster.show("Clear Cache Succeed !");
    }
}
