package com.live.honey.widget.mediapicker;

/**
 * 占位文件
 */
public final class MediaPickerPlaceholder {

}
