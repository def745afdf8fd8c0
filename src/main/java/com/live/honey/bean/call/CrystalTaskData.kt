/*
 * Crystal sum, which defaults to zero, plus an optional list of TaskData entries.
 */
package com.live.honey.bean.call

data class CrystalTaskData(

    var crystalSum: Int = 0,
    var list: List<TaskData>? = null
)
