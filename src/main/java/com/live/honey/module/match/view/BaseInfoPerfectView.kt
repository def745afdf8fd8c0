/*
 * Special match card that shows the skip button and, from its edit-profile button, opens
 * ProfileEditActivity with source "match_card" and the value 6.
 */
package com.live.honey.module.match.view

import android.content.Context
import android.util.AttributeSet

import com.live.honey.R
import com.live.honey.module.me.ui.ProfileEditActivity
import com.live.honey.util.UIUtil
import com.blankj.utilcode.util.ActivityUtils

class BaseInfoPerfectView @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSpecialCardView(context, attrs, defStyleAttr) {

    override fun getImageResId(): Int = 0

    override fun isActionVisible(): Boolean = true

    override fun getActionText(): String =  UIUtil.getString(R.string.text_other_card_edit_profile_btn)

    override fun openProfileEdit() {
        // Nothing opens when there is no top activity.
        ActivityUtils.getTopActivity()?.also {
            ProfileEditActivity.startFrom(it, "match_card", 6)
        }
    }
}
