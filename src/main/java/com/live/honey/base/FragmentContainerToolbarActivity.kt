/*
 * Toolbar variant of the fragment container base. It inflates its toolbar container layout through
 * view binding and, like FragmentContainerActivity, switches off applyWindowInsets in the
 * configuration it gets from KtxToolbarActivity.
 */
package com.live.honey.base

import com.live.honey.base.ktx.KtxToolbarActivity
import com.live.honey.databinding.ActivityFragmentContainerWithToolbarBinding

abstract class FragmentContainerToolbarActivity : KtxToolbarActivity<ActivityFragmentContainerWithToolbarBinding>() {

    override fun getViewBinding(): ActivityFragmentContainerWithToolbarBinding {
        return ActivityFragmentContainerWithToolbarBinding.inflate(layoutInflater)
    }

    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        return super.getSystemUiConfiguration().apply {
            applyWindowInsets = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
