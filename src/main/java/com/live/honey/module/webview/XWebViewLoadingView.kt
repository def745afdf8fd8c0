/*
 * Loading placeholder inflated from layout_webview_loading with a UID line, the current time and
 * an icon. updateInfo fills all three and hides the whole view when no icon resource is given.
 */
package com.live.honey.module.webview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.live.honey.R
import com.blankj.utilcode.util.TimeUtils

class XWebViewLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {

    private var uidText: TextView? = null
    private var timeText: TextView? = null
    private var iconView: ImageView? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_webview_loading, this, true)

        uidText = findViewById(R.id.uid_tv)
        timeText = findViewById(R.id.time_tv)
        iconView = findViewById(R.id.icon_iv)
    }

    fun updateInfo(uid: String?, resId: Int) {
        // A null uid is formatted as the text "null" after the prefix.
        uidText?.text = String.format("UID: %s", uid)
        timeText?.text = TimeUtils.getNowString()

        // A resId of zero or below counts as no icon; the texts are still set, but the whole view
        // becomes GONE.
        if (resId > 0) {
            iconView?.setImageResource(resId)
        } else {
            visibility = GONE
        }
    }

}
