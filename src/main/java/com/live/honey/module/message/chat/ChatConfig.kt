/*
 * Holds serializable settings for a chat screen: a scene constant, the peer user and four feature
 * flags. Each flag defaults to true only when scene is SCENE_STANDALONE. So room() turns all four
 * off and standalone() turns all four on, unless a caller passes them explicitly.
 */
package com.live.honey.module.message.chat

import com.live.honey.bean.User
import java.io.Serializable

data class ChatConfig(
    val scene: Int,
    val user: User?,
    val enableVoiceCall: Boolean = scene == SCENE_STANDALONE,
    val enableAudioRecord: Boolean = scene == SCENE_STANDALONE,
    val enableSuperLike: Boolean = scene == SCENE_STANDALONE,
    val enableUnreadMessage: Boolean = scene == SCENE_STANDALONE,
) : Serializable {

    /**
     * This is null whenever user is null.
     */
    val userId: String? get() = user?.uid

    companion object {
        const val SCENE_STANDALONE = 1
        const val SCENE_ROOM = 2

        @JvmStatic
        fun room(user: User?) = ChatConfig(
            scene = SCENE_ROOM,
            user = user,
        )

        @JvmStatic
        fun standalone(user: User?) = ChatConfig(
            scene = SCENE_STANDALONE,
            user = user,
        )
    }
}
