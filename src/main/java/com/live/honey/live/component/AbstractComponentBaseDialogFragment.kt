/*
 * Abstract dialog fragment base that passes its view-binding factory straight to
 * AbstractBaseDialogFragment and adds no members.
 */
package com.live.honey.live.component

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.live.honey.view.AbstractBaseDialogFragment

abstract class AbstractComponentBaseDialogFragment<V : ViewBinding>(
    bindingBlock: (LayoutInflater, ViewGroup?, Boolean) -> V
) : AbstractBaseDialogFragment<V>(
    bindingBlock
)
