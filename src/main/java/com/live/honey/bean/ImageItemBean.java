package com.live.honey.bean;

import android.net.Uri;

/**
 * A cell of the image picker grid: type 1 is a picked image, type 0 the add button.
 */
public class ImageItemBean {

    private final int type;
    private final Uri uri;
    private final String path;

    public ImageItemBean(boolean isImage, Uri uri, String path) {
        this.type = isImage ? 1 : 0;
        this.uri = uri;
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public Uri getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }
}
