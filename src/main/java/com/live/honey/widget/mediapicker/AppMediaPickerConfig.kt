/*
 * Holds the parameters of one picker request, with hand-written equality, hashing and text over
 * all eight constructor properties. Two derived flags read appMediaFilter.
 */
package com.live.honey.widget.mediapicker

import com.talvetra.image.imagepicker.internal.entity.Item

/**
 * 媒体选择器的配置参数。
 *
 * @param requestScene   业务场景标识，默认为 "UnKnow"
 * @param requestCode    请求码
 * @param maxSelectCount 最大可选图片数量，默认为 1
 * @param needCrop       是否需要裁剪
 * @param needCapture    是否需要拍照
 * @param from           来源标识
 * @param appMediaFilter 媒体类型过滤器（默认：[AppMediaFilter.imageStatic]）
 * @param preSelectedItems 预选的图片列表
 */
class AppMediaPickerConfig(
    val requestScene: String = "UnKnow",
    val requestCode: Int,
    val maxSelectCount: Int = 1,
    val needCrop: Boolean = false,
    val needCapture: Boolean = false,
    val from: String = "",
    val appMediaFilter: AppMediaFilter = AppMediaFilter.imageStatic,
    val preSelectedItems: List<Item>? = null
) {
    companion object
    /** 是否为动图过滤：过滤器为 [AppMediaFilter.imageGif] 时返回 true。*/
    val isGifFilter: Boolean get() =
        appMediaFilter == AppMediaFilter.imageGif

    /** 是否为默认过滤：过滤器为 [AppMediaFilter.imageStatic] 时返回 true。*/
    val isDefaultFilter: Boolean get() =
        appMediaFilter == AppMediaFilter.imageStatic

    /**
     * Two configs are equal only when all eight properties match. preSelectedItems uses list
     * equality, so null equals only null, and lists compare element by element through Item's
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppMediaPickerConfig) return false
        if (requestScene != other.requestScene) return false
        if (requestCode != other.requestCode) return false
        if (maxSelectCount != other.maxSelectCount) return false
        if (needCrop != other.needCrop) return false
        if (needCapture != other.needCapture) return false
        if (from != other.from) return false
        if (appMediaFilter != other.appMediaFilter) return false
        if (preSelectedItems != other.preSelectedItems) return false
        return true
    }

    /**
     * Folds the same eight properties with a multiplier of 31, which keeps it consistent with
     * equals. Int overflow wraps silently, a null preSelectedItems adds 0, and requestCode and
     * maxSelectCount are added as raw values.
     */
    override fun hashCode(): Int {
        var result = requestScene.hashCode()
        result = result * 31 + requestCode
        result = result * 31 + maxSelectCount
        result = result * 31 + needCrop.hashCode()
        result = result * 31 + needCapture.hashCode()
        result = result * 31 + from.hashCode()
        result = result * 31 + appMediaFilter.hashCode()
        result = result * 31 + (preSelectedItems?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints only the size of preSelectedItems, so null and an empty list both show 0 items, and
     * unequal configs can print the same text.
     */
    override fun toString(): String =
        "AppMediaPickerConfig(requestScene=$requestScene, requestCode=$requestCode, " +
                "maxSelectCount=$maxSelectCount, needCrop=$needCrop, needCapture=$needCapture, " +
                "from=$from, preSelectedItems=${preSelectedItems?.size ?: 0} items, " +
                "appMediaFilter=$appMediaFilter)"
}
