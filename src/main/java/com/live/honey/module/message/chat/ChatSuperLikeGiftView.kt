/*
 * Chat banner that shows gift state from a ChatInitInfoBean. setData styles it for a sent gift,
 * for a received gift with time left, or hides it once the received countdown has run out. setData
 * also stores the bean, and setVisible later rereads that bean's received countdown, which
 * overrides the caller's flag. superLikeNotExpireTime is written by setData and by its setter, and
 * is read here only through its getter.
 */
package com.live.honey.module.message.chat

import android.content.Context
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.live.honey.R
import com.live.honey.bean.im.ChatInitInfoBean
import com.live.honey.databinding.ChatSuperLikeGiftBinding
import com.live.honey.module.wallet.ui.WalletActivity
import com.live.honey.util.DateUtil
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import java.util.Locale

class ChatSuperLikeGiftView : RelativeLayout {
    val binding: ChatSuperLikeGiftBinding
    /**
     * Stored by setData so that setVisible can check the received gift countdown again.
     */
    var mInfoBean: ChatInitInfoBean? = null

    /**
     * 是否拥有未过期的超级喜欢时间
     */
    private var superLikeNotExpireTime: Boolean? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int)
            : super(context, attributeSet, defStyleAttr) {
        this.binding = ChatSuperLikeGiftBinding.inflate(LayoutInflater.from(context), this, true)
        // This replaces the null initializer, so the getter returns false until setData or the
        // setter changes the value.
        this.superLikeNotExpireTime = false
    }

    fun setSuperLikeNotExpireTime(superLikeNotExpireTime: Boolean?) {
        this.superLikeNotExpireTime = superLikeNotExpireTime
    }

    fun getSuperLikeNotExpireTime(): Boolean? {
        return superLikeNotExpireTime
    }

    fun setData(infoBean: ChatInitInfoBean) {
        mInfoBean = infoBean
        // The sent-gift branch runs only when sendGiveGift is non-null. It uses fixed strings and
        // a fixed icon, and it makes the banner open the wallet.
        infoBean.sendGiveGift?.run {
            visibility = VISIBLE
            binding.bannerLayout.setBackgroundResource(R.drawable.gift_im_banner_selected_bg)
            binding.tvTitle.setTextColor(UIUtil.getColor(R.color.color_000000))
            binding.tvTitle.text = UIUtil.getString(R.string.gift_im_banner_selected_title)
            // The two-argument Html.fromHtml exists from API 24; older versions fall back to the
            // one-argument form.
            binding.tvContent.text =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                    StringUtils.getString(R.string.gift_im_banner_selected_content_str),
                    Html.FROM_HTML_MODE_LEGACY
                ) else Html.fromHtml(
                    StringUtils.getString(R.string.gift_im_banner_selected_content_str)
                ))
            binding.tvContent.setTextColor(UIUtil.getColor(R.color.color_theme_purple))
            binding.tvContent.alpha = 1f
            binding.ivIcon.setImageResource(R.drawable.gift_im_banner_no_icon)
            setOnClickListener {
                // The wallet opens only while the context's activity is still alive.
                if (ActivityUtils.isActivityAlive(context)) {
                    WalletActivity.start(context)
                }
            }

            // The banner height is set in code: 70dp in the sent state and 78dp in the received
            // state.
            val layoutParams = binding.bannerLayout.layoutParams
            layoutParams.height = UIUtil.dp2px(70)
            binding.bannerLayout.layoutParams = layoutParams
        }
        // This branch runs after the sent branch, so when both gifts are present and countdown is
        // positive, its styling wins. A countdown of zero or less hides the whole view.
        infoBean.receiveGiveGift?.run {
            var giveGiftKeepSeconds = countdown
            if (giveGiftKeepSeconds > 0) {
                superLikeNotExpireTime = true
                visibility = VISIBLE

                binding.bannerLayout.setBackgroundResource(R.drawable.gift_im_banner_unselected_bg_v2)
                giftImg?.let { ImgLoadUtil.loadIntoView(context, binding.ivIcon, it) }
                binding.tvTitle.text = UIUtil.getString(R.string.gift_im_banner_unselected_title)
                binding.tvTitle.setTextColor(UIUtil.getColor(R.color.color_ff89f1))
                binding.tvContent.text = String.format(
                    Locale.ENGLISH,
                    UIUtil.getString(R.string.gift_im_banner_unselected_content),
                    DateUtil.formatDurationHms(giveGiftKeepSeconds * 1000L)
                )
                binding.tvContent.setTextColor(UIUtil.getColor(R.color.color_ff89f1))
                // The content is drawn at 70% opacity here; the sent state sets it back to 1.
                binding.tvContent.alpha = 0.7f

                val layoutParams = binding.bannerLayout.layoutParams
                layoutParams.height = UIUtil.dp2px(78)
                binding.bannerLayout.layoutParams = layoutParams
            } else {
                superLikeNotExpireTime = false
                visibility = GONE
            }
        }
    }

    fun setVisible(visible: Boolean) {
        // When a received countdown exists, it decides visibility and the argument is ignored: 120
        // shows the banner and 0 hides it. The stored value is used unchanged. The flag applies
        // only when there is no bean, no received gift or no countdown.
        mInfoBean?.receiveGiveGift?.countdown?.run {
            visibility = if (this > 0) VISIBLE else GONE
        } ?: run {
            visibility = if (visible) VISIBLE else GONE
        }
    }
}
