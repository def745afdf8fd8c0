/*
 * Hosts the match screen. On create it places a MatchFragment in the fragment container and keeps
 * a reference to it. It then shows the page-turn guide unless a boolean setting is already true.
 * Activity results are passed on to that fragment after the base handling.
 */
package com.live.honey.module.match

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.live.honey.R
import com.live.honey.base.ktx.KtxBaseActivity
import com.live.honey.databinding.ActivityMatchCardBinding
import com.blankj.utilcode.util.SPUtils

class MatchCardActivity : KtxBaseActivity<ActivityMatchCardBinding>() {
    /**
     * Set in initOnCreate and null before that, so result forwarding is skipped until then.
     */
    private var matchFragment: MatchFragment? = null
    companion object {
        @JvmStatic
        fun launch(context: Context?) {
            context?.apply {
                startActivity(Intent(this, MatchCardActivity::class.java))
            }
        }
    }

    private fun showPageGuideIfNeeded() {
        // SPUtils returns false for a missing key, so the guide shows until something stores true,
        // and this class never writes that key.
        if (SPUtils.getInstance("SP_NAME_SETTING").getBoolean("_SP_KEY_MATCH_TURN_OF_PAGE_GUIDE")) {
            return
        }

        showPageGuide()
    }


    /**
     * 展示翻页引导页
     */
    fun showPageGuide() {
        mBinding.firstGuideView.visibility = View.VISIBLE
    }


    override fun getViewBinding(): ActivityMatchCardBinding =
        ActivityMatchCardBinding.inflate(layoutInflater)

    override fun getSystemUiConfiguration() =
        super.getSystemUiConfiguration().apply {
            // Keeps the base configuration but disables its status-bar inset option.
            applyStatusBarWindowInsets = false
        }

    override fun initBeforeOnCreate() {
        super.initBeforeOnCreate()


    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        replaceFragment(R.id.fragment_container, MatchFragment().also { matchFragment = it })

        showPageGuideIfNeeded()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        matchFragment?.onActivityResult(requestCode, resultCode, data)

    }
}
