/*
 * Describes toolbar action items as a closed set of two kinds, each keyed by an actionType string:
 * an icon-only action, and an action with an icon, a secondary icon, text, and an optional colour
 * and tint.
 */
package com.live.honey.base.ktx

import android.content.res.ColorStateList
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

sealed class ToolbarAction(open val actionType: String) {
    class ImageAction(
            actionType: String,
            @DrawableRes var iconRes: Int) : ToolbarAction(actionType)
    
    /**
     * When they are not given, textColor defaults to 0 and tintList to null.
     */
    class ImageTextAction(
            actionType: String,
            @DrawableRes var iconRes: Int,
            @DrawableRes var secondaryIconRes: Int,
            var text: String,
            @ColorInt var textColor: Int = 0,
            var tintList: ColorStateList? = null) : ToolbarAction(actionType)
}
