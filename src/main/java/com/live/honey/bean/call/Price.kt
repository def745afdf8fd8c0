/*
 * Wraps a nullable price text, defaulting to empty when not given.
 */
package com.live.honey.bean.call

data class Price(val text: String? = "")
