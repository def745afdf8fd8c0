/*
 * onImageReady delivers a loaded Bitmap; onError carries no details.
 */
package com.live.honey.util.glide;

import android.graphics.Bitmap;

public interface OnImageRequestListener
{
    void onError();
    
    void onImageReady(Bitmap bitmap);
}
