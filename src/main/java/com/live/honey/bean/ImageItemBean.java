package com.live.honey.bean;

import android.net.Uri;

/**
 * A cell of the image picker grid: type 0 is a picked image, type 1 the add button.
 */
public class ImageItemBean {

    private final int type;
    private final Uri uri;
    private final String path;

    public ImageItemBean(boolean isImage, Uri uri, String path) {
        this.type = isImage ? 0 : 1;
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
