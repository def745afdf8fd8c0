/*
 * Bundles a dialog's icon, texts with their color strings, background URL or resource id,
 * close-icon appearance, one button and flags.
 */
package com.live.honey.bean.im.alert

/**
 * Only bgResId, closeIvAlpha and force are non-null; showClose is nullable but starts as false.
 */
data class NormalDialogData(
    var icon: String? = null,
    var title: String? = null,
    var titleColor: String? = null,
    var desc: String? = null,
    var descColor: String? = null,
    var bgUrl: String? = null,
    var bgResId: Int = 0,
    var closeIvAlpha: Float = 1F,
    var closeIvColor: String? = null,
    var showClose: Boolean? = false,
    var closeIcon: String? = null,
    var button: ButtonData? = null,
    var action: String? = null,
    var force: Boolean = false,
    var src: String? = null
)
