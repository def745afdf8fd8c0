/*
 * Single callback that receives a File when an operation succeeds.
 */
package com.live.honey.util.glide;

import java.io.File;

public interface WatermarkListener
{
    void onSuccess(File file);
}
