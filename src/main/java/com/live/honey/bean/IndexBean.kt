/*
 * Mutable wrapper around one IndexDataBean, which stays null until it is assigned.
 */
package com.live.honey.bean

data class IndexBean(var indexDataBean: IndexDataBean? = null)
