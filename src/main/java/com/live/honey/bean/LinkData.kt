/*
 * Immutable text and action pair; either may be omitted, and both default to null.
 */
package com.live.honey.bean

data class LinkData(val text:String?=null, val action:String?=null)
