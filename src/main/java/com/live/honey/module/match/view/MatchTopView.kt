/*
 * Inflates the match screen's top layout into this ConstraintLayout when the view is created,
 * whether from code or from XML.
 */
package com.live.honey.module.match.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.live.honey.R

class MatchTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Passing true for attachToRoot adds the inflated content straight under this view, so no
        // separate addView call is needed.
        LayoutInflater.from(context).inflate(R.layout.layout_match_top, this, true)
    }
}
