/*
 * Shows a moment's link description and hides itself when the moment has no link. A tap opens the
 * link action through GotoHelper and reports the click with the link's activityId and the source
 * value passed at bind.
 */
package com.live.honey.module.feed.view.feed.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.live.honey.bean.MomentBean
import com.live.honey.databinding.LayoutMomentLinkViewBinding
import com.live.honey.module.feed.MomentReport
import com.welvavik.core.innergoto.GotoHelper

class MomentLinkView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding =
        LayoutMomentLinkViewBinding.inflate(LayoutInflater.from(context), this)
    private var momentBean: MomentBean? = null
    /**
     * Holds the fromWhere passed to bindLink, not a list position; it is the value sent with the
     * click report.
     */
    private var position: Int? = 0

    init {
        setOnClickListener {
            // Taps do nothing when the action is null or empty, even though the view is shown for
            // any non-null link.
            if (!momentBean?.moment?.link?.action.isNullOrEmpty()) {
                val action = momentBean?.moment?.link?.action
                GotoHelper.openGoto(context, action)
                MomentReport.reportLinkClick(momentBean?.moment?.link?.activityId, position)
            }
        }
    }

    fun bindLink(momentBean: MomentBean?, fromWhere: Int?) {
        this.momentBean = momentBean
        this.position = fromWhere
        // Visibility depends only on the link being present, so a link with a null desc shows an
        // empty row.
        if (momentBean?.moment?.link != null) {
            visibility = VISIBLE
            binding.linkTv.text = momentBean.moment?.link?.desc
        } else {
            visibility = GONE
        }
    }
}
