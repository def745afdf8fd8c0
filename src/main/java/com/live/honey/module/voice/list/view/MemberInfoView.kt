/*
 * Shows a member card whose avatar, avatar frame and name come from SimpleUser.getUser() and whose
 * labels and active-day count come from the MemberInfo passed to setData. Each setData call
 * rewrites all five of these views, and the click listener set once in init opens a profile.
 */
package com.live.honey.module.voice.list.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.bean.MemberInfo
import com.live.honey.databinding.LayoutMemberInfoBinding
import com.live.honey.live.view.label.LabelsView
import com.live.honey.module.me.util.OtherProfileJumpHelper
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.util.UIUtil
import com.live.honey.util.text.BidiFormatter
import java.util.Locale

class MemberInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * The two-argument inflate adds the layout's views directly under this RelativeLayout, and
     * binding is the only handle to them.
     */
    private val binding = LayoutMemberInfoBinding.inflate(LayoutInflater.from(context), this)

    init {
        // A tap anywhere on the card opens the profile of SimpleUser.getUid(), whatever MemberInfo was
        // bound.
        setOnClickListener {
            binding.run {
                jumpToProfile(context, it)
            }
        }
    }

    /**
     * Avatar, frame and name always come from SimpleUser.getUser(). Only labels and active days come
     * from info, so a null info shows no labels and 0 days.
     */
    fun setData(info: MemberInfo?) {
        binding.apply {
            AvatarProxy.setAvatar(context, avatarIv, SimpleUser.getUser())
            AvatarProxy.setAvatarFrame(context, avatarBorderIv, SimpleUser.getUser())

            labelsView.setData(info?.labels)

            // The nickname passes through BidiFormatter.wrapWithDefaultFormatter before it is put
            // into the template; a null user or nickname becomes an empty string there.
            nameTv.text = String.format(
                Locale.ENGLISH,
                UIUtil.getString(R.string.text_guild_user_name),
                BidiFormatter.wrapWithDefaultFormatter(SimpleUser.getUser()?.nickname ?: "")
            )
            // The count is formatted with Locale.ENGLISH, so it is written in ASCII digits, and
            // the result is parsed as HTML, so markup in the text_member_join_days resource is
            // rendered.
            timeTv.text = Html.fromHtml(
                String.format(
                    Locale.ENGLISH,
                    UIUtil.getString(R.string.text_member_join_days),
                    info?.activeDays ?: 0
                ),
                Html.FROM_HTML_MODE_LEGACY
            )
        }
    }

    private fun jumpToProfile(context: Context, view: View) {
        OtherProfileJumpHelper.jumpToProfile(context, SimpleUser.getUid())
    }
}
