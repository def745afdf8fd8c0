/*
 * Frame that inflates a status notice layout and exposes the text of its text view for reading and
 * writing.
 */
package com.live.honey.module.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.live.honey.R

class IMStatusNoticeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr){
    /**
     * Null if the layout lacks the notice id; then getStatusText returns null and setStatusText
     * does nothing.
     */
    var statusView: TextView? = null

    init {
        initView(context)
    }

    fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_im_status_notice, this)
        statusView = findViewById(R.id.im_status_notice)
    }

    fun getStatusText(): String? {
        return statusView?.text?.toString()
    }

    fun setStatusText(text: String) {
        statusView?.text = text
    }
}
