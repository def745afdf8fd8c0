/*
 * Hosts one phone verify-code screen, chosen by an integer type from the launch intent. start
 * writes the type and a flag into extras, initBeforeOnCreate copies them into fields, and
 * initOnCreate maps the type to a fragment. For this to work, the extras must be read before
 * initOnCreate runs. A type outside 1 to 5 logs an error and closes the activity.
 */
package com.live.honey.module.phone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.elmelin.hiui.HJLOG
import com.live.honey.base.FragmentContainerActivity
import com.live.honey.module.phone.fragment.PhoneBaseGetVerifyCodeFragment
import com.live.honey.module.phone.fragment.PhoneBindFragment
import com.live.honey.module.phone.fragment.PhoneChangeBindFragment
import com.live.honey.module.phone.fragment.PhoneChangeBindVerifyFragment
import com.live.honey.module.phone.fragment.PhoneLoginFragment
import com.live.honey.module.phone.fragment.PhoneReleaseBindFragment

class PhoneVerifyCodeActivity : FragmentContainerActivity() {
    var type: Int = 0
    var showOtherLoginChannel = false
    companion object {

        @JvmStatic
        fun start(
            activity: Context?,
            type: Int,
            showOtherLoginChannel: Boolean? = false
        ) {
            // With a null context nothing is launched and no error is raised.
            if (activity != null) {
                val intent = Intent(activity, PhoneVerifyCodeActivity::class.java)
                // A null showOtherLoginChannel reads back as false through getBooleanExtra's
                // default.
                intent.putExtra("show_other_login_channel", showOtherLoginChannel)
                intent.putExtra("type", type)
                activity.startActivity(intent)
            }
        }
    }



    override fun initBeforeOnCreate() {
        super.initBeforeOnCreate()
        // A missing extra gives type 0, which matches no branch below and ends in finish.
        type = intent.getIntExtra("type", 0)
        showOtherLoginChannel = intent.getBooleanExtra("show_other_login_channel", false)
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {

        val fragment: PhoneBaseGetVerifyCodeFragment? = when(type){
            // Only the login fragment receives showOtherLoginChannel.
            1 -> PhoneLoginFragment.newInstance(type, showOtherLoginChannel)
            2 -> PhoneBindFragment.newInstance(type)
            3 -> PhoneChangeBindVerifyFragment.newInstance(type)
            4 -> PhoneChangeBindFragment.newInstance(type)
            5 -> PhoneReleaseBindFragment.newInstance(type)
            else -> null
        }
        if(fragment != null){
            replaceFragment(fragmentContainerViewId, fragment)
        }else{
            // Finishing here keeps an empty container from staying on screen for an unknown type.
            HJLOG.e(TAG, "mFragment is null")
            finish()
        }

    }
}
