/*
 * Hosts SelfPersonalInfoFragment in a container activity with a light status bar appearance. start
 * puts a ProfileParams in the intent under profile_params, and initBeforeOnCreate reads it back.
 * initOnCreate then reports the page view, hands the params to a new fragment and places that
 * fragment in the container. Activity results are passed on to the same fragment.
 */
package com.live.honey.module.me.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.live.honey.base.FragmentContainerActivity
import com.live.honey.module.me.ProfileReport
import java.io.Serializable

class PersonalInfoActivity : FragmentContainerActivity() {
    private var fragment: SelfPersonalInfoFragment? = null
    /**
     * Starts from ProfileParams.create() and keeps that default only when the activity has no
     * intent.
     */
    private var params: ProfileParams? = ProfileParams.create()

    override fun changeStatusBarTextColor() {
        super.changeStatusBarTextColor()
        mSystemUiDelegate.setStatusBarLightAppearance(true)
    }

    /**
     * 设置页面样式
     */
    override fun initBeforeOnCreate() {
        isDark = false
        val intent: Intent? = intent
        if (intent != null) {
            // A missing extra, or any extra that is not a ProfileParams, sets params to null
            // instead of keeping the default.
            val serializableExtra: Serializable? = intent.getSerializableExtra("profile_params")
            val profileParams: ProfileParams? =
                if (serializableExtra is ProfileParams) serializableExtra else null
            params = profileParams
        }
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        ProfileReport.send("show_myprofile")
        // The fragment is kept in a field so onActivityResult can pass results on to it.
        val create: SelfPersonalInfoFragment = SelfPersonalInfoFragment()
        this.fragment = create
        create.updateProfileParams(params)
        replaceFragment(fragmentContainerViewId, create)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val selfPersonalInfoFragment: SelfPersonalInfoFragment? = this.fragment
        if (selfPersonalInfoFragment != null) {
            selfPersonalInfoFragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        @JvmStatic
        fun start(useContext: Context?, params: ProfileParams?) {
            val context: Context? = useContext
            // With a null context, start does nothing.
            if (context == null) {
                return
            } else {
                val intent: Intent = Intent(context, PersonalInfoActivity::class.java)
                // Uses the same key that initBeforeOnCreate reads.
                intent.putExtra("profile_params", params)
                context.startActivity(intent)
                return
            }
        }
    }
}
