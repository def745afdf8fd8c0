/*
 * Runs goto actions from the room extension config after their delays, opening each in the hosting
 * activity through GotoHelper. Each action is a delayed message on a main-looper handler. A new
 * config replaces pending messages, a room reset cancels them, and detach also drops the activity
 * reference. Weak references in both directions keep queued messages from holding the component or
 * activity alive.
 */
package com.live.honey.live.component.delay

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.live.honey.live.base.event.OnRoomExtEvent
import com.live.honey.live.base.event.OnRoomResetEvent
import com.live.honey.live.bean.LiveRoomExtBean
import com.live.honey.live.component.AbstractComponent
import com.welvavik.core.common.component.IView
import com.welvavik.core.innergoto.GotoHelper
import com.blankj.utilcode.util.ActivityUtils
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DelayGotoComponent(activity: Activity?) : AbstractComponent<IView>(activity) {

    override fun getName(): String = "DelayGotoComponent"

    private var mHandler: MyHandler? = null

    private var activityWeakReference: WeakReference<Activity?>? = WeakReference(activity)

    // Schedules each configured goto action after its delay, replacing any pending ones
    private fun doDelayGoto(bean: LiveRoomExtBean?) {
        // An empty list returns before the clear below, so actions scheduled earlier stay queued.
        // A null bean or null list falls through and cancels them.
        if (bean?.delayConfig?.isEmpty() == true) {
            return
        }
        if (mHandler == null) {
            mHandler = MyHandler(this)
        }
        mHandler?.removeCallbacksAndMessages(null)
        bean?.delayConfig?.let { list ->
            for (configBean in list) {
                if (TextUtils.isEmpty(configBean.action)) {
                    continue
                }
                val msg = Message.obtain()
                msg.obj = configBean.action
                // The delay is in milliseconds: a delayTime of 3000 runs the action three seconds
                // after this event.
                mHandler?.sendMessageDelayed(msg, configBean.delayTime)
            }
        }
    }

    /**
     * Drops the scheduled actions; the activity reference is kept, so later actions still find it.
     */
    private fun clearPending() {
        mHandler?.removeCallbacksAndMessages(null)
        // Nulling the handler makes the next room event build a fresh one.
        mHandler = null
    }

    private fun release() {
        clearPending()
        activityWeakReference?.clear()
        // Once this is null, messages still in flight find no activity and do nothing.
        activityWeakReference = null
    }

    override fun onDetach() {
        release()
        super.onDetach()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomExt(event: OnRoomExtEvent) {
        doDelayGoto(event.getmExtBean())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomReset(event: OnRoomResetEvent) {
        clearPending()
    }

    class MyHandler(component: DelayGotoComponent) : Handler(Looper.getMainLooper()) {
        private val componentWeakReference = WeakReference(component)
        override fun handleMessage(msg: Message) {
            val component = componentWeakReference.get()
            if (component != null) {
                val activity = component.activityWeakReference?.get()
                // The action is opened only while the activity is alive.
                if (ActivityUtils.isActivityAlive(activity)) {
                    GotoHelper.openGoto(activity!!, msg.obj.toString())
                }
            }
        }
    }
}
