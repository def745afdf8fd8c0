/*
 * Fills the top of a user's moment page with a background, avatar and frame, nickname, a gender
 * and age badge, country, distance, labels and a live indicator. setData reads one
 * MomentHeaderUserData. Views that depend on the user are updated only when the user is non-null,
 * so a null user leaves them showing earlier content. Distance, labels and live state are
 * refreshed on every call. The live branch stores the live action in a field that the avatar click
 * listener reads, so tapping the avatar opens the room only while the last data said isLiving.
 */
package com.live.honey.module.feed.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.elmelin.hiui.util.setOnThrottledClickListener
import com.live.honey.R
import com.live.honey.bean.feed.MomentHeaderUserData
import com.live.honey.databinding.LayoutProfileMomentHeaderViewBinding
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.util.glide.ImgLoadUtil
import com.welvavik.core.innergoto.GotoHelper

/**
 * 帖子 - 帖子主页 上方个人信息资料
 */
class ProfileMomentHeaderView : RelativeLayout {

    private val binding: LayoutProfileMomentHeaderViewBinding =
        LayoutProfileMomentHeaderViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * This is null whenever the last setData was not living, which makes the avatar click do
     * nothing.
     */
    private var liveAction:String? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // 直播在线
        binding.avatarLayout.setOnThrottledClickListener {
            if(!TextUtils.isEmpty(liveAction)){
                GotoHelper.openGoto(context,liveAction)
            }
        }
    }

    fun setData(headerUserData: MomentHeaderUserData?) {
        val user = headerUserData?.user
        if (user != null) {
            ImgLoadUtil.loadIntoViewNone(
                context,
                binding.backgroundView,
                "https://s1.cdn.example/2024102504/B6/01/B601E001-A3BF-9D21-69C3-4DA42BEE3D4820241025.webp"
            )
            AvatarProxy.setAvatarUrl(context, binding.avatarImage, user.avatar)
            binding.userNameText.text = user.nickname

            // The badge is hidden only when both values are empty. With only an age, it still
            // shows, along with the gender icon chosen below.
            if (TextUtils.isEmpty(user.gender) && TextUtils.isEmpty(user.age)) {
                // 性别和年龄都为空时，隐藏整个控件
                binding.userAgeView.visibility = GONE
            } else {
                binding.userAgeView.visibility = VISIBLE

                // 性别图标
                var genderId = R.drawable.icon_12_pt_card_fender_male
                // Any gender other than exactly "M", including null, empty or lowercase "m", gets
                // the female icon.
                if (!TextUtils.equals(user.gender, "M")) {
                    genderId = R.drawable.icon_12_pt_card_gender_female
                }
                binding.userAgeView.setImageId(genderId)
                // 年龄
                binding.userAgeView.setTextAndColor(user.age)
                binding.userAgeView.setTextSize(13F)
            }

            // 国家信息
            val userCountry = user.displayCountry

            // Visibility is set in both branches so that a reused header does not keep showing a
            // previous user's country.
            if (userCountry != null) {
                binding.userCountryView.visibility = VISIBLE
                binding.userCountryView.setImageUrl(userCountry.countryIcon)
                binding.userCountryView.setTextAndColor(userCountry.countryName)
                binding.userCountryView.setTextSize(13F)
            } else {
                binding.userCountryView.visibility = GONE
            }
            AvatarProxy.setAvatarFrame(context, binding.avatarBorderImage, user)
        }


        // 距离资讯
        if (!TextUtils.isEmpty(headerUserData?.distance)) {
            binding.userDistanceView.visibility = VISIBLE
            binding.userDistanceView.setImageId(R.drawable.icon_16_pt_card_white_position)
            binding.userDistanceView.setTextAndColor(headerUserData?.distance)
            binding.userDistanceView.setTextSize(13F)
        } else {
            binding.userDistanceView.visibility = GONE
        }

        binding.userLabelsView.setData(headerUserData?.labels)

        if (headerUserData?.isLiving == true) {
            // 正在直播
            liveAction = headerUserData.live?.action
            binding.liveRoomSvga.visibility = VISIBLE
            binding.livingImage.visibility = VISIBLE
            binding.liveTagText.visibility = VISIBLE
            binding.liveRoomSvga.startSVGAAnim("profile_live_online.svga",0)
        } else {
            liveAction = null
            binding.liveRoomSvga.visibility = GONE
            binding.livingImage.visibility = GONE
            binding.liveTagText.visibility = GONE
        }
    }

}
