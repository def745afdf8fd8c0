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

@JvmName("collapseWhitespaceOf")
fun collapseWhitespace(text: String?): String? = text.collapseWhitespace()

fun String?.removeElsHtmlTag(): String? = stripHtmlTags()

/**
 * Drops the blank characters at both ends.
 */
fun String?.removeBlankPadding(): String? = this?.trim()

/**
 * Each line break becomes one space, as NewLineFilter does while typing.
 */
fun String.replaceNewLine(): String = replace("\n".toRegex(), " ")
