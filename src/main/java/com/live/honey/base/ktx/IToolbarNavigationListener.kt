/*
 * Declares a navigation-click callback that returns a Boolean result to its caller.
 */
package com.live.honey.base.ktx

interface IToolbarNavigationListener {
    fun onNavigationClick():Boolean
}
