/*
 * A bottom-sheet settings dialog for the video player that offers speed choices, quality choices,
 * a subtitle-language row and, for the "RoomVideoView" source only, a volume slider. setSourceInfo
 * and setLanguageSetListener must be called before setupViews runs, because setupViews reads
 * sourceKey, isMaster and subtitleTracks to decide which rows to show. The speed and quality rows
 * are rebuilt from VideoPlayingManager state, and tapping an entry applies it through
 * VideoPlayingManager, reports it and dismisses. Volume changes reach the room player at once and
 * are written back to VideoPlayingManager.volume when the view is destroyed.
 */
package com.live.honey.videoplayer.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.util.UnstableApi
import com.elmelin.hiui.textview.TypeCompatTextView
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.databinding.DialogVideoSetLayoutBinding
import com.live.honey.live.bean.RoomProfileFullBean
import com.live.honey.live.component.video.RoomVideoModeRepository
import com.live.honey.live.event.UploadRoomDramsPlayInfoEvent
import com.live.honey.module.drama.DramaReport
import com.live.honey.util.UIUtil
import com.live.honey.videoplayer.data.QualityTrackInfo
import com.live.honey.videoplayer.data.SubtitleTrackInfo
import com.live.honey.videoplayer.listener.OnLanguageSetListener
import com.live.honey.videoplayer.manager.VideoPlayingManager
import com.live.honey.view.AbstractBottomDialogFragment
import com.welvavik.core.toast.Toaster
import java.util.Locale

class VideoSetDialog : AbstractBottomDialogFragment<DialogVideoSetLayoutBinding>(DialogVideoSetLayoutBinding::inflate), View.OnClickListener {
    private var sourceKey: String? = null
    private var subtitleTracks: List<SubtitleTrackInfo>? = null
    private var languageSetListener: OnLanguageSetListener? = null
    /**
     * Only the slider callback updates this; onDestroyView copies it into
     * VideoPlayingManager.volume for the room source.
     */
    private var volume = 0f
    /**
     * The speed row is hidden only when this is exactly false; both null and true keep it visible.
     */
    private var isMaster: Boolean? = true

    fun setSourceInfo(
        sourceKey: String,
        subtitleTracks: List<SubtitleTrackInfo>?,
        roomProfileFullBean: RoomProfileFullBean?
    ) {
        this.sourceKey = sourceKey
        this.subtitleTracks = subtitleTracks
        // Falls back to true when no profile bean is given.
        this.isMaster = roomProfileFullBean?.isMaster ?: true
    }

    override fun getDim(): Float {
        return 0.5f
    }

    override fun layoutId(): Int {
        return R.layout.dialog_video_set_layout
    }

    fun setLanguageSetListener(languageSetListener: OnLanguageSetListener?) {
        this.languageSetListener = languageSetListener
    }

