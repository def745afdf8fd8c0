/*
 * Bottom sheet that offers delete, replace or cancel for a cover. Delete and replace notify the
 * listener passed to setListener and then dismiss; cancel only dismisses. The listener has to be
 * set before a tap in order to receive it, and it is cleared in onDestroyView so the dialog stops
 * referring to the caller.
 */
package com.live.honey.module.me.dialog

import android.os.Bundle
import android.view.View
import com.elmelin.hiui.dialog.fragment.BottomDialogFragment
import com.live.honey.R
import com.live.honey.databinding.DialogCoverEditLayoutBinding
import com.live.honey.module.me.listener.CoverOperateListener

/**
 * 封面编辑操作弹窗
 */
class CoverEditDialogFragment: BottomDialogFragment<DialogCoverEditLayoutBinding>(DialogCoverEditLayoutBinding::inflate) {

    companion object {
        fun newInstance(): CoverEditDialogFragment {
            return CoverEditDialogFragment()
        }
    }

    private var listener: CoverOperateListener? = null

    fun setListener(listener: CoverOperateListener?) {
        this.listener = listener
    }

    override fun layoutId(): Int = R.layout.dialog_cover_edit_layout

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        // These calls go through the nullable binding, so if it is null when setupViews runs, no
        // click handler is attached.
        mViewBinding?.deleteView?.setOnClickListener {
            listener?.onDelete()
            dismiss()
        }
        mViewBinding?.replaceView?.setOnClickListener {
            listener?.onReplace()
            dismiss()
        }
        //取消
        mViewBinding?.cancelView?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Dims the backdrop behind the sheet to half opacity.
     */
    override fun getDim(): Float {
        return 0.5f
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listener = null
    }
}
