/*
 * Ten no-argument callbacks, one for each more-menu action, that an implementer supplies.
 */
package com.live.honey.live.component.headerbar

interface MoreMenuListener {

    fun clickReport()

    fun clickMinimize()

    fun clickShareWhatsApp()

    fun clickShareFriend()

    fun clickShareMore()

    fun changeBackGround()

    fun clickExit()

    fun lockClick()

    fun clickVoice()

    fun settingShow()
}
