/*
 * Hosts DramaListFragment, passing it the source extra read in initBeforeOnCreate when
 * initOnCreate fills the container. start writes that same "source" key and does nothing for a
 * null context.
 */
package com.live.honey.module.drama

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.live.honey.base.FragmentContainerActivity

/**
 *
 * 短剧列表页面
 */
class DramaListActivity : FragmentContainerActivity() {

    private var source: String? = null

    override fun initBeforeOnCreate() {
        super.initBeforeOnCreate()
        isDark = false
        source = intent.getStringExtra("source")
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        replaceFragment(fragmentContainerViewId, DramaListFragment.newInstance(source))
    }

    companion object {
        /**
         * @param source room:直播间进入短剧列表
         */
        @JvmStatic
        fun start(context: Context?, source: String?) {
            context?.startActivity(Intent(context, DramaListActivity::class.java).putExtra("source", source))
        }
    }
}
