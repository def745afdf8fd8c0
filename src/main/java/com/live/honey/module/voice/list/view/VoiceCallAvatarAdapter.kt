package com.live.honey.module.voice.list.view

import android.widget.ImageView
import com.live.honey.module.voice.views.AvatarProxy
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

/**
 * Avatars of VoiceCallAvatarView; each item is an avatar url, shown in the given item layout.
 */
class VoiceCallAvatarAdapter(layoutId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        AvatarProxy.setAvatarUrl(helper.itemView, helper.itemView as? ImageView, item)
    }
}
