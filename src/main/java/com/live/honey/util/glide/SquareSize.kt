/*
 * Five square sizes, given in dp and converted to pixels by UIUtil.dpToPx.
 */
package com.live.honey.util.glide

import com.live.honey.util.UIUtil

enum class SquareSize(sizePx: Int) {

    X_SMALL(UIUtil.dpToPx(15)),
    SMALL(UIUtil.dpToPx(30)),
    NORMAL(UIUtil.dpToPx(60)),
    LARGE(UIUtil.dpToPx(90)),
    X_LARGE(UIUtil.dpToPx(120))
}
