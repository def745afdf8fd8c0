/*
 * Image message payload: image id, thumbnail, and width w and height h.
 */
package com.live.honey.bean.im;

public class DataImage {
    public String imageID;
    public String thumb;
    public int w;
    public int h;
}
