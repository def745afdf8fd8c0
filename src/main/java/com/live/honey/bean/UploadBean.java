/*
 * Holds an index, a file name and a URL string on top of BaseApiBean.
 */
package com.live.honey.bean;

import com.welvavik.core.api.base.BaseApiBean;

@SuppressWarnings("unused")
public class UploadBean extends BaseApiBean {
    private int index;
    private String filename;
    private String url;

    public String getFilename() {
        return filename;
    }

    public int getIndex() {
        return index;
    }

    public String getUrl() {
        return url;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Builds a fixed text form. For index 2, filename a.jpg and a null url it gives
        // UploadBean{index=2, filename='a.jpg', url='null'}, so a null prints inside the quotes.
        return "UploadBean{" +
                "index=" + index +
                ", filename='" + filename + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
