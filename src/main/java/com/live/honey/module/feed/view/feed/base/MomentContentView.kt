/*
 * Renders the body of one feed moment: collapsible text, one content child chosen by moment type,
 * a link row and a room status row. The text view's click listener writes its expand state back
 * into the moment stored by bindData, and later binds read that state back, so a rebound item
 * keeps its expand state. recycle releases image loads on the room status view and, when the first
 * content child is a MomentImagesView, on each of its image views.
 */
package com.live.honey.module.feed.view.feed.base

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import com.elmelin.hiui.filter.removeBlankPadding
import com.elmelin.hiui.filter.removeElsHtmlTag
import com.live.honey.bean.MomentBean
import com.live.honey.bean.User
import com.live.honey.databinding.LayoutMomentContentViewBinding
import com.live.honey.module.feed.listener.MomentContentImpl
import com.live.honey.module.feed.view.feed.MomentImagesView
import com.live.honey.module.feed.view.feed.MomentUnSupportView
import com.live.honey.util.glide.ViewRecycledHelper

class MomentContentView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding =
        LayoutMomentContentViewBinding.inflate(LayoutInflater.from(context), this)
    private var momentBean: MomentBean? = null

    init {
        // Only states 1 and 2 are copied into moreTextState; any other state leaves it as it was,
        // and nothing is written when no moment has been bound.
        binding.contentTv.setDescOpClickListener {
            // Keep the moment's text state in sync with the text view
            momentBean?.moment?.apply {
                when (binding.contentTv.state) {
                    1 -> {
                        moreTextState = 1
                    }
                    2 -> {
                        moreTextState = 2
                    }
                }
            }
            // Setting changed and asking for layout makes the text view re-measure in its new
            // state; bindData clears changed again for source 4.
            binding.contentTv.changed = true
            binding.contentTv.requestLayout()
        }
    }

    fun recycle(from: String) {
        ViewRecycledHelper.recycle(binding.roomStatusView, from)
        (binding.contentView[0] as? MomentImagesView)?.let {
            for (imageView in it.getImageViewList()) {
                ViewRecycledHelper.recycle(imageView, from)
            }
        }
    }

    fun bindData(momentBean: MomentBean?, hostUser: User?, fromWhere: Int?) {
        this.momentBean = momentBean
        // Null or empty content hides the text view; otherwise the content is stripped of tags and
        // blank padding before it is shown.
        if (TextUtils.isEmpty(momentBean?.moment?.content)) {
            binding.contentTv.visibility = GONE
        } else {
            val text = momentBean?.moment?.content?.removeElsHtmlTag()?.removeBlankPadding()
            // Source 4 always shows the text in state 2 and ignores the saved state; every other
            // source restores moreTextState, using 0 when the moment has none.
            if (fromWhere != 4) {
                binding.contentTv.setCollapsibleText(
                        text, momentBean?.moment?.moreTextState ?: 0
                )
            } else {
                binding.contentTv.setCollapsibleText(text, 2)
                binding.contentTv.changed = false
                binding.contentTv.requestLayout()
            }
            binding.contentTv.visibility = VISIBLE
        }
        // Old children are removed before the new one is added, so after each bind contentView
        // holds exactly the one child that recycle reads.
        binding.contentView.removeAllViews()
        val momentView: MomentContentImpl
        var view: ConstraintLayout
        // Types 1 and 2 get MomentImagesView; any other type, including a null moment, gets
        // MomentUnSupportView. Both also act as the MomentContentImpl that receives the data.
        when (momentBean?.moment?.type) {
            1, 2 -> {
                view = MomentImagesView(context)
                momentView = view
            }
            else -> {
                view = MomentUnSupportView(context)
                momentView = view
            }
        }
        // The child gets its data before it is added to contentView.
        momentView.onItemAction(momentBean, hostUser, fromWhere)
        binding.contentView.addView(view)
        binding.linkView.bindLink(momentBean, fromWhere)
        binding.roomStatusView.bind(momentBean, fromWhere)
    }
}
