/*
 * A loading overlay for the web view that shows a user ID, the current time and an optional icon.
 * The child views are looked up once, right after inflation, and each updateInfo call refreshes
 * all three.
 */
package com.welvavik.core.xwebview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.welvavik.core.R
import com.blankj.utilcode.util.TimeUtils

class XWebViewLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {
    private var timeText: TextView?
    private var iconView: ImageView?
    private var uidText: TextView?

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_webview_loading, this, true)
        uidText = findViewById(R.id.uid_tv)
        timeText = findViewById(R.id.time_tv)
        iconView = findViewById(R.id.icon_iv)
    }

    fun updateInfo(uid: String?, iconResId: Int) {
        // A null uid is formatted as the text "UID: null".
        uidText?.setText(String.format("UID: %s", uid))
        // The time is read at the moment of the call and stays fixed until updateInfo runs again.
        timeText?.setText(TimeUtils.getNowString())

        // A zero or negative id hides the icon only; a later valid id shows it again.
        if (iconResId > 0) {
            iconView?.setImageResource(iconResId)
            iconView?.visibility = View.VISIBLE
        } else {
            iconView?.visibility = View.GONE
        }
    }
}
