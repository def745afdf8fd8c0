/*
 * Shows a moment's comment total as compact text. bind stores the moment, its position and whether
 * its author is someone other than the current user, then writes the formatted count into the
 * layout's text view.
 */
package com.live.honey.module.feed.view.feed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.bean.MomentBean
import com.live.honey.databinding.LayoutCommentViewBinding
import com.live.honey.util.UIUtil
import java.text.DecimalFormat
import java.util.Locale

class CommentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutCommentViewBinding.inflate(LayoutInflater.from(context), this)
    private var moment: MomentBean? = null
    private var isOtherUser: Boolean = false

    /**
     * The form depends on size. Under 1000, including negatives, it is the plain digits. Below
     * 10000 it is thousands with at most one decimal, so 1234 gives "1.2". Anything larger is
     * whole thousands by integer division, so 12345 gives 12. Each of the last two is placed into
     * a string resource.
     */
    private fun formatCount(count: Int): String {
        if (count < 1000) {
            return String.format(Locale.ENGLISH, "%d", count)
        } else if (count < 10000) {
            return String.format(
                Locale.getDefault(), UIUtil.getFormattedString(
                    R.string.text_like_num_less_than_1thousand,
                    DecimalFormat("#.#").format(count / 1000.0f)
                )
            )
        } else {
            return String.format(
                Locale.ENGLISH,
                UIUtil.getFormattedString(R.string.text_like_num_less_than_10thousand, count / 1000)
            )
        }
    }

    var position = 0

    fun bind(bean: MomentBean?, position: Int?) {
        moment = bean
        this.position = position ?: 0
        isOtherUser = !SimpleUser.isCurrentUser(bean?.user?.uid)
        val count = bean?.comments?.count ?: 0
        binding.commentNumTv.text = formatCount(count)
    }

}
