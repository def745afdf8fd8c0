/*
 * Pairs a chat language value with a description, and either one may be null.
 */
package com.live.honey.bean

data class RegisterSelectAreaData(
    val chatLang: String? = null,
    val desc: String? = null
)
