/*
 * Root of a component tree that talks through a CmpSafeDispatcher, which it binds to an outer
 * CmpDispatcher on attach and unbinds on detach.
 */
package com.live.honey.live.base.component

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.live.honey.live.component.AbstractComponent
import com.welvavik.core.common.component.IView
import com.welvavik.core.common.component.dispatcher.CmpDispatcher
import com.welvavik.core.common.component.dispatcher.CmpSafeDispatcher

class RootComponent(activity: Activity?) : AbstractComponent<IView>(activity) {
    init {
        mDispatcher = CmpSafeDispatcher()
    }


    fun attachToDispatcher(dispatcher: CmpDispatcher?) {
        mDispatcher.bindDispatcher(dispatcher)
        onAttach()
    }

    /**
     * onDetach runs first, while the dispatcher is still bound; cached data is then cleared, the
     * dispatcher unbound and the activity reference dropped, so this root cannot reach the
     * activity afterwards.
     */
    fun detachFromDispatcher() {
        onDetach()
        mDispatcher.clearCacheData()
        mDispatcher.unbindDispatcher()
        mActivity = null
    }

    override fun getName(): String = "RootComponent"

    override fun onDetach() {
        super.onDetach()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }
}
