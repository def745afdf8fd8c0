/*
 * Builds a guide overlay step that shows a wallet view filled with fixed sample amounts and a next
 * button that closes the step and sends a click report.
 */
package com.live.honey.module.guild.guide

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.binioter.guideview.Component
import com.binioter.guideview.Guide
import com.live.honey.R
import com.live.honey.bean.guild.GuildWallet
import com.live.honey.module.guild.GuildReport
import com.live.honey.module.guild.view.GuildWalletView

class GuildEarningGuideComponent(private val wallet: GuildWallet?) : Component {
    override fun getAnchor(): Int = 4
    override fun getFitPosition(): Int = 64
    override fun getView(guide: Guide?, inflater: LayoutInflater?): View {
        val view = inflater?.inflate(R.layout.layout_guide_guild_earning, null) as LinearLayout
        val next = view.findViewById<View>(R.id.guide_next_tv)
        next.setOnClickListener {
            guide?.dismiss()
            GuildReport.send("click_anchor_newbieguide_next")
        }
        val guildWalletView = view.findViewById<GuildWalletView>(R.id.guild_guide_wallet_view)
        // When the wallet is non-null, its crystal and cash fields are overwritten on that same
        // object before binding, so the guide shows these fixed figures instead of the real
        // balance; a null wallet reaches setData unchanged.
        wallet?.crystal = "10000"
        wallet?.cash = "100"
        guildWalletView.setData(wallet)
        return view
    }

    override fun getYOffset(): Int = 0
    override fun getXOffset(): Int = 0
}
