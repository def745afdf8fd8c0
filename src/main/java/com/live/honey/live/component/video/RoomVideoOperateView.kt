/*
 * An overlay over the room's video area that switches among four states: no drama chosen, a
 * previous drama to resume, a locked episode, or hidden. handleDramaStatus stores the status and
 * history, then sets visibility, images and text for that state. The click listeners set up in
 * init read those stored fields to choose which event to send through NotifyDispatcher or which
 * goto action to open. initFull needs to run before the empty state is shown, because that state
 * uses isMaster to pick between the choose button and the member text.
 */
package com.live.honey.live.component.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.databinding.LayoutRoomVideoOperateViewBinding
import com.live.honey.live.bean.RoomDramaHistoryData
import com.live.honey.live.bean.RoomProfileFullBean
import com.live.honey.live.event.DramaSwitchEvent
import com.live.honey.live.event.DramaUnlockClickEvent
import com.live.honey.live.event.ShowDramaSelectEvent
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.OriginImageLoader
import com.live.honey.videoplayer.manager.VideoPlayingManager
import com.welvavik.core.innergoto.GotoHelper
import java.util.Locale

/**
 * 房间视频操作View
 */
class RoomVideoOperateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as the parent attaches the layout directly to this RelativeLayout.
     */
    private val viewBinding: LayoutRoomVideoOperateViewBinding =
        LayoutRoomVideoOperateViewBinding.inflate(LayoutInflater.from(context), this)


    /**
     * Set only by initFull; it stays false until then, so the member version of the empty state
     * shows.
     */
    private var isMaster = false

    /**
     * Read by the start icon's click listener.
     */
    private var status: Int = STATUS_DRAMA_DEFAULT

    /**
     * Its dramaId feeds the continue and start clicks; if it is null, DramaSwitchEvent gets null.
     */
    private var history: RoomDramaHistoryData? = null

    companion object {
        //默认状态
        const val STATUS_DRAMA_DEFAULT = 0

        //没选过剧
        const val STATUS_DRAMA_EMPTY = 1

        //历史数据
        const val STATUS_DRAMA_HISTORY = 2

        //剧集解锁
        const val STATUS_DRAMA_EPISODE_LOCK = 3
    }

    init {
        viewBinding.roomDramaChooseTv.setOnClickListener {
            // Sends the same event in every state where the button is visible.
            NotifyDispatcher.dispatchEvent((ShowDramaSelectEvent()))
        }

        viewBinding.roomDramaUnlockTv.setOnClickListener {
            // The lock action comes from VideoPlayingManager's current play data, not from this
            // view; if either is null, the click does nothing.
            VideoPlayingManager.dramaPlayData?.lockAction?.let { action ->
                GotoHelper.openGoto(context, action)
            }
        }

        viewBinding.roomContinuePlayingTv.setOnClickListener {
            NotifyDispatcher.dispatchEvent(DramaSwitchEvent(history?.dramaId))
        }

        // History resumes the drama, a locked episode asks for unlock, and any other status
        // ignores the click.
        viewBinding.roomDramaStartIv.setOnClickListener {
            if (status == STATUS_DRAMA_HISTORY) {
                NotifyDispatcher.dispatchEvent(DramaSwitchEvent(history?.dramaId))
            } else if (status == STATUS_DRAMA_EPISODE_LOCK) {
                //剧集解锁
                NotifyDispatcher.dispatchEvent(DramaUnlockClickEvent())
            }
        }
    }

    /**
     * 处理剧集状态
     * @param status Int
     * @param historyData RoomDramaHistoryData?
     * @param poster String?
     */
    fun handleDramaStatus(status: Int, historyData: RoomDramaHistoryData? = null, poster: String? = null) {
        // Stored before the branches, so even the hidden case updates what the click listeners
        // see.
        this.status = status
        this.history = historyData
        when (status) {
            STATUS_DRAMA_EMPTY -> {
                // Each visible branch sets every child's visibility explicitly, so switching
                // states leaves no views from the previous state showing.
                visibility= VISIBLE

                viewBinding.videoStatusBgIv.visibility = VISIBLE
                viewBinding.videoStatusBgIv.setImageResource(R.drawable.icon_room_video_empty_bg)
                viewBinding.videoStatusShadowView.visibility = GONE
                viewBinding.roomDramaUnlockTv.visibility = GONE

                // isMaster comes from initFull; hosts get the choose button, and others get only a
                // description.
                if (isMaster) {
                    viewBinding.roomDramaChooseTv.visibility = VISIBLE
                    viewBinding.roomDramaChooseTv.background =
                        AppCompatResources.getDrawable(context, R.drawable.bg_fec529_to_fd0294_radius32)
                    viewBinding.roomDramaChooseTv.setTextColor(UIUtil.getColor(R.color.white))
                    viewBinding.roomDramaDescTv.text = UIUtil.getString(R.string.text_room_drama_choose_master_desc)
                } else {
                    viewBinding.roomDramaChooseTv.visibility = GONE
                    viewBinding.roomDramaDescTv.text = UIUtil.getString(R.string.text_room_drama_choose_member_desc)
                }

                viewBinding.roomContinuePlayingTv.visibility = GONE

                viewBinding.roomDramaThumbIv.visibility = GONE
                viewBinding.roomDramaStartIv.visibility = GONE
                viewBinding.roomDramaInitIv.visibility = VISIBLE

                viewBinding.roomDramaEpisodeTv.visibility = GONE
            }

            STATUS_DRAMA_HISTORY -> {
                visibility= VISIBLE

                viewBinding.videoStatusBgIv.visibility = VISIBLE
                viewBinding.videoStatusBgIv.setImageResource(R.drawable.icon_room_video_empty_bg)
                viewBinding.videoStatusShadowView.visibility = GONE
                viewBinding.roomDramaUnlockTv.visibility = GONE

                viewBinding.roomDramaChooseTv.visibility = VISIBLE
                viewBinding.roomDramaChooseTv.background =
                    AppCompatResources.getDrawable(context, R.drawable.bg_white_radius30)
                viewBinding.roomDramaChooseTv.setTextColor(UIUtil.getColor(R.color.color_161822))
                viewBinding.roomContinuePlayingTv.visibility = VISIBLE

                viewBinding.roomDramaDescTv.text = historyData?.dramaName

                viewBinding.roomDramaThumbIv.visibility = VISIBLE
                // Uses the history's poster, not the poster parameter, with corners rounded at
                // 8dp.
                OriginImageLoader.origin(context, viewBinding.roomDramaThumbIv, historyData?.poster, UIUtil.dpToPx(8))

                viewBinding.roomDramaStartIv.visibility = VISIBLE
                // The same icon view is reused by the lock state, which sets a circle background
                // and 14dp padding, so both states set these each time.
                viewBinding.roomDramaStartIv.background = null
                val padding = UIUtil.dpToPx(10)
                viewBinding.roomDramaStartIv.setPadding(padding, padding, padding, padding)
                viewBinding.roomDramaInitIv.visibility = GONE

                viewBinding.roomDramaEpisodeTv.visibility = VISIBLE
                // For example, currentEpisode 3 and episodes 20 are passed to the format in that
                // order; Locale.ENGLISH fixes how the numbers are formatted.
                viewBinding.roomDramaEpisodeTv.text = String.format(
                    Locale.ENGLISH,
                    UIUtil.getString(R.string.text_room_drama_total_episode),
                    historyData?.currentEpisode,
                    historyData?.episodes
                )
            }
            STATUS_DRAMA_EPISODE_LOCK -> {
                visibility= VISIBLE

                viewBinding.videoStatusBgIv.visibility = VISIBLE
                // The lock state's background image comes from the poster parameter.
                OriginImageLoader.origin(context, viewBinding.videoStatusBgIv, poster)
                // The shadow view shows only in the lock state.
                viewBinding.videoStatusShadowView.visibility = VISIBLE

                viewBinding.roomDramaUnlockTv.visibility = VISIBLE

                viewBinding.roomDramaChooseTv.visibility = VISIBLE
                viewBinding.roomDramaChooseTv.background =
                    AppCompatResources.getDrawable(context, R.drawable.bg_fec529_to_fd0294_radius32)
                viewBinding.roomDramaChooseTv.setTextColor(UIUtil.getColor(R.color.white))
                viewBinding.roomContinuePlayingTv.visibility = GONE

                viewBinding.roomDramaDescTv.text = UIUtil.getString(R.string.text_room_drama_unlock_desc)

                //剧集相关参数

                viewBinding.roomDramaThumbIv.visibility = GONE
                viewBinding.roomDramaStartIv.visibility = VISIBLE
                viewBinding.roomDramaStartIv.background =
                    AppCompatResources.getDrawable(context, R.drawable.bg_black20_circle)
                val padding = UIUtil.dpToPx(14)
                viewBinding.roomDramaStartIv.setPadding(padding, padding, padding, padding)
                viewBinding.roomDramaInitIv.visibility = GONE

                viewBinding.roomDramaEpisodeTv.visibility = GONE
            }
            else -> {
                // Any other status, including STATUS_DRAMA_DEFAULT, hides the whole view and
                // leaves its children as they were.
                visibility= GONE
            }
        }

    }

    /**
     * 根据房间信息记录是否为房主
     * @param roomProfile RoomProfileFullBean?
     */
    fun initFull(roomProfile: RoomProfileFullBean?) {
        // A null profile counts as not being the host.
        isMaster = roomProfile?.isMaster ?: false
    }
}
