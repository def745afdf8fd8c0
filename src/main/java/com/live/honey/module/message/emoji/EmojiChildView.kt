/*
 * Renders one page of emoticons in a vertical grid and shows an empty-state view when the list is
 * empty. setUp must run before refreshEmotions: it stores scene and layoutType, builds the grid
 * and attaches the matching adapter. refreshEmotions picks its adapter from layoutType, so before
 * setUp it would update the normal adapter, which is not yet attached. layoutType 1 uses the
 * four-column adapter with 16dp spacing; any other value uses the normal adapter with five columns
 * and 4dp spacing.
 */
package com.live.honey.module.message.emoji

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.live.honey.R
import com.live.honey.bean.EmoticonClassify
import com.live.honey.databinding.LayoutEmotionViewBinding
import com.live.honey.live.bean.NewEmotionListBean
import com.live.honey.live.component.emoticon.LineFourPageEmojiItemsAdapter
import com.live.honey.live.component.emoticon.PageEmojiItemsAdapter
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil

class EmojiChildView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated straight into this FrameLayout, so the view tree exists before the init block
     * touches scRecyclerView.
     */
    private val binding = LayoutEmotionViewBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    /**
     * Lazy, so only the adapter chosen by layoutType is ever created.
     */
    private val lineFourAdapter: LineFourPageEmojiItemsAdapter by lazy { createLineFourAdapter() }

    private val normalAdapter: PageEmojiItemsAdapter by lazy { createNormalAdapter() }


    private var layoutType = 0

    /**
     * Compared against "imchat_" to choose the light or dark empty-state drawable and text color.
     */
    private var scene = "imchat_"

    /**
     * Used as the grid's span count, which means columns in a vertical grid: layoutType 1 gives 4,
     * anything else gives 5.
     */
    private val pageRows: Int
        get() = if (layoutType == 1) 4 else 5

    init {
        binding.scRecyclerView.setHasFixedSize(true)
        binding.scRecyclerView.setBackgroundColor(Color.TRANSPARENT)
        binding.scRecyclerView.overScrollMode = OVER_SCROLL_NEVER
        binding.scRecyclerView.clipToPadding = false

        // Links the empty view to the list so showEmpty and hideEmptyView can toggle it.
        binding.emptyView.attachRecyclerView(binding.scRecyclerView)
    }

    val recyclerView: RecyclerView
        get() = binding.scRecyclerView

    fun refreshEmotions(emotionList: List<NewEmotionListBean.Emotion>) {
        if (CommonUtil.isNullOrEmpty(emotionList)) {
            // Any scene other than exactly "imchat_" gets the dark variants below.
            val isImChat = TextUtils.equals(scene, "imchat_")
            binding.emptyView
                .showEmpty(
                    R.string.text_chat_recent_image_empty,
                    if (isImChat) {
                        R.drawable.ic_empty
                    } else {
                        R.drawable.ic_empty_dark
                    },
                    true
                )
            binding.emptyView
                .setEmptyDescColor(
                    UIUtil.getColor(
                        if (isImChat) {
                            R.color.color_a2a3a7
                        } else {
                            R.color.color_ffffff40
                        }
                    )
                )
        } else {
            // Must match the branch taken in setUp, which is why both read the same layoutType.
            if (layoutType == 1) {
                lineFourAdapter.refreshData(emotionList)
            } else {
                normalAdapter.refreshData(emotionList)
            }
            binding.emptyView.hideEmptyView()
        }
    }

    fun setUp(
        scene: String,
        listener: IBitmojiSelectListener?,
        classify: EmoticonClassify,
        layoutType: Int, emotionList: List<NewEmotionListBean.Emotion>
    ) {
        this.scene = scene
        this.layoutType = layoutType
        // Built after layoutType is stored, because pageRows reads it.
        binding.scRecyclerView.layoutManager =
            GridLayoutManager(context, pageRows, RecyclerView.VERTICAL, false)
        // The grid is tagged with the classify's icon, so callers holding the RecyclerView can
        // tell which category it shows.
        binding.scRecyclerView.tag = classify.icon
        if (this.layoutType == 1) {
            binding.scRecyclerView.addItemDecoration(SpacesItemDecoration(UIUtil.dpToPxFloat(16f)))
            lineFourAdapter.setData(this.scene, emotionList, listener)
            binding.scRecyclerView.adapter = lineFourAdapter
        } else {
            binding.scRecyclerView.addItemDecoration(SpacesItemDecoration(UIUtil.dpToPxFloat(4f)))
            normalAdapter.setData(this.scene, emotionList, listener)
            binding.scRecyclerView.adapter = normalAdapter
        }

        // Runs even though setData already received the list, so the empty view is shown or hidden
        // for the first time.
        refreshEmotions(emotionList)
    }

    companion object {
        private fun createLineFourAdapter(): LineFourPageEmojiItemsAdapter {
            return LineFourPageEmojiItemsAdapter()
        }

        private fun createNormalAdapter(): PageEmojiItemsAdapter {
            return PageEmojiItemsAdapter()
        }
    }
}
