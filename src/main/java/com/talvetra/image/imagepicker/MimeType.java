package com.talvetra.image.imagepicker;

import android.text.TextUtils;

import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

/**
 * Image types the picker can show. Each type has its MIME name and the file extensions that
 * belong to it.
 */
public enum MimeType {

    JPEG("image/jpeg", "jpg", "jpeg"),
    PNG("image/png", "png"),
    GIF("image/gif", "gif"),
    BMP("image/x-ms-bmp", "bmp"),
    WEBP("image/webp", "webp");

    public final String mimeTypeName;
    public final String[] extensions;

    MimeType(String mimeTypeName, String... extensions) {
        this.mimeTypeName = mimeTypeName;
        this.extensions = extensions;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    public static Set<MimeType> ofGif() {
        return EnumSet.of(GIF);
    }

    /**
     * Accepts either a MIME type ("image/gif") or a file path or name ending in ".gif".
     */
    public static boolean isGif(String mimeTypeOrPath) {
        if (TextUtils.isEmpty(mimeTypeOrPath)) {
            return false;
        }
        String value = mimeTypeOrPath.toLowerCase(Locale.ROOT);
        return value.equals(GIF.mimeTypeName) || value.endsWith(".gif");
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
