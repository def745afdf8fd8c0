/*
 * Base for activities that host a fragment in the fragment_container view, exposing that id as
 * fragmentContainerViewId. It switches off applyWindowInsets in the inherited system UI
 * configuration.
 */
package com.live.honey.base

import com.live.honey.R
import com.live.honey.base.ktx.KtxBaseActivity
import com.live.honey.databinding.ActivityFragmentContainerBinding

abstract class FragmentContainerActivity : KtxBaseActivity<ActivityFragmentContainerBinding>() {

    override fun getViewBinding(): ActivityFragmentContainerBinding {
        return ActivityFragmentContainerBinding.inflate(layoutInflater)
    }

    /**
     * Subclasses use this id when adding or replacing their fragment.
     */
    val fragmentContainerViewId: Int
        get() = R.id.fragment_container

    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        return super.getSystemUiConfiguration().apply {
            applyWindowInsets = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
