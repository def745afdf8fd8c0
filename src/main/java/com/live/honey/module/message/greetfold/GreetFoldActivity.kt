/*
 * Hosts GreetMessageFragment in the container view that FragmentContainerActivity provides.
 */
package com.live.honey.module.message.greetfold

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.live.honey.base.FragmentContainerActivity

/**
 * Shows the folded greetings in GreetMessageFragment.
 */
class GreetFoldActivity : FragmentContainerActivity() {

    override fun initOnCreate(savedInstanceState: Bundle?) {
        replaceFragment(fragmentContainerViewId, GreetMessageFragment.newInstance())
    }

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            // A null Context starts nothing; the Intent carries no extras, so every launch shows
            // the same fragment.
            context?.startActivity(Intent(context, GreetFoldActivity::class.java))
        }
    }
}
