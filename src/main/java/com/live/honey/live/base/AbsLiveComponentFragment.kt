/*
 * Base fragment that rebroadcasts its lifecycle callbacks as events through NotifyDispatcher, so
 * components listening there follow the fragment's create, start, resume, pause, stop and
 * configuration changes. Each override calls super first and dispatches afterwards. Subclasses
 * supply the root component, and onDestroy detaches whichever root getRootComponentIfExist
 * returns. Two trace methods bracket root-component attachment: traceRootComponentStart must run
 * before traceRootComponentStop, which adds the root UI as an attribute to the same trace before
 * stopping it.
 */
package com.live.honey.live.base

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.elmelin.hiui.HJLOG
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.live.base.component.RootComponent
import com.live.honey.live.base.event.OnActivityConfigurationChangedEvent
import com.live.honey.live.base.event.OnActivityCreateEvent
import com.live.honey.live.base.event.OnActivityPauseEvent
import com.live.honey.live.base.event.OnActivityResumeEvent
import com.live.honey.live.base.event.OnActivityStartEvent
import com.live.honey.live.base.event.OnActivityStopEvent
import com.live.honey.perf.TraceHelper
import com.live.honey.perf.TraceKey
import com.live.honey.view.AbstractKtxBaseFragment

abstract class AbsLiveComponentFragment<V : ViewBinding>(bindingBlock: (LayoutInflater, ViewGroup?, Boolean) -> V) :
    AbstractKtxBaseFragment<V>(bindingBlock) {

    /**
     * One key shared by the start and stop trace calls, so both act on the same trace.
     */
    var mComponentTraceRoot = TraceKey.componentTraceKey(TAG)

    abstract fun getRootComponent(): RootComponent
    /**
     * Defaults to null, so the detach on destroy does nothing unless a subclass overrides this to
     * return its root.
     */
    open fun getRootComponentIfExist(): RootComponent? = null

    fun detachRootComponentIfExist() {
        getRootComponentIfExist()?.detachFromDispatcher()
    }

    open fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        NotifyDispatcher.dispatchEvent(OnActivityCreateEvent())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        NotifyDispatcher.dispatchEvent(OnActivityConfigurationChangedEvent(newConfig))
    }

    /**
     * Detaching runs after super.onDestroy, so the root stays bound to its dispatcher through the
     * base class's own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        detachRootComponentIfExist()
    }

    override fun onPause() {
        super.onPause()
        NotifyDispatcher.dispatchEvent(OnActivityPauseEvent())
    }

    override fun onResume() {
        super.onResume()
        NotifyDispatcher.dispatchEvent(OnActivityResumeEvent())
    }

    override fun onStart() {
        super.onStart()
        NotifyDispatcher.dispatchEvent(OnActivityStartEvent())
    }

    override fun onStop() {
        super.onStop()
        NotifyDispatcher.dispatchEvent(OnActivityStopEvent())
    }

    fun traceRootComponentStart() {
        HJLOG.debug("Ui_Component", "on root component attach Start at $TAG")
        TraceHelper.startTrace(mComponentTraceRoot)
    }

    fun traceRootComponentStop() {
        HJLOG.debug("Ui_Component", "on root component attach Stop at $TAG")
        // The attribute is added only when rootUi() yields a non-null value, and always before
        // stopTrace so it lands on the still-open trace.
        getRootComponent()?.rootUi()?.let { rootUi ->
            TraceHelper.putTraceAttribute(mComponentTraceRoot, "rootUi", rootUi)
        }
        TraceHelper.stopTrace(mComponentTraceRoot)
    }
}
