/*
 * Shows a bottom sheet for a drama: its poster, title, tag, collapsible synopsis and label, plus a
 * wrapping grid of its episodes, and lets the user pick one. setPlayInfo stores the episode
 * number, play data and tag, and setupViews reads them when it binds views, so setPlayInfo has to
 * be called before the dialog is shown. The inner adapter reads the same selectedEpisode and
 * playData to draw the selected and locked states. Tapping a different episode dispatches a
 * DramaSwitchEpisodeEvent and closes the dialog. updateSelectedEpisode moves the highlight from
 * the outside while the dialog is open.
 */
package com.live.honey.videoplayer.dialog

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.lifecycleScope
import androidx.media3.common.util.UnstableApi

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.bean.drama.DramaEpisodeData
import com.live.honey.bean.drama.DramaPlayData
import com.live.honey.live.view.label.CustomFlexBoxLayoutManager
import com.live.honey.live.view.label.FixFlexboxItemDecoration
import com.live.honey.databinding.DialogDramaAnthologyLayoutBinding
import com.live.honey.util.DrawableUtils
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.OriginImageLoader
import com.live.honey.videoplayer.listener.DramaSwitchEpisodeEvent
import com.live.honey.view.AbstractBottomDialogFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class DramaAnthologyDialog :
    AbstractBottomDialogFragment<DialogDramaAnthologyLayoutBinding>(DialogDramaAnthologyLayoutBinding::inflate) {

    private var playData: DramaPlayData? = null

    /**
     * Built on first use, so its init block runs when setupViews first touches it. By then the
     * fragment has a context for the RTL check.
     */
    private val anthologyAdapter: AnthologyAdapter by lazy {
        AnthologyAdapter()
    }

    /**
     * Holds an episode number, not a list position. The adapter compares it against each item's
     * episode, and it starts at 0 until setPlayInfo replaces it.
     */
    private var selectedEpisode: Int? = 0
    private var selectedTag: String? = ""
    /**
     * Passed to the synopsis view's setCollapsibleText. The click listener below leaves it at
     * whatever value it already holds.
     */
    private var expandState: Int = 2
    override fun getDim(): Float {
        return 0.4f
    }

    override fun getWidthAndHeight(): IntArray {
        return intArrayOf(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dpToPx(460))
    }

    override fun layoutId(): Int {
        return R.layout.dialog_drama_anthology_layout
    }

    /**
     * Only stores the values. Nothing is rebound here, so calling it after setupViews has run does
     * not change the views already shown.
     */
    fun setPlayInfo(
        currentIndex: Int?,
        playInfo: DramaPlayData?,
        fromTag: String? = ""
    ) {
        selectedEpisode = currentIndex
        playData = playInfo
        selectedTag = fromTag
    }

    @UnstableApi
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        mViewBinding.dramaPosterIv.let {
            OriginImageLoader.origin(
                this@DramaAnthologyDialog,
                it,
                playData?.dramaInfo?.poster,
                UIUtil.dpToPx(4)
            )
        }
        mViewBinding.dramaTitleTv.setText(playData?.dramaInfo?.dramaName)
        // This variable is reused below for the synopsis, so after that point it no longer holds
        // the tag.
        var dramaTagValue: String? = playData?.dramaInfo?.tag
        if (!dramaTagValue.isNullOrEmpty()) {
            mViewBinding.dramaTagTv.visibility = View.VISIBLE
            mViewBinding.dramaTagTv.setText(playData?.dramaInfo?.tag)
        } else {
            mViewBinding.dramaTagTv.visibility = View.GONE
        }
        dramaTagValue = playData?.dramaInfo?.synopsis
        if (!dramaTagValue.isNullOrEmpty()) {
            mViewBinding.dramaDescTv.visibility = View.VISIBLE
            mViewBinding.dramaDescTv.setCollapsibleText(dramaTagValue, expandState)
            // Forces the collapsible text view to measure itself again, using the state it was
            // just given.
            refreshSynopsis()
            mViewBinding.dramaDescTv.setDescOpClickListener {
                when (expandState) {
                    1 -> {
                        expandState = 1
                    }

                    2 -> {
                        expandState = 2
                    }
                }
                refreshSynopsis()
            }
        } else {
            mViewBinding.dramaDescTv.visibility = View.GONE
        }

        val dramaLabel = playData?.dramaInfo?.label
        if (dramaLabel != null) {
            mViewBinding.dramaLabelTv.visibility = View.VISIBLE
            lifecycleScope.launch(Dispatchers.Main) {
                // The label background is built off the main thread, then applied on it
                val drawable = withContext(Dispatchers.IO) {
                    // These are the fallback gradient stops, used when the label brings no usable
                    // colours.
                    var colors = intArrayOf(
                        UIUtil.getColor(R.color.color_fec529),
                        UIUtil.getColor(R.color.color_fd0294)
                    )
                    // With a single colour, both stops get that colour, so ["#FF0000"] gives a
                    // solid red fill. If parsing fails, the defaults stay.
                    dramaLabel.bgColor?.firstOrNull()?.let {
                        try {
                            colors = intArrayOf(Color.parseColor(it), Color.parseColor(it))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // With two or more colours, every one becomes a stop and this replaces the
                    // single-colour result. One bad entry throws, which leaves colors as the
                    // previous step set it.
                    dramaLabel.bgColor?.takeIf { it.size > 1 }?.let {
                        try {
                            colors = it.map { color -> Color.parseColor(color) }.toIntArray()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // The gradient is mirrored in right-to-left layouts so it starts at the
                    // reading start edge.
                    val gradientOrientation = if (UIUtil.isRtl(context)) {
                        GradientDrawable.Orientation.RIGHT_LEFT
                    } else {
                        GradientDrawable.Orientation.LEFT_RIGHT
                    }
                    val corner = UIUtil.dpToPx(4).toFloat()
                    DrawableUtils.createOrientedGradientDrawable(
                        colors,
                        gradientOrientation,
                        corner, corner, corner, corner
                    )
                }
                // The text and visibility are set straight away, while the background arrives
                // later, once the IO work is done.
                drawable?.let {
                    mViewBinding.dramaLabelTv.background = it
                }
            }
            mViewBinding.dramaLabelTv.text = dramaLabel.title
        } else {
            mViewBinding.dramaLabelTv.visibility = View.GONE
        }

        mViewBinding.dramaNumberOfEpisodesTv.text = "1-${playData?.dramaInfo?.episode}"
        val layoutManager = CustomFlexBoxLayoutManager(view.context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.justifyContent = JustifyContent.FLEX_START
        mViewBinding.dramaAnthologyRv.layoutManager = layoutManager

        // An empty 4dp by 4dp drawable works as a gap between items, both horizontally and
        // vertically. The adapter's width maths assumes this same 4dp gap.
        context?.let {
            val decoration = FixFlexboxItemDecoration(it)
            val drawable = GradientDrawable()
            drawable.setSize(UIUtil.dpToPx(4), UIUtil.dpToPx(4))
            decoration.setDrawable(drawable)
            decoration.setOrientation(FlexboxItemDecoration.BOTH)
            mViewBinding.dramaAnthologyRv.addItemDecoration(decoration)
        }

        // Gives the dialog to the adapter, which passes it on as mObject when loading the lock
        // icon.
        anthologyAdapter.setObject(this)
        mViewBinding.dramaAnthologyRv.adapter = anthologyAdapter
        anthologyAdapter.setNewData(playData?.episodes)

        anthologyAdapter.setOnItemClickListener { _, _, position ->
            val item = anthologyAdapter.data[position] ?: return@setOnItemClickListener
            val clickEpisode = item.episode
            // Tapping the episode that is already selected only closes the dialog and sends no
            // event.
            if (selectedEpisode == clickEpisode) {
                dismiss()
                return@setOnItemClickListener
            }
            // The event carries the adapter position, not the episode number that was compared
            // just above.
            NotifyDispatcher.dispatchEvent(DramaSwitchEpisodeEvent(position, true))
            dismiss()
        }
    }

    /**
     * Marks the synopsis as changed and asks for a new layout, so it is redrawn with the current
     * expandState.
     */
    fun refreshSynopsis() {
        mViewBinding.dramaDescTv.setChanged(true)
        mViewBinding.dramaDescTv.requestLayout()
    }

    /**
     * Inner class, so it can read the dialog's selectedEpisode and playData directly when binding
     * rows.
     */
    inner class AnthologyAdapter :
        BaseQuickAdapter<DramaEpisodeData?, BaseViewHolder>(R.layout.layout_video_anthology_select_item) {

        /**
         * These are only starting values, since init overwrites both before any row is bound.
         */
        private var itemWidth = UIUtil.dpToPx(54)
        private var itemHeight = UIUtil.dpToPx(44)

        private var lockBackground: Drawable? = null

        init {
            // Shrink the items when six of them plus spacing do not fit the screen width
            val spaceExpended = UIUtil.dpToPx(4) * 5
            val spacePadding = UIUtil.dpToPx(15) * 2
            // Example: if dpToPx(54) were 162, the gaps 60, the padding 90 and the screen 1080
            // wide, then 972 + 150 = 1122 does not fit. The width becomes (1080 - 60 - 90) / 6 =
            // 155, and the height becomes 155 * 44 / 54, truncated to 126.
            val defaultWidth =
                if (UIUtil.dpToPx(54) * 6 + spaceExpended +spacePadding < UIUtil.getScreenWidth()) {
                    UIUtil.dpToPx(54)
                } else {
                    (UIUtil.getScreenWidth() - spaceExpended - spacePadding) / 6
                }
            itemWidth = defaultWidth
            // Keeps the 54:44 aspect ratio of the unscaled item.
            itemHeight = (defaultWidth * 44 / 54f).toInt()

            // By default only the right-hand corners are rounded. In RTL the rounding switches to
            // the left side.
            var tempCornerTopLeft = UIUtil.dpToPx(0).toFloat()
            var tempCornerTopRight = UIUtil.dpToPx(6).toFloat()
            var tempCornerBottomLeft = UIUtil.dpToPx(0).toFloat()
            var tempCornerBottomRight = UIUtil.dpToPx(6).toFloat()

            if (UIUtil.isRtl(this@DramaAnthologyDialog.context)) {
                tempCornerTopLeft = UIUtil.dpToPx(6).toFloat()
                tempCornerTopRight = UIUtil.dpToPx(0).toFloat()
                tempCornerBottomLeft = UIUtil.dpToPx(6).toFloat()
                tempCornerBottomRight = UIUtil.dpToPx(0).toFloat()
            }
            // Built once and shared as the background of every lock icon.
            lockBackground = DrawableUtils.createCornerRadiiDrawable(
                UIUtil.getColor(
                    R.color.color_fe3666
                ),
                tempCornerTopLeft,
                tempCornerTopRight,
                tempCornerBottomLeft,
                tempCornerBottomRight
            )
        }


        override fun convert(helper: BaseViewHolder, item: DramaEpisodeData?) {
            // Every row gets the computed size. The cast assumes the RecyclerView keeps a Flexbox
            // layout manager.
            helper.itemView.layoutParams =
                (helper.itemView.layoutParams as FlexboxLayoutManager.LayoutParams).apply {
                    width = itemWidth
                    height = itemHeight
                }

            helper.setText(R.id.episode_tv, "${item?.episode}")
            // Both selection views get true only for the row whose episode equals selectedEpisode.
            helper.setGone(R.id.episode_selected_border_iv, selectedEpisode == item?.episode)
            helper.setGone(R.id.episode_selected_iv, selectedEpisode == item?.episode)
            // A null item, or one not marked locked, takes the else branch.
            if (item?.isLock == true) {
                helper.setGone(R.id.episode_lock_iv, true)
                helper.getView<ImageView>(R.id.episode_lock_iv).background = lockBackground
                OriginImageLoader.origin(
                    mObject,
                    helper.getView<ImageView>(R.id.episode_lock_iv),
                    playData?.lockIcon
                )
            } else {
                helper.setGone(R.id.episode_lock_iv, false)
            }
        }
    }

    /**
     * position is stored as the new selectedEpisode, and then rows are found by their episode
     * value. A null selection always goes through, and an equal value does nothing.
     */
    fun updateSelectedEpisode(position: Int) {
        if (selectedEpisode == null || position != selectedEpisode) {
            // Rebinds the row that was highlighted before, so it drops its selection views.
            // indexOfFirst returns -1 when no row matches, and then nothing is refreshed.
            var index = anthologyAdapter.data.indexOfFirst { findIt ->
                findIt?.episode == selectedEpisode
            }
            if (index > -1) {
                anthologyAdapter.refreshNotifyItemChanged(index)
            }
            selectedEpisode = position

            // Rebinds the newly selected row so it gains the highlight.
            index = anthologyAdapter.data.indexOfFirst { findIt ->
                findIt?.episode == selectedEpisode
            }
            if (index > -1) {
                anthologyAdapter.refreshNotifyItemChanged(index)
            }
        }
    }
}
