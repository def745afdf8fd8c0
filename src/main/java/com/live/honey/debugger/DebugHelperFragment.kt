/*
 * A DoKit page for development debugging. It registers with the event subscriber while attached
 * and logs the text of two debugger event types, delivered on the main thread. When its view is
 * destroyed it saves and re-applies Debugger's configuration, as the configuration page does. It
 * also registers an activity-result launcher whose callback only reads the result code.
 */
package com.live.honey.debugger

import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.didichuxing.doraemonkit.kit.core.AbsDoKitFragment
import com.elmelin.hiui.HJLOG
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.debugger.event.DebuggerMessageEvent
import com.live.honey.debugger.event.DebuggerTextEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 研发调试页面
 */
class DebugHelperFragment : AbsDoKitFragment() {
    override fun initTitle(): String {
        return "研发调试页面"
    }

    private val startActivityForResultContract = ActivityResultContracts.StartActivityForResult()
    private val activityResultCallback = ActivityResultCallback<ActivityResult> { result ->
        result.resultCode
    }
    /**
     * Registering in a field initializer meets the rule that registerForActivityResult run before
     * the fragment reaches CREATED.
     */
    private val launcher = registerForActivityResult(startActivityForResultContract, activityResultCallback)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Pairs with the unregister in onDetach, so the two Subscribe methods get events only
        // between attach and detach.
        BaseEventSubscriber.register(this)
    }

    override fun onDetach() {
        super.onDetach()
        BaseEventSubscriber.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventDebuggerMessageEvent(event: DebuggerMessageEvent?) {
        HJLOG.debug("DebugHelperFragment", "onEventDebuggerMessageEvent: ${event?.message}")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventDebuggerTextEvent(event: DebuggerTextEvent?) {
        HJLOG.debug("DebugHelperFragment", "onEventDebuggerTextEvent: ${event?.message}")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Debugger.saveConfiguration()
    }

}
