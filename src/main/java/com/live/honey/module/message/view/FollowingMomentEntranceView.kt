package com.live.honey.module.message.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.live.honey.databinding.LayoutFollowingMomentEntranceViewBinding
import com.live.honey.util.glide.UserImageLoader

/**
 * 会话列表关注动态入口组件
 *
 * 根据是否有关注用户的动态展示不同视图：
 * - 有动态：显示用户头像 + 红点
 * - 无动态：显示相机图标
 */
class FollowingMomentEntranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutFollowingMomentEntranceViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    var imgUrl : String? = null

    /**
     * 绑定头像数据
     *
     * @param imgUrl 头像url，为空时显示相机图标
     */
    fun bindAvatar(imgUrl: String?) {
        // The raw value is kept even when empty. MessageHeaderView reads it back with
        // TextUtils.isEmpty, so null and "" both mean the camera state.
        this.imgUrl = imgUrl
        // An empty string counts as no avatar, so null and "" both hide the avatar and red dot and
        // show the camera icon.
        val validUrl = imgUrl?.takeIf { it.isNotEmpty() }
        if (validUrl != null) {
            UserImageLoader.avatar(context, binding.newFeedIv, imgUrl)
            binding.newFeedIv.visibility = VISIBLE
            binding.newFeedRedIv.visibility = VISIBLE
            binding.cameraIv.visibility = GONE
        } else {
            binding.newFeedIv.visibility = GONE
            binding.newFeedRedIv.visibility = GONE
            binding.cameraIv.visibility = VISIBLE
        }
    }
}
