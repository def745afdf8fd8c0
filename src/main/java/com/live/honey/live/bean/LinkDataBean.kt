/*
 * Models one mic seat as a serializable API bean and answers questions about it. It checks whether
 * two snapshots differ in anything shown, whether the seat is free, and whether it holds the
 * current user, muted or not. isSelfMute builds on isSelf, which compares the seat user's uid with
 * SimpleUser.getUid().
 */
package com.live.honey.live.bean

import android.text.TextUtils
import com.live.honey.account.SimpleUser
import com.live.honey.bean.User
import com.welvavik.core.api.base.BaseApiBean
import java.io.Serializable

/*
* 麦位数据信息
* */
data class LinkDataBean(
    var user: User? = null,
    var seatNo: Int = 0,
    var encryptId: String = "", //id 下麦时为空字符
    var starlight: Long = 0, //麦位魅力值
    var status: Int = 0,  //麦位状态, 5静音
    var circleColor: String? = "",
    var seatImg: String? = "",
    var seatTagIcon: String? = "",
    var seatNewExpand: Int = 0,
    var circleStyle: String? = ""
) : BaseApiBean(), Serializable {

    /*
    * 内容是否相同
    * */
    fun isContentSame(other: LinkDataBean): Boolean {
        // Seat-level fields are compared first, and any difference returns false before the user
        // is examined.
        if (seatNo != other.seatNo || encryptId != other.encryptId || status != other.status || starlight != other.starlight || seatImg != other.seatImg || circleColor != other.circleColor || seatTagIcon != other.seatTagIcon || seatNewExpand != other.seatNewExpand || this.circleStyle != other.circleStyle) {
            return false
        }
        val user = user
        val newUser = other.user
        if (user == null && newUser == null) return true
        // One side having a user while the other has none counts as changed content.
        if (user == null || newUser == null) return false
        // A null user field and an empty one count as equal, so uid null versus "" is not a
        // change.
        return (user.uid ?: "") == (newUser.uid ?: "")
                && (user.avatar ?: "") == (newUser.avatar ?: "")
                && (user.name ?: "") == (newUser.name ?: "")
                && (user.nicknameStyleId ?: "") == (newUser.nicknameStyleId ?: "")
                && (user.dynamicMedal ?: "") == (newUser.dynamicMedal ?: "")
                && (user.dynamicAvatarBorder ?: "") == (newUser.dynamicAvatarBorder ?: "")
                && (user.avatarBorder ?: "") == (newUser.avatarBorder ?: "")
    }

    fun isIdle(): Boolean {
        // A null or empty encryptId marks the seat as free, matching the empty string set when
        // someone leaves the seat.
        return TextUtils.isEmpty(encryptId)
    }

    fun isSelf(): Boolean {
        val self = user

        // A seat user with an empty uid is never treated as self, so an empty local uid cannot
        // match it.
        return if (self != null && !TextUtils.isEmpty(self.uid)) {

            SimpleUser.getUid() == user?.uid
        } else {
            false
        }
    }

    fun isSelfMute(): Boolean {
        // Status 5 is the muted state, per the status field's comment.
        return isSelf() && status == 5
    }

}
