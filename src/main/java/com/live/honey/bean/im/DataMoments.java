/*
 * Serializable moments payload: image, icon, type, feed id and text, with time marked @Expose for
 * Gson setups that filter on it.
 */
package com.live.honey.bean.im;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class DataMoments implements Serializable {

    public String imageID;

    public String icon;

    public int type;

    public String feedID;

    public String text;

    @Expose
    public long time;

    public void build() {
    }
}
