/*
 * Renders the current account's avatar, id and nickname together with guild details from a
 * GuildIndexBean. The bean only decides visibility and supplies the info fields. User fields are
 * read from SimpleUser on each setData call, so they reflect the account at bind time. Tapping the
 * card opens the current user's profile.
 */
package com.live.honey.module.guild.view

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.bean.guild.GuildIndexBean
import com.live.honey.databinding.AdapterGuildInfoBinding
import com.live.honey.module.me.util.OtherProfileJumpHelper
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.util.UIUtil
import com.live.honey.util.text.BidiFormatter
import com.welvavik.core.util.utilcode.util.ViewUtils
import java.util.Locale

class GuildInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding =
        AdapterGuildInfoBinding.inflate(LayoutInflater.from(context), this, true)

    private var guildIndex: GuildIndexBean? = null

    init {
        binding.root.setOnClickListener {
            OtherProfileJumpHelper.jumpToProfile(context, SimpleUser.getUid())
        }
    }

    fun setData(guildIndex: GuildIndexBean?) {
        this.guildIndex = guildIndex
        if (null != guildIndex) {
            visibility = View.VISIBLE
            // A null user leaves the id text empty, and the nickname below falls back to an empty
            // string.
            binding.uidTv.text = SimpleUser.getUser()?.displayId
            AvatarProxy.setAvatar(context, binding.avatarIv, SimpleUser.getUser())
            // The nickname passes through BidiFormatter before it is put into the format string.
            binding.nameTv.text = String.format(
                Locale.ENGLISH,
                UIUtil.getString(R.string.text_guild_user_name),
                BidiFormatter.wrapWithDefaultFormatter(SimpleUser.getUser()?.nickname.orEmpty())
            )

            // The formatted text is parsed as HTML. activeDays falls back to 0 when info is
            // missing, so a null info yields the join-days text with 0.
            binding.timeTv.text = Html.fromHtml(
                String.format(
                    Locale.ENGLISH,
                    UIUtil.getString(R.string.text_guild_join_days),
                    guildIndex.info?.activeDays ?: 0
                ), Html.FROM_HTML_MODE_LEGACY
            )
            if (!TextUtils.isEmpty(guildIndex.info?.roleDesc)) {
                binding.identityView.visibility = View.VISIBLE
                binding.subIdentityTv.text = guildIndex.info?.roleDesc
            } else {
                binding.identityView.visibility = View.GONE
            }
            // The tag icon and guild name are shown or hidden as a pair, depending on whether
            // companyName is null or empty.
            if (TextUtils.isEmpty(guildIndex.info?.companyName)) {
                ViewUtils.setVisible(false, binding.guildTagIv, binding.guildNameTv)
            } else {
                ViewUtils.setVisible(true, binding.guildTagIv, binding.guildNameTv)
                binding.guildNameTv.text = String.format(
                    Locale.ENGLISH,
                    UIUtil.getString(R.string.text_guild_name),
                    guildIndex.info?.companyName
                )
            }

        } else {
            visibility = View.GONE
        }
    }

}
