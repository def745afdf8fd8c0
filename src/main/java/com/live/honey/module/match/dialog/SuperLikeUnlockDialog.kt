/*
 * Full-screen dialog that reports a show_superlikeconfirm event when its views are set up and
 * dismisses when the close button is tapped.
 */
package com.live.honey.module.match.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.elmelin.hiui.dialog.fragment.BaseDialogFragment
import com.live.honey.R
import com.live.honey.databinding.DialogSuperLikeUnlockBinding
import com.live.honey.module.match.report.MatchReport

class SuperLikeUnlockDialog : BaseDialogFragment<DialogSuperLikeUnlockBinding>(SuperLikeUnlockBindingInflater) {

	companion object {
		fun newInstance(): SuperLikeUnlockDialog {
			return SuperLikeUnlockDialog()
		}
	}

	override fun getWidthAndHeight(): IntArray {
		return intArrayOf(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
	}

	override fun layoutId(): Int {
		return R.layout.dialog_super_like_unlock
	}

	override fun setupViews(view: View, savedInstanceState: Bundle?) {
		super.setupViews(view, savedInstanceState)
		// The event is sent from setupViews, so it fires each time the dialog's view is created,
		// including when the view is recreated.
		MatchReport.send("show_superlikeconfirm")
		mViewBinding?.closeView?.setOnClickListener {
			dismiss()
		}
	}
}
