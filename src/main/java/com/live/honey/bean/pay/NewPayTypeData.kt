/*
 * Groups pay channels under one display type; hideList holds the channels shown only after
 * expanding, and both lists are nullable.
 */
package com.live.honey.bean.pay

data class NewPayTypeData(
    val type: Int,                        //1:普通模式  2:特有的模式  展示在上面的列表
    val info: NewPayTypeInfo?,
    val lists: MutableList<NewPayTypeChannel>? = null,
    val hideList: MutableList<NewPayTypeChannel>? = null,   //需要展开才展示的列表
)
