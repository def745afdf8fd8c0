/*
 * Lets a host activity receive each tab's new title, keyed by tab index.
 */
package com.live.honey.module.message.focus.ui.base

/**
 * 实现该接口，方便所有Tab更新在Tab栏上的标题
 */
interface IUpdateTabTitle {
    fun updateTitle(index: Int,newTitle:String?)
}
