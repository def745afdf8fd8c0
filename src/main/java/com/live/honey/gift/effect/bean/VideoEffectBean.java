/*
 * Describes one downloadable effect resource (id, zip, md5, price, type, download flag) and turns
 * two of its raw string fields into usable values: the HD type falls back to a default, and the
 * priority text maps onto the thread-pool Priority enum. toString prints the raw stored strings,
 * not these derived values.
 */
package com.live.honey.gift.effect.bean;

import android.text.TextUtils;

import com.welvavik.core.thread.Priority;

/**
 * 资源文件
 */

public class VideoEffectBean {

    // 优先级 HIGH MIDDLE LOW
    private static final String HIGH = "HIGH";
    private static final String MIDDLE = "MIDDLE";
    private static final String LOW = "LOW";

    public final static int DOWNLOAD_NOW = 0;

    private int download;
    private String hdType;
    private String id;
    private String md5;
    private int price;
    private String priority;
    private String type;
    private String zip;

    public int getDownload() {
        return download;
    }

    public String getHdType() {
        // A null or empty hdType reads as "HD"; any other stored value is returned unchanged.
        if (TextUtils.isEmpty(hdType)) {
            return "HD";
        }
        return hdType;
    }

    public String getId() {
        return id;
    }

    public String getMd5() {
        return md5;
    }

    public int getPrice() {
        return price;
    }

    public Priority getPriority() {
        // Matching is exact and case-sensitive: "MIDDLE" becomes Priority.MEDIUM, while "high",
        // null or any unknown text falls through to Priority.LOW.
        if (LOW.equals(priority)) {
            return Priority.LOW;
        } else if (MIDDLE.equals(priority)) {
            return Priority.MEDIUM;
        } else if (HIGH.equals(priority)) {
            return Priority.HIGH;
        }

        return Priority.LOW;
    }

    public String getType() {
        return type;
    }

    public String getZip() {
        return zip;
    }

    public void setDownload(int download) {
        this.download = download;
    }

    public void setHdType(String hdType) {
        this.hdType = hdType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    @Override
    public String toString() {
        return "VideoEffectBean{" +
                "id='" + id + '\'' +
                ", zip='" + zip + '\'' +
                ", price=" + price +
                ", type='" + type + '\'' +
                ", md5='" + md5 + '\'' +
                ", download=" + download +
                ", hdType='" + hdType + '\'' +
                ", priority='" + priority + '\'' +
                '}';
    }
}
