/*
 * Singleton function object that inflates the super-like guide binding. SuperLikeGuideSendDialog
 * passes it to BaseDialogFragment as the inflater argument.
 */
package com.live.honey.module.match.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.live.honey.databinding.LayoutDialogSuperLikeGuideBinding

object SuperLikeGuideBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> LayoutDialogSuperLikeGuideBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): LayoutDialogSuperLikeGuideBinding {
        return LayoutDialogSuperLikeGuideBinding.inflate(inflater, container, attachToRoot)
    }
}
