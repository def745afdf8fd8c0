/*
 * A FrameLayout that inflates the wallet "more" layout into itself when built; it keeps no child
 * references and adds no behavior of its own.
 */
package com.live.honey.module.wallet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.live.honey.R

//更多
class WalletMoreView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_wallet_more, this, true)
    }
}
