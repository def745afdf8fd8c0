/*
 * Edits a bio of at most 300 characters and shows a live character counter. bioText returns the
 * collapsed text only when it differs from the value last passed to setData. A text watcher
 * updates the counter and tells the listener about every edit that differs from that value. While
 * the view is detached, the watcher is removed and the listener is set aside in detachedListener.
 * Attaching again puts the watcher back and restores the listener.
 */
package com.live.honey.module.me.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.elmelin.hiui.filter.collapseWhitespace
import com.live.honey.R
import com.live.honey.databinding.LayoutProfileBioBinding
import com.live.honey.module.me.listener.BaseInfoChangeListener
import com.live.honey.util.UIUtil
import java.util.Locale

/**
 * ----------------------------------------------------------------------------------------------------------------------------------
 * 编辑简介界面
 * ----------------------------------------------------------------------------------------------------------------------------------
 */
class ProfileBioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutProfileBioBinding.inflate(LayoutInflater.from(context), this, true)

    var listener: BaseInfoChangeListener?
        get() = changeListener
        set(value) {
            changeListener = value
        }

    /** 到变更的监听对象 */
    private var changeListener: BaseInfoChangeListener? = null
    /** Listener held while the view is detached, restored on attach. */
    private var detachedListener: BaseInfoChangeListener? = null
    /**
     * Starts as "", so before setData any non-empty text counts as changed; after setData(null),
     * even empty text differs from null and is reported.
     */
    private var originalBio: String? = ""
    private var overLimit = false

    val bioText: String?
        get() {
            val records = binding.bioEditView.text?.toString()
            if (!TextUtils.equals(originalBio, records)) {
                return collapseWhitespace(records)
            }
            return null
        }

    /**
     * Fires on every differing edit, so the listener may be called many times during typing.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            updateCounter(s.length)

            if (!TextUtils.equals(originalBio, s.toString())) {
                listener?.onInfoChanged()
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    init {
        setBioText()
        // The length filter caps the text at 300, so the counter reaches at most 300 and the
        // over-limit colour appears at exactly 300.
        binding.bioEditView.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(300))
        binding.bioEditView.addTextChangedListener(textWatcher)
    }

    fun setData(bio: String?) {
        // Set before setText so the watcher sees text equal to the original and does not notify.
        originalBio = bio
        if (bio != null) {
            // 设置简介
            binding.bioEditView.setText(bio)
            setBioText(bio.length)
        }
    }

    private fun updateCounter(count: Int) {
        if (count >= 300) {
            // The flag makes the colour change only when the limit is crossed, not on every
            // keystroke.
            if (!overLimit) {
                binding.bioTextCount.setTextColor(UIUtil.getColor(R.color.text_color_content_over_limit))
                overLimit = true
            }
        } else {
            if (overLimit) {
                binding.bioTextCount.setTextColor(UIUtil.getColor(R.color.color_d0d1d3))
                overLimit = false
            }
        }

        setBioText(count)
    }

    private fun setBioText(count: Int? = 0) {
        // Locale.ENGLISH keeps the count and the limit in ASCII digits whatever the device locale.
        binding.bioTextCount.text = String.format(
            Locale.ENGLISH, UIUtil.getString(R.string.feed_content_length_limit_with_args), count, 300
        )
    }

    // region LifeCycle
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing before adding keeps exactly one watcher, including on the first attach when
        // init has already added it.
        binding.bioEditView.removeTextChangedListener(textWatcher)
        binding.bioEditView.addTextChangedListener(textWatcher)
        // A listener set while the view was detached takes precedence over the one set aside.
        if (changeListener == null) {
            changeListener = detachedListener
        }
        detachedListener = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detachedListener = changeListener
        changeListener = null
        binding.bioEditView.removeTextChangedListener(textWatcher)
    }
    // endregion

    companion object
}
