/*
 * Holds list layout constants and a ModuleData builder.
 */
@file:JvmName("CallPageIndexDataKt")

package com.live.honey.bean

const val VOICE_CALL_LIST_GRID: Int = 0
const val VOICE_CALL_LIST_LINEAR: Int = 1

/**
 * Puts gotoValue into tag and gotoList into tips, with nulls passed through.
 */
fun adapterGotoModuleData(type: Int, gotoValue: String?, gotoList: List<String>?): ModuleData {
    return ModuleData(
        type = type,
        tag = gotoValue,
        tips = gotoList
    )
}
