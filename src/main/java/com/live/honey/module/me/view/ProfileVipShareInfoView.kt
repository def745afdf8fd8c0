/*
 * Shows a VIP-sharing card on a profile: a background image that opens a stored action when
 * tapped, a description with the shared-user count, up to three avatars and, for the profile
 * owner, a visibility switch. setData must run before any click, because it fills the action and
 * switch state that the listeners in init read. The description is built on a background
 * dispatcher and then written to its view on the main dispatcher, while avatars and visibility are
 * set at once on the calling thread. Toggling the switch flips the local state and sends 1 for
 * visible or 2 for hidden to the repository.
 */
package com.live.honey.module.me.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.elmelin.hiui.util.TypeCompatUtils
import com.elmelin.hiui.util.findLifecycleOwner
import com.live.honey.R
import com.live.honey.databinding.LayoutProfileVipShareInfoViewBinding
import com.live.honey.live.bean.VipShareData
import com.live.honey.module.me.presenter.PersonalRepository
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.OriginImageLoader
import com.welvavik.core.innergoto.GotoHelper
import com.welvavik.core.util.utilcode.util.ViewUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfileVipShareInfoView @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null,defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as the parent attaches the layout's views directly under this
     * ConstraintLayout.
     */
    private val binding: LayoutProfileVipShareInfoViewBinding = LayoutProfileVipShareInfoViewBinding.inflate(
        LayoutInflater.from(context), this)

    /**
     * Filled by setData; when null or empty, taps on the background image do nothing.
     */
    private var action: String? = null
    /**
     * Mirrors the switch's selected state: true when the data's visibleStatus was 1, then flipped
     * on each tap.
     */
    private var vipShareVisible = false

    init {
        binding.vipShareBgIv.setOnClickListener {
            if (!TextUtils.isEmpty(action)) {
                GotoHelper.openGoto(context, action)
            }
        }

        binding.vipShareVisibleSwitchIv.setOnClickListener {
            // The UI changes before the repository call, and nothing here reverts it if that call
            // fails.
            vipShareVisible = !vipShareVisible
            binding.vipShareVisibleSwitchIv.isSelected = vipShareVisible
            PersonalRepository.setVipShareVisible(if (vipShareVisible) 1 else 2)
        }
    }

    fun setData(vipShareData: VipShareData?, isMe: Boolean) {
        // Runs before the null check, so the switch group follows isMe even when the whole view is
        // then hidden.
        ViewUtils.setVisibleOrGone(isMe, binding.vipShareVisibleSwitchGroup)
        if (vipShareData == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        val info = vipShareData.info
        action = info?.action
        // Any status other than 1, including null, shows the switch as off.
        vipShareVisible = vipShareData.visibleStatus == 1
        binding.vipShareVisibleSwitchIv.isSelected = vipShareVisible
        OriginImageLoader.origin(context, binding.vipShareBgIv, info?.bgImg)
        val shareUsers = info?.shareUsers
        // A non-empty user list shows the avatars and the count text; an empty or null list shows
        // the placeholder and a fixed text.
        if (!shareUsers.isNullOrEmpty()) {
            binding.vipSharePlaceholderIv.visibility = GONE
            // Builds the description off the main thread, then shows it on the main thread
            val updateDesc: suspend CoroutineScope.() -> Unit = {
                val sb = SpannableStringBuilder()
                sb.append(UIUtil.getString(R.string.text_vip_share_desc_two))
                val vipShareAmount = SpannableStringBuilder(info?.shareUserCnt.toString())
                vipShareAmount.setSpan(ForegroundColorSpan(UIUtil.getColor(R.color.color_ffd1a0)), 0, vipShareAmount.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                val typeface = TypeCompatUtils.getTypeface(context, 2)
                vipShareAmount.setSpan(TypefaceSpan(typeface), 0, vipShareAmount.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                val tvDesc = sb.toString()
                val indexOf = tvDesc.indexOf("%d")
                sb.replace(indexOf, indexOf + 2, vipShareAmount)
                withContext(Dispatchers.Main) {
                    binding.vipShareDescTv.text = sb
                }
            }
            // Falls back to a standalone scope when no lifecycle owner can be found
            findLifecycleOwner(context)?.lifecycleScope?.launch(Dispatchers.Default + GlobalCoroutineExceptionHandler(-1, "")) { updateDesc() }
                ?: CoroutineScope(Dispatchers.Default + SupervisorJob()).launch { updateDesc() }
            // Avatar slots fill in list order, and getOrNull lets lists shorter than three reach
            // the else branches instead of throwing.
            val first = shareUsers.getOrNull(0)
            if (first != null) {
                binding.oneAvatarIv.visibility = VISIBLE
                AvatarProxy.setAvatar(context, binding.oneAvatarIv, first)
                AvatarProxy.setAvatarFrame(context, binding.oneAvatarBorderIv, first)
            } else {
                binding.oneAvatarIv.visibility = GONE
            }
            val second = shareUsers.getOrNull(1)
            if (second != null) {
                binding.twoAvatarIv.visibility = VISIBLE
                AvatarProxy.setAvatar(context, binding.twoAvatarIv, second)
                AvatarProxy.setAvatarFrame(context, binding.twoAvatarBorderIv, second)
            } else {
                binding.twoAvatarIv.visibility = GONE
                // With exactly one user, the first avatar gets a 20dp start margin and the method
                // returns before the third slot is touched.
                setViewMarginStart(binding.oneAvatarIv, UIUtil.dpToPx(20))
                return
            }
            val third = shareUsers.getOrNull(2)
            if (third != null) {
                binding.threeAvatarIv.visibility = VISIBLE
                AvatarProxy.setAvatar(context, binding.threeAvatarIv, third)
                AvatarProxy.setAvatarFrame(context, binding.threeAvatarBorderIv, third)
            } else {
                binding.threeAvatarIv.visibility = GONE
                // With exactly two users the margin is 13dp; with three or more it is left as it
                // was, and users past the third are not shown.
                setViewMarginStart(binding.oneAvatarIv, UIUtil.dpToPx(13))
                return
            }
        } else {
            // Owners see desc_one and visitors see desc_three.
            binding.vipShareDescTv.text = UIUtil.getString(if (isMe) R.string.text_vip_share_desc_one else R.string.text_vip_share_desc_three)
            binding.vipSharePlaceholderIv.visibility = VISIBLE
        }
    }

    fun setViewMarginStart(view: View, margin: Int) {
        // Views whose layout params do not carry margins are left unchanged.
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.marginStart = margin
        // Assigning the params back requests a new layout, so the changed margin takes effect.
        view.layoutParams = params
    }

}