    @UnstableApi
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)

        // TextUtils.equals treats a null sourceKey as unequal, so an unset key takes the non-room
        // branch with the volume row hidden.
        if (TextUtils.equals(sourceKey, "RoomVideoView")) {
            if (isMaster == false) {
                mViewBinding.videoSpeedSetView.visibility = View.GONE
            }
            mViewBinding.videoVolumeView.visibility = View.VISIBLE
            mViewBinding.videoLanguageSetView.setLocation(2)
            setupVolumeControl()
        } else {
            mViewBinding.videoVolumeView.visibility = View.GONE
            mViewBinding.videoLanguageSetView.setLocation(-1)
        }

        mViewBinding.videoLanguageSetView.setOnClickListener(this)

        populateSpeedViews()
        populateQualityViews()
        if (subtitleTracks.isNullOrEmpty()) {
            mViewBinding.videoLanguageSetView.visibility = View.GONE
        } else {
            mViewBinding.videoLanguageSetView.visibility = View.VISIBLE
            val subtitleLanguage = VideoPlayingManager.subtitleLanguage
            // singleOrNull yields null when no track, or more than one track, has the current
            // language, and the row is then given a null label.
            val subtitleInfo = subtitleTracks?.singleOrNull { it.language == subtitleLanguage }
            mViewBinding.videoLanguageSetView.setItemContent(subtitleInfo?.label)
        }
    }

    override fun onClick(v: View?) {
        // Every click dismisses the dialog, but only the language row forwards sourceKey to the
        // listener.
        if (v?.id == R.id.video_language_set_view) {
            languageSetListener?.onClick(sourceKey)
        }
        dismiss()
    }

    override fun onDestroyView() {
        if (TextUtils.equals(sourceKey, "RoomVideoView")) {
            VideoPlayingManager.volume = volume
        }
        // The callback captures the binding and this dialog, so it is cleared before the view is
        // torn down.
        mViewBinding.videoVolumeOperateView.onVolumeChanged = null
        super.onDestroyView()
    }

    fun populateSpeedViews() {
        // Clearing first keeps repeated calls from adding a second set of speed chips.
        mViewBinding.videoSpeedSetView.getSingleItemContentView().removeAllViews()

        mViewBinding.videoSpeedSetView.getSingleItemContentView()?.let { contentView ->
            val speeds = VideoPlayingManager.speedOptions
            for (speedText in speeds) {
                val tv = TypeCompatTextView(contentView.context)
                val lay = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                lay.marginStart = UIUtil.dpToPx(8)
                tv.layoutParams = lay
                tv.textSize = 15f
                // Each option string must parse as a float. The highlight uses exact float
                // equality: "1.5" becomes 1.5f and is highlighted only if playbackSpeed is 1.5f,
                // and it is labelled "1.5x".
                val speed = speedText.toFloat()
                if (speed == VideoPlayingManager.playbackSpeed) {
                    tv.setTextColor(UIUtil.getColor(R.color.color_fe3666))
                } else {
                    tv.setTextColor(UIUtil.getColor(R.color.color_73747a))
                }
                tv.text = "${speedText}x"
                tv.setOnClickListener {
                    DramaReport.instance.reportSpeed(speedText)
                    Toaster.show(UIUtil.getFormattedString(R.string.text_video_speed_switch_success_toast, speedText))
                    VideoPlayingManager.changeSpeed(speedText.toFloat())
                    // After the speed change, an event carrying the current
                    // RoomVideoModeRepository.playStatus is dispatched.
                    NotifyDispatcher.dispatchEvent(UploadRoomDramsPlayInfoEvent(RoomVideoModeRepository.playStatus))
                    dismiss()
                }
                contentView.addView(tv)
            }
        }
    }

    fun populateQualityViews() {
        mViewBinding.videoQualitySetView.getSingleItemContentView().removeAllViews()

        mViewBinding.videoQualitySetView.getSingleItemContentView()?.let { contentView ->
            val currentTrack = VideoPlayingManager.currentQuality
            val tracks = VideoPlayingManager.getQualityTracks(sourceKey.orEmpty())
            // A null track list leaves the row empty.
            tracks?.forEach { track ->
                val tv = TypeCompatTextView(contentView.context)
                val lay = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                lay.marginStart = UIUtil.dpToPx(8)
                tv.layoutParams = lay
                tv.textSize = 15f
                // The track with index 4096 is selected by default and shown without the "P" suffix
                if (currentTrack != null) {
                    // With a current quality, each track's flag is recomputed, so only tracks with
                    // an equal quality are marked. Without one, only the index-4096 track is set,
                    // and the other tracks keep whatever flag they already had.
                    track.isSelected = track.quality == currentTrack.quality
                } else {
                    if (track.index == 4096) {
                        track.isSelected = true
                    }
                }
                if (track.isSelected) {
                    tv.setTextColor(UIUtil.getColor(R.color.color_fe3666))
                } else {
                    tv.setTextColor(UIUtil.getColor(R.color.color_73747a))
                }

                // For example, quality 720 gives "720P". This same text is reported and shown in
                // the toast.
                var qualityText = "${track.quality}P"
                if (track.index == 4096) {
                    qualityText = "${track.quality}"
                }
                tv.text = qualityText
                tv.setOnClickListener {
                    DramaReport.instance.reportQuality(qualityText)
                    Toaster.show(UIUtil.getFormattedString(R.string.text_video_quality_switch_success_toast, qualityText))
                    VideoPlayingManager.changeQuality(track)
                    dismiss()
                }
                contentView.addView(tv)
            }
        }
    }

    fun setupVolumeControl() {
        // The label shows a whole percentage: 0.35 gives 35 and 0.999 gives 99, because toInt
        // truncates.
        mViewBinding.videoVolumeOperateView.onVolumeChanged = { volume ->
            mViewBinding.videoVolumeTv.text =
                String.format(Locale.ENGLISH, UIUtil.getString(R.string.text_video_volume_value), (volume * 100).toInt())
            this.volume = volume
            VideoPlayingManager.applyVolumeToRoomPlayer(volume)
        }
        // The slider is seeded from the stored volume after the callback is attached.
        mViewBinding.videoVolumeOperateView.volumeFraction = VideoPlayingManager.volume
    }
}
