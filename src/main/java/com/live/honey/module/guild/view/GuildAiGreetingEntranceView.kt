/*
 * Shows an entry card whose title, description and icon come from an AiGreetingEntranceSet, plus
 * an optional crystal badge with direction-aware rounded corners. setData stores the set and
 * toggles visibility. The click listener set in init reads that stored set, so a tap opens a
 * destination only after setData has supplied a set with a non-empty action.
 */
package com.live.honey.module.guild.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import com.elmelin.hiui.util.setOnThrottledClickListener
import com.live.honey.R
import com.live.honey.bean.guild.AiGreetingEntranceSet
import com.live.honey.databinding.LayoutGuildAiGreetingEntranceBinding
import com.live.honey.util.DrawableUtils
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.OriginImageLoader
import com.welvavik.core.innergoto.GotoHelper
import java.util.Locale

class GuildAiGreetingEntranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutGuildAiGreetingEntranceBinding.inflate(LayoutInflater.from(context), this)

    /**
     * This is null until setData runs and is reset to null when setData gets null, so clicks then
     * do nothing.
     */
    private var entranceSet: AiGreetingEntranceSet? = null

    init {
        background = AppCompatResources.getDrawable(context, R.drawable.bg_guide_ai_greeting_entrance)
        setOnThrottledClickListener {
            entranceSet?.action?.let {
                // A null or empty action is ignored, so tapping a card without a destination has
                // no effect.
                if (it.isNotEmpty()) GotoHelper.openGoto(context, entranceSet?.action)
            }
        }
    }

    fun setData(aiGreetingEntranceSet: AiGreetingEntranceSet?, isChatting: Boolean) {
        entranceSet = aiGreetingEntranceSet
        if (null != aiGreetingEntranceSet) {
            visibility = View.VISIBLE
            binding.titleTv.text = aiGreetingEntranceSet.title
            binding.descTv.text = aiGreetingEntranceSet.desc
            OriginImageLoader.origin(context, binding.iconIv, aiGreetingEntranceSet.icon)

            // The badge is hidden while chatting or when crystal is zero or negative; for example,
            // crystal 5 with isChatting false shows it.
            if (isChatting || aiGreetingEntranceSet.crystal <= 0) {
                binding.crystalFrameView.visibility = View.GONE
            } else {
                binding.crystalFrameView.visibility = View.VISIBLE
                binding.crystalTv.text = String.format(Locale.ENGLISH, UIUtil.getString(R.string.text_phone_prefix), aiGreetingEntranceSet.crystal)
                // In left-to-right layouts only the right-hand corners are rounded, 12dp at the
                // top and 8dp at the bottom.
                var topLeft = UIUtil.dpToPx(0)
                var topRight = UIUtil.dpToPx(12)
                var bottomLeft = UIUtil.dpToPx(0)
                var bottomRight = UIUtil.dpToPx(8)
                // Mirror the corner radii for right-to-left layouts
                if (UIUtil.isRtl(context)) {
                    topLeft = UIUtil.dpToPx(12)
                    topRight = UIUtil.dpToPx(0)
                    bottomLeft = UIUtil.dpToPx(8)
                    bottomRight = UIUtil.dpToPx(0)
                }
                // The background is rebuilt on every bind, so it matches the layout direction at
                // that moment.
                binding.crystalFrameView.background = DrawableUtils.createCornerRadiiDrawable(
                    UIUtil.getColor(R.color.white),
                    topLeft.toFloat(),
                    topRight.toFloat(),
                    bottomLeft.toFloat(),
                    bottomRight.toFloat()
                )
            }
        } else {
            visibility = View.GONE
        }


    }

}
