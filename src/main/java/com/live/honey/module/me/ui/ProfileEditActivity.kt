/*
 * Hosts ProfileEditFragment in an activity started for result with request code 531. Both
 * launchers pass album backgrounds and a scene number, and startFrom can also pass a source
 * string. initBeforeOnCreate reads these extras and reports the scene. initOnCreate then registers
 * the back handler and installs the fragment with the backgrounds and source. Back presses ask the
 * fragment for unsaved changes and confirm before leaving, and activity results are forwarded to
 * the fragment.
 */
package com.live.honey.module.me.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.afollestad.materialdialogs.MaterialDialog
import com.live.honey.R
import com.live.honey.base.FragmentContainerActivity
import com.live.honey.bean.PersonalInfo.Background
import com.live.honey.module.me.ProfileReport
import com.live.honey.view.MaterialDialogFactory
import com.blankj.utilcode.util.ActivityUtils

class ProfileEditActivity : FragmentContainerActivity() {
    companion object {
        /**
         * A null activity does nothing. albumData defaults to an empty list, so the extra is added
         * unless the caller passes null. No "from" extra is set.
         */
        fun start(activity: Activity?, from: Int, albumData: ArrayList<Background>? = ArrayList()) {
            if (activity == null) {
                return
            }
            val intent = Intent(activity, ProfileEditActivity::class.java)
            albumData?.also {
                intent.putParcelableArrayListExtra("albumData", it)
            }
            intent.putExtra("scene", from)
            activity.startActivityForResult(intent, 531)
        }

        /**
         * @param from 来源
         */
        fun startFrom(
            activity: Activity?,
            from: String? = null,
            scene: Int,
            albumData: ArrayList<Background>? = ArrayList()

        ) {
            if (activity == null) {
                return
            }
            // Same as start, plus the from string when it is non-null.
            val intent = Intent(activity, ProfileEditActivity::class.java)
            albumData?.also {
                intent.putParcelableArrayListExtra("albumData", it)
            }
            from?.also {
                intent.putExtra("from", it)
            }
            intent.putExtra("scene", scene)
            activity.startActivityForResult(intent, 531)
        }
    }

    /**
     * Set in initOnCreate. While it is null, a back press simply leaves.
     */
    private var editFragment: ProfileEditFragment? = null
    private var albumData: ArrayList<Background>? = null
    private var from: String? = null
    private var scene = 0
    override fun initBeforeOnCreate() {
        super.initBeforeOnCreate()
        intent?.also {
            albumData = it.getParcelableArrayListExtra("albumData")
            from = it.getStringExtra("from")
            // When the extra is absent, scene defaults to 0, and that value is what gets reported.
            scene = it.getIntExtra("scene", 0)
        }
        ProfileReport.showChangeInfo(scene)

    }

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // When there are pending changes, the press is consumed and a confirm dialog decides
            // whether to leave.
            editFragment?.also { fragment ->
                if (fragment.hasPendingChanges()) {
                    this@ProfileEditActivity.apply {
                        val dialog = MaterialDialogFactory.buildDialog(this) { dialog ->
                            if (!ActivityUtils.isActivityAlive(this)) {
                                return@buildDialog
                            }
                            isEnabled = false
                            onBackPressedDispatcher.onBackPressed()
                        }
                        // buildDialog may return null. In that case nothing is shown, but the back
                        // press is still consumed.
                        dialog?.message(R.string.text_edit_profile_back_tips)
                        dialog?.show()
                    }
                    return
                }
            }
            // Disabling the callback before dispatching lets the dispatcher fall through to the
            // default back handling instead of re-entering this callback.
            isEnabled = false
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        super.initOnCreate(savedInstanceState)
        // The callback is tied to this activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        editFragment = ProfileEditFragment().apply {
            setBackgrounds(albumData)
            setSourceTag(from)
            this@ProfileEditActivity.replaceFragment(
                fragmentContainerViewId,
                this
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The fragment receives results of activities launched through this activity.
        editFragment?.onActivityResult(requestCode, resultCode, data)
    }
}
