/*
 * Lambda-compatible callback that receives the emoji string of a clicked button.
 */
package com.live.honey.module.match.listener

//通用emoji按钮点击回调
fun interface OnEmojiClickListener {
    fun onClick(emoji: String)
}
