/*
 * Shows a non-cancelable 295dp-wide prompt built from an EditProfileData object. It picks a
 * circular avatar layout or an album image by changeType, then fills in the title, description and
 * button text. The data must be handed in through setProfileData before the view is set up,
 * because setupViews reads it once via initData. Showing the dialog sends a MatchReport event with
 * change_type, and so does tapping the image or confirm button. That tap path also opens the
 * data's action through GotoHelper before dismissing, while close only dismisses.
 */
package com.live.honey.module.dialog

import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.view.View
import android.view.ViewGroup
import com.live.honey.R
import com.live.honey.bean.im.alert.EditProfileData
import com.live.honey.databinding.LayoutDialogEditProfileBinding
import com.live.honey.module.match.report.MatchReport
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.OriginImageLoader
import com.live.honey.view.AbstractBaseDialogFragment
import com.welvavik.core.innergoto.GotoHelper

/**
 * 编辑形象弹窗
 */
class EditProfileRemindDialog :
    AbstractBaseDialogFragment<LayoutDialogEditProfileBinding>(LayoutDialogEditProfileBinding::inflate),
    View.OnClickListener {

    /**
     * Null until setProfileData is called; every read uses safe calls, so a null value leaves the
     * texts empty and reports change_type as 0.
     */
    private var profileData: EditProfileData? = null

    override fun getWidthAndHeight() = intArrayOf(UIUtil.dpToPx(295), ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun getDim() = 0.6f

    override fun layoutId() = R.layout.layout_dialog_edit_profile

    override fun getCancelable() = false

    override fun setupViews(viewRoot: View, savedInstanceState: Bundle?) {
        super.setupViews(viewRoot, savedInstanceState)
        mViewBinding.imageIv.setOnClickListener(this)
        mViewBinding.confirmTv.setOnClickListener(this)
        mViewBinding.closeIv.setOnClickListener(this)
        initData()

        // 行为上报
        MatchReport.send("show_improvecard") {
            putChangeTypeOnView(this@EditProfileRemindDialog, it)
        }
    }

    private fun initData() {
        // Only changeType 1 takes the avatar branch: the image view is resized to 110x110dp, made
        // circular and refreshed before the user's avatar loads. Any other value, null included,
        // loads albumUrl through OriginImageLoader with an extra 12dp argument.
        if (profileData?.changeType == 1) {
            val layoutParams = mViewBinding.imageIv.layoutParams
            layoutParams.width = UIUtil.dpToPx(110)
            layoutParams.height = UIUtil.dpToPx(110)
            mViewBinding.imageIv.layoutParams = layoutParams
            mViewBinding.imageIv.setCircle(true)
            mViewBinding.imageIv.refresh()
            mViewBinding.imageIv.loadImage(this, profileData?.user?.avatar)
            mViewBinding.changeImageText.text =
                UIUtil.getString(R.string.text_profile_change_avatar)
        } else {
            OriginImageLoader.origin(
                this,
                mViewBinding.imageIv,
                profileData?.albumUrl,
                UIUtil.dpToPx(12)
            )
        }
        mViewBinding.titleText.text = profileData?.title
        mViewBinding.descText.text = profileData?.subTitle
        mViewBinding.confirmTv.text = profileData?.buttonText
    }

    fun setProfileData(data: EditProfileData?) {
        profileData = data
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.image_iv, R.id.confirm_tv -> {
                // An empty or null action skips navigation, but the click is still reported and
                // the dialog still closes.
                if (!TextUtils.isEmpty(profileData?.action)) {
                    GotoHelper.openGoto(context, profileData?.action)
                }
                // 行为上报
                MatchReport.send("click_improvecard") {
                    putChangeTypeOnClick(this@EditProfileRemindDialog, it)
                }
                dismiss()
            }

            R.id.close_iv -> {
                dismiss()
            }
        }
    }

    companion object {

        private fun putChangeTypeOnView(
            dialog: EditProfileRemindDialog,
            map: ArrayMap<String, Any?>
        ) {
            // Falls back to 0 when either the data or its changeType is null, so the event always
            // carries a change_type value.
            map["change_type"] = dialog.profileData?.changeType ?: 0
        }

        private fun putChangeTypeOnClick(
            dialog: EditProfileRemindDialog,
            map: ArrayMap<String, Any?>
        ) {
            map["change_type"] = dialog.profileData?.changeType ?: 0
        }

    }
}
