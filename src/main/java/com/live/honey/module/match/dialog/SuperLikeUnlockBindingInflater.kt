/*
 * Singleton function object that inflates DialogSuperLikeUnlockBinding. SuperLikeUnlockDialog
 * passes it to BaseDialogFragment so the base can create its view binding.
 */
package com.live.honey.module.match.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.live.honey.databinding.DialogSuperLikeUnlockBinding

object SuperLikeUnlockBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogSuperLikeUnlockBinding {
	override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): DialogSuperLikeUnlockBinding {
		return DialogSuperLikeUnlockBinding.inflate(inflater, container, attachToRoot)
	}
}
