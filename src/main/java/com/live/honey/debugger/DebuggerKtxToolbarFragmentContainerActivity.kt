/*
 * Debug screen activity that inflates its container layout through view binding. After the base
 * setup in initOnCreate, it gives the toolbar a fixed title and a blue title color taken from
 * resources.
 */
package com.live.honey.debugger

import android.os.Bundle
import com.live.honey.R
import com.live.honey.base.ktx.KtxToolbarActivity
import com.live.honey.databinding.ActivityDebuggerToolbarContainerBinding
import com.live.honey.util.UIUtil

class DebuggerKtxToolbarFragmentContainerActivity : KtxToolbarActivity<ActivityDebuggerToolbarContainerBinding>() {

    override fun getViewBinding(): ActivityDebuggerToolbarContainerBinding {
        return ActivityDebuggerToolbarContainerBinding.inflate(layoutInflater)
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        super.initOnCreate(savedInstanceState)
        setToolbarTitle("Toolbar Container Title")
        setToolbarTitleColor(UIUtil.getColor(R.color.toolbar_color_blue))
    }

}
