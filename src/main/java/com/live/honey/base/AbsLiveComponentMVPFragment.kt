/*
 * Fragment base that rebroadcasts its own lifecycle callbacks through NotifyDispatcher as
 * activity-named events, each sent after the super call so the fragment's state is already
 * updated. Subclasses provide rootComponent. It is not used until onDestroy, where it is detached
 * from the dispatcher instead of an event being sent.
 */
package com.live.honey.base

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.base.mvp.MVPPresenter
import com.live.honey.base.mvp.MvpView
import com.live.honey.live.base.component.RootComponent
import com.live.honey.live.base.event.OnActivityConfigurationChangedEvent
import com.live.honey.live.base.event.OnActivityCreateEvent
import com.live.honey.live.base.event.OnActivityPauseEvent
import com.live.honey.live.base.event.OnActivityResumeEvent
import com.live.honey.live.base.event.OnActivityStartEvent
import com.live.honey.live.base.event.OnActivityStopEvent

abstract class AbsLiveComponentMVPFragment<P : MVPPresenter<V>, V : MvpView,B : ViewBinding>(bindingBlock: (LayoutInflater, ViewGroup?, Boolean) -> B) : MVPFragment<P, V, B>(bindingBlock) {

    abstract val rootComponent: RootComponent

    /**
     * Fired from the fragment's onActivityCreated, so listeners see it once per fragment view
     * creation, not once per activity.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        NotifyDispatcher.dispatchEvent(OnActivityCreateEvent())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The event carries the new Configuration so listeners need not query the activity.
        NotifyDispatcher.dispatchEvent(OnActivityConfigurationChangedEvent(newConfig))
    }

    override fun onDestroy() {
        super.onDestroy()
        // No destroy event is dispatched. The root component is detached after super.onDestroy, so
        // it must still be reachable at that point.
        rootComponent.detachFromDispatcher()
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

}
