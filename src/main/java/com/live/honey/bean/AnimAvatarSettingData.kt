/*
 * Flags whether animated avatars are supported and carries an optional action and popup texts.
 */
package com.live.honey.bean

data class AnimAvatarSettingData(
        val isSupportAnimAvatar: Boolean,
        val animAction: String?,
        val popupTip: String?,
        val popupButtonTip: String?
)
