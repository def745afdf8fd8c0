/*
 * Binds the music channel grid, where type picks one of three kinds of cell: the local music
 * entry, the local play list, or an online channel. Branches set visibility, selection and
 * animation explicitly, since a recycled holder keeps whatever the previous item left. The playing
 * animation replaces the status icon while the matching player in NewLiveMusicManager is playing.
 * That is the local player for type 1; for online channels, it appears only when the online
 * player's current channel has the same channelId.
 */
package com.live.honey.live.soundeffect.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.tortaria.svgaplayer.view.SVGARVImageView
import com.live.honey.R
import com.live.honey.live.bean.MusicChannelList
import com.live.honey.live.soundeffect.utils.NewLiveMusicManager
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.OriginImageLoader
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class MusicChannelAdapter :
    BaseQuickAdapter<MusicChannelList.MusicChannel, BaseViewHolder>(
        R.layout.list_music_channel
    ) {

    /**
     * The width allows three columns after 48dp of spacing; only width is set, and height comes
     * from the layout. For example, a 1080px screen at density 3 gives (1080 - 144) / 3 = 312px.
     */
    private val mWidth = (UIUtil.getScreenWidth() - UIUtil.dpToPx(48)) / 3

    override fun convert(
        holder: BaseViewHolder,
        item: MusicChannelList.MusicChannel,
    ) {
        val statusView = holder.getView<ImageView>(R.id.status_view)
        val contentView = holder.getView<FrameLayout>(R.id.content_view)
        val params = contentView.layoutParams
        params.width = mWidth
        contentView.layoutParams = params
        val musicNameView = holder.getView<TextView>(R.id.music_name_view)
        val svgaImageView = holder.getView<SVGARVImageView>(R.id.svga_view)
        //type 1表示本地音乐 2表示本地歌单 其他为在线频道
        when (item.type) {
            1 -> {
                holder.setImageResource(R.id.channel_cover_view, R.drawable.ic_local_music)
                holder.setGone(R.id.count_view, false)
                holder.setGone(R.id.icon_view, true)
                holder.setGone(R.id.status_parent_view, true)
                // Stopping here keeps an animation left from a recycled online cell from running
                // on. It restarts below only while local playback is on.
                svgaImageView.stopAnimCompletely()
                svgaImageView.visibility = View.GONE
                musicNameView.setText(R.string.text_local_music)
                // Selection is cleared by default and set again only while the local player is
                // playing.
                holder.setSelected(R.id.status_parent_view, false)

                if (NewLiveMusicManager.getInstance().getMusicPlayHelper().isPlaying) {
                    statusView.visibility = View.GONE
                    svgaImageView.visibility = View.VISIBLE
                    svgaImageView.startSVGAAnim("room_live_online.svga", 0)
                    holder.setSelected(R.id.status_parent_view, true)
                } else {
                    statusView.visibility = View.VISIBLE
                    svgaImageView.stopAnimCompletely()
                    svgaImageView.visibility = View.GONE
                }
            }
            2 -> {
                holder.setImageResource(R.id.channel_cover_view, R.drawable.bg_music_default)
                holder.setGone(R.id.count_view, true)
                // The count text comes from the current play list size. For example, 5 entries
                // fill the formatted string with "5".
                holder.setText(
                    R.id.count_view,
                    UIUtil.getFormattedString(
                        R.string.text_local_music_songs,
                        NewLiveMusicManager.getInstance().getPlayList().size.toString()
                    )
                )
                holder.setGone(R.id.icon_view, true)
                holder.setImageResource(R.id.icon_view, R.drawable.ic_local_music_list)
                svgaImageView.stopAnimCompletely()
                svgaImageView.visibility = View.GONE
                holder.setSelected(R.id.status_parent_view, false)
                musicNameView.setText(R.string.text_local_music_list)

            }
            else -> {
                val manager = NewLiveMusicManager.getInstance().getOnlineMusicPlayHelper()
                //设置频道封面
                val channelCoverView = holder.getView<ImageView>(R.id.channel_cover_view)
                OriginImageLoader.origin(mObject, channelCoverView,item.cover, UIUtil.dpToPxFloat(10f))
                holder.setGone(R.id.count_view, false)
                holder.setGone(R.id.icon_view, false)
                musicNameView.text = item.title
                holder.setGone(R.id.status_parent_view, true)
                holder.setSelected(R.id.status_parent_view, false)
                // This is null while the online player is idle, so no online cell shows as playing
                // even if a channel is still set.
                val musicChannel = if (manager.isPlaying) manager.getMusicChannel() else null
                // Matching is by channelId, so only the cell for the playing channel gets the
                // animation and selected state.
                if (musicChannel != null && musicChannel.channelId == item.channelId) {
                    statusView.visibility = View.GONE
                    svgaImageView.visibility = View.VISIBLE
                    holder.setSelected(R.id.status_parent_view, true)

                    svgaImageView.startSVGAAnim("room_live_online.svga", 0)
                } else {
                    statusView.visibility = View.VISIBLE
                    svgaImageView.stopAnimCompletely()
                    svgaImageView.visibility = View.GONE
                }
            }
        }


    }


}
