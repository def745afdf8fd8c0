/*
 * Holds one picked picture for a feed post: its file path and content Uri, set together by the
 * two-argument constructor or separately by setters, plus a send flag and a CDN file name.
 */
package com.live.honey.bean.feed;

import android.net.Uri;

public class SelectPictureData {
    private String path;
    /**
     * Starts false; only setSend changes it.
     */
    private boolean isSend;
    private String cdnFileName;

    public SelectPictureData() {
    }

    private Uri uri;

    public SelectPictureData(String path, Uri uri) {
        this.path = path;
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }

    public boolean isSend() {
        return isSend;
    }

    public void setCDNFileName(String cdnFileName) {
        this.cdnFileName = cdnFileName;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSend(boolean send) {
        isSend = send;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
