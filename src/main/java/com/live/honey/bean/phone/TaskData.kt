package com.live.honey.bean.phone

/** 任务对象 */
data class TaskData(
    val image: String? = null,
    val title: String? = null,
    val desc: String? = null,
    val descState: String? = null,
    val descStateColor: String? = null,
    val action: String? = null,
    val buttonText: String? = null,
    val src: String? = null,
)
