/*
 * Abstract dialog fragment base that passes its view-binding factory straight to
 * AbstractTopDialogFragment and adds no members.
 */
package com.live.honey.live.component

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.live.honey.view.AbstractTopDialogFragment

abstract class AbstractComponentTopDialogFragment<V : ViewBinding>(
    bindingBlock: (LayoutInflater, ViewGroup?, Boolean) -> V
) : AbstractTopDialogFragment<V>(
    bindingBlock
)
