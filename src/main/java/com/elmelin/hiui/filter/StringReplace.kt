package com.elmelin.hiui.filter

import android.os.Build

fun String?.collapseWhitespace(): String? {
    // On API 33 and above the string is returned as is, without trimming.
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        this?.trim()?.replace("\\s".toRegex(), " ");
    } else {
        this
    }
}

fun String?.stripHtmlTags(): String? {
    // Each tag becomes one space, e.g. "a<b>c" gives "a c".
    return this?.trim()?.replace("\\<.*?>".toRegex(), " ");
}
