/*
 * Shows the guild voice match entry card with a title, subtitle and icon, or hides it when there
 * is no data. setData stores the value that the throttled click listener later reads. A tap opens
 * the stored action and reports the click, but only when that action is non-empty.
 */
package com.live.honey.module.guild.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import com.elmelin.hiui.util.setOnThrottledClickListener
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.bean.guild.GuildVoiceMatch
import com.live.honey.databinding.LayoutGuildVoiceMatchEntranceBinding
import com.live.honey.module.guild.GuildReport
import com.live.honey.util.glide.OriginImageLoader
import com.welvavik.core.innergoto.GotoHelper

class GuildVoiceMatchEntranceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated into this RelativeLayout itself, so the layout's views are direct children of this
     * card.
     */
    private val binding = LayoutGuildVoiceMatchEntranceBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    private var voiceMatch: GuildVoiceMatch? = null

    init {
        background = AppCompatResources.getDrawable(context, R.drawable.bg_guild_voice_match)

        // Clicks pass through a throttled listener, so rapid repeated taps do not each open the
        // action.
        setOnThrottledClickListener {
            val goto = voiceMatch?.action
            if (!goto.isNullOrEmpty()) {
                GotoHelper.openGoto(context, voiceMatch?.action)
                // The report is sent with the fixed label "2" and the current user's subIdentity,
                // which may be null when there is no user.
                GuildReport.reportClickAnchorHome("2", SimpleUser.getUser()?.subIdentity)
            }
        }
    }

    fun setData(voiceMatch: GuildVoiceMatch?) {
        this.voiceMatch = voiceMatch

        // Null hides the card; a non-null value makes it visible and refreshes all three fields.
        if (voiceMatch != null) {
            visibility = VISIBLE
            binding.titleTv.text = voiceMatch.title
            binding.subtitleTv.text = voiceMatch.subtitle
            OriginImageLoader.origin(context, binding.iconIv, voiceMatch.icon)
        } else {
            visibility = GONE
        }
    }
}
