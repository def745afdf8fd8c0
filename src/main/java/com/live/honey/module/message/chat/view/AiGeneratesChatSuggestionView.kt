/*
 * Shows a row of AI reply suggestions beside a round status button that the host drives through
 * three states. The host calls bindData to show the view and register a callback, then moves it
 * with setStatus and fills the horizontal list with setSuggestions. Double clicks on the button
 * and taps on a suggestion become callback events (close 0, generate 1, select 2) with text, and a
 * selection also sends a click report. The view never changes its own status, so the host must
 * call setStatus after each event.
 */
package com.live.honey.module.message.chat.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.elmelin.hiui.recyclerview.itemdecoration.HorizontalItemDecoration
import com.elmelin.hiui.util.setOnDoubleClick
import com.live.honey.R
import com.live.honey.bean.im.AiSuggestionData
import com.live.honey.bean.im.reddot.AiSuggestionTextData
import com.live.honey.databinding.LayoutAiGeneratesChatSuggestionViewBinding
import com.live.honey.module.message.MessageReport
import com.live.honey.util.DrawableUtils
import com.live.honey.util.UIUtil
import com.live.honey.view.SCLinearLayoutManager
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter

class AiGeneratesChatSuggestionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), BaseQuickAdapter.OnItemClickListener {

    /**
     * Receives one of the LAYOUT_TYPE codes plus text, which is empty for generate and close; it
     * is set only by bindData and read when the event fires, so clearListener silences every later
     * event.
     */
    private var listener: ((Int, String) -> Unit)? = null

    private val binding =
        LayoutAiGeneratesChatSuggestionViewBinding.inflate(LayoutInflater.from(context), this)


    private val mAdapter by lazy { newAdapter() }
    private val mLayoutManager by lazy { newLayoutManager(context) }
    /**
     * Built once on first use and shared by every setStatus call that needs them, instead of being
     * rebuilt each time.
     */
    private val mTransparentDrawable by lazy { newTransparentDrawable() }
    private val mWhiteDrawable by lazy { newWhiteDrawable() }

    /**
     * Holds the last value passed to setStatus; the double-click handler reads it to decide which
     * event to send.
     */
    private var status = STATUS_START

    init {
        binding.aiStatusIv.setOnDoubleClick {
            // Only START and EXPAND produce an event; a double click while GENERATING is ignored.
            when (status) {
                STATUS_START -> {
                    listener?.invoke(LAYOUT_TYPE_GENERATE, "")
                }

                STATUS_EXPAND -> {
                    listener?.invoke(LAYOUT_TYPE_CLOSE, "")
                }
            }
        }
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.addItemDecoration(
            HorizontalItemDecoration(
                UIUtil.dpToPxFloat(
                    0F
                ), UIUtil.dpToPxFloat(10F), false
            )
        )
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener(this)
    }

    fun setSuggestions(list: List<AiSuggestionTextData>?) {
        mAdapter.setNewData(list)
    }


    /**
     * Stores the status and restyles the button and backdrop; any value other than the three
     * constants only resets the backdrop to transparent.
     */
    fun setStatus(status: Int) {
        this.status = status
        when (status) {
            STATUS_EXPAND -> {
                // EXPAND stops the animation and shows a close icon on a light circle with 6 dp
                // padding over a white backdrop, the state in which a double click sends close.
                val padding = UIUtil.dpToPx(6)
                binding.aiStatusIv.setPadding(padding, padding, padding, padding)
                binding.aiStatusIv.stopAnimation()
                binding.aiStatusIv.background = AppCompatResources.getDrawable(context, R.drawable.bg_circle_f8f8f8)
                binding.aiStatusIv.setImageResource(R.drawable.icon_close_black)
                binding.backgroundView.background = mWhiteDrawable
            }

            STATUS_GENERATING -> {
                // GENERATING removes the padding and the icon so the gradient circle is filled by
                // the animation started from the named asset.
                binding.aiStatusIv.setPadding(0, 0, 0, 0)
                binding.aiStatusIv.background =
                    AppCompatResources.getDrawable(context, R.drawable.bg_4e02ff_to_00d8ff_oval)
                binding.aiStatusIv.setImageResource(0)
                binding.aiStatusIv.startSVGAAnim("ai_chat_generating.svga", 0)
                binding.backgroundView.background = mTransparentDrawable
            }

            STATUS_START -> {
                val padding = UIUtil.dpToPx(6)
                binding.aiStatusIv.setPadding(padding, padding, padding, padding)
                binding.aiStatusIv.stopAnimation()
                binding.aiStatusIv.background = AppCompatResources.getDrawable(context, R.drawable.bg_4e02ff_to_00d8ff_oval)
                binding.aiStatusIv.setImageResource(R.drawable.icon_ai_suggestion_init)
                // Returning to START drops any suggestions still shown, so the list stays empty
                // until the host calls setSuggestions again.
                if (!mAdapter.isEmpty()) {
                    mAdapter.clear()
                }
                binding.backgroundView.background = mTransparentDrawable
            }

            else -> {
                binding.backgroundView.background = mTransparentDrawable
            }
        }
    }


    fun clearListener() {
        listener = null
    }


    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        // A position outside the current data, such as after the list was replaced, is ignored
        // with no event and no report.
        val data = mAdapter.data.getOrNull(position) ?: return
        listener?.invoke(LAYOUT_TYPE_SELECT, data.text)
        // The report carries the tapped item's type under the key imai_type.
        MessageReport.instance.send("click_imai_results") {
            putReportType(data, it)
        }
    }

    fun bindData(data: AiSuggestionData?, listener: (Int, String) -> Unit) {
        // A null or disabled config hides the view and leaves the current listener as it is; only
        // an enabled config shows the view and replaces the listener.
        if (data == null || !data.enable) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        this.listener = listener
    }

    companion object {
        /** aiStatusIv 的状态 */
        private const val STATUS_START = 0
        private const val STATUS_GENERATING = 1
        private const val STATUS_EXPAND = 2

        /** 回调给 listener 的操作类型 */
        private const val LAYOUT_TYPE_CLOSE = 0
        private const val LAYOUT_TYPE_GENERATE = 1
        private const val LAYOUT_TYPE_SELECT = 2

        @JvmStatic
        private fun putReportType(data: AiSuggestionTextData, map: ArrayMap<String, Any?>?) {
            map!!["imai_type"] = data.type
        }

        @JvmStatic
        private fun newTransparentDrawable(): Drawable {
            // A flat fill with zero corner radius, used as the backdrop in every state except
            // EXPAND.
            return DrawableUtils.createRoundRectDrawable(
                UIUtil.getColor(R.color.transparent), 0F
            )
        }

        @JvmStatic
        private fun newWhiteDrawable(): Drawable {
            return DrawableUtils.createRoundRectDrawable(
                UIUtil.getColor(R.color.white), 0F
            )
        }

        @JvmStatic
        private fun newAdapter(): AiSuggestionAdapter {
            return AiSuggestionAdapter()
        }

        @JvmStatic
        private fun newLayoutManager(context: Context): SCLinearLayoutManager {
            return SCLinearLayoutManager(context, RecyclerView.HORIZONTAL)
        }
    }
}
