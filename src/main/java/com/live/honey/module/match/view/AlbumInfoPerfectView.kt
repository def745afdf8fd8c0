/*
 * Special match card that prompts the user to improve the profile: it hides the skip button and
 * opens ProfileEditActivity with source "match_card" and the value 5.
 */
package com.live.honey.module.match.view

import android.content.Context
import android.util.AttributeSet

import com.live.honey.R
import com.live.honey.module.me.ui.ProfileEditActivity
import com.live.honey.util.UIUtil
import com.blankj.utilcode.util.ActivityUtils

class AlbumInfoPerfectView @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSpecialCardView(context, attrs, defStyleAttr) {

    // Returning 0 makes the base class skip the local image load; these overrides run inside the
    // base constructor, so they return constants.
    override fun getImageResId(): Int = 0

    override fun isActionVisible(): Boolean = false

    override fun getActionText(): String = UIUtil.getString(R.string.text_other_card_improve_profile_btn)

    override fun openProfileEdit() {
        ActivityUtils.getTopActivity()?.also {
            ProfileEditActivity.startFrom(it, "match_card", 5)
        }
    }
}
