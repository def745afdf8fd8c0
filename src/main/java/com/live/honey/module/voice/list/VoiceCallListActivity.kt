/*
 * Hosts one VoiceCallListFragment, titled from a string resource, in the container view that
 * FragmentContainerActivity provides. The static start method launches it from any context and
 * does nothing when the context is null. isDark is set to false in the pre-create step, before the
 * fragment is placed.
 */
package com.live.honey.module.voice.list

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.live.honey.R
import com.live.honey.base.FragmentContainerActivity
import com.live.honey.util.UIUtil

class VoiceCallListActivity:FragmentContainerActivity() {
    companion object{
        @JvmStatic
        fun start(context: Context?){
            context?.startActivity(Intent(context,VoiceCallListActivity::class.java))
        }
    }

    override fun initBeforeOnCreate() {
        super.initBeforeOnCreate()
        isDark = false
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        replaceFragment(
            fragmentContainerViewId,
            VoiceCallListFragment.newInstance(UIUtil.getString(R.string.text_voice_call_two_title)))
    }
}
