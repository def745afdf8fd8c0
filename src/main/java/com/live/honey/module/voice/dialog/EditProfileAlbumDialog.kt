/*
 * Shows a fixed-width dialog that cannot be cancelled and asks the user to improve their profile,
 * with an optional subtitle and a remote icon. The companion show sets content before showing, and
 * setupViews reads it while building the views, so content must be set before the dialog is shown.
 * Showing the dialog sends a report event. Confirm also sends one and opens the profile editor
 * from the top activity, while close only dismisses.
 */
package com.live.honey.module.voice.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.live.honey.R
import com.live.honey.databinding.DialogEditPaofileAlbumLayoutBinding
import com.live.honey.module.me.ui.ProfileEditActivity
import com.live.honey.module.message.MessageReport
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.OriginImageLoader
import com.live.honey.view.AbstractBaseDialogFragment
import com.blankj.utilcode.util.ActivityUtils

class EditProfileAlbumDialog
    : AbstractBaseDialogFragment<DialogEditPaofileAlbumLayoutBinding>(DialogEditPaofileAlbumLayoutBinding::inflate), View.OnClickListener {
    // Subtitle text; null or empty keeps the layout's default subtitle.
    var content: String? = null

    override fun getCancelable(): Boolean {
        return false
    }

    override fun getDim(): Float {
        return 0.6F
    }

    override fun layoutId(): Int {
        return R.layout.dialog_edit_paofile_album_layout
    }

    // Width is 315 dp converted to pixels; height wraps the content.
    override fun getWidthAndHeight(): IntArray {
        return intArrayOf(UIUtil.dpToPx(315), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        mViewBinding.confirmBtn.setOnClickListener(this)
        mViewBinding.closeIv.setOnClickListener(this)
        if (!TextUtils.isEmpty(content)) {
            mViewBinding.subTitleTv.text = content
        }
        OriginImageLoader.origin(this, mViewBinding.iconIv, "https://assets.example/2024102503/28/AA/28AA8312-11E3-B279-76A6-65510E45ABE220241025.webp")

        MessageReport.instance.send("show_improveprofile_popup")
    }

    override fun onClick(v: View) {
        // Clicks that arrive after the fragment is detached are ignored, so dismissing and
        // reporting never run then.
        if (!isAdded) {
            return
        }
        val id = v.id
        if (id == R.id.closeIv) {
            this.dismiss()
        } else if (id == R.id.confirmBtn) {
            // Uses the top activity rather than this fragment's host. If none is found, the editor
            // is skipped, but the click is still reported and the dialog dismissed.
            val currentActivity = ActivityUtils.getTopActivity()
            if (currentActivity != null) {
                ProfileEditActivity.startFrom(currentActivity, "normal", 7)
            }
            MessageReport.instance.send("click_improveprofile_popup")
            this.dismiss()
        }
    }

    companion object {
        fun show(activity: FragmentActivity?, content: String?) {
            // A null, finishing or destroyed activity returns without creating the dialog.
            if (!ActivityUtils.isActivityAlive(activity)) {
                return
            }
            val dialog = EditProfileAlbumDialog()
            dialog.content = content
            dialog.show(activity)
        }
    }
}
