/*
 * Binds the guild home header. The signed-in user's id, avatar, nickname and role badge come from
 * SimpleUser, while active days, agency name and join button visibility come from the
 * GuildIndexBean. Formatted strings use Locale.ENGLISH, and the active-days text is parsed as
 * HTML.
 */
package com.live.honey.module.guild.adapter

import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.widget.TextView

import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.bean.guild.GuildIndexBean
import com.live.honey.util.UIUtil
import com.live.honey.util.text.BidiFormatter

import java.util.Locale

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class GuildInfoAdapter : BaseQuickAdapter<GuildIndexBean, BaseViewHolder>(R.layout.xt_guild_item_info){

    override fun convert(holder: BaseViewHolder, item: GuildIndexBean?) {
        holder.setText(R.id.tv_user_id, SimpleUser.getUser()?.displayId)
        holder.setAvatar(R.id.sdv_avatar, SimpleUser.getUser()?.avatar)
        // The nickname is wrapped by BidiFormatter before it is placed into the format string, and
        // a null name becomes empty.
        holder.setText(R.id.tv_nick, String.format(Locale.ENGLISH, UIUtil.getString(R.string.hi_guild_nick_format), BidiFormatter.wrapWithDefaultFormatter(SimpleUser.getUser()?.nickname.orEmpty())))
        val activeDays = String.format(Locale.ENGLISH, UIUtil.getString(R.string.hi_guild_active_days_format), item?.info?.activeDays ?: 0)
        // Html.fromHtml with a mode flag needs API 24 (N), so older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) holder.setText(R.id.tv_active_days, Html.fromHtml(activeDays, Html.FROM_HTML_MODE_LEGACY)) else holder.setText(R.id.tv_active_days, Html.fromHtml(activeDays))
        val tvIdentify = holder.getView<TextView>(R.id.tv_identify)
        // The role badge is shown by default, and only identify 1 with a subIdentity other than 1
        // or 2 hides it. For example, identify 1 with subIdentity 2 shows the elder label.
        holder.setGone(R.id.layout_identify, true)
        if (SimpleUser.getUser()?.identify == 1 ) {
            when(SimpleUser.getUser()?.subIdentity) {
                1 -> {
                    tvIdentify?.text = UIUtil.getString(R.string.hi_guild_identify_family_leader)
                }
                2 -> {
                    tvIdentify?.text = UIUtil.getString(R.string.hi_guild_identify_family_elder)
                }
                else -> holder.setGone(R.id.layout_identify, false)
            }
        } else if (SimpleUser.getUser()?.identify == 2) {
            tvIdentify?.text = UIUtil.getString(R.string.hi_guild_identify_agent)
        }
        // A null or empty companyName hides both the promotion icon and the agent name; otherwise
        // both are shown with the formatted name.
        if (TextUtils.isEmpty(item?.info?.companyName)) {
            holder.setGone(R.id.iv_promotion, false)
            holder.setGone(R.id.tv_agent_name, false)
        } else {
            holder.setGone(R.id.iv_promotion, true)
            holder.setGone(R.id.tv_agent_name, true)
            holder.setText(R.id.tv_agent_name, String.format(Locale.ENGLISH, UIUtil.getString(R.string.hi_guild_agent_name_format), item?.info?.companyName))
        }
        holder.addOnClickListener(R.id.iv_join_guild)
        holder.setGone(R.id.iv_join_guild, item?.phone?.showPhoneBind == true)
    }

}
