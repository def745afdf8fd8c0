/*
 * Shows a moment's author header: avatar, nickname, publish time and a wealth badge. `bind()`
 * keeps both the moment and a separately passed user, because the click listener needs either of
 * them to find a uid for the profile jump.
 */
package com.live.honey.module.feed.view.feed.base

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.live.honey.bean.MomentBean
import com.live.honey.bean.User
import com.live.honey.databinding.LayoutMomentUserInfoViewBinding
import com.live.honey.module.feed.util.MomentDateUtil
import com.live.honey.module.me.util.OtherProfileJumpHelper
import com.live.honey.util.CommonUtil
import com.live.honey.util.glide.ImgLoadUtil

class MomentUserInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: LayoutMomentUserInfoViewBinding
    private var moment: MomentBean? = null
    private var user: User? = null


    init {
        val view = LayoutInflater.from(context)
        binding = LayoutMomentUserInfoViewBinding.inflate(view, this)
        setOnClickListener {
            // The moment author's uid is preferred. The separately passed user's uid is only used
            // when it is empty, and if both are empty there is no jump.
            var uid = moment?.user?.uid
            if (TextUtils.isEmpty(uid)) {
                uid = user?.uid
            }
            if (!TextUtils.isEmpty(uid)) {
                OtherProfileJumpHelper.jumpToProfile(context, uid)
            }
        }
    }

    fun bind(
        moment: MomentBean?,
        user: User?,
        dataType: Int?,
    ) {
        this.moment = moment
        this.user = user
        binding.userAvatarView.bind(this.moment, user)
        // The nickname comes only from the moment's user, although the avatar is given both the
        // moment and the user.
        binding.userNameText.text = moment?.user?.nickname
        // A missing create time falls back to the current time, so the label is formatted from
        // now.
        val createTime = moment?.moment?.createTime ?: System.currentTimeMillis()
        var publishTime = MomentDateUtil.formatPublishTime(createTime)
        // For `dataType` 6 the recommend format replaces the publish format.
        if (dataType == 6) {
            publishTime = MomentDateUtil.formatRecommendTime(createTime)
        }
        binding.createTimeText.text = publishTime
        setUpWearthLevel(moment)
    }

    private fun setUpWearthLevel(moment: MomentBean?) {
        var wearthUrl: String? = null
        // Only the first label's URL is used. An empty label list or an empty URL hides the wealth
        // icon.
        if (!CommonUtil.isNullOrEmpty(moment?.user?.labels) && moment != null) {
            wearthUrl = moment.user?.labels?.get(0)?.url
        }
        if (!TextUtils.isEmpty(wearthUrl)) {
            ImgLoadUtil.loadIntoViewNone(this.context, binding.wealthIcon, wearthUrl)
            binding.wealthIcon.visibility = VISIBLE
        } else {
            binding.wealthIcon.visibility = GONE
        }
    }
}
