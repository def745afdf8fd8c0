package com.live.honey.module.me.listener

/**
 * Taps on the left or right part of a cover page ask for the previous or the next cover.
 */
interface ProfileCoverOperateListener {
    fun onPreviousCover()
    fun onNextCover()
}
