package com.live.honey.module.message.superlike

/**
 * The action a super-like card is removed with: PRIMARY likes the user back, SECONDARY passes.
 */
object SuperLikeAction {
    const val PRIMARY = "like"
    const val SECONDARY = "dislike"
}
