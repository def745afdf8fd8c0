package com.live.honey.module.match.listener

/**
 * 配对接口
 */
interface OnMatchListener {

    /**
     * 喜欢用户请求成功
     */
    fun onUserLiked(remoteId: Pair<String, Int>)

    /**
     * 移除card
     */
    fun onCardRemoved(remoteId: Triple<String, Int, Int>)

    /**
     * 请求配对接口
     */
    fun onUserLikeRequested(remoteId: String)
}
