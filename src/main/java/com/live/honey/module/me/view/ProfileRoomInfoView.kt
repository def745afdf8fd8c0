/*
 * Binds a SimpleRoomInfo into a room card and opens that room when the card is tapped. setData
 * stores the info first, then hides the whole card for null, or shows it and sets each child from
 * a field. Those children are the background, the cover and its animated border, games, lock,
 * name, online count, the heat or rank badge, the light number or plain room id, the level icon
 * and the mode tag. The click handler reads the stored roomInfo to start LiveActivity and to
 * report whether the room's master is the current user. Detaching stops both SVGA views that
 * setData may start.
 */
package com.live.honey.module.me.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.bean.SimpleRoomInfo
import com.live.honey.databinding.LayoutProfileRoomInfoViewBinding
import com.live.honey.live.LiveActivity
import com.live.honey.module.me.ProfileReport
import com.live.honey.perf.level.QualityLevel
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.util.glide.RoomImageLoader
import com.live.honey.util.glide.SvgaLoaderCallback

class ProfileRoomInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Read on every click, so whatever was bound last, or assigned from outside, is what a tap
     * opens.
     */
    var roomInfo: SimpleRoomInfo? = null
    private val binding = LayoutProfileRoomInfoViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        setOnClickListener { onRoomClicked() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.roomCoverBorderIv.stopAnimCompletely()
        binding.lightNumIdSvga.stopAnimCompletely()
    }

    private fun onRoomClicked() {
        LiveActivity.startForLive(context, roomInfo?.roomId, "enterRoom", roomInfo?.src, roomInfo)
        // Reports "1" when the room's master is the current user, and "2" otherwise, including
        // when roomInfo is null.
        ProfileReport.clickProfileRoom(if (SimpleUser.isCurrentUser(roomInfo?.master?.uid)) "1" else "2")
    }

    fun setData(roomInfo: SimpleRoomInfo?) {
        this.roomInfo = roomInfo
        roomInfo?.let {
            visibility = VISIBLE

            if (!TextUtils.isEmpty(it.bgUrl)) {
                RoomImageLoader.itemBackground(context, binding.bgIv, it.bgUrl)
            } else {
                binding.bgIv.setBackgroundResource(R.drawable.bg_room_list_item)
            }

            RoomImageLoader.cover(context, binding.avatar, it.cover, UIUtil.dpToPx(5))
            // The cover loader is called even for an empty cover; the empty-cover icon is then
            // shown over it.
            binding.avatarEmptyIv.visibility = if (TextUtils.isEmpty(it.cover)) VISIBLE else GONE
            if (!TextUtils.isEmpty(it.roomCoverBorder)) {
                binding.roomCoverBorderIv.visibility = VISIBLE
                // The border animation runs only for a non-empty roomCoverBorder URL; the
                // callback's scene string labels this load.
                binding.roomCoverBorderIv.startSVGAAnimWithListener(it.roomCoverBorder, 0, object : SvgaLoaderCallback() {
                    override val scene: String
                        get() = "room.coverFrame"
                })
            } else {
                binding.roomCoverBorderIv.visibility = GONE
            }

            binding.currentPlayGameView.setGames(it.gameLabels)

            binding.lockIv.visibility = if (it.isLock) VISIBLE else GONE

            binding.roomNameTv.text = it.title


            // Online counts of zero or less hide the count view.
            if (it.onlineNum > 0) {
                binding.onlineNumView.visibility = VISIBLE
                binding.roomNumTv.text = "${it.onlineNum}"
            } else {
                binding.onlineNumView.visibility = GONE
            }

            it.heat?.let { heat ->
                if (heat.value > 0) {
                    binding.heatView.visibility = VISIBLE
                    // Heat is shown only for a value above zero, formatted with formatCountUpper.
                    // The animated GIF icon is used only when QualityLevel reports fully enabled,
                    // otherwise a static drawable.
                    binding.heatValueTv.text = UIUtil.formatCountUpper(heat.value.toLong())
                    if (QualityLevel.instance.isFullyEnabled()) {
                        ImgLoadUtil.loadIntoViewLocalGif(context, binding.heatIv, R.drawable.icon_room_hot_value)
                    } else {
                        binding.heatIv.setImageResource(R.drawable.icon_hot_fire_room_list)
                    }
                } else {
                    binding.heatView.visibility = GONE
                }
            } ?: kotlin.run {
                binding.heatView.visibility = GONE
            }

            //房间榜单
            it.rankImg?.let { rankImg ->
                binding.heatView.visibility = GONE
                // A rank image replaces the heat badge and hides heatView even when the heat block
                // above just showed it, so this block must stay after that one.
                binding.rankIv.visibility = VISIBLE
                ImgLoadUtil.loadIntoView(context, binding.rankIv, rankImg.url)
                // For a ratio above zero the width scales from the 48dp height; e.g. a 144 px
                // height and a ratio of 2.5 give 360 px. The new params drop any XML rules,
                // keeping only end and bottom alignment with a 3dp bottom margin. A null or
                // non-positive ratio keeps the current params.
                rankImg.whRatio?.takeIf { r -> r > 0 }?.let { r ->
                    val rankIvLp = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, UIUtil.dpToPx(48))
                    rankIvLp.addRule(ALIGN_PARENT_END)
                    rankIvLp.addRule(ALIGN_PARENT_BOTTOM)
                    rankIvLp.bottomMargin = UIUtil.dpToPx(3)
                    rankIvLp.width = (UIUtil.dpToPx(48) * r).toInt()
                    binding.rankIv.layoutParams = rankIvLp
                }
            } ?: kotlin.run {
                binding.rankIv.visibility = GONE
            }

            it.roomLightNumber?.let { roomLightNumber ->
                binding.lightNumIdSvga.visibility = VISIBLE
                binding.roomIdView.visibility = GONE
                // A light number replaces the room id text with an SVGA image.
                binding.lightNumIdSvga.startSVGAAnim(roomLightNumber.lightNumberImg, 0)
                if (roomLightNumber.lightNumberImgWh > 0) {
                    val h = UIUtil.getDimensionPixelSize(R.dimen.room_info_light_id_large_height)
                    val lightNumLp = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, h)
                    lightNumLp.addRule(ALIGN_PARENT_END)
                    lightNumLp.addRule(ALIGN_PARENT_TOP)
                    // Width is the ratio times the dimension height; e.g. h = 40 px and ratio 3.0
                    // give 120 px. A ratio of zero or less keeps the current params.
                    lightNumLp.width = (roomLightNumber.lightNumberImgWh * h).toInt()
                    binding.lightNumIdSvga.layoutParams = lightNumLp
                }
            } ?: kotlin.run {
                binding.lightNumIdSvga.visibility = GONE
                binding.roomIdView.visibility = VISIBLE
                // Without a light number the plain roomId text is shown instead.
                binding.roomIdTv.text = it.roomId
            }

            if (!TextUtils.isEmpty(it.roomLevelUrl)) {
                ImgLoadUtil.loadIntoViewNone(context, binding.roomLevelIv, it.roomLevelUrl)
                binding.roomLevelIv.visibility = VISIBLE
            } else {
                binding.roomLevelIv.visibility = GONE
            }

            it.modeTag?.let { modeTag ->
                binding.modeTagView.visibility = VISIBLE
                binding.modeTagView.bind(modeTag.icon, modeTag.title, modeTag.bgUrl)
            } ?: kotlin.run {
                binding.modeTagView.visibility = GONE
            }

        } ?: run {
            // A null room only hides the card; roomInfo is already null, so a click would pass
            // null id and info.
            visibility = GONE
        }
    }

}
