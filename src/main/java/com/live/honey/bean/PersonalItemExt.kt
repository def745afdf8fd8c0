/*
 * Wraps one optional item label; the null default means no label.
 */
package com.live.honey.bean

data class PersonalItemExt(
    val itemLabel: PersonalItemLabel? = null
)
