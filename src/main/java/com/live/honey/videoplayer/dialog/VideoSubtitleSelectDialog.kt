/*
 * A bottom-sheet list of subtitle tracks from which the user picks a language. addSubtitleTracks
 * appends the given tracks, marks the one whose language equals
 * VideoPlayingManager.subtitleLanguage and hands the list to the adapter. Tapping a row moves the
 * selection flag, applies the track through VideoPlayingManager.changeSubtitle, reports the
 * language and dismisses. The accumulated list is cleared in onDestroyView.
 */
package com.live.honey.videoplayer.dialog

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.live.honey.R
import com.live.honey.databinding.DialogVideoSubtitleSelectLayoutBinding
import com.live.honey.module.drama.DramaReport
import com.live.honey.videoplayer.data.SubtitleTrackInfo
import com.live.honey.videoplayer.manager.VideoPlayingManager
import com.live.honey.view.AbstractBottomDialogFragment
import com.live.honey.view.SCLinearLayoutManager
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class VideoSubtitleSelectDialog : AbstractBottomDialogFragment<DialogVideoSubtitleSelectLayoutBinding>(DialogVideoSubtitleSelectLayoutBinding::inflate) {
    /**
     * addSubtitleTracks appends to this list, so it grows until onDestroyView clears it.
     */
    private val subtitleTracks: MutableList<SubtitleTrackInfo> = ArrayList<SubtitleTrackInfo>()
    /**
     * Created lazily, so addSubtitleTracks can fill it before setupViews attaches it to the
     * RecyclerView.
     */
    val languageAdapter by lazy {
        LanguageAdapter()
    }

    override fun getDim(): Float {
        return 0.5f
    }

    override fun layoutId(): Int {
        return R.layout.dialog_video_subtitle_select_layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, a reused dialog would show duplicated tracks on its next addSubtitleTracks
        // call.
        subtitleTracks.clear()
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        val layoutManager = SCLinearLayoutManager(context, LinearLayoutManager.VERTICAL)
        mViewBinding.recyclerView.setLayoutManager(layoutManager)
        mViewBinding.recyclerView.setAdapter(languageAdapter)

        // The previous selection is cleared only when exactly one item is marked, because of
        // singleOrNull.
        languageAdapter.setOnItemClickListener { adapter, view, position ->
            languageAdapter.data.singleOrNull { it.isSelected }?.isSelected = false

            // A null item at the tapped position ends the handler without changing the subtitle or
            // dismissing.
            val subtitleTracks = languageAdapter.data[position] ?: return@setOnItemClickListener
            subtitleTracks.isSelected = true
            VideoPlayingManager.changeSubtitle(subtitleTracks)
            DramaReport.instance.reportSubtitle(subtitleTracks.language)
            dismiss()
        }
    }

    fun addSubtitleTracks(subtitleTracks: List<SubtitleTrackInfo>?) {
        // A null argument adds nothing but still recomputes the selection flags on the tracks
        // already held.
        subtitleTracks?.let { this.subtitleTracks.addAll(it) }

        val subtitleLanguage = VideoPlayingManager.subtitleLanguage
        this.subtitleTracks.forEach { subtitleInfo ->
            subtitleInfo.isSelected = subtitleInfo.language == subtitleLanguage
        }
        // The adapter receives this same list instance.
        languageAdapter.setNewData(this.subtitleTracks)
    }

    inner class LanguageAdapter : BaseQuickAdapter<SubtitleTrackInfo, BaseViewHolder>(R.layout.layout_video_subtitle_select_item) {
        override fun convert(helper: BaseViewHolder, item: SubtitleTrackInfo?) {
            helper.setText(R.id.language_tv, item?.label)
            helper.setGone(R.id.language_selected_iv, item?.isSelected == true)
            // The flag passed for the divider is true for every row except the last one.
            helper.setGone(R.id.divider_view, helper.bindingAdapterPosition != data.size - 1)
        }
    }
}
