/*
 * A FrameLayout that inflates layout_table_one into itself on construction; JvmOverloads lets it
 * be built from code or XML.
 */
package com.live.honey.live.component.voiceConnection.baseView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.appsflyer.R

class TableView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_table_one, this, true)
    }

}
