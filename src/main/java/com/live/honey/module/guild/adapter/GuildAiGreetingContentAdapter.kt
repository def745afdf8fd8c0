/*
 * Renders a list of AI greeting entries, each either a text bubble or a voice clip. Each item's
 * itemType picks its layout, and any type that is not registered falls back to the not-supported
 * layout. The adapter keeps one shared field holding the audio id of the clip that is playing.
 * Every voice row's listener writes to that field, and every rebind reads it back, so a recycled
 * row can show the right playing or stopped state.
 */
package com.live.honey.module.guild.adapter

import android.text.TextUtils

import com.live.honey.R
import com.live.honey.bean.guild.AiContent
import com.live.honey.module.message.chat.GreetingChatAudioView
import com.live.honey.module.message.chat.IItemAudioPlayerListener
import com.live.honey.util.UIUtil

import thirdpart.com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class GuildAiGreetingContentAdapter : BaseMultiItemQuickAdapter<AiContent, BaseViewHolder>(null) {

    /**
     * This field is shared by all voice rows. onPlayStart stores the started clip's id here, and
     * onStop sets it to an empty string.
     */
    private var playingAudioId: String? = null

    init {
        addItemType(ITEM_TYPE_TEXT, R.layout.holder_ai_greeting_text)
        addItemType(ITEM_TYPE_VOICE, R.layout.holder_ai_greeting_audio)
        addItemType(ITEM_TYPE_NO_SUPPORT, R.layout.holder_not_support)
        setDefaultViewTypeLayout(R.layout.holder_not_support)
    }

    fun bindTextItem(helper: BaseViewHolder, item: AiContent) {
        helper.setText(R.id.message_text_tv, item.text)
    }

    fun bindAudioItem(helper: BaseViewHolder, item: AiContent) {
        val audioView = helper.getView<GreetingChatAudioView>(R.id.message_audio_view)
        audioView.setPlayerListener(object : IItemAudioPlayerListener {
            override fun onPlayStart(audioId: String) {
                playingAudioId = audioId
                audioView.setupContent()
            }

            override fun onStop() {
                playingAudioId = ""
                audioView.release()
            }
        })

        // Holders are recycled, so each bind must restore the state. A row whose audioId equals
        // the shared id gets setupContent(), and any other row is released so it does not keep the
        // state of the clip that used it before.
        if (TextUtils.equals(item.audioId, playingAudioId)) {
            audioView.setupContent()
        } else {
            audioView.release()
        }

        audioView.mUrl = item.audioId
        audioView.bind(UIUtil.dpToPx(70), item.during)
    }

    override fun convert(helper: BaseViewHolder, item: AiContent) {
        val itemType: Int = item.itemType
        // Both ITEM_TYPE_NO_SUPPORT (-404) and any unregistered type reach the else branch, which
        // only blanks tv_title in the not-supported layout.
        when (itemType) {
            ITEM_TYPE_TEXT -> {
                bindTextItem(helper, item)
            }
            ITEM_TYPE_VOICE -> {
                bindAudioItem(helper, item)
            }
            else -> {
                helper.setText(R.id.tv_title, "")
            }
        }
    }

    companion object {
        private const val ITEM_TYPE_TEXT = 1
        private const val ITEM_TYPE_VOICE = 2
        private const val ITEM_TYPE_NO_SUPPORT = -404
    }
}
