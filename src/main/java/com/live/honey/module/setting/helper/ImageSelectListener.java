/*
 * Callbacks for choosing an image by its position or tapping add.
 */
package com.live.honey.module.setting.helper;

public interface ImageSelectListener {
    void onImageSelected(int position);

    void onImageAddClick();
}
