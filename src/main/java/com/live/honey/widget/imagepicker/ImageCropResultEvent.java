/*
 * Carries a cropped image's output Uri and MIME type as the event ImagePickerHandler dispatches
 * after a successful crop.
 */
package com.live.honey.widget.imagepicker;

import android.net.Uri;

import com.lanritia.eventext.base.BaseEvent;

public class ImageCropResultEvent extends BaseEvent {
    public Uri uri;
    public String mimeType;

    public ImageCropResultEvent(Uri uri, String mimeType) {
        this.uri = uri;
        this.mimeType = mimeType;
    }
}
