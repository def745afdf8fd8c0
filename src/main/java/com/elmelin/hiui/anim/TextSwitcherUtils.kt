package com.elmelin.hiui.anim

import android.widget.TextSwitcher

/**
 * Sets text without animation for the TextSwitcher.
 * @param newText The new text to set without animation.
 */
public fun TextSwitcher.setTextWithoutAnimation(newText: String?) {
    // The animations are cleared so that setText swaps views at once. They are restored afterwards
    // so that later setText calls still animate.
    val tempInAnimation = inAnimation // Save the current in animation
    val tempOutAnimation = outAnimation // Save the current out animation
    inAnimation = null // Disable in animation
    outAnimation = null // Disable out animation
    setText(newText) // Set the text without animation
    inAnimation = tempInAnimation // Restore the in animation
    outAnimation = tempOutAnimation // Restore the out animation
}
