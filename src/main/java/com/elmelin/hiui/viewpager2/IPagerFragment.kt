package com.elmelin.hiui.viewpager2

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

interface IPagerFragment {

    val title: CharSequence?

    val iconResId: Int
        /**
         * Returns 0 by default, which is never a valid Android resource ID.
         */
        @DrawableRes
        get() = 0

    val index: Int
    val indexType: Int
        get() = 0

    val fragment: Fragment

}
