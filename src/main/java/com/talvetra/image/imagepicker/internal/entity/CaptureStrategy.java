package com.talvetra.image.imagepicker.internal.entity;

/**
 * Where camera shots are written: the public Pictures folder or the app's own one, and the
 * FileProvider authority that shares the file with the camera app.
 */
public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
