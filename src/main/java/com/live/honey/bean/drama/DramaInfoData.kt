/*
 * Holds one drama's details; label and synopsis default to null when left out.
 */
package com.live.honey.bean.drama

data class DramaInfoData(
    val episode: Int,
    val dramaId: String?,
    val dramaName: String?,
    val poster: String?,
    val tag: String?,
    val label: DramsLabel? = null,
    val favorite: Boolean,
    val synopsis:String?=null,

    )
