/*
 * Ties the product panel view into the ordered component lifecycle under the name
 * "ProductComponent". When the component detaches, it first runs the base detach and then passes
 * the detach on to the view, if there is one.
 */
package com.live.honey.live.component.productpanel

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.live.honey.live.base.component.OrderIComponent

class ProductComponent(activity: Activity?, view: IProductView?) : OrderIComponent<IProductView?>(activity, view) {
    override fun getName(): String {
        return "ProductComponent"
    }

    override fun onAttach() {
        super.onAttach()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDetach() {
        super.onDetach()
        getView()?.onDetach()
    }
}
