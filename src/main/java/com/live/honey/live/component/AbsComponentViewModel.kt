/*
 * Base component view model that ties event registration to its lifecycle. initialize registers it
 * with BaseEventSubscriber and, when a dispatcher is set, with that CmpDispatcher. destroy
 * unregisters both and then drops the dispatcher, and onCleared runs destroy before the superclass
 * cleanup. The dispatcher must be assigned before initialize, or dispatcher registration is
 * skipped.
 */
package com.live.honey.live.component

import com.elmelin.hiui.HJLOG
import com.lanritia.eventext.base.BaseEventSubscriber
import com.welvavik.core.common.component.AbsViewModel
import com.welvavik.core.common.component.IComponent
import com.welvavik.core.common.component.IView
import com.welvavik.core.common.component.dispatcher.CmpDispatcher
import live.mobile.android.track.LogLevel
import live.mobile.android.track.TrackType
import live.mobile.android.track.Tracker
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class AbsComponentViewModel<T : IComponent<out IView>> : AbsViewModel<T>() {
    var mDispatcher: CmpDispatcher? = null

    /**
     * This is a plain accessor over mDispatcher, so both names read and write the same field.
     */
    var dispatcher: CmpDispatcher?
        get() = mDispatcher
        set(value) {
            mDispatcher = value
        }

    open fun initialize() {
        Tracker.getTracker(TrackType.CORE).setName("Ui_Component").log(LogLevel.DEBUG, "viewmodel initialize: ${this}, component=${getComponent()}")
        register()
    }

    /**
     * 销毁时解绑dispatcher
     */
    open fun destroy() {
        Tracker.getTracker(TrackType.CORE).setName("Ui_Component").log(LogLevel.DEBUG, "viewmodel destroy: ${this}, component=${getComponent()}")
        unRegister()
        // This is cleared only after unRegister, because unRegister reaches the dispatcher through
        // this field. Nulling it first would skip dispatcher unregistration.
        mDispatcher = null
    }

    private fun register() {
        BaseEventSubscriber.register(this)
        dispatcher?.also {
            // The isRegister check keeps a repeated initialize from registering twice with the
            // same dispatcher.
            if (!it.isRegister(this)) {
                it.register(this)
                HJLOG.debug("Component_ViewModel", "dispatcher.register: $this")
            }
        }
    }

    private fun unRegister() {
        BaseEventSubscriber.unregister(this)
        dispatcher?.also {
            if (it.isRegister(this)) {
                it.unregister(this)
                HJLOG.debug("Component_ViewModel", "dispatcher.unregister: $this")
            }
        }
    }

    override fun onCleared() {
        destroy()
        super.onCleared()
    }

    /**
     * EventBus delivers this off the main thread. The base body is empty for subclasses to
     * override.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    open fun onEventHolder(event: ComponentHolderEvent) {

    }
}
