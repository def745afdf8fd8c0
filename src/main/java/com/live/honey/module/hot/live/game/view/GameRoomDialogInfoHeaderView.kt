/*
 * Fills a game info header: the cover and title, a formatted count of everyone playing, up to
 * three avatars of followed users who are playing, and a followed-player count with a divider
 * line. setData is the only entry point and can be called again, because each call resets every
 * visibility it touches. A null info falls back to empty text and zero counts.
 */
package com.live.honey.module.hot.live.game.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.live.honey.R
import com.live.honey.bean.roomlistgame.GameInfoBean
import com.live.honey.databinding.LayoutGameRoomDialogInfoHeaderViewBinding
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.RoomImageLoader
import com.live.honey.util.glide.UserImageLoader
import java.util.Locale

class GameRoomDialogInfoHeaderView : RelativeLayout {

    private val binding = LayoutGameRoomDialogInfoHeaderViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    fun setData(info: GameInfoBean?) {
        val context = context
        RoomImageLoader.gameCover(context, binding.gameIv, info?.info?.icon, UIUtil.dpToPx(12))
        binding.gameNameTv.text = info?.info?.title
        // Formatting with Locale.ENGLISH keeps the output the same whatever the device locale.
        val countText = String.format(
            Locale.ENGLISH,
            UIUtil.getString(R.string.text_room_list_game_playing_people),
            UIUtil.formatCount(info?.totalPlayUserCnt ?: 0L, false)
        )
        binding.gamePeoplePlayingCountTv.text = countText
        val imageViews = listOf(
            binding.followingPeopleOneIv,
            binding.followingPeopleTwoIv,
            binding.followingPeopleThreeIv
        )
        // All slots are hidden first so that a rebind with fewer players leaves no stale avatars;
        // for example, 5 players show slots one to three, and 1 player shows only the first.
        imageViews.forEach { it.visibility = View.GONE }
        var followingPlayingList = info?.followingPlay?.lists
        // An empty list is treated like a missing one; either way the avatar slots stay hidden.
        if (followingPlayingList?.isNotEmpty() != true) {
            followingPlayingList = null
        }
        // Shows at most as many following players as there are avatar slots
        followingPlayingList?.let { players ->
            var index = 0
            while (index < players.size && index < imageViews.size) {
                UserImageLoader.avatar(context, imageViews[index], players[index].avatar)
                imageViews[index].visibility = View.VISIBLE
                index += 1
            }
        }
        val followingPlayingCount = info?.followingPlay?.playUserCnt ?: 0L
        // The count text and the divider are shown or hidden together. They follow playUserCnt
        // rather than the avatar list, so avatars can appear without a count and a count can
        // appear without avatars.
        if (followingPlayingCount > 0L) {
            binding.followingPeopleCountTv.visibility = View.VISIBLE
            binding.guildLineView.visibility = View.VISIBLE
            val text = String.format(
                Locale.ENGLISH,
                UIUtil.getString(R.string.text_game_room_dialog_following_playing_people),
                UIUtil.formatCount(info?.followingPlay?.playUserCnt ?: 0L, false)
            )
            binding.followingPeopleCountTv.text = text
        } else {
            binding.followingPeopleCountTv.visibility = View.GONE
            binding.guildLineView.visibility = View.GONE
        }
    }
}
