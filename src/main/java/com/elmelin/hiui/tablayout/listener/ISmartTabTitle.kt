/*
 * Declares a hook that returns the title for a page position, or null.
 */
package com.elmelin.hiui.tablayout.listener

interface ISmartTabTitle {

    /** 自定义Title **/
    fun getPageTitle(position: Int): CharSequence?
}
