/*
 * Fallback content view for moments with no other renderer. It inflates a fixed layout into itself
 * once in init and ignores every onItemAction call, so bound data never changes what it shows.
 */
package com.live.honey.module.feed.view.feed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.live.honey.R
import com.live.honey.bean.MomentBean
import com.live.honey.bean.User
import com.live.honey.module.feed.listener.MomentContentImpl

class MomentUnSupportView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MomentContentImpl {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_moment_un_support_view, this, true)
    }

    override fun onItemAction(bean: MomentBean?, momentUser: User?, type: Int?) {
        // nothing
    }
}
