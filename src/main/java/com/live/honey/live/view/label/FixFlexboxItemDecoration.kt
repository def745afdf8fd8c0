package com.live.honey.live.view.label

import android.content.Context
import com.google.android.flexbox.FlexboxItemDecoration

/**
 * Gap decoration of the flexbox label lists; the callers give it a sized, colourless drawable.
 */
class FixFlexboxItemDecoration(context: Context) : FlexboxItemDecoration(context)
