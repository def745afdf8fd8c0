/*
 * Single-method callback that receives a nullable language string and, as a fun interface, can be
 * written as a lambda.
 */
package com.live.honey.videoplayer.listener

fun interface OnLanguageSetListener {
    fun onClick(language: String?)
}
