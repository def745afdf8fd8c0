/*
 * Super-like payload: content, outer content, image id, and integer animation and expiry fields.
 */
package com.live.honey.bean.im;

public class DataSuperLike {

    public String content;
    public int animatType;
    public String outerContent;
    public String imageID;
    public int needAnimat;
    public int hasExpired;
}
