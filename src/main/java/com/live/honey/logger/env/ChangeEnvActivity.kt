/*
 * Toolbar screen that switches the domain through a switch and opens DebugActivity from one row.
 * initOnCreate binds the views, labels the switch from a fresh Domain, sets its checked state from
 * Domain.isDevDomain and then attaches the listeners. The lateinit view fields are valid only
 * after that. Each toggle calls execute on the activity's own domain instance and relabels the
 * switch from that same instance.
 */
package com.live.honey.logger.env

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import com.live.honey.R
import com.live.honey.base.ktx.KtxToolbarActivity
import com.live.honey.databinding.ActivityChangeEnvBinding
import com.live.honey.module.debug.DebugActivity
import com.live.honey.module.debug.Domain
import com.live.honey.util.UIUtil
import com.live.honey.view.itemcontainer.SingleItemContainer

class ChangeEnvActivity : KtxToolbarActivity<ActivityChangeEnvBinding>(), View.OnClickListener {

    private var dateContainer: SingleItemContainer? = null
    private lateinit var mDebugView: View
    private lateinit var mDebugSwitch: SwitchCompat
    private val domain = Domain("")

    override fun getViewBinding(): ActivityChangeEnvBinding {
        val binding = ActivityChangeEnvBinding.inflate(layoutInflater)
        return binding
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        super.initOnCreate(savedInstanceState)
        setToolbarTitle(UIUtil.getString(R.string.text_change_env))
        dateContainer = findViewById(R.id.select_logs_date)
        dateContainer?.setOnClickListener(this)
        mDebugView = findViewById<View>(R.id.setting_debug)!!
        mDebugSwitch = findViewById<SwitchCompat>(R.id.switch_debug)!!
        mDebugSwitch.text = Domain("").getTitle()
        // The checked state is set before the listener is attached, so this first assignment does
        // not trigger domain.execute.
        mDebugSwitch.isChecked = Domain.isDevDomain()
        mDebugSwitch.setOnCheckedChangeListener(createCheckedChangeListener())
        mDebugView.setOnClickListener(this)
        findViewById<View>(R.id.debug_google)?.setOnClickListener(this)
    }

    /**
     * Only the Google debug row reacts; clicks on the date container and the debug view arrive
     * here but do nothing.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.debug_google) {
            DebugActivity.start(this)
        }
    }

    private fun createCheckedChangeListener(): CompoundButton.OnCheckedChangeListener {
        return CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            domain.execute()
            mDebugSwitch.text = domain.getTitle()
        }
    }

    companion object
}
