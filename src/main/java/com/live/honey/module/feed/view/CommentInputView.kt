/*
 * Comment entry bar: a text watcher keeps a remaining-character counter, a limit toast and the
 * send button's state in step with the trimmed input. Send collapses whitespace, then hands the
 * text, moment and reply comment to a weakly held listener, and afterwards hides the keyboard and
 * clears the field. Call setReplyTarget before sending so the listener gets the right target.
 * Detaching drops the listener, so setCommentListener must be called again after reattaching.
 */
package com.live.honey.module.feed.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.elmelin.hiui.filter.collapseWhitespace
import com.live.honey.R
import com.live.honey.bean.CommentData
import com.live.honey.bean.MomentBean
import com.live.honey.databinding.LayoutCommentInputBinding
import com.live.honey.module.feed.listener.MomentCommentListener
import com.live.honey.util.UIUtil
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.KeyboardUtils
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * 评论输入控件
 */
class CommentInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Applies to the trimmed length, while the field's filter allows 300 raw characters; at
         * 160 trimmed characters the counter shows "-10".
         */
        const val MAX_INPUT_COUNT = 150
    }

    private val binding: LayoutCommentInputBinding =
        LayoutCommentInputBinding.inflate(LayoutInflater.from(context), this)

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            val textLength = s.toString().trim().length
            // The counter appears above 140 trimmed characters; at 145 it reads "5".
            if (textLength > MAX_INPUT_COUNT - 10) {
                binding.remindTv.visibility = View.VISIBLE
                binding.remindTv.text =
                    String.format(Locale.ENGLISH, "%d", MAX_INPUT_COUNT - textLength)
            } else {
                binding.remindTv.visibility = View.GONE
            }
            // The toast repeats on every edit while the trimmed length stays at or above 150.
            if (textLength >= MAX_INPUT_COUNT) {
                Toaster.show(R.string.text_moment_comment_limit)
            }
            // Whitespace-only input leaves send disabled, and isSelected mirrors isEnabled for
            // styling.
            binding.sendIv.isEnabled = textLength > 0
            binding.sendIv.isSelected = binding.sendIv.isEnabled
        }
    }

    // data
    private var commentListener: WeakReference<MomentCommentListener?>? = null
    private var moment: MomentBean? = null
    private var replyComment: CommentData? = null

    init {
        binding.editText.addTextChangedListener(textWatcher)
        // The cap counts raw characters, including whitespace that collapseWhitespace later
        // removes.
        binding.editText.filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(300))
        // If no listener is set or its referent is gone, the text is discarded, but the keyboard
        // is still hidden and the field cleared.
        binding.sendIv.setOnClickListener {
            commentListener?.get()?.onReplyComment(
                binding.editText.text.toString().collapseWhitespace(),
                moment,
                replyComment
            )
            hideKeyboard()
            binding.editText.setText("")
        }
        // Tapping outside the input dismisses the keyboard and throws away the draft.
        binding.emptyView.setOnClickListener {
            hideKeyboard()
            binding.editText.setText("")
        }
    }

    fun setReplyTarget(moment: MomentBean?, replyComment: CommentData?) {
        this.moment = moment
        this.replyComment = replyComment
        // A reply comment puts its author's nickname into the hint; without one, the moment-level
        // hint is used.
        if (replyComment != null) {
            val hint = String.format(
                UIUtil.getString(R.string.text_reply_to_comment_hint),
                replyComment.user?.nickname
            )
            binding.editText.hint = hint
        } else {
            binding.editText.hint = UIUtil.getString(R.string.text_reply_to_moment_hint)
        }
    }

    fun showKeyboard() {
        KeyboardUtils.showSoftInput(binding.editText)
    }

    fun hideKeyboard() {
        KeyboardUtils.hideSoftInput(binding.editText)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing before adding keeps the watcher registered only once, since init already added
        // it.
        binding.editText.removeTextChangedListener(textWatcher)
        binding.editText.addTextChangedListener(textWatcher)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.editText.removeTextChangedListener(textWatcher)
        commentListener?.clear()
        commentListener = null
    }

    fun setCommentListener(listener: MomentCommentListener?) {
        // Only a weak reference is kept, so the caller must hold the listener strongly or sends
        // are silently dropped.
        commentListener = WeakReference(listener)
    }
}
