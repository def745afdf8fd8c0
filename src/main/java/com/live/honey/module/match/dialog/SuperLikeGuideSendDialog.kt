/*
 * A fixed-width, non-cancelable dialog that shows a user's avatar with an SVGA animation and send
 * and close buttons. setupViews wires both buttons to onClick. loadData fills in the avatar from
 * user and starts the animation. onDestroyView stops the animation before the base tears the views
 * down. Both buttons dismiss the dialog; send also reports the uid when there is one.
 */
package com.live.honey.module.match.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.util.ArrayMap
import com.elmelin.hiui.dialog.fragment.BaseDialogFragment
import com.live.honey.R
import com.live.honey.bean.User
import com.live.honey.databinding.LayoutDialogSuperLikeGuideBinding
import com.live.honey.module.match.report.MatchReport
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil

/**
 * user must be set before showing, because loadData (run by the base after setupViews) reads it.
 */
class SuperLikeGuideSendDialog : BaseDialogFragment<LayoutDialogSuperLikeGuideBinding>(
    SuperLikeGuideBindingInflater
), View.OnClickListener {

    var user: User? = null

    override fun getWidthAndHeight(): IntArray {
        // 315 dp wide, WRAP_CONTENT height.
        return intArrayOf(UIUtil.dpToPx(315), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Returns false so the base treats the dialog as not cancelable, leaving the buttons to
     * dismiss it.
     */
    override fun getCancelable(): Boolean {
        return false
    }

    override fun layoutId(): Int {
        return R.layout.layout_dialog_super_like_guide
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        mViewBinding?.sendView?.setOnClickListener(this)
        mViewBinding?.closeView?.setOnClickListener(this)
    }

    override fun loadData() {
        ImgLoadUtil.avatar(context, mViewBinding?.avatarView, user?.avatar)
        mViewBinding?.svgaView?.startSVGAAnim("super_like_frame.svga", 0)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.send_view -> {
                dismiss()
                // The report is skipped when user or uid is null. It fires after dismiss, with
                // action_scene fixed to card.
                user?.uid?.let {
                    MatchReport.send("click_superlike_send", ArrayMap<String, Any>().apply { this["uid"] = it; this["action_scene"] = "card" })
                }
            }
            R.id.close_view -> {
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        mViewBinding?.svgaView?.stopAnimation()
        super.onDestroyView()
    }
}
