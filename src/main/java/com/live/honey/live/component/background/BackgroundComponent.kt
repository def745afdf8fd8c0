/*
 * Registers an IBackgroundView with the ordered component base class under the name
 * "BackgroundComponent"; the overridden view-model and lifecycle hooks only call the base class
 * and add nothing.
 */
package com.live.honey.live.component.background

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.live.honey.live.base.component.OrderIComponent
import com.welvavik.core.common.component.AbsViewModel

class BackgroundComponent(activity: Activity, view: IBackgroundView)
    : OrderIComponent<IBackgroundView>(activity, view) {

    override fun getName(): String {
        return "BackgroundComponent"
    }

    override fun setViewModel(viewModel: AbsViewModel<*>) {
        super.setViewModel(viewModel)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }
}
