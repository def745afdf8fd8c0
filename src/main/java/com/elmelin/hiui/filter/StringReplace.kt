package com.elmelin.hiui.filter

fun String?.collapseWhitespace(): String? {
    return this?.trim()?.replace("\\s+".toRegex(), " ");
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
