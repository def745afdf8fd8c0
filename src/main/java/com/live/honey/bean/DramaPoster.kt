/*
 * Poster image and drama name pair; both default to empty strings.
 */
package com.live.honey.bean

data class DramaPoster(
    val poster: String? = "",
    val dramaName: String? = ""
)
