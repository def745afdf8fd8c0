/*
 * Routes a profile open to the right screen. A null context does nothing; the signed-in user's own
 * uid opens PersonalInfoActivity, and any other uid opens OtherPersonalActivity. Both get
 * ProfileParams whose source defaults to "normal".
 */
package com.live.honey.module.me.util

import android.content.Context
import com.live.honey.account.SimpleUser
import com.live.honey.module.me.ui.OtherPersonalActivity
import com.live.honey.module.me.ui.PersonalInfoActivity
import com.live.honey.module.me.ui.ProfileParams
import kotlin.jvm.JvmStatic

object OtherProfileJumpHelper {

    @JvmStatic
    fun jumpToProfile(context: Context?, uid: String?, source: String ?= null) {
        val safeContext = context ?: return
        val profileParams = ProfileParams().setProfileSrc(source?:"normal")
        if (SimpleUser.isCurrentUser(uid)) {
            PersonalInfoActivity.start(safeContext, profileParams)
            return
        }
        OtherPersonalActivity.start(safeContext, uid, profileParams)
    }
}
