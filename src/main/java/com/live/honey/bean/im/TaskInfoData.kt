/*
 * Immutable record of a task entry's icon, title, button settings and gift id; every field is
 * required.
 */
package com.live.honey.bean.im

data class TaskInfoData(
    val icon: String,
    val title: String,
    val buttonType: Int,
    val buttonText: String,
    val buttonTextColor: String,
    val buttonBgColor: String,
    val giftId: String
)
