/*
 * Supplies a guide overlay step whose inflated layout holds an OK button; tapping it dismisses the
 * guide and sends a click report.
 */
package com.live.honey.module.guild.guide

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.binioter.guideview.Component
import com.binioter.guideview.Guide
import com.live.honey.R
import com.live.honey.module.guild.GuildReport

class GuildChatCallGuideComponent : Component {
    override fun getAnchor(): Int = 4
    override fun getFitPosition(): Int = 64
    override fun getView(guide: Guide?, inflater: LayoutInflater?): View {
        val view = inflater?.inflate(R.layout.layout_guide_guild_chat_call, null) as LinearLayout
        val ok = view.findViewById<View>(R.id.chat_guide_ok_tv)
        // The guide is null-checked, so the report is still sent even when no guide was passed in.
        ok.setOnClickListener {
            guide?.dismiss()
            GuildReport.send("click_anchor_newbieguide_ok")
        }
        return view
    }

    override fun getYOffset(): Int = 0
    override fun getXOffset(): Int = 0
}
