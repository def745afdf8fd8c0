/*
 * Renders one of the top-three room slots of a ranking header. Each slot shows a cover with an
 * optional animated border, a place badge, a gem count, the owner's avatar and name, a country
 * flag, the room title and heat. setData fills every part from a possibly null Rank and hides each
 * part whose value is missing, so one view can be reused, or cleared by passing null.
 * setReportInfo stores the report type and position that a later click sends along with the rank's
 * action. release stops the border animation.
 */
package com.live.honey.module.rank.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.live.honey.R
import com.live.honey.bean.Rank
import com.live.honey.databinding.LayoutRoomGiftHeaderItemViewBinding
import com.live.honey.live.LiveReport
import com.live.honey.perf.level.QualityLevel
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.util.glide.OriginImageLoader
import com.live.honey.util.glide.RoomImageLoader
import com.live.honey.util.glide.SvgaLoaderCallback
import com.live.honey.util.glide.UserImageLoader
import com.live.honey.util.text.BidiFormatter
import com.welvavik.core.innergoto.GotoHelper
import java.util.Locale
import kotlin.jvm.JvmOverloads

class RankRoomGiftHeaderItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    val binding = LayoutRoomGiftHeaderItemViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Read by handleClick on tap, so it reflects the last setData call.
     */
    var rank: Rank? = null
    /**
     * Used only for click reporting and set through setReportInfo.
     */
    private var type = 0
    private var index = 0

    init {
        setOnClickListener { v: View? ->
            handleClick(this, context, v)
        }
    }

    fun setData(rank: Rank?, index: Int) {
        this.rank = rank
        // The border is animated only when roomCoverBorder is non-empty and is hidden otherwise;
        // the scene name is handed to the loader callback.
        if (!rank?.roomCoverBorder.isNullOrEmpty()) {
            binding.rankCoverBorderIv.startSVGAAnimWithListener(rank?.roomCoverBorder, 0, object : SvgaLoaderCallback() {
                override val scene: String get() {
                    return "room.coverFrame"
                }
            })
            binding.rankCoverBorderIv.visibility = VISIBLE
        } else {
            binding.rankCoverBorderIv.visibility = GONE
        }

        // The placeholder is shown exactly when there is no cover URL.
        if (!rank?.cover.isNullOrEmpty()) {
            binding.rankCoverEmptyIv.visibility = GONE
        } else {
            binding.rankCoverEmptyIv.visibility = VISIBLE
        }

        // The index picks the badge and the size passed to the cover loader: 4 dp for place 1 and
        // 8 dp for places 2 and 3. Any other index leaves both the cover and the badge untouched.
        when (index) {
            1 -> {
                RoomImageLoader.cover(context, binding.rankCoverIv, rank?.cover, UIUtil.dpToPx(4))
                binding.rankIv.setImageResource(R.drawable.ic_rank_t1)
            }
            2 -> {
                RoomImageLoader.cover(context, binding.rankCoverIv, rank?.cover, UIUtil.dpToPx(8))
                binding.rankIv.setImageResource(R.drawable.ic_rank_t2)
            }
            3 -> {
                RoomImageLoader.cover(context, binding.rankCoverIv, rank?.cover, UIUtil.dpToPx(8))
                binding.rankIv.setImageResource(R.drawable.ic_rank_t3)
            }
        }

        // A null rank, or a gems count of 0 or less, hides the count; the English locale keeps the
        // digits ASCII.
        if ((rank?.gems ?: 0L) > 0) {
            binding.rankCountTv.text = String.format(Locale.ENGLISH, "%d", rank?.gems)
            binding.rankCountTv.visibility = VISIBLE
        } else {
            binding.rankCountTv.visibility = GONE
        }

        // Avatar, nickname, flag and title are hidden only when null; an empty string still makes
        // its view visible.
        val avatar = rank?.user?.avatar
        if (avatar != null) {
            binding.rankUserAvatarIv.visibility = VISIBLE
            UserImageLoader.avatar(context, binding.rankUserAvatarIv, avatar)
        } else {
            binding.rankUserAvatarIv.visibility = GONE
        }

        val nickname = rank?.user?.nickname
        if (nickname != null) {
            binding.rankUserNameTv.visibility = VISIBLE
            binding.rankUserNameTv.text = BidiFormatter.wrapWithDefaultFormatter(nickname)
        } else {
            binding.rankUserNameTv.visibility = GONE
        }

        val countryIcon = rank?.countryIcon
        if (countryIcon != null) {
            binding.rankCountryFlagIv.visibility = VISIBLE
            OriginImageLoader.origin(context, binding.rankCountryFlagIv, countryIcon)
        } else {
            binding.rankCountryFlagIv.visibility = GONE
        }

        val title = rank?.title
        if (title != null) {
            binding.rankRoomNameTv.visibility = VISIBLE
            binding.rankRoomNameTv.text = title
        } else {
            binding.rankRoomNameTv.visibility = GONE
        }

        // Heat shows only when above 0. The animated icon is used when QualityLevel reports full
        // quality, and a static image otherwise.
        val hot = rank?.heat?.value ?: 0
        if (hot.toLong() > 0) {
            binding.heatView.visibility = VISIBLE
            binding.heatValueTv.text = UIUtil.formatCountUpper(hot.toLong())
            if (QualityLevel.isFullyEnabled()) {
                ImgLoadUtil.loadIntoViewLocalGif(context, binding.heatIv, R.drawable.icon_room_hot_value)
            } else {
                binding.heatIv.setImageResource(R.drawable.icon_hot_fire_room_list)
            }
        } else {
            binding.heatView.visibility = GONE
        }

        // The shadows depend only on whether a rank is bound, not on its content.
        if (rank != null) {
            binding.topShadow.visibility = VISIBLE
            binding.bottomShadow.visibility = VISIBLE
        } else {
            binding.topShadow.visibility = GONE
            binding.bottomShadow.visibility = GONE
        }
    }

    fun setReportInfo(type: Int, pos: Int) {
        this.type = type
        this.index = pos
    }

    fun release() {
        binding.rankCoverBorderIv.stopAnimCompletely()
    }

    companion object {
        /**
         * Does nothing unless the rank has a non-empty action. Otherwise it opens that action and
         * reports the stored type and index with a fixed "0".
         */
        fun handleClick(view: RankRoomGiftHeaderItemView, context: Context, v: View?) {
            if (!TextUtils.isEmpty(view.rank?.action)) {
                GotoHelper.openGoto(context, view.rank?.action)
                LiveReport.reportClickRanking(view.type, view.index, "0")
            }
        }
    }
}
