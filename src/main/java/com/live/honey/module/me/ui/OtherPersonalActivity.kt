/*
 * Hosts another user's profile screen as a single OtherPersonalInfoFragment. Callers open it
 * through start or launchWithImages, which write the remote id and params into intent extras; the
 * image variant also adds a background list and a starting position. initOnCreate passes the whole
 * extras bundle to the fragment as its arguments, so the fragment receives the same keys. The
 * fragment is kept in personalInfoFragment. Every creation sends a show_othersprofile report, and
 * both creation and destruction are wrapped in trace spans.
 */
package com.live.honey.module.me.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.live.honey.base.FragmentContainerActivity
import com.live.honey.bean.PersonalInfo
import com.live.honey.module.me.ProfileReport
import com.live.honey.perf.TraceHelper
import com.live.honey.perf.TraceUiCollector

class OtherPersonalActivity : FragmentContainerActivity() {
    var personalInfoFragment: OtherPersonalInfoFragment? = null

    companion object {
        @JvmStatic
        fun start(context: Context?, remoteId: String?, params: ProfileParams?) {
            context?.startActivity(
                Intent(context, OtherPersonalActivity::class.java).apply {
                    putExtra("EXTRA_KEY_REMOTE_ID", remoteId)
                    // This putExtra overload needs ProfileParams to be Serializable or Parcelable.
                    putExtra("EXTRA_KEY_PARAMS", params)
                }
            )
        }

        @JvmStatic
        fun launchWithImages(
            context: Context?,
            remoteId: String?,
            params: ProfileParams?,
            bigImgList: ArrayList<PersonalInfo.Background>,
            position: Int?,
            bundle: Bundle?,
        ) {
            // bundle is handed to startActivity as its options bundle and may be null.
            context?.startActivity(
                Intent(context, OtherPersonalActivity::class.java).apply {
                    putExtra("EXTRA_KEY_REMOTE_ID", remoteId)
                    putExtra("EXTRA_KEY_PARAMS", params)
                    // A null position is stored as 0.
                    putExtra("EXTRA_KEY_POSITION", position ?: 0)
                    // This requires PersonalInfo.Background to be Parcelable.
                    putParcelableArrayListExtra("EXTRA_KEY_IMG_LIST", bigImgList)
                },
                bundle
            )
        }
    }

    override fun initBeforeOnCreate() {
        super.initBeforeOnCreate()
        isDark = false
    }

    override fun changeStatusBarTextColor() {
        super.changeStatusBarTextColor()
        // This runs after the base call, so the light status bar appearance is the one that stays
        // applied.
        mSystemUiDelegate.setStatusBarLightAppearance(true)
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        // 启动UI追踪
        TraceUiCollector
            .startUi(OtherPersonalActivity::class.java.getSimpleName())
        TraceHelper.startTrace("t_Ui_OtherProfileActivity_onCreate")
        ProfileReport.send("show_othersprofile")
        OtherPersonalInfoFragment().apply {
            // The fragment receives every intent extra, including the image list and position when
            // they were supplied.
            arguments = intent.extras
            personalInfoFragment = this
            replaceFragment(fragmentContainerViewId, this)
        }
        TraceHelper.stopTrace("t_Ui_OtherProfileActivity_onCreate")
    }

    override fun onDestroy() {
        TraceHelper.startTrace("t_Ui_OtherProfileActivity_onDestroy")
        super.onDestroy()
        TraceHelper.stopTrace("t_Ui_OtherProfileActivity_onDestroy")
    }
}
