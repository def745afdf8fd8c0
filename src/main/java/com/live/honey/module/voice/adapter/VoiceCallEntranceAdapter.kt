package com.live.honey.module.voice.adapter

import android.widget.ImageView
import com.live.honey.R
import com.live.honey.module.voice.views.AvatarProxy
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

/**
 * Avatars of the voice call entrance; each item is an avatar url.
 */
class VoiceCallEntranceAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.holder_voice_chat_avatar) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        AvatarProxy.setAvatarUrl(helper.itemView, helper.itemView as? ImageView, item)
    }
}
